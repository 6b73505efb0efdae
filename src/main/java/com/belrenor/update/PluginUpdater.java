/*
 * Fetches the server's plugin list, keeps the entries that are registered locally and marked
 * enabled, and makes sure a checked jar for each entry's version sits in that plugin's folder.
 * init stores the context and listener, then calls fetchPlugins, which sends one request. On
 * success the callback decrypts the payload and passes each item to loadPlugin. loadPlugin either
 * finds the jar already on disk or downloads it to a temporary file and checks it. Outcomes reach
 * collectPlugin, which counts them under the instance lock and notifies the listener.
 */
package com.belrenor.update;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.belrenor.config.SdkConfig;
import com.belrenor.crypto.DataCipher;
import com.belrenor.http.RequestCallback;
import com.belrenor.report.EventReporter;
import com.belrenor.sdk.api.AdError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lazily created singleton. Its fields hold the state of the latest fetch, so every caller shares
 * the same counters and list.
 */
public class PluginUpdater {

    private Context context;

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object.
     */
    private volatile static PluginUpdater instance;

    private UpdateListener listener;

    /**
     * Number of entries still expected to succeed. It is set to the item count when a fetch
     * returns items and is lowered by one for each entry that fails.
     */
    private int pendingCount = 0;
    /**
     * Blocks a second request while one is outstanding. It is set under the lock in fetchPlugins
     * and cleared by the request callbacks.
     */
    private boolean requesting = false;
    public static long checkInterval = 1800000L;
    /**
     * Sent as text with every event report; this class never changes it.
     */
    private static long reportInterval = 1800000L;
    /**
     * Plugins confirmed on disk for the current fetch, in completion order.
     */
    private List<PluginInfo> plugins = new ArrayList<>();

    private PluginUpdater() {

    }

    public static PluginUpdater getInstance() {
        if (instance == null) {
            synchronized (PluginUpdater.class) {
                if (instance == null) {
                    instance = new PluginUpdater();
                }
            }
        }
        return instance;
    }

    private synchronized void fetchPlugins() {
        try {

            // Captured once and handed to every report made from this request's callbacks.
            final long startTime = SystemClock.elapsedRealtime();
            // A call made while a request is outstanding returns without sending anything or
            // notifying the listener.
            if (requesting) return;
            requesting = true;
            // Reads context, so init must have stored it first.
            UpdateConfig config = new UpdateConfig(context, SdkConfig.getInstance().getAppId(), SdkConfig.getInstance().getAppKey(), null);
            UpdateRequest request = new UpdateRequest(config);
            request.send(0, new RequestCallback() {
                @Override
                public void onStart(int reqType) {
                    requesting = true;
                }

                @Override
                public void onFinish(int reqType) {
                    requesting = false;
                }

                @Override
                public void onError(int reqType, String msg, AdError error) {
                    requesting = false;
                    // As in the other failure reports, the fourth argument is "2". The detail is
                    // the error's info when an error object exists, else the message.
                    EventReporter.report("1", "", "",
                            "2",
                            error != null ? error.getErrorInfo() : msg,
                            String.valueOf(reportInterval), startTime);
                    if (listener != null)
                        listener.onPluginsLoaded(null);
                }

                @Override
                public void onSuccess(int reqType, Object msg) {
                    try {
                        requesting = false;

                        if (msg instanceof String) {
                            // An empty response string counts as a failed fetch and produces a
                            // null list.
                            if (!TextUtils.isEmpty((String) msg)) {
                                JSONObject jsonObject = new JSONObject(String.valueOf(msg));
                                if (jsonObject.getInt("code") == 200) {
                                    EventReporter.report("1", "", "", "1",
                                            "", String.valueOf(reportInterval), startTime);
                                    // Only the data field is encrypted. Once decrypted, its
                                    // pg_items array lists the candidate plugins.
                                    JSONObject data = new JSONObject(DataCipher.decrypt(jsonObject.getString("data")));
                                    JSONArray array = data.optJSONArray("pg_items");
                                    // Starts a fresh list so plugins from an earlier fetch don't
                                    // count toward this one's total.
                                    plugins = new ArrayList<>();
                                    if (array != null && array.length() > 0) {
                                        // Every item starts as pending. For example, with 3 items
                                        // of which one is rejected, pendingCount drops to 2, and
                                        // the listener fires when the second accepted plugin is
                                        // added.
                                        pendingCount = array.length();
                                        for (int i = 0; i < array.length(); i++) {
                                            loadPlugin(array.getJSONObject(i));
                                        }
                                    } else if (listener != null)
                                        listener.onPluginsLoaded(plugins);
                                } else {
                                    EventReporter.report("1", "", "", "2",
                                            jsonObject.toString(), String.valueOf(reportInterval), startTime);
                                    if (listener != null)
                                        listener.onPluginsLoaded(null);
                                }
                            } else if (listener != null)
                                listener.onPluginsLoaded(null);
                        }
                    } catch (Throwable t) {
                        // Malformed JSON, a missing code or data field, or a decrypt error all end
                        // here as a null list.
                        if (listener != null)
                            listener.onPluginsLoaded(null);
                    }
                }

            });
        } catch (Throwable t) {


        }
    }

