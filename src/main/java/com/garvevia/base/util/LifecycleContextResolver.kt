package com.garvevia.base.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/*
 * 解析 LifecycleOwner 并提供操作的工具方法。
 * 隐藏了不同类型生命周期所有者带来的复杂性。
 * 使用这些方法可以获取与给定 LifecycleOwner 关联的 Activity、上下文和其他 UI 相关对象。
 */

/**
 * 根据不同类型的 LifecycleOwner 获取 Activity。
 * @return 关联的 Activity 实例。
 * @throws IllegalStateException 如果无法确定 Activity 实例。
 */
fun LifecycleOwner.getActivity(): Activity {
    // Both FragmentActivity and Activity branches return the receiver itself. A Fragment resolves
    // to its host and throws IllegalStateException if the fragment is not attached.
    when (this) {
        // 情况1：如果生命周期所有者是 Fragment，返回宿主 Activity
        is Fragment -> return requireActivity()
        // 情况2：如果生命周期所有者是 FragmentActivity，返回其自身
        is FragmentActivity -> return this // FragmentActivity 直接就是 Activity
        //情况3：普通activity
        is Activity -> return this
        //情况4：xxx.dialog
        is ComponentDialog ->{
            // Walks the baseContext chain of ContextWrappers until an Activity appears. If the
            // chain ends with no Activity, first() throws NoSuchElementException, not
            // IllegalStateException.
            return generateSequence(context) { (it as? ContextWrapper)?.baseContext }.first { it is Activity } as Activity
        }



    }


    // 情况5：通过反射检查是否是 FragmentViewLifecycleOwner
    val fragmentViewLifecycleOwnerClass = Class.forName("androidx.fragment.app.FragmentViewLifecycleOwner")

    // Fragment view lifecycle owners are not a public type, so they are detected by class name and
    // their mFragment field is read reflectively.
    if (fragmentViewLifecycleOwnerClass.isInstance(this)) {
        // 获取 FragmentViewLifecycleOwner 中持有的 Fragment 对象
        val mFragmentField = javaClass.getDeclaredField("mFragment").apply { isAccessible = true }
        val fragment = mFragmentField.get(this) as Fragment
        // The Activity comes from the fragment that owns this view lifecycle, so the fragment must
        // still be attached.
        return fragment.requireActivity()
    }

    // Reached only when no case above matched.
    throw IllegalStateException("$this 无法获取Activity")
}

/**
 * 根据不同类型的 LifecycleOwner 获取 Context。
 * @return 关联的 Context 实例。
 * @throws IllegalStateException 如果无法确定 Context 实例。
 */
fun LifecycleOwner.getContext2(): Context {
    // Unlike getActivity, a dialog returns its own context here, which may be a wrapper rather
    // than the Activity.
    when (this) {
        // 情况1：如果生命周期所有者是 Fragment，返回其所属的 Context
        is Fragment -> return requireContext()
        // 情况2：如果生命周期所有者是 Activity，直接返回该 Activity（Activity 本身也是 Context）
        is Activity -> return this // Activity 本身就是一个 Context
        //情况3：xxx.dialog
        is ComponentDialog ->return context



    }

    // 情况4：通过反射检查是否是 FragmentViewLifecycleOwner
    val fragmentViewLifecycleOwnerClass = Class.forName("androidx.fragment.app.FragmentViewLifecycleOwner")

    if (fragmentViewLifecycleOwnerClass.isInstance(this)) {
        // 获取 FragmentViewLifecycleOwner 中持有的 Fragment 对象
        val mFragmentField = javaClass.getDeclaredField("mFragment").apply { isAccessible = true }
        val fragment = mFragmentField.get(this) as Fragment
        return fragment.requireContext() // 获取与该 Fragment 关联的 Context
    }

    // 如果都不匹配，则抛出异常
    throw IllegalStateException("$this 无法获取context")
}

/**
 * 启动一个新的 Activity。
 * @param intent 包含启动指令和可选数据的 Intent。
 * @param options 启动活动的可选选项。
 */
fun LifecycleOwner.startActivity(intent: Intent, options: Bundle?) {
    // Inside each branch, this.startActivity resolves to the Fragment or Activity member function,
    // because members win over extensions, so it does not recurse into this extension.
    when (this) {
        // 如果生命周期所有者是 Fragment，使用 Fragment 的 startActivity
        is Fragment -> {
            this.startActivity(intent, options)
            return
        }
        // 如果生命周期所有者是 Activity，使用 Activity 的 startActivity
        is Activity -> {
            this.startActivity(intent, options)
            return
        }
        // 如果生命周期所有者是 Dialog，使用其所在的 Activity
        is ComponentDialog -> {
            // A dialog has no startActivity of its own, so the call goes through the Activity
            // found in its context chain.
            getActivity().startActivity(intent, options)
            return
        }
    }

    // 处理其他潜在的 LifecycleOwner 类型，假设是 FragmentViewLifecycleOwner
    try {
        val fragmentViewLifecycleOwnerClass = Class.forName("androidx.fragment.app.FragmentViewLifecycleOwner")

        if (fragmentViewLifecycleOwnerClass.isInstance(this)) {
            val mFragmentField = fragmentViewLifecycleOwnerClass.getDeclaredField("mFragment").apply { isAccessible = true }
            val fragment = mFragmentField.get(this) as Fragment
            fragment.startActivity(intent, options) // 从该 Fragment 启动 Activity
        } else {
            throw IllegalStateException("$this 不是一个可以调用 startActivity 的已知类型。")
        }
    } catch (e: ClassNotFoundException) {
        throw IllegalStateException("$this 无法调用 startActivity。未能确定具体类型。", e)
    } catch (e: NoSuchFieldException) {
        throw IllegalStateException("$this 似乎是 FragmentViewLifecycleOwner 类型，但其 mFragment 字段缺失。", e)
    } catch (e: Exception) {
        throw IllegalStateException("在 $this 上调用 startActivity 失败，类型检查期间发生意外错误。", e)
    }
}

/**
 * 使用 Intent 启动 Activity。
 * @param options 启动活动的可选选项。
 * @param applyIntent 为 Intent 设置数据的函数。
 */
inline fun <reified T : Activity> LifecycleOwner.startActivity(options: Bundle?, applyIntent: Intent.() -> Unit) {
    // 获取合适的 Context 来启动 Activity
    val context = getContext2()

    // 创建一个 Intent，并使用提供的 Lambda 配置它
    val intent = Intent(context, T::class.java).apply(applyIntent)

    // 启动 Activity
    startActivity(intent, options)
}

/** The same functions for callers of the form LifecycleContextResolver.getActivity(owner) (Kotlin and Java). */
object LifecycleContextResolver {
    /**
     * JvmStatic lets Java call these without going through INSTANCE.
     */
    @JvmStatic
    fun getActivity(owner: LifecycleOwner): Activity = owner.getActivity()

    @JvmStatic
    fun getContext(owner: LifecycleOwner): Context = owner.getContext2()

    @JvmStatic
    fun startActivity(owner: LifecycleOwner, intent: Intent, options: Bundle?) = owner.startActivity(intent, options)
}
