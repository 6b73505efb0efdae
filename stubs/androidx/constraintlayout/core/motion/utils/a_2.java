// Stand-in for the R8 outline holder androidx.constraintlayout.core.motion.utils.a (not in constraintlayout-core; AnyThink
// code moved there): f() the config store, e(store) the current app's config.
package androidx.constraintlayout.core.motion.utils;

import com.anythink.core.common.c.t_2;
import com.anythink.core.d.b;
import com.anythink.core.d.c;

public final class a_2 {
    public static c f() {
        return c.instance;
    }

    public static b e(c store) {
        return store.configs.get(t_2.b().p());
    }
}
