/*
 * Inflates the subclass's data binding by finding a ViewDataBinding class among its generic
 * superclass's type arguments, ties it to the view lifecycle and drops it when the view is
 * destroyed.
 */
package com.garvevia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType
import util.BindingFactory

abstract class BaseVmFragment<T : ViewDataBinding> : BaseFragment() {

    var binding: T? = null

    /**
     * Throws before onCreateView or after onDestroyView, when binding is null.
     */
    fun requireBinding(): T = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 从泛型中获取对应的 ViewDataBinding 子类型
        val type = javaClass.genericSuperclass
        // Only the direct superclass is inspected; without a ViewDataBinding type argument there,
        // no view is created.
        val genericType = if (type is ParameterizedType) type else null
        val clazz = genericType?.actualTypeArguments?.firstOrNull {
            it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it)
        } as? Class<*> ?: return null
        val dataBinding = BindingFactory.inflate<T>(clazz, inflater, container)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        binding = dataBinding
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
