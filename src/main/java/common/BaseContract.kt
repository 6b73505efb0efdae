package common

// 工具类的约定标记接口
interface BaseContract
