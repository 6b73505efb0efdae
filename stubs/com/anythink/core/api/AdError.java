// Stand-in for AnyThink's com.anythink.core.api.AdError: the error a failing load reports.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