    /**
     * 初始化插件更新器
     */
    public void init(Context context, UpdateListener listener) {
        // Stored before fetchPlugins runs, since the request config and loadPlugin both read the
        // context.
        this.context = context;
        this.listener = listener;
        try {
            final long startTime = SystemClock.elapsedRealtime();
            fetchPlugins();
            EventReporter.report("1", "0", "", "", "", String.valueOf(reportInterval),
                    startTime);
        } catch (Throwable t) {

        }
    }

    /**
     * pluginInfo为空：更新失败
     */
    private synchronized void collectPlugin(PluginInfo pluginInfo) {
        // A null argument means that entry failed. Failures shrink the target count instead of
        // being stored.
        if (pluginInfo != null) {
            plugins.add(pluginInfo);
        } else {
            pendingCount--;
        }
        // The check runs after each outcome. With 2 items where the first succeeds and the second
        // fails: size 1 vs pending 2 does nothing, then size 1 vs pending 1 fires.
        if (plugins.size() == pendingCount && listener != null) {
            listener.onPluginsLoaded(plugins);
        }
    }

    /**
     * Each call must end in exactly one collectPlugin call, directly or through the download
     * callbacks, or the count never matches.
     */
    public void loadPlugin(JSONObject jsonObject) {

        try {
            //插件信息的实体类
            PluginInfo pluginInfo = PluginInfo.parse(jsonObject);
            // Entries that are unregistered or have a forbid value other than 2 count as failures.
            if (pluginInfo == null || pluginInfo.getForbid() != 2) {
                collectPlugin(null);
                return;
            }
            //插件注册表没有的插件类型不缓存
            /**
             * 插件的文件夹
             */
            File pluginDir = PluginFiles.getPluginDir(context, pluginInfo.getPluginId());
            if (pluginDir == null) {
                collectPlugin(null);
                return;
            }

            // The jar is named after the full version. update_ver "abc-3" gives the folder for
            // plugin id "abc" and the file abc-3.jar.
            File jarFile = new File(pluginDir.getAbsolutePath(), pluginInfo.getVersion() + ".jar");
            // A jar already present for this version is accepted without downloading again or
            // rechecking its hash.
            if (jarFile.exists()) {
                collectPlugin(pluginInfo);
            } else {
                File tempFile = new File(pluginDir.getAbsolutePath(), pluginInfo.getVersion() + ".tmp");
                if (tempFile.exists()) {
                    // Removes a leftover partial download so the downloader starts with no file at
                    // that path.
                    tempFile.delete();
                }
                downloadPlugin(pluginInfo, tempFile);
            }
        } catch (Throwable t) {

        }
    }

