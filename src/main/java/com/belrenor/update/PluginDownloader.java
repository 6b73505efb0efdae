/*
 * Downloads one plugin file and reports the outcome to an optional callback. Only errors and
 * completion reach that callback; state, progress and loading updates are ignored. The callback
 * field is read when each event arrives, so set it before start to be sure the result is seen.
 */
package com.belrenor.update;

import android.util.SparseIntArray;

import com.belrenor.download.DownloadListener;
import com.belrenor.download.FileDownloader;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 插件文件下载，用 FileDownloader 写入目标文件
 */
public class PluginDownloader {

    /**
     * Static, so all downloaders share one pool and reuse idle threads instead of creating a pool
     * per file.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final String url;
    private final File file;
    private final PluginUpdater.PluginInfo info;
    private DownloadCallback callback;

    public PluginDownloader(String url, File file, PluginUpdater.PluginInfo info) {
        this.url = url;
        this.file = file;
        this.info = info;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public void start() {
        new FileDownloader.Builder()
                .withUrl(url)
                .withFilePath(file.getAbsolutePath())
                .withExecutor(executor)
                .withListener(new DownloadListener() {
                    @Override
                    public void onStateChanged(FileDownloader.DownloadState state) {
                    }

                    @Override
                    public void onError(String url, FileDownloader.ErrorType errorType, String message) {
                        // The enum name of the error type is passed on as the error code.
                        if (callback != null) callback.onFailure(file, info, errorType.name(), message);
                    }

                    @Override
                    public void onProgress(long current, SparseIntArray partProgress, long total) {
                    }

                    @Override
                    public void onLoading(int loaded, long total, int threadCount) {
                    }

                    @Override
                    public void onFinished(String url, String filePath) {
                        // Reports the file and plugin info given at construction, not the path the
                        // downloader passes in.
                        if (callback != null) callback.onSuccess(file, info);
                    }
                })
                .build()
                .start();
    }

    public interface DownloadCallback {
        void onSuccess(File file, PluginUpdater.PluginInfo pluginInfo);

        void onFailure(File file, PluginUpdater.PluginInfo pluginInfo, String errorCode, String errorMsg);
    }
}
