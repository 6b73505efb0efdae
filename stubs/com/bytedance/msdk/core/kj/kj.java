// Stand-in for GroMore's R8-renamed slot settings com.bytedance.msdk.core.kj.kj (SDK internal): fs bidding by price,
// ao bidding by level, tg report the eCPM before showing.
package com.bytedance.msdk.core.kj;

public class kj {
    public boolean priceBidding;
    public boolean levelBidding;
    public boolean reportEcpm;

    public boolean fs() { return priceBidding; }
    public boolean ao() { return levelBidding; }
    public boolean tg() { return reportEcpm; }
}
