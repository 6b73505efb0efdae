// Stand-in for AnyThink's pool callback (SDK internal, app-renamed).
package com.anythink.core.common.waterfall;

import com.anythink.core.common.entity.WaterfallBid;

public interface PoolCallback {
    void onBidUpdated(WaterfallBid bid);
}
