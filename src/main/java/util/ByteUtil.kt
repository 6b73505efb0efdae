package util

// 字节工具
object ByteUtil {
    const val BYTES = java.lang.Byte.BYTES
}
