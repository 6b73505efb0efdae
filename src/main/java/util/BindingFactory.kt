/*
 * Finds the binding class's static inflate(LayoutInflater, ViewGroup, boolean) by reflection and
 * calls it with attachToParent set to false, so the parent only supplies layout params. A class
 * without that method throws NoSuchMethodException.
 */
package util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** 调用绑定类的静态 inflate(LayoutInflater, ViewGroup, boolean) 创建绑定 */
object BindingFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> inflate(cls: Class<*>, inflater: LayoutInflater, parent: ViewGroup? = null): T =
        cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as T
}
