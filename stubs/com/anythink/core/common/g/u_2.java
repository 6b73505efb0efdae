// Stand-in for AnyThink's R8-renamed com.anythink.core.common.g.u (SDK internal): an agent event, a() gives its JSON.
package com.anythink.core.common.g;

import org.json.JSONObject;

public class u_2 extends av {
    private final JSONObject json;

    public u_2(JSONObject json) {
        this.json = json;
    }

    public JSONObject a() {
        return json;
    }
}
