// Stand-in for GroMore's R8-renamed ad com.bytedance.msdk.api.e.c (SDK internal): jw() its ad id.
package com.bytedance.msdk.api.e;

public class c {
    public String adId;

    public String jw() {
        return adId;
    }
}
