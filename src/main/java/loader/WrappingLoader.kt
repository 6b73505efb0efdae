package loader

// 包装另一个加载器
class WrappingLoader<M, D>(@JvmField val wrapped: Loader, @JvmField val kind: Int) : Loader
