// Stand-in for AnyThink's pool load flags (SDK internal, app-renamed).
package com.anythink.core.common.waterfall;

public class BidPoolStatus {
    public boolean normalLoaded;
    public boolean specialLoaded;
}
