/*
 * Finds per-plugin directories under the app's private files folder and computes file MD5 hashes.
 */
package com.belrenor.update;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 插件文件：目录 files/plugins/&lt;id&gt;，文件 MD5
 */
public class PluginFiles {

    public static File getPluginDir(Context context, String pluginId) {
        File dir = new File(context.getFilesDir(), "plugins" + File.separator + pluginId);
        // Creates the directory tree if it is missing. Returns null only when the directory is
        // absent and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each digest byte becomes two lowercase hex digits, so a successful hash has 32
                // characters. Any read or digest error returns an empty string instead.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
