/*
 * Turns ad events into o records and uploads them in batches, through one lazily created instance
 * of a subclass of m_2. The four-argument a first does some work at once while holding the sdkInfo
 * lock. It then posts a task to the handler e. That task applies per-format side effects, builds a
 * timestamped record, drops it when the config filters say so, and passes it to a(record,
 * instant), with instant chosen by b. The batch override a(List) picks its upload path from
 * config.y(), and uses v_2 with mode 0 when there is no config.
 */
package com.anythink.core.common.t;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.anythink.core.api.ATAdRequest;
import com.anythink.core.c.b_2;
import com.anythink.core.common.c.t_2;
import com.anythink.core.common.d_2;
import com.anythink.core.common.g.ad;
import com.anythink.core.common.g.av;
import com.anythink.core.common.g.bu;
import com.anythink.core.common.g.bv;
import com.anythink.core.common.g.n_2;
import com.anythink.core.common.g.o;
import com.anythink.core.common.l.v_2;
import com.anythink.core.common.m_2;
import com.anythink.core.common.p_2;
import com.anythink.core.common.q_2;
import com.anythink.core.common.u.ai;
import com.anythink.core.common.u_2;
import com.anythink.core.common.w_2;
import com.anythink.core.d.l_2;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class c extends m_2<o> {
    /**
     * Volatile so the double-checked locking in a(Context) publishes a fully constructed instance
     * to other threads.
     */
    private static volatile c g;

    private c(Context context) {
        super(context);
    }

    /**
     * Only the Context from the first call is used; later calls get the same instance whatever
     * context they pass.
     */
    public static c a(Context context) {
        if (g == null) {
            synchronized (c.class) {
                if (g == null) {
                    g = new c(context);
                }
            }
        }
        return g;
    }

    /**
     * Routing by config.y(): 1 uploads through the f_2 task only, with mode 1. 2 uploads the same
     * list through both v_2 and f_2, the latter with mode 2. Any other value uploads through v_2
     * only.
     */
    @Override
    public final void a(List<o> records) {
        com.anythink.core.d.b config = androidx.constraintlayout.core.motion.utils.a_2.e(androidx.constraintlayout.core.motion.utils.a_2.f());
        if (config != null) {
            switch (config.y()) {
                case 1:
                    com.anythink.core.common.l.d.d task = new com.anythink.core.common.l.d.f_2(records);
                    task.a(1, config.x());
                    task.a((com.anythink.core.common.l.d.d.a_2) null);
                    break;
                case 2:
                    // v_2 receives the y() value itself, while the null-config branch below passes
                    // 0.
                    v_2 httpTask = new v_2(d_3, config.y(), records);
                    httpTask.a(0, null);

                    task = new com.anythink.core.common.l.d.f_2(records);
                    task.a(2, config.x());
                    task.a((com.anythink.core.common.l.d.d.a_2) null);

                    break;
                default:
                    v_2 uploadTask = new v_2(d_3, config.y(), records);
                    uploadTask.a(0, null);

                    break;
            }
        } else {
            v_2 uploadTask = new v_2(d_3, 0, records);
            uploadTask.a(0, null);
        }
    }

    /**
     * The shorter overloads pass a null unit group and -1, which makes the record take the current
     * time.
     */
    public final void a(final int format, final bu sdkInfo) {
        a(format, sdkInfo, null, -1L);
    }

    public final void a(final int format, final bu sdkInfo, final bv unitGroup) {
        a(format, sdkInfo, unitGroup, -1L);
    }

    /**
     * A null sdkInfo returns at once: nothing runs and no task is posted.
     */
    public final void a(final int format, final bu sdkInfo, final bv unitGroup, final long timestamp) {
        if (sdkInfo == null) {
            return;
        }

        // Locking sdkInfo makes concurrent calls that share one source object run the request pass
        // and e one at a time.
        synchronized (sdkInfo) {
            a(format, unitGroup, true);
            e(format, sdkInfo);
        }

        // With a null handler the synchronous step above has still run, but no record is built or
        // queued.
        Handler handler = this.e;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    // Returns null when the filter rejects the event; by then all the posted side
                    // effects have already run.
                    final o record = a(c.this, format, sdkInfo, unitGroup, timestamp);
                    if (record == null) {
                        return;
                    }

                    // b decides whether the record is flagged instant.
                    a(c.this, record, b(format, sdkInfo));
                }
            });
        }
    }

    /**
     * Static bridge that lets the anonymous Runnable call a(av, boolean) on the given instance.
     */
    public static void a(c self, av record, boolean instant) {
        self.a(record, instant);
    }

    /**
     * Makes the same p_2 calls that a(c, ...) makes for format 4 with an n_2 source.
     */
    private static void d(int format, bu sdkInfo) {
        if (4 == format && sdkInfo instanceof n_2) {
            p_2.a();
            p_2.a((n_2) sdkInfo);
        }
    }

    /**
     * True for any n_2 source with Y() == 67. False for non-n_2 sources, for Y() == 0 and for an
     * empty aO(). Otherwise true when aw() or ax() is non-empty. If both are empty, a per-format
     * map is consulted: key "0" takes precedence over the key String.valueOf(Y()), and the result
     * is true only when that entry contains aO() as a substring. Example: Y()=5, aO()="2" and map
     * {"5":"1,2"} give true, but adding "0":"" gives false.
     */
    public static boolean b(int format, bu sdkInfo) {
        if (sdkInfo instanceof n_2) {
            n_2 sourceInfo = (n_2) sdkInfo;
            if (sourceInfo.Y() != 67) {
                if (sourceInfo.Y() == 0 || TextUtils.isEmpty(sdkInfo.aO())) {
                    return false;
                }

                if (!TextUtils.isEmpty(sourceInfo.aw())) {
                    return true;
                }
                if (!TextUtils.isEmpty(sourceInfo.ax())) {
                    return true;
                }

                // A null map, or a map with neither key, falls through to false.
                Map<String, String> typesByFirm = androidx.constraintlayout.core.motion.utils.a_2.f().b(t_2.b().p()).a(format);
                if (typesByFirm != null) {
                    if (typesByFirm.containsKey("0")) {
                        String adTypes = typesByFirm.get("0");
                        if (TextUtils.isEmpty(adTypes)) {
                            return false;
                        } else {
                            if (adTypes.contains(sdkInfo.aO())) {
                                return true;
                            }
                        }
                    } else if (typesByFirm.containsKey(String.valueOf(sourceInfo.Y()))) {
                        String adTypes = typesByFirm.get(String.valueOf(sourceInfo.Y()));
                        if (TextUtils.isEmpty(adTypes)) {
                            return false;
                        } else {
                            if (adTypes.contains(sdkInfo.aO())) {
                                return true;
                            }
                        }
                    }
                }
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs inside the sdkInfo lock. For any n_2 source, b.a().a(format, ...) is called after the
     * format-specific step, including formats that have no case.
     */
    private static void e(int format, bu sdkInfo) {
        if (sdkInfo instanceof n_2) {
            switch (format) {
                case 4:
                    ((n_2) sdkInfo).m();

                    u_2.a().b(sdkInfo.aM(), sdkInfo.aN(), ((n_2) sdkInfo).M());
                    break;
                case 6:
                    ((n_2) sdkInfo).n();
                    break;
                case 10:
                    // Format 10 makes these three calls in this order.
                    com.anythink.core.common.e_2.a(sdkInfo.aC(), "type_start_load", (n_2) sdkInfo);
                    a(sdkInfo);
                    e_2.b((n_2) sdkInfo, 1);
                    break;
                case 21:
                    t_2.b().T();
                    break;
            }

            b.a().a(format, (n_2) sdkInfo);
        }
    }

    private static void a(bu sdkInfo) {
        if (sdkInfo instanceof n_2) {
            e_2.b((n_2) sdkInfo);
        }
    }

    // Types 79, and 50 when bm() == 1, are handled in the synchronous pass; all others in the posted one.
    private static void a(int format, bv unitGroup, boolean request) {
        // A null unit group is skipped in both passes. The request and non-request branches split
        // unit group types between them, so when both passes run, each type reaches a(format,
        // unitGroup) in only one of them.
        if (unitGroup != null) {
            int type = unitGroup.n();
            if (request) {
                if (type == 79) {
                    a(format, unitGroup);
                } else if (type == 50 && unitGroup.bm() == 1) {
                    a(format, unitGroup);
                }
            } else {
                if (type == 79) return;
                if (type == 50 && unitGroup.bm() == 1) return;

                a(format, unitGroup);
            }
        }
    }

    private static void a(int format, bv unitGroup) {
        // Only format 13 acts. It forwards the unit group's offer Y() with the value 1; a missing
        // group or offer is skipped.
        if (format == 13) {
            ad offer = null;
            if (unitGroup != null) {
                offer = unitGroup.Y();
            }

            if (offer != null) {
                com.anythink.core.b.d.c.a(offer, unitGroup, 1);
            }
        }
    }

    /**
     * Only format 4 acts. For an n_2 source with a unit group, it registers the pair and copies
     * aI() into the source via e() when X() is true and aI() is positive. When i() == 2 it stores
     * the source's ATAdRequest under the placement id aM(). b_2.a().a runs for every format-4
     * source, including non-n_2 sources and a null group.
     */
    private static void c(int format, bu sdkInfo, bv unitGroup) {
        switch (format) {
            case 4:
                if (sdkInfo instanceof n_2) {
                    if (unitGroup != null) {
                        com.anythink.core.c.a_2.a().a((n_2) sdkInfo, unitGroup);

                        if (unitGroup.X() && unitGroup.aI() > 0) {
                            ((n_2) sdkInfo).e(unitGroup.aI());
                        }
                    }

                    if (((n_2) sdkInfo).i() == 2) {
                        ATAdRequest request = ((n_2) sdkInfo).a();
                        w_2.a().a(sdkInfo.aM(), request);
                    }

                    d_2.a().a(sdkInfo.aM(), sdkInfo.aN(), ((n_2) sdkInfo).M());
                }
                b_2.a().a(sdkInfo, unitGroup);
                break;
        }
    }

    /**
     * Returns the same result as b(format, sdkInfo) for every input; only the branch structure
     * differs.
     */
    private static boolean c(int format, bu sdkInfo) {
        if (sdkInfo instanceof n_2) {
            n_2 sourceInfo = (n_2) sdkInfo;
            if (sourceInfo.Y() == 67) {
                return true;
            }

            if (sourceInfo.Y() != 0 && !TextUtils.isEmpty(sdkInfo.aO())) {
                if (TextUtils.isEmpty(sourceInfo.aw()) && TextUtils.isEmpty(sourceInfo.ax())) {
                    Map<String, String> typesByFirm = androidx.constraintlayout.core.motion.utils.a_2.f().b(t_2.b().p()).a(format);
                    if (typesByFirm != null) {
                        if (typesByFirm.containsKey("0")) {
                            String adTypes = typesByFirm.get("0");
                            if (!TextUtils.isEmpty(adTypes) && adTypes.contains(sdkInfo.aO())) {
                                return true;
                            }
                        } else if (typesByFirm.containsKey(String.valueOf(sourceInfo.Y()))) {
                            String adTypes = typesByFirm.get(String.valueOf(sourceInfo.Y()));
                            if (!TextUtils.isEmpty(adTypes) && adTypes.contains(sdkInfo.aO())) {
                                return true;
                            }
                        }
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Instance wrapper around the static a(c, ...).
     */
    private o b(int format, bu sdkInfo, bv unitGroup, long timestamp) {
        return a(this, format, sdkInfo, unitGroup, timestamp);
    }

    /**
     * Fixed order: the non-request unit group pass, then b(format, info, unitGroup), c(...) and
     * the format-6 d_2 call, then record construction. The record goes to q_2 before the filter
     * runs, so q_2 also sees events that are later dropped.
     */
    public static o a(c self, int format, bu sdkInfo, bv unitGroup, long timestamp) {
        a(format, unitGroup, false);
        self.b(format, sdkInfo, unitGroup);
        c(format, sdkInfo, unitGroup);
        if (format == 6 && sdkInfo instanceof n_2) {
            d_2.a().b(sdkInfo.aM(), sdkInfo.aN(), ((n_2) sdkInfo).M());
        }

        com.anythink.core.d.b config = androidx.constraintlayout.core.motion.utils.a_2.e(androidx.constraintlayout.core.motion.utils.a_2.f());
        o record = new o();
        record.a = format;
        record.b = sdkInfo;
        // A timestamp of 0 or below, such as the -1 from the short overloads, is replaced by the
        // current time.
        record.c = timestamp > 0L ? timestamp : System.currentTimeMillis();

        q_2.a(t_2.b().g()).a(format, record, config);

        if (4 == format && sdkInfo instanceof n_2) {
            p_2.a();
            p_2.a((n_2) sdkInfo);
        }

        // Returning null tells the posted runnable not to queue the record.
        if (a(format, sdkInfo, config)) {
            return null;
        } else {
            return record;
        }
    }

    /**
     * Returns true to drop the event. t_2.b().A() drops everything, and a null config keeps
     * everything. Next, an n_2 source whose Y() appears in the JSON array aq() is dropped. Then
     * ao() maps the format to a string of types: an empty entry keeps the event, while a non-empty
     * entry drops it when aO() is empty or is contained in the entry. Example: aq()="[\"8\"]"
     * drops a source with Y()=8, and ao()={"4":"1,3"} drops format 4 with aO()="3".
     */
    private static boolean a(int format, bu sdkInfo, com.anythink.core.d.b config) {
        if (t_2.b().A()) {
            return true;
        }
        if (config == null) {
            return false;
        }

        String excludedFirms = config.aq();

        if (!TextUtils.isEmpty(excludedFirms) && sdkInfo instanceof n_2) {
            try {
                JSONArray array = new JSONArray(excludedFirms);
                int count = array.length();
                int originAdSourceId = ((n_2) sdkInfo).Y();
                String originAdSourceIdString = String.valueOf(originAdSourceId);
                for (int i = 0; i < count; i++) {
                    // Compared as strings via optString, so numeric entries such as 8 match "8".
                    if (TextUtils.equals(originAdSourceIdString, array.optString(i))) {
                        return true;
                    }
                }

            } catch (Throwable e) {
            }
        }

        Map<String, String> filterAdTypes = config.ao();
        if (filterAdTypes != null) {
            if (filterAdTypes.containsKey(String.valueOf(format))) {
                String excludeTypes = filterAdTypes.get(String.valueOf(format));
                if (TextUtils.isEmpty(excludeTypes)) {
                    return false;
                } else {
                    String type = sdkInfo.aO();
                    if (TextUtils.isEmpty(type)) {
                        return true;
                    } else {
                        if (excludeTypes.contains(type)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Skips cached ads whose c() is not 0. For the rest, it notifies the offer of each ad whose
     * group type n() is listed in the placement's S() and whose source x() differs from the new
     * source's. Each notice passes false, com.anythink.core.common.u.o.a of the new unit group,
     * whether J() == 1, and the cached group's bidding flag. Missing settings, an empty list or a
     * null cache list end the method early.
     */
    private void a(n_2 sdkInfo, bv unitGroup) {
        String placementId = sdkInfo.aM();
        l_2 placementSetting = com.anythink.core.d.n_2.a(d_3).a(placementId);
        if (placementSetting == null) {
            return;
        }

        List<String> needNotifyUnitGroups = placementSetting.S();
        if (needNotifyUnitGroups == null || needNotifyUnitGroups.size() == 0) {
            return;
        }

        List<com.anythink.core.common.g.c> cachedAds = com.anythink.core.common.a_2.a().a(placementId);
        if (cachedAds == null) {
            return;
        }

        for (com.anythink.core.common.g.c cachedAd : cachedAds) {
            if (cachedAd == null || cachedAd.c() != 0) {
                continue;
            }

            n_2 adSource = cachedAd.i();
            bv cachedGroup = cachedAd.e().getUnitGroupInfo();
            // isBidding stays false unless ai.b accepts the cached group and the group has an
            // offer; in that case it takes the offer's r().
            boolean isBidding = ai.b(cachedGroup) && cachedGroup.Y() != null ? cachedGroup.Y().r() : false;
            if (needNotifyUnitGroups.contains(String.valueOf(cachedGroup.n())) && !TextUtils.equals(sdkInfo.x(), adSource.x())) {
                ad offer = cachedGroup.Y();
                if (offer != null) {
                    com.anythink.core.b.d.c.a(offer, false, com.anythink.core.common.u.o.a(unitGroup), sdkInfo.J() == 1, isBidding);
                }
            }
        }
    }

    /**
     * Format 4 only: notifies the new unit group's offer with its own sort price, then notifies
     * competing cached offers through a(n_2, bv).
     */
    private void b(int format, bu info, bv unitGroup) {
        switch (format) {
            case 4:
                ad offer = null;
                if (unitGroup != null) {
                    offer = unitGroup.Y();
                }

                if (offer != null) {
                    com.anythink.core.b.d.c.a(offer, true, offer.getSortPrice(), true, false);
                }

                if (info instanceof n_2) {
                    a((n_2) info, unitGroup);
                }
                break;
        }
    }
}
