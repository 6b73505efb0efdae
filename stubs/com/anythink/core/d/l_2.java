// Stand-in for AnyThink's R8-renamed com.anythink.core.d.l (SDK internal): a placement setting; S() the firms to
// send loss notices to.
package com.anythink.core.d;

import java.util.List;

public class l_2 {
    public List<String> notifyFirms;

    public List<String> S() {
        return notifyFirms;
    }
}
