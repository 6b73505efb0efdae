// Stand-in for AnyThink's requesting-ads info (SDK internal, app-renamed): the sorted and the fallback requests.
package com.anythink.core.common.entity;

import com.anythink.core.api.ATRequestingInfo;
import com.anythink.core.common.info.RequestingAdInfo;

import java.util.List;

public class RequestingInfo extends ATRequestingInfo {
    public final List<RequestingAdInfo> sorted;
    public final List<RequestingAdInfo> fallback;

    public RequestingInfo(List<RequestingAdInfo> sorted, List<RequestingAdInfo> fallback) {
        this.sorted = sorted;
        this.fallback = fallback;
    }
}
