/*
 * Fragment lifecycle hook that passes each created fragment to callback when its exact class, not
 * a subclass, is listed in classes.
 */
package com.garvevia.base.ad

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evrorex.wosjwd.module.doc.DocActionCallback

class RegisterAdFragmentCallback(
    private val classes: Set<Class<*>>,
    private val callback: DocActionCallback
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        if (classes.contains(f::class.java)) {
            callback.invoke(f)
        }
    }
}
