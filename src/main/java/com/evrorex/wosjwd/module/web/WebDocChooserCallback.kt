/*
 * Handles the result of a permission request for the fragment's web file chooser. When permission
 * is granted it opens a gallery picker for one image. When it is denied it shows a toast and
 * cancels the page's pending request. It reads and clears the fragment's filePathCallback, so that
 * field must still hold the page's request when this runs.
 */
package com.evrorex.wosjwd.module.web

import callbacks.FileListAndPickCallback
import com.garvevia.base.base.ClickListenerWrapper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import engine.ImageLoaderEngine
import util.ToastUtil

// 权限请求结果: 已授权则从相册选一张图片, 否则提示并取消网页的文件选择
class WebDocChooserCallback(private val fragment: WebDocFragment) : (List<*>, Boolean) -> Unit {
    /**
     * The list argument is never read; only granted chooses the branch.
     */
    override fun invoke(list: List<*>, granted: Boolean) {
        if (granted) {
            val onResult = ClickListenerWrapper(9, fragment)
            PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageLoaderEngine.instance)
                .setMaxSelectNum(1)
                .isDisplayCamera(false)
                .forResult(FileListAndPickCallback(10, onResult))
        } else {
            ToastUtil.showToast(fragment, "请授予权限才能使用此功能")
            // A null value tells the WebView the chooser was cancelled, so the page's file input
            // stops waiting. The field is then cleared so the same request is not answered twice.
            fragment.filePathCallback?.onReceiveValue(null)
            fragment.filePathCallback = null
        }
    }
}
