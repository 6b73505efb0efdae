/*
 * Base for data-binding fragments. onCreateView looks up the class chain for the first generic
 * argument that is a concrete class and inflates that binding through BindingFactory. It then ties
 * the binding to the view lifecycle. Subclasses supply viewModel. binding stays unset until
 * onCreateView has run, so nothing may read it before then.
 */
package com.evrorex.wosjwd.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.garvevia.base.base.BaseFragment
import util.BindingFactory
import java.lang.reflect.ParameterizedType

/**
 * 数据绑定页面的基类: 按泛型中的 ViewDataBinding 子类创建 [binding], 子类提供 [viewModel]
 */
abstract class MyBaseFragment<VB : ViewDataBinding, VM : MyBaseViewModel> : BaseFragment() {

    lateinit var binding: VB

    abstract val viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 从继承链的泛型参数中找到 binding 类型
        var owner: Class<*> = javaClass
        var clazz: Any? = null
        // A superclass written with a type variable, such as MyBaseFragment<VB, VM> seen from an
        // intermediate base, yields a TypeVariable rather than a Class, so the loop moves one
        // level up. DocFragment stops at once with FragmentDocBinding.
        while (clazz !is Class<*>) {
            clazz = (owner.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
            owner = owner.superclass
        }
        binding = BindingFactory.inflate(clazz, inflater, container)
        // Binding to viewLifecycleOwner rather than the fragment stops LiveData bindings once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    // 数据加载完成才显示页面内容; 隐藏中的页面保持 FragmentManager 设置的可见性
    fun refreshVisibilityByState(state: Boolean) {
        if (!isHidden) binding.root.visibility = if (state) View.VISIBLE else View.INVISIBLE
    }
}
