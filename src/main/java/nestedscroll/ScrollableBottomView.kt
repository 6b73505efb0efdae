package nestedscroll

import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedBottomView

// 连续嵌套滚动的底部视图（QMUI 接口）
typealias ScrollableBottomView = IQMUIContinuousNestedBottomView
