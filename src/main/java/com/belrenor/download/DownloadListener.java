/*
 * Receives a download's lifecycle from FileDownloader: state and progress while it runs, then
 * either an error for the URL or the path of the finished file.
 */
package com.belrenor.download;

import android.util.SparseIntArray;

/**
 * 下载回调
 */
public interface DownloadListener {
  void onStateChanged(FileDownloader.DownloadState state);

  void onError(String url, FileDownloader.ErrorType errorType, String message);

  void onProgress(long current, SparseIntArray partProgress, long total);

  void onLoading(int loaded, long total, int threadCount);

  void onFinished(String url, String filePath);
}
