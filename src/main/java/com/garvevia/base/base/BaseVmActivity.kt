/*
 * Inflates its data binding from the generic argument. onCreate takes the superclass's first type
 * argument that is a ViewDataBinding class and inflates it through BindingFactory. It then sets
 * the binding's root as content, which triggers BaseActivity's toolbar setup, and makes the
 * activity the binding's lifecycle owner.
 */
package com.garvevia.base.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType
import util.BindingFactory

abstract class BaseVmActivity<T : ViewDataBinding> : BaseActivity() {

    lateinit var binding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从泛型中获取对应的 ViewDataBinding 子类型
        val type = javaClass.genericSuperclass
        val genericType = if (type is ParameterizedType) type else null
        val clazz = genericType?.actualTypeArguments?.firstOrNull {
            it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it)
        } as? Class<*>
        // If no binding class is found, binding stays uninitialized and no content is set, so any
        // later read of binding throws.
        clazz?.let { cls ->
            binding = BindingFactory.inflate(cls, layoutInflater)
            setContentView(binding.root)
            binding.lifecycleOwner = this
        }
    }
}
