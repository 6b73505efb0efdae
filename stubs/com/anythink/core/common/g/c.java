// Stand-in for AnyThink's R8-renamed com.anythink.core.common.g.c (SDK internal): a cached ad of a placement.
// c() its state (0 valid), i() its tracking info, e() its adapter.
package com.anythink.core.common.g;

public class c {
    public int state;
    public n_2 info;
    public Adapter adapter;

    public int c() {
        return state;
    }

    public n_2 i() {
        return info;
    }

    public Adapter e() {
        return adapter;
    }

    public static class Adapter {
        public bv unitGroup;

        public bv getUnitGroupInfo() {
            return unitGroup;
        }
    }
}
