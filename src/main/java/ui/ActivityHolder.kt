package ui

import android.app.Activity

// 持有要关闭的 Activity
class ActivityHolder(@JvmField val activity: Activity)
