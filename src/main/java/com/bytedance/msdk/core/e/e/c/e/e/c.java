/*
 * Adapts an ad to a plugin that answers through one Function callback. Each query or command
 * builds a SparseArray through com.anythink.core.common.f.e_2.t with a request code and an
 * expected result class, applies the callback, and reads the reply. The constructor first
 * registers this object with the callback, then seeds a value from ex() or da() according to the
 * kj flags. When d.z() holds, reads go through futures bounded at 500 ms and writes are posted via
 * w_2.y; otherwise the callback is called directly. Most failed or missing results fall back to 0,
 * an empty string or 4.
 */
package com.bytedance.msdk.core.e.e.c.e.e;

import android.util.SparseArray;
import android.view.View;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.msdk.c.z_2;
import com.bytedance.msdk.core.kj.kj;
import com.bytedance.msdk.e.ul.w_2;
import com.bytedance.sdk.component.utils.tu;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class c extends z_2 {
    /**
     * Callback behind every request; when it is null, each query returns its fallback and each
     * command does nothing.
     */
    private Function<SparseArray<Object>,Object> fm;
    private com.bytedance.msdk.api.e.c l;
    private kj kj;
    /**
     * Set true by nn() and reported by ul(); volatile, so a thread other than the one that ran
     * nn() sees the change.
     */
    private volatile boolean xi = false;
    private com.bytedance.msdk.core.e.e.c.e_2 d;
    public c(com.bytedance.msdk.core.e.e.c.e_2 adInfo, Function<SparseArray<Object>, Object> callback) {
        this.fm = callback;
        this.d = adInfo;
        this.kj = adInfo.c;
        this.l = adInfo.e;
        // Registration runs before the seeding queries below, so the callback already holds this
        // adapter when they arrive.
        this.ad();
        // With kj null no value is seeded; fs() takes precedence over ao() when both hold.
        if (kj != null) {
            if (kj.fs()) {
                e(ex());
            } else if (kj.ao()) {
                de(da());
            }
        }
    }

    // Hands this adapter to the plugin callback.
    private void ad() {
        if (fm == null) return;
        SparseArray<Object> array = new SparseArray<>();
        // The helper fills the array with request code 40009 and the expected Void result, and key
        // 50009 then carries this adapter.
        com.anythink.core.common.f.e_2.t(40009, array, -99999987, -99999985, Void.class);
        array.put(50009, this);
        fm.apply(array);
    }

    private com.bytedance.msdk.api.y.e.e.e_2 qu() {
        return (com.bytedance.msdk.api.y.e.e.e_2) this.gy_3;
    }

    /**
     * Picks the bounded-wait path ty() when d.z() holds, else calls di() directly; both end in the
     * same 40004 query.
     */
    private String da() {
        if (d != null && d.z()) {
            return ty();
        }
        return di();
    }


    /**
     * v() and hb() both reduce to the 40003 query, so the double is a widened int, e.g. 150
     * becomes 150.0.
     */
    private double ex() {
        if (fm==null) return 0;
        if (d != null && d.z()) {
            return v();
        }
        return hb();
    }

    // Runs the query on a worker thread and waits at most 500 ms for it.
    private String ty() {
        Future future = w_2.e(new Callable<String>() {
            public String call() {
                return c(c.this);
            }
        });
        try {
            String result = (String) future.get(500, TimeUnit.MILLISECONDS);
            // A null from di(), such as when the callback replies with a non-String, becomes an
            // empty string here.
            return result != null ? result : "";
        } catch (Exception e) {
            tu.e(e);
            return "";
        }
    }

    private String di() {
        if (fm == null) return "";
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40004, array, -99999987, -99999985, String.class);
        Object result = fm.apply(array);
        if (result instanceof String) {
            return (String) result;
        }
        return null;
    }

    /**
     * Bounded-wait version of kb(): a timeout, interruption or any exception yields 4, the same
     * value kb() uses for a false reply.
     */
    private Integer ru() {
        Future future = w_2.e(new Callable<Integer>() {
            public Integer call() {
                return z(c.this);
            }
        });
        try {
            Integer result = (Integer) future.get(500, TimeUnit.MILLISECONDS);
            return result != null ? result : 4;
        } catch (Exception e) {
            tu.e(e);
            return 4;
        }
    }

    /**
     * Bounded-wait version of io(); unlike ty() it neither logs nor substitutes an empty string,
     * so a timeout yields null.
     */
    private String xv() {
        Future future = w_2.e(new Callable<String>(){
            public String call() {
                return ul(c.this);
            }
        });
        try {
            return (String) future.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Bounded-wait version of hb(); a null result, a timeout or a failure yields 0.
     */
    private int v() {
        Future future = w_2.e(new Callable<Integer>() {
            public Integer call() {
                return e(c.this);
            }
        });
        try {
            Integer result = (Integer) future.get(500, TimeUnit.MILLISECONDS);
            return result != null ? result : 0;
        } catch (Exception e) {
            tu.e(e);
            return 0;
        }
    }

    /**
     * Static entry points like this one are what the anonymous Callables and Runnables invoke to
     * reach the private queries and commands.
     */
    public static String c(c bridge) {
        return bridge.di();
    }

    public static String ul(c bridge) {
        return bridge.io();
    }

    /**
     * Extracts request_id from the Map the callback returns for code 40015; a non-Map reply or a
     * missing key gives an empty string, and any other value is converted with toString(), e.g.
     * the number 42 becomes "42".
     */
    private String io() {
        if (fm == null) {
            return "";
        }
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40015, array, -99999987, -99999985, Map.class);
        Object result = fm.apply(array);
        if (result instanceof Map<?, ?>) {
            Object requestId = ((Map<?, ?>) result).get("request_id");
            if (requestId != null) {
                return requestId.toString();
            }
            return "";
        }
        return "";
    }

    public static int e(c bridge) {
        return bridge.hb();
    }

    private int hb() {
        if (fm==null) return 0;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40003, array, -99999987, -99999985, Integer.class);
        Object result = fm.apply(array);
        // Non-Integer replies count as 0 and -1 is also mapped to 0, so a reply of -1 or a String
        // both give 0 while 150 stays 150.
        int ecpm = result instanceof Integer ? (Integer)result : 0;
        return ecpm != -1 ? ecpm : 0;
    }

    public static Integer z(c bridge) {
        return bridge.kb();
    }

    private Integer kb() {
        if (fm==null) return 4;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40010, array, -99999987, -99999985, Boolean.class);
        boolean ready = (Boolean) fm.apply(array);
        // A true reply maps to 2 and false to 4.
        return ready ? 2 : 4;
    }

    public static void e(c bridge, Map map) {
        bridge.w(map);
    }

    private void w(Map<String,Object> map) {
        if (fm==null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40014, array, -99999987, -99999985, Void.class);
        // Key 50010 carries the caller's map.
        array.put(50010, map);
        fm.apply(array);
    }

    public static void e(c bridge, int price) {
        bridge.co(price);
    }

    private void co(int price) {
        if (fm==null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40013, array, -99999987, -99999985, Void.class);
        // Key 50007 carries the price.
        array.put(50007, price);
        fm.apply(array);
    }

    private View zh() {
        if (fm == null) return null;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40035, array, -99999987, -99999985, View.class);
        Object ret = fm.apply(array);
        // Any non-View reply, including null, yields null.
        return ret instanceof View ? (View)ret : null;
    }

    private void fq() {
        if (fm==null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40011, array, -99999987, -99999985, Void.class);
        fm.apply(array);
    }


    public static void y(c bridge) {
        bridge.fq();
    }


    /**
     * Reports whether nn() has run, through the volatile flag.
     */
    @Override
    public boolean ul() {
        return this.xi;
    }


    /**
     * Acts on codes 60009, 60006 and 60004 only when gy_3 is the expected listener type, and
     * returns null for every code. For 60006 the value of l.jw() is passed to
     * com.bytedance.msdk.core.c.e_2.e before f_() is called on the listener; the other two codes
     * pass a null argument.
     */
    @Override
    public <T> T applyFunction(int code, PluginValueSet values, Class<T> type) {
        if (code == 60009) {
            if (this.gy_3 instanceof com.bytedance.msdk.api.y.e.e.e_2) {
                qu().c(null);
            }
        } else if (code == 60006) {
            if (this.gy_3 instanceof com.bytedance.msdk.api.y.e.e.e_2) {
                if (this.l != null) {
                    com.bytedance.msdk.core.c.e_2.e(this.l.jw());
                }
                qu().f_();
            }
        } else if (code == 60004) {
            if (this.gy_3 instanceof com.bytedance.msdk.api.y.e.e.e_2) {
                qu().e((View)null);
            }
        }
        return null;
    }

    /**
     * Calls the parent first, then sets the flag so ul() reports true before the 40011 command is
     * posted through w_2.z.
     */
    @Override
    public void nn() {
        super.nn();
        this.xi = true;
        w_2.z(new Runnable() {
            public void run() {
                y(c.this);
            }
        });
    }



    /**
     * Reads the request_id, with a bounded wait when d.z() holds.
     */
    @Override
    public String kh() {
        if (d != null && d.z()) {
            return xv();
        }
        return io();
    }

    /**
     * Returns the readiness code 2 or 4, with a bounded wait when d.z() holds.
     */
    @Override
    public Integer w() {
        if (d != null && d.z()) {
            return ru();
        }
        return kb();
    }

    @Override
    public View fm() {
        return zh();
    }

    /**
     * Sends tb() as an int only when kj.fs() holds, ignoring extraInfo; the cast truncates, e.g.
     * 12.9 becomes 12. With d.z() the send is posted through w_2.y and the method returns without
     * calling co() itself.
     */
    @Override
    public void c(Map<String, Object> extraInfo) {
        if (kj == null) return;
        if (!kj.fs()) return;
        int price = (int)tb();
        if (d != null && d.z()) {
            w_2.y(new Runnable() {
                public void run() {
                    e(c.this, price);
                }
            });
            return;
        }
        co(price);
    }

    /**
     * Forwards a non-null map under the same kj.fs() gate as the price, posting through w_2.y when
     * d.z() holds and calling w() directly otherwise.
     */
    @Override
    public void e(Map<String, Object> map) {
        if (kj == null) return;
        if (!kj.fs()) return;
        if (map == null) return;
        if (d != null && d.z()) {
            w_2.y(new Runnable() {
                public void run() {
                    e(c.this, map);
                }
            });
            return;
        }
        w(map);
    }
}
