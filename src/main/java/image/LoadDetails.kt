package image

// 图片加载的附加信息
class LoadDetails
