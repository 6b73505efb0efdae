// Stand-in for Pangle's com.bytedance.sdk.openadsdk.mediation.ad.config.AdSlotConfig (SDK, not served).
package com.bytedance.sdk.openadsdk.mediation.ad.config;

public class AdSlotConfig {
}
