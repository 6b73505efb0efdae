/*
 * Holds process-wide counters in companion fields that start at zero, plus an mdid field
 * initialized from o(2).
 */
package identifier

import com.bumptech.glide.manager.o

// vivo 标识统计：各类 ID 查询次数，flush 时写入 IdProvider 的统计表
class IdStore {
    companion object {
        @JvmField var uuiSixTeen = 0
        @JvmField var uuiThirtyTwo = 0
        @JvmField var uuiSixtyFour = 0
        @JvmField var uuiForneT = 0
        @JvmField var bootIdSixTeen = 0
        @JvmField var bootIdThirtyTwo = 0
        @JvmField var bootIdSixtyFour = 0
        @JvmField var bootIdForneT = 0
        @JvmField var sessionIdSixTeen = 0
        @JvmField var sessionIdThirtyTwo = 0
        @JvmField var sessionIdSixtyFour = 0
        @JvmField var sessionIdThreeTwo = 0

        @JvmField
        var mdid = o(2)

        /**
         * Ignores the store argument and joins the four integers with commas, so 1, 2, 3, 4
         * becomes "1,2,3,4".
         */
        @JvmStatic
        fun concatStr(store: IdStore, a: Int, b: Int, c: Int, d: Int): String = "$a,$b,$c,$d"
    }
}
