/*
 * Comparator whose ordering is chosen by a type code. Code 0 orders ChannelGroups by sort_order,
 * codes 1 and 2 use natural ordering, and any other code orders SortEntry values. It is raw-typed,
 * so element types are checked only by the casts in compare.
 */
package com.garvevia.base.base.buyvip;

import com.garvevia.base.data.bean.ChannelGroups;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import sorting.SortEntry;

public final class SortComparator implements Comparator {
    public final int type;

    public SortComparator(final int type) {
        this.type = type;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.type) {
            case 0:
                // compareValues places a null sort order before any non-null one.
                return ComparisonsKt.compareValues(((ChannelGroups) o).getSort_order(), ((ChannelGroups) o2).getSort_order());
            case 1:
                return ((Comparable) o).compareTo((Comparable) o2);
            case 2:
                return ((Comparable) o).compareTo((Comparable) o2);
            default:
                // Ascending by the primary key, then descending by the secondary key
                final SortEntry first = (SortEntry) o;
                final SortEntry second = (SortEntry) o2;
                int n;
                if (first.primaryKey < second.primaryKey) {
                    n = -1;
                } else if (first.primaryKey > second.primaryKey) {
                    n = 1;
                } else if (first.secondaryKey < second.secondaryKey) {
                    n = 1;
                } else if (first.secondaryKey > second.secondaryKey) {
                    n = -1;
                } else {
                    n = 0;
                }
                return n;
        }
    }
}
