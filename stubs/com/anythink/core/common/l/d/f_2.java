// Stand-in for AnyThink's R8-renamed com.anythink.core.common.l.d.f (SDK internal): TCP upload of tracking records.
package com.anythink.core.common.l.d;

import com.anythink.core.common.g.o;

import java.util.List;

public class f_2 extends d {
    private final List<o> records;

    public f_2(List<o> records) {
        this.records = records;
    }

    @Override
    protected String body() {
        StringBuilder sb = new StringBuilder();
        for (o record : records) sb.append(record.a).append(',');
        return sb.toString();
    }
}
