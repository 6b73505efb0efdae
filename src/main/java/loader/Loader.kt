package loader

// 数据加载器
interface Loader
