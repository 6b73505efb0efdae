// Stand-in for AnyThink's com.anythink.core.api.ATSDK (the ad SDK is not served): the calls the app makes at start,
// plus what the other stand-ins share: placements a test marks as failing, and delivery of callbacks on the main thread.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class ATSDK {
    /** Placement ids whose loads fail; only tests fill it. */
    public static final Set<String> failingPlacements = new HashSet<>();

    public static void start() {
    }

    public static void setChannel(String channel) {
    }

    public static void setSubChannel(String subChannel) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    /** Runs an ad callback later on the main thread, as the SDK does. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Error for a placement a test marked as failing, or null when it loads. */
    public static AdError loadError(String placementId) {
        return failingPlacements.contains(placementId) ? new AdError("no fill: " + placementId) : null;
    }
}
