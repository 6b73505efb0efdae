/*
 * Loads the user's document list at construction and downloads single documents, both through
 * request. Outcomes are passed to DocResultCallback with a kind number: 1 and 2 for list success
 * and error, 4 and 5 for download success and error. The download wraps the listener-based
 * FileDownloader in a suspending call, so its outcome reaches the same callbacks as an ordinary
 * request.
 */
package com.evrorex.wosjwd.module.doc

import android.app.Application
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.belrenor.download.DownloadListener
import com.belrenor.download.FileDownloader
import com.evrorex.wosjwd.data.bean.UserDoc
import com.evrorex.wosjwd.data.net.DocApi
import com.evrorex.wosjwd.module.base.MyBaseViewModel
import com.garvevia.base.data.net.DeviceIdHolder
import com.garvevia.base.util.SwitchingSupplier
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@HiltViewModel
class DocViewModel @Inject constructor(app: Application, val docApi: DocApi) : MyBaseViewModel(app) {

    // 当前用户的全部文档, 各类型页面自行筛选
    val docList: MutableLiveData<List<UserDoc>> = MutableLiveData()

    init {
        // Loading starts as soon as the view model exists, with SwitchingSupplier(5) as the hook
        // that runs once the load ends.
        loadDocs(SwitchingSupplier(5))
    }

    fun loadDocs(onDone: () -> Any?) {
        // The list is requested by the current device id, not by a user account.
        request { docApi.getDocList(DeviceIdHolder.deviceId) }.apply {
            // Both onSuccess and onError call onDone after DocResultCallback, so the caller's hook
            // runs whether the request succeeded or failed.
            onSuccess = {
                DocResultCallback(this@DocViewModel, 1).invoke(it)
                onDone()
            }
            onError = {
                DocResultCallback(this@DocViewModel, 2).invoke(it)
                onDone()
            }
        }
    }

    // 下载到应用的下载目录: 成功得到文件, 服务器拒绝得到 null, 网络异常走 onError
    fun download(doc: UserDoc) {
        request {
            val dir = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            // The local file takes the document's own name inside the app's download directory.
            val target = File(dir, doc.name)
            // Suspends until the listener resumes the continuation, either from onFinished or from
            // onError.
            suspendCancellableCoroutine<File?> { continuation ->
                val downloader = FileDownloader.Builder()
                    .withUrl(doc.downloadUrl)
                    .withFilePath(target.absolutePath)
                    .withExecutor(Executors.newCachedThreadPool())
                    .withListener(object : DownloadListener {
                        // Progress and state events are ignored, so the caller only learns the
                        // final outcome.
                        override fun onStateChanged(state: FileDownloader.DownloadState) {}
                        override fun onLoading(loaded: Int, total: Long, threadCount: Int) {}
                        override fun onProgress(current: Long, parts: android.util.SparseIntArray, total: Long) {}
                        override fun onFinished(url: String, filePath: String) {
                            continuation.resume(File(filePath))
                        }

                        override fun onError(url: String, type: FileDownloader.ErrorType, message: String) {
                            // An HTTP status error resumes with null, which request hands to
                            // onSuccess as null. Any other error type becomes an IOException,
                            // which request routes to onError.
                            if (type == FileDownloader.ErrorType.HTTP_STATUS) {
                                continuation.resume(null)
                            } else {
                                continuation.resumeWithException(IOException(message))
                            }
                        }
                    })
                    .build()
                // If the coroutine is cancelled, for example when the view model is cleared, the
                // running download is stopped.
                continuation.invokeOnCancellation { downloader.stop() }
                // Starting after the cancellation handler is registered covers a cancel that
                // arrives while the download runs.
                downloader.start()
            }
        }.apply {
            // DocResultCallback instances serve directly as the (Any?) -> Unit callbacks.
            onSuccess = DocResultCallback(this@DocViewModel, 4)
            onError = DocResultCallback(this@DocViewModel, 5)
        }
    }
}
