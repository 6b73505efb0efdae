// Stand-in for AnyThink's R8-renamed com.anythink.core.common.g.o (SDK internal): a tracking record (format, info, time).
package com.anythink.core.common.g;

public class o extends av {
    public int a;
    public bu b;
    public long c;
}
