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
    private Function<SparseArray<Object>,Object> fm;
    private com.bytedance.msdk.api.e.c l;
    private kj kj;
    private volatile boolean xi = false;
    private com.bytedance.msdk.core.e.e.c.e_2 d;
    public c(com.bytedance.msdk.core.e.e.c.e_2 adInfo, Function<SparseArray<Object>, Object> callback) {
        this.fm = callback;
        this.d = adInfo;
        this.kj = adInfo.c;
        this.l = adInfo.e;
        this.ad();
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
        com.anythink.core.common.f.e_2.t(40009, array, -99999987, -99999985, Void.class);
        array.put(50009, this);
        fm.apply(array);
    }

    private com.bytedance.msdk.api.y.e.e.e_2 qu() {
        return (com.bytedance.msdk.api.y.e.e.e_2) this.gy_3;
    }

    private String da() {
        if (d != null && d.z()) {
            return ty();
        }
        return di();
    }


    private double ex() {
        if (fm==null) return 0;
        if (d != null && d.z()) {
            return v();
        }
        return hb();
    }

    // Runs the query on a worker thread and waits at most 500 ms for it.
    private String ty() {
        Future f = w_2.e(new Callable<String>() {
            public String call() {
                return c(c.this);
            }
        });
        try {
            String r = (String) f.get(500, TimeUnit.MILLISECONDS);
            return r != null ? r : "";
        } catch (Exception e) {
            tu.e(e);
            return "";
        }
    }

    private String di() {
        if (fm == null) return "";
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40004, array, -99999987, -99999985, String.class);
        Object o = fm.apply(array);
        if (o instanceof String) {
            return (String) o;
        }
        return null;
    }

    private Integer ru() {
        Future f = w_2.e(new Callable<Integer>() {
            public Integer call() {
                return z(c.this);
            }
        });
        try {
            Integer r = (Integer) f.get(500, TimeUnit.MILLISECONDS);
            return r != null ? r : 4;
        } catch (Exception e) {
            tu.e(e);
            return 4;
        }
    }

    private String xv() {
        Future f = w_2.e(new Callable<String>(){
            public String call() {
                return ul(c.this);
            }
        });
        try {
            String r = (String) f.get(500, TimeUnit.MILLISECONDS);
            return r;
        } catch (Throwable e) {
            return null;
        }
    }

    private int v() {
        Future f = w_2.e(new Callable<Integer>() {
            public Integer call() {
                return e(c.this);
            }
        });
        try {
            Integer r = (Integer) f.get(500, TimeUnit.MILLISECONDS);
            return r != null ? r : 0;
        } catch (Exception e) {
            tu.e(e);
            return 0;
        }
    }

    public static String c(c b) {
        return b.di();
    }

    public static String ul(c b) {
        return b.io();
    }

    private String io() {
        if (fm == null) {
            return "";
        }
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40015, array, -99999987, -99999985, Map.class);
        Object l = fm.apply(array);
        if (l instanceof Map<?, ?>) {
            Object n = ((Map<?, ?>) l).get("request_id");
            if (n != null) {
                return n.toString();
            }
            return "";
        }
        return "";
    }

    public static int e(c b) {
        return b.hb();
    }

    private int hb() {
        if (fm==null) return 0;
        SparseArray<Object> i = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40003, i, -99999987, -99999985, Integer.class);
        Object s = fm.apply(i);
        int e = s instanceof Integer ? (Integer)s : 0;
        return e != -1 ? e : 0;
    }

    public static Integer z(c b) {
        return b.kb();
    }

    private Integer kb() {
        if (fm==null) return 4;
        SparseArray<Object> i = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40010, i, -99999987, -99999985, Boolean.class);
        boolean b = (Boolean) fm.apply(i);
        return b ? 2 : 4;
    }

    public static void e(c b, Map m) {
        b.w(m);
    }

    private void w(Map<String,Object> m) {
        if (fm==null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40014, array, -99999987, -99999985, Void.class);
        array.put(50010, m);
        fm.apply(array);
    }

    public static void e(c b, int i) {
        b.co(i);
    }

    private void co(int i) {
        if (fm==null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40013, array, -99999987, -99999985, Void.class);
        array.put(50007, i);
        fm.apply(array);
    }

    private View zh() {
        if (fm == null) return null;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40035, array, -99999987, -99999985, View.class);
        Object ret = fm.apply(array);
        return ret instanceof View ? (View)ret : null;
    }

    private void fq() {
        if (fm==null) return;
        SparseArray<Object> array = new SparseArray<>();
        com.anythink.core.common.f.e_2.t(40011, array, -99999987, -99999985, Void.class);
        fm.apply(array);
    }


    public static void y(c b) {
        b.fq();
    }


    @Override
    public boolean ul() {
        return this.xi;
    }


    @Override
    public <T> T applyFunction(int a, PluginValueSet v, Class<T> c) {
        if (a == 60009) {
            if (this.gy_3 instanceof com.bytedance.msdk.api.y.e.e.e_2) {
                qu().c(null);
            }
        } else if (a == 60006) {
            if (this.gy_3 instanceof com.bytedance.msdk.api.y.e.e.e_2) {
                if (this.l != null) {
                    com.bytedance.msdk.core.c.e_2.e(this.l.jw());
                }
                qu().f_();
            }
        } else if (a == 60004) {
            if (this.gy_3 instanceof com.bytedance.msdk.api.y.e.e.e_2) {
                qu().e((View)null);
            }
        }
        return null;
    }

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



    @Override
    public String kh() {
        if (d != null && d.z()) {
            return xv();
        }
        return io();
    }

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

    @Override
    public void c(Map<String, Object> extraInfo) {
        if (kj == null) return;
        if (!kj.fs()) return;
        int i = (int)tb();
        if (d != null && d.z()) {
            w_2.y(new Runnable() {
                public void run() {
                    e(c.this, i);
                }
            });
            return;
        }
        co(i);
    }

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
