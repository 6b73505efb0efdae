package fill

// 填充数组时使用的占位值
open class FillValue
