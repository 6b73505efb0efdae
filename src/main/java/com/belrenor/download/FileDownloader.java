/*
 * Downloads a URL to a local file, either as one stream or as byte ranges fetched in parallel on a
 * caller-supplied executor, with each range written to its own part file. start() checks the
 * config and moves to the executor. There it either trusts the preset length and range support or
 * asks the server with a HEAD request, then computes ranges and submits one PartDownloadTask per
 * part. Tasks report through PartListener to a shared ProgressTracker, which sums per-part bytes,
 * posts throttled progress on a HandlerThread, and on the last finish merges the parts into
 * filePath. The volatile state field is set by stop()/pause() and polled by running tasks, which
 * is how cancellation reaches them.
 */
package com.belrenor.download;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import com.belrenor.util.PartFileNames;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 多线程文件下载器 (APK 等大文件)
 *
 * <p>使用方式：
 * <pre>{@code
 * FileDownloader downloader = new FileDownloader.Builder()
 *     .withUrl("https://example.com/file.apk")
 *     .withFilePath("/path/to/save/file.apk")
 *     .withAcceptRanges(true) // 支持分段下载
 *     .withTotalLength(10 * 1024 * 1024) // 10MB
 *     .withThreadCount(4) // 4 线程
 *     .withMinSplitSize(1024 * 1024) // 小于 1MB 不分段
 *     .withConnectTimeout(60000)
 *     .withExecutor(executorService)
 *     .withListener(listener)
 *     .build();
 *
 * downloader.start();
 * }</pre>
 */
public class FileDownloader {

  /**
   * Name given both to executor threads by NamedRunnable and to the tracker's HandlerThread.
   */
  public static String getThreadName() {
    return defaultThreadName();
  }

  private static String defaultThreadName() {
    return "sdm_download_apk";
  }

  /**
   * 下载状态
   */
  public enum DownloadState {
    /**
     * START is set by start(), LOADING once every part has reported start, PAUSE/STOP by the
     * public calls, and FINISH/ERROR by the tracker or reportError.
     */
    IDLE, START, LOADING, PAUSE, STOP, FINISH, ERROR
  }

  /**
   * 错误类型
   */
  public enum ErrorType {
    /**
     * EXCEPTION also covers setup and merge failures that happen outside the part tasks.
     */
    HTTP_STATUS, HTTP_TIMEOUT, EXCEPTION, CONNECT_EXCEPTION
  }

  private String url;
  private String filePath;
  private String userAgent;
  private boolean acceptRanges;
  /**
   * Zero or less makes prepareDownload learn the length from a HEAD request; it also bounds the
   * progress reporting loop.
   */
  private long totalLength;
  private long connectTimeout;
  /**
   * Number of parts; forced to 1 for non-range downloads and small files. The tracker compares its
   * start and finish counts against it, so it must equal the number of tasks submitted.
   */
  private int threadCount = 2;
  /**
   * Zero disables the small-file check.
   */
  private int minSplitSize;

  /**
   * Volatile because it is written on the caller's thread and read by worker tasks between reads.
   */
  private volatile DownloadState state = DownloadState.IDLE;
  private DownloadListener listener;
  private ProgressTracker tracker;

  private ExecutorService executor;

  private FileDownloader() {
  }

  /**
   * 开始下载
   */
  public void start() {
    if (!isConfigValid()) {
      reportError("url, filePath or executorService can not be empty. url: "
          + this.url + " filePath: " + this.filePath + " executorService: " + this.executor);
      return;
    }

    if (state == DownloadState.START || state == DownloadState.LOADING) {
      return;
    }

    state = DownloadState.START;
    if (listener != null) {
      listener.onStateChanged(state);
    }

    // A fresh tracker per run resets every counter left by an earlier pause, stop or error.
    this.tracker = new ProgressTracker();
    this.executor.execute(new NamedRunnable() {
      @Override
      public void run() {
        // Names the executor thread before doing work.
        super.run();
        try {
          if (state == DownloadState.LOADING) {
            return;
          }

          prepareDownload();
        } catch (Throwable t) {
          // The stack trace is flattened into the error message; if that fails, the message
          // carries null instead.
          String stackTrace = null;
          try {
            StringWriter sw = new StringWriter();
            t.printStackTrace(new PrintWriter(sw));
            stackTrace = sw.toString();
          } catch (Throwable ignore) {
          }
          reportError("DownloadLoader#start() >>> download failed: msg = " + t.getMessage()
              + ", stackTrace = " + stackTrace);
        }
      }
    });
  }

