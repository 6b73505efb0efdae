package meizu

// 魅族 OAID 缓存：值与过期时间，查询参数 selectionArg
class IdCache(@JvmField val selectionArg: String) {
    /**
     * An empty cache has value null and expiryTime 0.
     */
    @JvmField
    var value: String? = null

    @JvmField
    var expiryTime = 0L
}
