package loader

// 加载的模型类型
class LoaderModel
