// Stand-in for Glide's R8-renamed RequestManager com.bumptech.glide.m (the R8 build is not served; glide 4.16 has no
// short names): its lifecycle s, to which i(manager) adds the manager as a listener.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

public class m {
    public final Lifecycle s = new Lifecycle();

    public static class Lifecycle {
        public final List<m> listeners = new ArrayList<>();

        public void i(m manager) {
            listeners.add(manager);
        }
    }
}
