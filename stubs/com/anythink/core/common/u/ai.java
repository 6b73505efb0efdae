// Stand-in for AnyThink's R8-renamed com.anythink.core.common.u.ai (SDK internal): whether an ad source bids.
package com.anythink.core.common.u;

import com.anythink.core.common.g.bv;

public class ai {
    public static boolean b(bv unitGroup) {
        return unitGroup != null && unitGroup.Y() != null;
    }
}
