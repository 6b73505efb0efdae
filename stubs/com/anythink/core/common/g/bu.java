// Stand-in for AnyThink's R8-renamed com.anythink.core.common.g.bu (SDK internal): tracking info of a placement.
// aO ad type, aM placement id, aN request id, aC format name.
package com.anythink.core.common.g;

public class bu {
    public String adType;
    public String placementId;
    public String requestId;
    public String format;

    public String aO() {
        return adType;
    }

    public String aM() {
        return placementId;
    }

    public String aN() {
        return requestId;
    }

    public String aC() {
        return format;
    }
}
