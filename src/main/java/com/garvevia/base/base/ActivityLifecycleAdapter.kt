/*
 * Gives every ActivityLifecycleCallbacks method an empty body, so a subclass such as the tracker
 * in BaseApp overrides only what it needs; any callback left alone does nothing.
 */
package com.garvevia.base.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 空实现的 ActivityLifecycleCallbacks，子类只覆写需要的回调
 */
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
