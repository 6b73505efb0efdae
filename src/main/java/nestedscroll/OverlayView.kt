package nestedscroll

import android.content.Context
import android.view.View

// 覆盖在滚动内容上的绘制层
class OverlayView(context: Context) : View(context)
