package com.garvevia.base.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// kind 0: the item view was clicked, 1: one of the adapter's child views
class ViewClickListener(
    private val adapter: BaseAdapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read at click time, not bind time, so moves and removals report the
        // current one. It is RecyclerView.NO_POSITION (-1) while a layout change is pending.
        // Nothing happens if the adapter has no itemClickListener.
        adapter.itemClickListener?.onItemEvent(v, holder.itemView, item, holder.bindingAdapterPosition)
    }
}
