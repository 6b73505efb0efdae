/*
 * Adapts an ad to a plugin through one Function callback: each request fills a SparseArray via
 * com.anythink.core.common.f.e_2.t with a code and an expected result class, then applies the
 * callback. The constructor registers this object, derives a setting from the type code the
 * callback reports, sets fixed and queried fields on the parent, and seeds a value from ty() or
 * kb() according to the kj flags. When d.z() holds, reads go through futures bounded at 500 ms and
 * commands are posted via w_2.y or w_2.z; otherwise the callback is called directly.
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

public class y_2 extends z_2 {
    /**
     * Callback behind every request; when it is null, each query returns its fallback and each
     * command does nothing.
     */
    private Function<SparseArray<Object>, Object> fm;
    private com.bytedance.msdk.api.e.c l;
    private kj kj;
    private com.bytedance.msdk.core.e.e.c.e_2 d;

    public y_2(com.bytedance.msdk.core.e.e.c.e_2 adInfo, Function<SparseArray<Object>, Object> callback) {
        this.fm = callback;
        this.d = adInfo;
        this.kj = adInfo.c;
        this.l = adInfo.e;
        // Registration runs before the type and value queries below, so the callback already holds
        // this adapter when they arrive.
        this.da();
        // The type is queried from the callback anew for each comparison.
        if (v() == 2) {
            d(5);
            hb();
        } else if (v() == 1 || v() == 4) {
            d(3);
        } else if (v() == 3) {
            d(4);
        } else {
            d(3);
        }
        // The remaining parent fields are set from the two string queries 40032 and 40033 and the
        // constant 3, all before the value is seeded.
        this.gy(true);
        fs(ex());
        oe(ad());
        this.l(3);
        // Without kj nothing is seeded; fs() takes precedence over ao() when both hold.
        if (kj != null) {
            if (kj.fs()) {
                e(ty());
            } else if (kj.ao()) {
                de(kb());
            }
        }
    }

    private com.bytedance.msdk.api.y.e.e.e_2 ya() {
        return (com.bytedance.msdk.api.y.e.e.e_2) this.gy_3;
    }

    public static String c(y_2 bridge) {
        return bridge.xv();
    }

    public static String y(y_2 bridge) {
        return bridge.zh();
    }

    private String ad() {
        if (fm == null) return "";
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40033, array, -99999987, -99999985, String.class);
        return (String) fm.apply(array);
    }


    public static int e(y_2 bridge) {
        return bridge.di();
    }


    /**
     * Queries code 40012 and unboxes the reply; ul() issues the identical request.
     */
    private boolean vw() {
        if (fm == null) return false;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40012, array, -99999987, -99999985, Boolean.class);
        return (boolean) fm.apply(array);
    }

    private void w(Map<String, Object> map) {
        if (fm == null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40014, array, -99999987, -99999985, Void.class);
        array.put(50010, map);
        fm.apply(array);
    }

    public static void e(y_2 bridge, int price) {
        bridge.co(price);
    }

    private void co(int price) {
        if (fm == null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40013, array, -99999987, -99999985, Void.class);
        // Key 50007 carries the price.
        array.put(50007, price);
        fm.apply(array);
    }

    /**
     * Returns the reply cast to View whenever it is non-null; a null reply stays null.
     */
    private View vi() {
        if (fm == null) return null;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40035, array, -99999987, -99999985, View.class);
        Object ret = fm.apply(array);
        if (ret != null) {
            return (View) ret;
        } else {
            return null;
        }
    }

    /**
     * Sends an ecpm under key 50007 with code 40007; fm() calls it with the current 40003 value
     * when kj.tg() holds.
     */
    private void n(int ecpm) {
        if (fm == null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40007, array, -99999987, -99999985, Boolean.class);
        array.put(50007, ecpm);
        fm.apply(array);
    }

    private void io() {
        if (fm == null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40011, array, -99999987, -99999985, Void.class);
        fm.apply(array);
    }

    private void ei() {
        if (fm == null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40034, array, -99999987, -99999985, Boolean.class);
        fm.apply(array);
    }

    /**
     * Sent only from the constructor, and only when the type code is 2.
     */
    private void hb() {
        if (fm == null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40022, array, -99999987, -99999985, Void.class);
        fm.apply(array);
    }

    /**
     * Seeding value for the kj.fs() case: both paths reduce to the 40003 query, with a bounded
     * wait when d.z() holds, and the int is widened, e.g. 150 becomes 150.0.
     */
    private double ty() {
        if (fm == null) return 0d;
        if (d != null && d.z()) {
            return ru();
        }
        return di();
    }

    /**
     * Static entry points like this one are what the posted Runnables and Callables invoke to
     * reach the private commands and queries.
     */
    public static void z(y_2 bridge) {
        bridge.io();
    }

    public static void ul(y_2 bridge) {
        bridge.ei();
    }

    private int di() {
        if (fm == null) return 0;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40003, array, -99999987, -99999985, Integer.class);
        Object result = fm.apply(array);
        // Non-Integer replies count as 0 and -1 also becomes 0, so only other integers pass
        // through, e.g. 150 stays 150.
        int ecpm = result instanceof Integer ? (Integer) result : 0;
        return ecpm != -1 ? ecpm : 0;
    }

    private int v() {
        if (fm == null) return 0;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40021, array, -99999987, -99999985, Integer.class);
        return (int) fm.apply(array);
    }

    private String xv() {
        if (fm == null) return "";
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40004, array, -99999987, -99999985, String.class);
        return (String) fm.apply(array);
    }

    private String ex() {
        if (fm == null) return "";
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40032, array, -99999987, -99999985, String.class);
        return (String) fm.apply(array);
    }

    // Runs the query on a worker thread and waits at most 500 ms for it.
    private String qu() {
        Future future = w_2.e(new Callable<String>() {
            public String call() {
                return y(y_2.this);
            }
        });
        try {
            // Bounded-wait version of zh(); a timeout or failure is logged and yields null rather
            // than an empty string.
            return (String) future.get(500, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            tu.e(e);
            return null;
        }
    }

    /**
     * Bounded-wait version of xv(); a null result, a timeout or a failure yields an empty string.
     */
    private String fq() {
        Future future = w_2.e(new Callable<String>() {
            public String call() {
                return c(y_2.this);
            }
        });
        try {
            String result = (String) future.get(500, TimeUnit.MILLISECONDS);
            return result != null ? result : "";
        } catch (Exception e) {
            tu.e(e);
            return "";
        }
    }

    /**
     * Bounded-wait version of di(); a null result, a timeout or a failure yields 0.
     */
    private int ru() {
        Future future = w_2.e(new Callable<Integer>() {
            public Integer call() {
                return e(y_2.this);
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


    // Hands this adapter to the plugin callback.
    private void da() {
        if (fm == null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40009, array, -99999987, -99999985, Void.class);
        array.put(50009, this);
        fm.apply(array);
    }


    /**
     * Acts only when gy_3 is the expected listener type and returns null for every code; 60006
     * also passes l.jw() to com.bytedance.msdk.core.c.e_2.e before calling f_().
     */
    @Override
    public <T> T applyFunction(int code, PluginValueSet values, Class<T> type) {
        if (code == 60009) {
            if (this.gy_3 instanceof com.bytedance.msdk.api.y.e.e.e_2) {
                ya().c(null);
            }
        } else if (code == 60004) {
            if (this.gy_3 instanceof com.bytedance.msdk.api.y.e.e.e_2) {
                ya().e((View) null);
            }
        } else if (code == 60006) {
            if (this.gy_3 instanceof com.bytedance.msdk.api.y.e.e.e_2) {
                if (this.l != null) {
                    com.bytedance.msdk.core.c.e_2.e(this.l.jw());
                }

                ya().f_();
            }
        }
        return null;
    }

    /**
     * The answer comes from a fresh 40012 query on each call rather than a stored flag, and is
     * false when fm is null.
     */
    @Override
    public boolean ul() {
        if (fm == null) return false;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40012, array, -99999987, -99999985, Boolean.class);
        return (boolean) fm.apply(array);
    }

    /**
     * Sends command 40034, posted through w_2.z when d.z() holds and otherwise sent directly from
     * the calling thread.
     */
    @Override
    public void d() {
        if (d != null && d.z()) {
            w_2.z(new Runnable() {
                public void run() {
                    ul(y_2.this);
                }
            });
            return;
        }
        ei();
    }


    /**
     * Issues the same 40012 query as ul().
     */
    @Override
    public boolean wh() {
        return vw();
    }

    @Override
    public String kh() {
        if (d != null && d.z()) {
            return qu();
        }
        return zh();
    }

    /**
     * Takes request_id from the Map replied to code 40015; a non-Map reply or a missing key gives
     * an empty string, and other values are converted with toString(), e.g. 42 becomes "42".
     */
    private String zh() {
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


    /**
     * Calls the parent first, then sends command 40011, posted through w_2.z when d.z() holds.
     */
    @Override
    public void nn() {
        super.nn();
        if (d != null && d.z()) {
            w_2.z(new Runnable() {
                public void run() {
                    z(y_2.this);
                }
            });
            return;
        }
        io();
    }

    /**
     * When kj.tg() holds, reports the current 40003 value through n() before fetching the view, so
     * the ecpm command precedes the 40035 request.
     */
    @Override
    public View fm() {
        if (kj != null) {
            if (kj.tg()) {
                n(di());
            }
        }
        return vi();
    }

    /**
     * Acts only under kj.fs(); extraInfo is ignored and tb() is truncated to int, e.g. 12.9 sends
     * 12, and the send is posted via w_2.y when d.z() holds.
     */
    @Override
    public void c(Map<String, Object> extraInfo) {
        if (kj == null) return;
        if (!kj.fs()) return;
        int price = (int) tb();
        if (d != null && d.z()) {
            w_2.y(new Runnable() {
                public void run() {
                    e(y_2.this, price);
                }
            });
            return;
        }
        co(price);
    }

    /**
     * Null maps are dropped; other maps are forwarded under the same kj.fs() gate and the same
     * threading as the price.
     */
    @Override
    public void e(Map<String, Object> map) {
        if (kj == null) return;
        if (!kj.fs()) return;
        if (map == null) return;
        if (d != null && d.z()) {
            w_2.y(new Runnable() {
                public void run() {
                    e(y_2.this, map);
                }
            });
            return;
        }
        w(map);
    }

    /**
     * Seeding string for the kj.ao() case, from the 40004 query, with a bounded wait when d.z()
     * holds.
     */
    private String kb() {
        if (d != null && d.z()) {
            return fq();
        }
        return xv();
    }

    public static void e(y_2 bridge, Map map) {
        bridge.w(map);
    }
}