  /**
   * 准备下载 (HEAD 请求检查支持情况)
   */
  private void prepareDownload() throws IOException {
    // With a preset length the acceptRanges flag is trusted as given; otherwise both values come
    // from the HEAD response.
    if (totalLength > 0) {
      if (acceptRanges) {
        downloadMultiPart();
      } else {
        downloadSingle();
      }
    } else {
      HttpURLConnection conn = (HttpURLConnection) new java.net.URL(url).openConnection();
      conn.setRequestMethod("HEAD");
      long downloadSize = conn.getContentLength();
      this.totalLength = downloadSize;
      // getContentLength gives -1 when the server sends no usable length, which ends the run as an
      // error.
      if (downloadSize <= 0) {
        conn.disconnect();
        reportError("downloadSize <= 0");
        return;
      }

      final String acceptRanges = conn.getHeaderField("Accept-Ranges");
      conn.disconnect();
      // Only an exact "bytes" value enables parallel ranges; any other value or a missing header
      // falls back to one stream.
      if (acceptRanges != null && acceptRanges.equals("bytes")) {
        this.acceptRanges = true;
        downloadMultiPart();
      } else {
        this.acceptRanges = false;
        downloadSingle();
      }
    }
  }

  /**
   * 单线程下载
   */
  private void downloadSingle() {
    // Setting one part makes the tracker's finish count, the merge and the tasks' 200-status check
    // treat this stream as the whole file. Range 0..0 makes the task send an open-ended
    // "bytes=0-".
    this.threadCount = 1;
    executor.execute(new PartDownloadTask(0, url,
        buildPartPath(filePath, 0), userAgent, connectTimeout, 0, 0, 0, tracker, this));
  }

  /**
   * 多线程分段下载
   */
  private void downloadMultiPart() throws IOException {
    // For example, 500 KB against a 1 MB minimum gives a single part.
    if (minSplitSize > 0 && totalLength < minSplitSize) {
      threadCount = 1;
    }

    final int threadCount = this.threadCount;
    SparseIntArray startPositions = new SparseIntArray();
    SparseIntArray endPositions = new SparseIntArray();
    SparseIntArray progresses = new SparseIntArray();

    // 检查已有分段文件
    final ArrayList<File> partFiles = new ArrayList<>();
    // Part files left by an earlier paused or stopped run are what allow resuming.
    for (int i = 0; i < threadCount; i++) {
      final File file = new File(buildPartPath(filePath, i));
      if (file.exists()) {
        partFiles.add(file);
      }
    }

    // 计算分段位置
    computeRanges(startPositions, endPositions, progresses, threadCount, totalLength, filePath);

    // 如果分段数变化，重新计算
    if (partFiles.size() > 0 && threadCount != partFiles.size()) {
      for (int i = 0; i < partFiles.size(); i++) {
        final File file = partFiles.get(i);
        if (file.exists()) {
          file.delete();
        }
      }
      computeRanges(startPositions, endPositions, progresses, threadCount, totalLength, filePath);
    }

    // 启动下载任务
    for (int i = 0; i < threadCount; i++) {
      executor.execute(new PartDownloadTask(i, url,
          buildPartPath(filePath, i), userAgent, connectTimeout,
          startPositions.get(i), endPositions.get(i), progresses.get(i), tracker, this));
    }
  }

  /**
   * 停止下载
   */
  public void stop() {
    // Only sets the flag; each task notices at its next check and reports onStop.
    state = DownloadState.STOP;
  }

  /**
   * 暂停下载
   */
  public void pause() {
    // Resuming means calling start() again; the part files on disk supply each part's offset.
    state = DownloadState.PAUSE;
  }

  private boolean isConfigValid() {
    return !TextUtils.isEmpty(this.url)
        && !TextUtils.isEmpty(this.filePath)
        && this.executor != null;
  }

