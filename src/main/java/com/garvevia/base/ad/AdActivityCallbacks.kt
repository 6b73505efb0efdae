/*
 * Activity lifecycle hook that, for every created FragmentActivity, attaches one shared fragment
 * callback to its fragment manager. It also passes the activity to callback when its exact class
 * is in classes.
 */
package com.garvevia.base.ad

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.garvevia.base.base.ActivityLifecycleAdapter
import com.evrorex.wosjwd.module.doc.DocActionCallback

class AdActivityCallbacks(
    private val classes: Set<Class<*>>,
    private val callback: DocActionCallback
) : ActivityLifecycleAdapter() {
    private val fragmentCallback = RegisterAdFragmentCallback(classes, callback)
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        if (activity is FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            // true makes the callback recursive, so child fragment managers are covered too.
            fragmentManager.registerFragmentLifecycleCallbacks(
                fragmentCallback, true
            )
            // This is an exact class match, so a subclass of a listed class does not trigger.
            if (classes.contains(activity::class.java)) {
                callback.invoke(activity)
            }
        }
    }
}
