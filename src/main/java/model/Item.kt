package model

// 默认创建的条目
class Item