  /**
   * 计算分段范围
   */
  private void computeRanges(SparseIntArray startPositions, SparseIntArray endPositions,
                             SparseIntArray progresses, int threadCount,
                             long totalLength, String filePath) throws IOException {
    // Example: totalLength 10 and 3 parts give blockLength ceil(10/3)=4, so parts cover bytes 0-3,
    // 4-7 and 8-9, the last capped by totalLength-1. A 2-byte part 1 file makes its start 4+2=6
    // and its progress 2.
    long blockLength = (long) Math.ceil((double) totalLength / threadCount);

    for (int i = 0; i < threadCount; i++) {
      File partFile = new File(buildPartPath(filePath, i));
      long startPosition = 0;
      long progress = partFile.length();
      long endPosition;

      if (partFile.exists()) {
        startPosition = i * blockLength + partFile.length();
        progress = partFile.length();
      } else {
        startPosition = i * blockLength;
        // If a part file cannot be created, the error is reported and later indices stay unset in
        // the arrays.
        if (!partFile.createNewFile()) {
          reportError("create part File failed.");
          return;
        }
      }

      endPosition = Math.min(i * blockLength + blockLength - 1, totalLength - 1);
      // A finished part ends up with start equal to end, which the task treats as already done.
      startPosition = Math.min(startPosition, endPosition);
      progress = Math.min(progress, blockLength - 1);

      // Offsets are stored as ints, so each one must fit in an int.
      startPositions.put(i, (int) startPosition);
      endPositions.put(i, (int) endPosition);
      progresses.put(i, (int) progress);
    }
  }

  /**
   * 报告错误
   */
  private void reportError(String message) {
    // Also reached before any tracker exists, as with an invalid config, hence the null check.
    state = DownloadState.ERROR;
    if (tracker != null) {
      tracker.releaseHandler();
    }
    notifyListenerError(ErrorType.EXCEPTION, message);
  }

  /**
   * 通知监听器错误
   */
  private void notifyListenerError(ErrorType errorType, String message) {
    // Without a listener, an error shows only in the state field.
    if (listener != null) {
      listener.onStateChanged(DownloadState.ERROR);
      listener.onError(url, errorType, message);
    }
  }

  /**
   * 构建分段文件路径
   */
  private String buildPartPath(String basePath, int index) {
    // The same index must map to the same path in computeRanges, the tasks, the merge and the
    // deletion.
    return PartFileNames.partPath(basePath, index);
  }

  /**
   * 进度跟踪器
   */
  public class ProgressTracker implements PartListener {
    /**
     * Pause, stop and error counts are each compared with 1, so the listener hears each of them
     * once per run however many parts report it.
     */
    private final AtomicInteger pauseCount = new AtomicInteger(0);
    private final AtomicInteger stopCount = new AtomicInteger(0);
    private final AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * Moves off 0 at the first progress report; after that, the handler loop reschedules itself.
     */
    private final AtomicInteger progressScheduled = new AtomicInteger(0);
    private final AtomicInteger finishedCount = new AtomicInteger(0);
    private final AtomicInteger errorCount = new AtomicInteger(0);
    private final AtomicInteger loadedBytes = new AtomicInteger(0);

    /**
     * Maps part index to bytes in that part. Executor threads write it and the HandlerThread reads
     * it, so every access locks on the map itself.
     */
    private final SparseIntArray partProgress = new SparseIntArray();
    private HandlerThread thread;
    private Handler handler;

    private static final int PROGRESS_WHAT = 100;

    /**
     * If the thread or handler cannot be made, handler stays null and progress messages are
     * skipped.
     */
    public ProgressTracker() {
      try {
        thread = new HandlerThread(getThreadName());
        thread.start();
        handler = new Handler(thread.getLooper()) {
          @Override
          public void handleMessage(Message msg) {
            // Every 500 ms the part sums are reported, and the message is reposted while the sum
            // does not exceed totalLength. releaseHandler ends the loop.
            if (msg.what == PROGRESS_WHAT) {
              try {
                long current = 0L;
                synchronized (partProgress) {
                  for (int i = 0; i < partProgress.size(); i++) {
                    // Looks up by key i, so a part that has not reported yet counts as 0.
                    current += partProgress.get(i);
                  }
                }
                if (listener != null) {
                  listener.onProgress(current, partProgress, totalLength);
                }
                if (handler != null && current <= totalLength) {
                  handler.sendMessageDelayed(handler.obtainMessage(PROGRESS_WHAT), 500);
                }
              } catch (Throwable t) {
              }
            }
          }
        };
      } catch (Throwable t) {
      }
    }

