// Stand-in for AnyThink's R8-renamed com.anythink.core.common.u.o (SDK internal): an ad source's price.
package com.anythink.core.common.u;

import com.anythink.core.common.g.bv;

public class o {
    public static double a(bv unitGroup) {
        if (unitGroup == null) return 0;
        return unitGroup.Y() != null ? unitGroup.Y().getSortPrice() : unitGroup.aI();
    }
}
