// Stand-in for Umeng's common SDK (com.umeng.umsdk:common, not on Maven Central): only the channel read the app calls.
package com.umeng.commonsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class UMUtils {

    private UMUtils() {
    }

    // The UMENG_CHANNEL meta-data of the manifest, or null when absent
    public static String getChannelByXML(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
