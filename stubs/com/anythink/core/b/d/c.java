// Stand-in for AnyThink's R8-renamed bid notice sender com.anythink.core.b.d.c (SDK internal): notices kept in sent.
package com.anythink.core.b.d;

import com.anythink.core.common.g.ad;
import com.anythink.core.common.g.bv;

import java.util.ArrayList;
import java.util.List;

public class c {
    public static final List<String> sent = new ArrayList<>();

    public static synchronized void a(ad offer, bv unitGroup, int type) {
        sent.add("show " + unitGroup.n() + " " + type);
    }

    public static synchronized void a(ad offer, boolean win, double price, boolean winnerBid, boolean bidding) {
        sent.add((win ? "win " : "loss ") + price);
    }
}
