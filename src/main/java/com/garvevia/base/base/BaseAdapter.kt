/*
 * Generic data-binding list adapter whose subclasses supply only a layout id. Each row is inflated
 * from that layout and bound with its item through BR.item and its position through BR.position.
 * It also gets any extra variables from selectionMap, plus click listeners when one is set.
 * DiffUtil treats two items as the same row when both implement Id and their ids match, or
 * otherwise when they are equal. Contents count as unchanged only when the items are equal.
 */
package com.garvevia.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvevia.base.data.bean.Id
import com.evrorex.wosjwd.BR
import com.garvevia.base.util.BaseViewHolder

abstract class BaseAdapter<T : Any> : ListAdapter<T, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<T>() {
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Items without Id fall back to equality, so an edited item of such a type counts as
            // one row removed and another added, not as a changed row.
            return if (oldItem is Id && newItem is Id) {
                oldItem.id() == newItem.id()
            } else {
                oldItem == newItem
            }
        }
    }
) {
    open var itemClickListener: ItemEventListener? = null
    // Each entry must be a view id inside the row layout; these views get click type 1, while the
    // whole row gets type 0.
    open var childClickIds: List<Number>? = null// 子view id
    // Keys are data-binding variable ids and values are what gets bound to them in every row.
    var selectionMap: Map<out Number, Any?>? = null

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutId(),
            parent,
            false
        )
        // Passes the RecyclerView's lifecycle owner to the row root, so onBindViewHolder can read
        // it back as the binding's lifecycle owner.
        binding.root.run { setViewTreeLifecycleOwner(parent.findViewTreeLifecycleOwner()) }
        return BaseViewHolder(binding)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<*>
        val binding = holder.binding
        val viewModel = getItem(position)
        binding.run {
            lifecycleOwner = root.findViewTreeLifecycleOwner()
            setVariable(BR.item, viewModel)
            setVariable(BR.position, position)
            // Runs after item and position are set, so a key equal to BR.item or BR.position
            // overrides those values.
            selectionMap?.forEach { (k, v) -> setVariable(k.toInt(), v) }
            // 添加点击事件
            if (itemClickListener != null) {
                // Listeners are attached only if itemClickListener is set when the row is bound;
                // rows bound earlier keep whatever listener they had.
                holder.itemView.setOnClickListener(
                    ViewClickListener(
                        this@BaseAdapter,
                        holder,
                        viewModel,
                        0
                    )
                )
                // 子view监听
                childClickIds?.forEach {
                    // Every id in childClickIds must exist in the row layout, since the view found
                    // here is used without a null check.
                    binding.root.findViewById<View>(it.toInt()).setOnClickListener(
                        ViewClickListener(
                            this@BaseAdapter,
                            holder,
                            viewModel,
                            1
                        )
                    )
                }
            }
        }
    }

    abstract fun getLayoutId(): Int
}
