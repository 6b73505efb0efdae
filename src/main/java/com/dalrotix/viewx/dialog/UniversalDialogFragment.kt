/*
 * Shows a dialog whose look comes from a DialogConfig stored in the "config" argument.
 * onCreateDialog picks a bottom sheet or a plain AppCompatDialog. onCreateView inflates either a
 * layout id or a ViewBinding class found by name. onViewCreated passes that binding to bindAction,
 * and onStart sizes, places and sets cancel rules on the window. The binding field links view
 * creation to onViewCreated and is cleared on dismiss.
 */
package com.dalrotix.viewx.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrorex.wosjwd.module.web.WebDocChooserCallback
import com.dalrotix.viewx.data.DialogConfig

class UniversalDialogFragment : BottomSheetDialogFragment() {

    /**
     * Lazy, so the arguments are read on first use; it throws if there is no "config" parcelable.
     */
    private val config: DialogConfig by lazy { requireArguments().getParcelable("config")!! }
    private var binding: ViewBinding? = null

    /**
     * Not kept in the arguments, so a fragment the system recreates has null here and skips
     * binding.
     */
    var bindAction: ((ViewBinding, UniversalDialogFragment) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (config.isBottomSheet) {
            (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
                setOnShowListener(DialogShowListener(this))
            }
        } else {
            AppCompatDialog(requireContext(), theme)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A non-zero layout id wins over bindingClassName; binding then stays null and bindAction
        // never runs.
        if (config.layoutId != 0) return inflater.inflate(config.layoutId, container, false)

        return if (config.bindingClassName != null) {
            try {
                // 通过反射拿到 binding 类的 inflate 方法
                val clazz = Class.forName(config.bindingClassName)
                // Finds the static inflate(LayoutInflater, ViewGroup, boolean) of the binding
                // class; Boolean::class.java maps to the primitive boolean.
                val inflateMethod = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                binding = inflateMethod.invoke(null, inflater, container, false) as ViewBinding
                binding?.root
            } catch (e: Exception) { e.printStackTrace(); null }
        } else null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 清除窗口背景
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            if (!config.isBottomSheet) {
                val layoutParams = window.attributes

                val metrics = resources.displayMetrics
                // A positive width is used as pixels; otherwise a positive widthScale takes that
                // fraction of the screen width, so 0.8 on 1080 px gives 864; else the WRAP_CONTENT
                // or MATCH_PARENT constant passes through, and height follows the same rule.
                layoutParams.width =
                    if (config.width > 0) config.width
                    else if (config.widthScale > 0) (metrics.widthPixels * config.widthScale).toInt()
                    else config.width

                layoutParams.height =
                    if (config.height > 0) config.height
                    else if (config.heightScale > 0) (metrics.heightPixels * config.heightScale).toInt()
                    else config.height

                layoutParams.alpha = config.alpha
                layoutParams.dimAmount = config.dimAmount

                if (config.isAbsolutePos) {
                    window.setGravity(config.gravity)
                    layoutParams.gravity = config.gravity
                    layoutParams.x = config.dialogX
                    // Y 坐标减去状态栏高度
                    val absoluteY = config.dialogY
                    // Looks up the system status_bar_height dimen; if it is not found, nothing is
                    // subtracted, and otherwise a dialogY of 500 with a 63 px bar gives 437.
                    val statusBarHeight = run {
                        val resourceId = requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
                        if (resourceId > 0) requireContext().resources.getDimensionPixelSize(resourceId) else 0
                    }
                    layoutParams.y = absoluteY - statusBarHeight
                } else {
                    // 同时写入 window 和 attributes
                    window.setGravity(config.gravity)
                    layoutParams.gravity = config.gravity
                }

                window.attributes = layoutParams

                if (config.animStyle != 0) {
                    window.setWindowAnimations(config.animStyle)
                }
            } else {
                // The bottom sheet keeps its own size and position; only the dim is applied.
                window.setDimAmount(config.dimAmount)
            }
            // Cancel by the back key follows cancelOnBackPressed, and cancel by an outside touch
            // is then set on the dialog itself.
            isCancelable = config.cancelOnBackPressed
            dialog?.setCanceledOnTouchOutside(config.cancelOnTouchOutside)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (config.radius > 0) {
        }

        val currentBinding = binding
        if (currentBinding != null) {
            bindAction?.invoke(currentBinding, this)
        } else {
            SparseArray<View>()
        }
    }
}
