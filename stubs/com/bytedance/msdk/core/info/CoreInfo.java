// Stand-in for GroMore's slot runtime info (SDK internal, app-renamed).
package com.bytedance.msdk.core.info;

public class CoreInfo {
    public int count;
    public String name = "";
    public int max;
    public String label = "";
    public String tag = "";
    public int order;
    public double price;
    public long time;
    public String key = "";
    public int loadCount;

    public int getCount() { return count; }
    public String getName() { return name; }
    public int getMax() { return max; }
    public String getLabel() { return label; }
    public String getTag() { return tag; }
    public int getOrder() { return order; }
    public double getPrice() { return price; }
    public long getTime() { return time; }
    public String getKey() { return key; }
    public int getLoadCount() { return loadCount; }
}
