// Stand-in for AnyThink's R8-renamed app config com.anythink.core.d.b (SDK internal): y upload type (1 TCP, 2 both,
// else HTTP), x TCP address, aq firms not tracked (JSON array), ao ad types not tracked per format, a(format) ad types
// uploaded at once per firm ("0": all firms).
package com.anythink.core.d;

import java.util.HashMap;
import java.util.Map;

public class b {
    public int uploadType;
    public String address;
    public String filterFirms;
    public Map<String, String> filterTypes;
    public final Map<Integer, Map<String, String>> instantTypes = new HashMap<>();

    public int y() {
        return uploadType;
    }

    public String x() {
        return address;
    }

    public String aq() {
        return filterFirms;
    }

    public Map<String, String> ao() {
        return filterTypes;
    }

    public Map<String, String> a(int format) {
        return instantTypes.get(format);
    }
}
