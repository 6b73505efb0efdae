// Stand-in for the R8-merged holder com.bumptech.glide.manager.o (not in glide 4.16): r the context it works on,
// i(connected) the last network state it was told.
package com.bumptech.glide.manager;

import android.content.Context;

public class o {
    public final int kind;
    public Context r;
    public Boolean connected;

    public o(int kind) {
        this.kind = kind;
    }

    public void i(Boolean connected) {
        this.connected = connected;
    }
}
