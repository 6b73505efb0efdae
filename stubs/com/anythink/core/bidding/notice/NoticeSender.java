// Stand-in for AnyThink's bid notice sender (SDK internal, app-renamed): notices kept in sent ("type/event").
package com.anythink.core.bidding.notice;

import com.anythink.core.common.entity.BaseAd;
import com.anythink.core.common.entity.BidNotice;
import com.anythink.core.common.entity.WaterfallBid;

import java.util.ArrayList;
import java.util.List;

public class NoticeSender {
    public static final List<String> sent = new ArrayList<>();

    public static synchronized void send(BaseAd ad, BidNotice notice, boolean realTime, int eventId) {
        sent.add(notice.type + "/" + eventId + " " + notice.bid.getId());
    }

    public static synchronized void sendResult(BaseAd ad, WaterfallBid bid, int result) {
        sent.add("result/" + result + " " + bid.getId());
    }
}
