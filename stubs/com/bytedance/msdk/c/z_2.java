// Stand-in for GroMore's R8-renamed custom-adapter base com.bytedance.msdk.c.z (SDK internal, not served): the
// adapter's state (price, level, image mode, titles, destroyed) and the calls a bridge overrides.
package com.bytedance.msdk.c;

import android.view.View;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

public class z_2 {
    public Object gy_3;
    public double price;
    public String level;
    public int imageMode;
    public boolean express;
    public String title;
    public String description;
    public int interactionType;
    public boolean destroyed;

    public void e(double price) { this.price = price; }
    public void de(String level) { this.level = level; }
    public double tb() { return price; }
    public void d(int imageMode) { this.imageMode = imageMode; }
    public void gy(boolean express) { this.express = express; }
    public void fs(String title) { this.title = title; }
    public void oe(String description) { this.description = description; }
    public void l(int interactionType) { this.interactionType = interactionType; }
    public void nn() { destroyed = true; }
    public boolean ul() { return false; }
    public boolean wh() { return false; }
    public void d() { }
    public String kh() { return ""; }
    public Integer w() { return 0; }
    public View fm() { return null; }
    public void c(Map<String, Object> extraInfo) { }
    public void e(Map<String, Object> extraInfo) { }

    public <T> T applyFunction(int code, PluginValueSet values, Class<T> type) {
        return null;
    }
}
