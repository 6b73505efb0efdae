/*
 * Reports an event on a view inside an item, with its data and index.
 */
package com.garvevia.base.base;

import android.view.View;

public interface ItemEventListener {
    void onItemEvent(final View view, final View itemView, final Object o, final int index);
}
