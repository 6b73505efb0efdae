/*
 * The interface the framework calls decides the role, and the target must suit that role or the
 * cast fails. In the list role, the menu's download starts at once, while delete first asks
 * through a second dialog. Opening and deleting both receive the device id from DeviceIdHolder.
 * All dialogs are child fragments of the list fragment and are built through showDialog.
 */
package callbacks

import androidx.core.os.bundleOf
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dalrotix.viewx.data.DialogConfig
import com.dalrotix.viewx.dialog.UniversalDialogFragment
import com.evrorex.wosjwd.R
import com.evrorex.wosjwd.data.bean.UserDoc
import com.evrorex.wosjwd.databinding.DialogMenuBinding
import com.evrorex.wosjwd.databinding.DialogTipBinding
import com.evrorex.wosjwd.module.doc.DocDeleteAction
import com.evrorex.wosjwd.module.doc.DocEditorOpener
import com.evrorex.wosjwd.module.doc.FileListFragment
import com.garvevia.base.base.ClickListenerWrapper
import com.garvevia.base.base.ItemEventListener
import com.garvevia.base.data.net.DeviceIdHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * kind 7: 文档列表的点击 (条目打开文档, 菜单按钮弹出下载/删除菜单), target 为 FileListFragment;
 * kind 10: 相册选图结果, 交给 target (ClickListenerWrapper), 取消时交空列表
 */
class FileListAndPickCallback(private val kind: Int, private val target: Any) :
    ItemEventListener, OnResultCallbackListener<LocalMedia> {

    override fun onItemEvent(view: View, itemView: View, o: Any, index: Int) {
        val fragment = target as FileListFragment
        val doc = o as UserDoc
        // Only the menu icon opens the menu. A tap on any other view in the row, including the row
        // itself, opens the document.
        if (view.id == R.id.iv_menu) {
            showDialog(fragment, DialogMenuBinding::class.java, true) { binding, dialog ->
                binding as DialogMenuBinding
                binding.tvDownload.setOnClickListener {
                    // Each button dismisses its dialog before acting, so the menu is closed before
                    // the delete confirmation appears.
                    dialog.dismiss()
                    fragment.viewModel.download(doc)
                }
                binding.tvDelete.setOnClickListener {
                    dialog.dismiss()
                    confirmDelete(fragment, doc)
                }
            }
        } else {
            DocEditorOpener(fragment.viewModel, doc.id, ClickListenerWrapper(1, fragment))
                .invoke(DeviceIdHolder.deviceId)
        }
    }

    private fun confirmDelete(fragment: FileListFragment, doc: UserDoc) {
        showDialog(fragment, DialogTipBinding::class.java, false) { binding, dialog ->
            binding as DialogTipBinding
            binding.btnCancel.setOnClickListener { dialog.dismiss() }
            binding.btnConfirm.setOnClickListener {
                dialog.dismiss()
                DocDeleteAction(fragment.viewModel, doc.id).invoke(DeviceIdHolder.deviceId)
            }
        }
    }

    /**
     * The dialog reads the binding class name and the sheet flag from its arguments. bindAction
     * connects the buttons once the binding exists, and the simple class name is used as the
     * fragment tag.
     */
    private fun showDialog(
        fragment: FileListFragment,
        bindingClass: Class<*>,
        bottomSheet: Boolean,
        action: (ViewBinding, DialogFragment) -> Unit,
    ) {
        val dialog = UniversalDialogFragment()
        dialog.arguments = bundleOf("config" to DialogConfig(bindingClassName = bindingClass.name, isBottomSheet = bottomSheet))
        dialog.bindAction = action
        dialog.show(fragment.childFragmentManager, bindingClass.simpleName)
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        (target as ClickListenerWrapper).invoke(result)
    }

    override fun onCancel() {
        (target as ClickListenerWrapper).invoke(emptyList<LocalMedia>())
    }
}