    /**
     * 插件下载
     */
    private void downloadPlugin(final PluginInfo pluginInfo, File tempFile) {
        try {
            // An entry without a download URL counts as a failure.
            if (!TextUtils.isEmpty(pluginInfo.getUrl())) {

                final long startTime = SystemClock.elapsedRealtime();

                PluginDownloader downloader = new PluginDownloader(pluginInfo.getUrl(), tempFile, pluginInfo);

                downloader.setCallback(new PluginDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(File file, PluginInfo pluginInfo) {
                        if (file != null && pluginInfo != null) {
                            // The download is accepted only if the file exists, its length equals
                            // file_size, and its MD5 matches the server value.
                            if (file.exists() && pluginInfo.getFileSize() == file.length() && pluginInfo.getMd5().equals(PluginFiles.getFileMd5(file.getAbsolutePath()))) {
                                try {
                                    // The .jar name is what loadPlugin looks for, so later fetches
                                    // reuse this file.
                                    file.renameTo(new File(file.getAbsolutePath().replace(".tmp", ".jar")));

                                    PluginUpdater.this.collectPlugin(pluginInfo);

                                    EventReporter.report("2", "", pluginInfo.toJson(), "1",
                                            "",
                                            String.valueOf(reportInterval), startTime);
                                } catch (Throwable t) {

                                }
                            } else {
                                PluginUpdater.this.collectPlugin(null);
                                // The detail text records which of the three checks passed.
                                EventReporter.report("2", "", pluginInfo.toJson(), "2",
                                        "file.exists():" + file.exists() + "," +
                                                "md5Check:" + (pluginInfo.getMd5().equals(PluginFiles.getFileMd5(file.getAbsolutePath()))) + "," +
                                                "fileLength:" + (pluginInfo.getFileSize() == file.length()),
                                        String.valueOf(reportInterval), startTime);
                            }
                        }
                    }

                    @Override
                    public void onFailure(File file, PluginInfo pluginInfo, String errorCode, String errorMsg) {
                        if (file != null && pluginInfo != null) {
                            try {
                                if (file.exists()) {
                                    // Removes the partial file so the next attempt starts clean.
                                    file.delete();
                                }
                                PluginUpdater.this.collectPlugin(null);

                                EventReporter.report("2", "", pluginInfo.toJson(), "2",
                                        errorMsg,
                                        String.valueOf(reportInterval), startTime);
                            } catch (Throwable t) {


                            }
                        }
                    }
                });
                downloader.start();
            } else {
                collectPlugin(null);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    public interface UpdateListener {
        /**
         * Receives null when the fetch itself failed, and otherwise the plugins ready on disk,
         * which may be an empty list.
         */
        void onPluginsLoaded(List<PluginInfo> plugins);
    }

    /**
     * 插件信息的实体类
     */
    public static class PluginInfo {
        private String pluginId;
        private String version;
        private String md5;
        private long updateTime;
        private String url;
        private long fileSize;
        private int forbid;
        private JSONObject json;

        /**
         * Missing keys fall back to defaults, so a sparse object still yields an instance; a null
         * argument leaves every field at its default.
         */
        public PluginInfo(JSONObject data) {
            if (data == null) return;
            try {
                json = data;
                // Defaults to 1 when absent. loadPlugin only proceeds with forbid 2, so entries
                // without the field are skipped.
                forbid = data.optInt("forbid", 1);
                version = data.optString("update_ver");
                try {
                    // The plugin id is the part of update_ver before the first dash. "abc-3" gives
                    // "abc", and a version with no dash is its own id.
                    pluginId = version.split("-")[0];
                } catch (Throwable t) {
                    version = "";
                }
                url = data.optString("dl_url");
                md5 = data.optString("md5");
                updateTime = data.optLong("update_ts");
                fileSize = data.optLong("file_size", 0);
            } catch (Throwable t) {

            }
        }

        public String toJson() {
            // The raw server entry is sent with download reports; this returns an empty string
            // when no JSON was given.
            return json != null ? json.toString() : "";
        }

        public long getFileSize() {
            return fileSize;
        }

        public int getForbid() {
            return forbid;
        }

        public String getPluginId() {
            return pluginId;
        }

        public String getMd5() {
            return md5;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public String toString() {
            return "{" +
                    "pl_update_ver='" + version + '\'' +
                    ", pl_url='" + url + '\'' +
                    ", pl_md5='" + md5 + '\'' +
                    ", pl_update_time=" + updateTime +
                    ", pl_file_size=" + fileSize +
                    ", pl_id=" + pluginId +
                    ", pl_forbid=" + forbid +
                    '}';
        }

        /**
         * Returns null when the id is empty or not in PluginRegistry's ids, and loadPlugin counts
         * that case as a failure.
         */
        public static PluginInfo parse(JSONObject data) {
            PluginInfo pluginInfo = new PluginInfo(data);
            return TextUtils.isEmpty(pluginInfo.pluginId) || !PluginRegistry.getInstance().getPluginIds().contains(pluginInfo.pluginId) ? null : pluginInfo;
        }
    }
}