    @Override
    public synchronized void onPartStart(int partIndex, int loadedBytesInPart) {
      int loaded = loadedBytes.addAndGet(loadedBytesInPart);
      int started = startedCount.incrementAndGet();

      if (started == threadCount && errorCount.get() == 0) {
        if (listener != null) {
          state = DownloadState.LOADING;
          listener.onStateChanged(state);
          listener.onLoading(loaded, totalLength, threadCount);
        }
      }
    }

    @Override
    public void onPartProgress(int partIndex, int loadedBytesInPart, long currentPartProgress) {
      synchronized (partProgress) {
        // The stored value is the resume offset plus bytes written this run, which is the part
        // file's full size.
        partProgress.put(partIndex, (int) (loadedBytesInPart + currentPartProgress));
      }

      if (progressScheduled.get() == 1) {
        return;
      }

      // Only the caller that moves the counter from 0 to 1 posts the first message, even under
      // concurrent reports.
      if (progressScheduled.incrementAndGet() == 1) {
        if (handler != null) {
          handler.sendMessageDelayed(handler.obtainMessage(PROGRESS_WHAT), 500);
        }
      }
    }

    @Override
    public void onPause(int partIndex) {
      if (pauseCount.incrementAndGet() == 1) {
        if (listener != null) {
          listener.onStateChanged(DownloadState.PAUSE);
        }
        // Stops progress reporting at the first pause; later parts are only counted.
        releaseHandler();
      }
    }

    @Override
    public void onStop(int partIndex) {
      if (stopCount.incrementAndGet() == 1) {
        if (listener != null) {
          listener.onStateChanged(DownloadState.STOP);
        }
        releaseHandler();
      }
    }

    @Override
    public synchronized void onPartError(int partIndex, ErrorType errorType, String message) {
      // Only the first error sets ERROR and notifies; errors from other parts are dropped.
      if (errorCount.incrementAndGet() == 1) {
        state = DownloadState.ERROR;
        notifyListenerError(errorType, message);
        releaseHandler();
      }
    }

    @Override
    public void onPartFinished(int partIndex) {
      int finished = finishedCount.incrementAndGet();
      // The merge runs on the executor thread of whichever part finishes last.
      if (finished == threadCount) {
        String error = mergeParts(threadCount, filePath);
        if (listener != null) {
          if (TextUtils.isEmpty(error)) {
            state = DownloadState.FINISH;
            listener.onStateChanged(state);
            // Part files are deleted only after a successful merge, so a failed merge leaves them
            // on disk.
            deletePartFiles(threadCount, filePath);
            listener.onFinished(url, filePath);
          } else {
            state = DownloadState.ERROR;
            listener.onStateChanged(state);
            listener.onError(url, ErrorType.EXCEPTION, error);
          }
        }

        releaseHandler();
      }
    }

    /**
     * Called from several paths. quitSafely lets messages already due run before the looper stops.
     */
    private void releaseHandler() {
      try {
        if (handler != null) {
          handler.removeCallbacksAndMessages(null);
        }
        if (thread != null) {
          thread.quitSafely();
        }
      } catch (Throwable t) {
      }
    }

    /**
     * 合并分段文件
     */
    private String mergeParts(int threadCount, String filePath) {
      // Recreates the target empty, then appends the parts in index order, which must match their
      // byte order.
      try {
        final File mergedFile = new File(filePath);
        if (!mergedFile.exists()) {
          mergedFile.createNewFile();
        } else {
          mergedFile.delete();
          mergedFile.createNewFile();
        }

        final BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(mergedFile));
        for (int i = 0; i < threadCount; i++) {
          BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(buildPartPath(filePath, i)));
          byte[] bytes = new byte[1024 * 1024];
          int len;
          while ((len = inputStream.read(bytes)) != -1) {
            outputStream.write(bytes, 0, len);
          }
          inputStream.close();
        }

