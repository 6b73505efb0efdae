// Stand-in for AnyThink's R8-renamed com.anythink.core.common.g.n (SDK internal): tracking info of one ad source.
// Y firm id, aw/ax network placement ids, M/x/J/i ids and flags, e(price) records the bidding price; m()/n() count
// requests and shows.
package com.anythink.core.common.g;

import com.anythink.core.api.ATAdRequest;

public class n_2 extends bu {
    public int firmId;
    public String networkPlacement;
    public String networkUnit;
    public String adSourceId;
    public String unitId;
    public int bidType;
    public int requestType;
    public double price;
    public int requestCount;
    public int showCount;
    public ATAdRequest request;

    public int Y() {
        return firmId;
    }

    public String aw() {
        return networkPlacement;
    }

    public String ax() {
        return networkUnit;
    }

    public void m() {
        requestCount++;
    }

    public void n() {
        showCount++;
    }

    public String M() {
        return adSourceId;
    }

    public void e(double price) {
        this.price = price;
    }

    public int i() {
        return requestType;
    }

    public ATAdRequest a() {
        return request;
    }

    public String x() {
        return unitId;
    }

    public int J() {
        return bidType;
    }
}