        outputStream.close();
        // An empty string signals success to onPartFinished.
        return "";
      } catch (Throwable t) {
        return "mergeFiles() >>> failed: " + t.getMessage();
      }
    }

    /**
     * 删除分段文件
     */
    private void deletePartFiles(int threadCount, String filePath) {
      for (int i = 0; i < threadCount; i++) {
        File file = new File(buildPartPath(filePath, i));
        if (file.exists()) {
          file.delete();
        }
      }
    }
  }

  /**
   * Every with* call writes into one shared instance, and build() returns that same object.
   */
  public static class Builder {

    private final FileDownloader downloader;

    public Builder() {
      downloader = new FileDownloader();
    }

    public Builder withFilePath(String filePath) {
      downloader.filePath = filePath;
      return this;
    }

    public Builder withUrl(String url) {
      downloader.url = url;
      return this;
    }

    public Builder withUserAgent(String userAgent) {
      downloader.userAgent = userAgent;
      return this;
    }

    public Builder withAcceptRanges(boolean acceptRanges) {
      downloader.acceptRanges = acceptRanges;
      return this;
    }

    public Builder withTotalLength(long totalLength) {
      downloader.totalLength = totalLength;
      return this;
    }

    public Builder withThreadCount(int threadCount) {
      downloader.threadCount = threadCount;
      return this;
    }

    public Builder withMinSplitSize(int minSplitSize) {
      downloader.minSplitSize = minSplitSize;
      return this;
    }

    public Builder withListener(DownloadListener listener) {
      downloader.listener = listener;
      return this;
    }

    public Builder withExecutor(ExecutorService executor) {
      downloader.executor = executor;
      return this;
    }

    public Builder withConnectTimeout(long timeout) {
      downloader.connectTimeout = timeout;
      return this;
    }

    public FileDownloader build() {
      return downloader;
    }
  }

  /**
   * Once prepareDownload has run, this reflects the HEAD result.
   */
  public boolean isAcceptRanges() {
    return acceptRanges;
  }

  public DownloadState getState() {
    return state;
  }

  /**
   * 分段下载任务
   */
  public static class PartDownloadTask extends NamedRunnable {
    /**
     * Fetches one byte range and writes it into its part file after any bytes already there.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;
    private final String url;
    private final String filePath;
    private final String userAgent;
    private final int partIndex;
    /**
     * Not final, because values of zero or less are replaced with 60 seconds in run().
     */
    private long timeout;
    private final int rangeStart;
    private final int rangeEnd;
    private final int resumeOffset;
    private final PartListener listener;
    private final FileDownloader downloader;

    private PartDownloadTask(int partIndex, String url, String filePath, String userAgent,
                             long timeout, int rangeStart, int rangeEnd, int resumeOffset,
                             PartListener listener, FileDownloader downloader) {
      this.partIndex = partIndex;
      this.url = url;
      this.filePath = filePath;
      this.userAgent = userAgent;
      this.timeout = timeout;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.resumeOffset = resumeOffset;
      this.listener = listener;
      this.downloader = downloader;
    }

    @Override
    public void run() {
      super.run();

      if (downloader == null || listener == null) {
        return;
      }

      // A part already complete still reports both start and finish, so the tracker's counts reach
      // threadCount.
      if ((rangeEnd > 0 && rangeStart == rangeEnd)
          || (resumeOffset > 0 && rangeEnd == resumeOffset)) {
        listener.onPartStart(partIndex, resumeOffset);
        listener.onPartFinished(partIndex);
        return;
      }

      HttpURLConnection conn = null;
      RandomAccessFile randomAccessFile = null;
      // Start is reported before connecting, so every part is counted toward LOADING even if it
      // later fails.
      listener.onPartStart(partIndex, resumeOffset);

      try {
        // 创建连接
        conn = (HttpURLConnection) new java.net.URL(url).openConnection();
        conn.setInstanceFollowRedirects(false);
        if (!TextUtils.isEmpty(userAgent)) {
          conn.addRequestProperty("User-Agent", userAgent);
        }

        // Example: start 6 and end 7 give "bytes=6-7"; end 0, as in the single download, gives
        // "bytes=0-".
        String ranges = "bytes=" + rangeStart + "-";
        if (rangeEnd > 0) {
          ranges = "bytes=" + rangeStart + "-" + rangeEnd;
        }
        conn.setRequestProperty("Range", ranges);

        if (handleStopOrPause()) return;

        // 设置超时
        if (timeout <= 0) {
          timeout = 1000 * 60;
        }
        conn.setConnectTimeout((int) timeout);
        conn.setReadTimeout((int) timeout);
        conn.connect();

        final int statusCode = conn.getResponseCode();
        // 206 is a partial response. A plain 200 carries the whole body, so it is accepted only
        // for a single part starting at 0; with 4 parts a 200 is an error.
        if ((statusCode != 200 && statusCode != 206)
            || (statusCode == 200 && (rangeStart > 0 || downloader.threadCount > 1))) {
          listener.onPartError(partIndex, ErrorType.HTTP_STATUS,
              "statusCode=" + statusCode + " " + conn.getResponseMessage());
          return;
        }

        if (handleStopOrPause()) return;

        // 读取数据
        BufferedInputStream bufferedInputStream = new BufferedInputStream(conn.getInputStream());
        // "rws" writes content and metadata synchronously. Seeking to the resume offset puts new
        // bytes after what is already on disk.
        randomAccessFile = new RandomAccessFile(filePath, "rws");
        randomAccessFile.seek(resumeOffset);
        byte[] bytes = new byte[BUFFER_SIZE];
        long writtenLength = 0;

        while (true) {
          int len = bufferedInputStream.read(bytes, 0, BUFFER_SIZE);

          if (len == -1) {
            randomAccessFile.close();
            bufferedInputStream.close();
            listener.onPartFinished(partIndex);
            break;
          }

          // Checked between read and write, so a chunk read just before a stop or pause is
          // discarded.
          if (handleStopOrPause()) {
            return;
          }

          randomAccessFile.write(bytes, 0, len);
          writtenLength += len;
          // Reports the running total for this run; the tracker adds the resume offset itself.
          listener.onPartProgress(partIndex, resumeOffset, writtenLength);
        }
      } catch (SocketTimeoutException e) {
        listener.onPartError(partIndex, ErrorType.HTTP_TIMEOUT,
            "SocketTimeoutException: " + e.getMessage());
      } catch (ConnectTimeoutException e) {
        listener.onPartError(partIndex, ErrorType.HTTP_TIMEOUT,
            "ConnectTimeoutException: " + e.getMessage());
      } catch (ConnectException e) {
        listener.onPartError(partIndex, ErrorType.CONNECT_EXCEPTION,
            "ConnectException: " + e.getMessage());
      } catch (OutOfMemoryError e) {
        listener.onPartError(partIndex, ErrorType.EXCEPTION,
            "OutOfMemoryError: " + e.getMessage());
      } catch (StackOverflowError e) {
        listener.onPartError(partIndex, ErrorType.EXCEPTION,
            "StackOverflowError: " + e.getMessage());
      } catch (Error e) {
        listener.onPartError(partIndex, ErrorType.EXCEPTION,
            "Error: " + e.getMessage());
      } catch (Exception e) {
        listener.onPartError(partIndex, ErrorType.EXCEPTION,
            "Exception: " + e.getMessage());
      } catch (Throwable e) {
        listener.onPartError(partIndex, ErrorType.EXCEPTION,
            "Throwable: " + e.getMessage());
      } finally {
        // Also reached after the normal close on end of stream; close failures are ignored.
        if (randomAccessFile != null) {
          try {
            randomAccessFile.close();
          } catch (Throwable t) {
          }
        }
        if (conn != null) {
          try {
            conn.disconnect();
          } catch (Throwable t) {
          }
        }
      }
    }

    /**
     * 处理停止/暂停请求
     */
    private boolean handleStopOrPause() {
      // STOP is checked first, so it wins when both could apply.
      if (downloader.getState() == DownloadState.STOP) {
        listener.onStop(partIndex);
        return true;
      }

      if (downloader.getState() == DownloadState.PAUSE) {
        listener.onPause(partIndex);
        return true;
      }

      return false;
    }
  }

  /**
   * 分段监听器
   */
  public interface PartListener {
    /**
     * Called concurrently from tasks on separate executor threads.
     */
    void onStop(int partIndex);
    void onPartError(int partIndex, ErrorType errorType, String message);
    void onPartStart(int partIndex, int loadedBytesInPart);
    void onPartProgress(int partIndex, int loadedBytesInPart, long currentPartProgress);
    void onPause(int partIndex);
    void onPartFinished(int partIndex);
  }

  /**
   * 可命名的 Runnable
   */
  public static abstract class NamedRunnable implements Runnable {
    @Override
    public void run() {
      // Subclasses call this first. Pooled threads are reused, so the name stays after the task
      // ends.
      Thread.currentThread().setName(getThreadName());
    }
  }

}
