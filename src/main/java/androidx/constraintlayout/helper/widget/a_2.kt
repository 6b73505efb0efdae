/*
 * Calls notifyDataSetChanged, so every bound item is rebound without item animations.
 */
package androidx.constraintlayout.helper.widget

import androidx.recyclerview.widget.RecyclerView

/** submitList 完成后执行；kind 2：刷新列表的全部条目 */
class a_2(private val kind: Int, private val adapter: RecyclerView.Adapter<*>) : Runnable {
    override fun run() {
        adapter.notifyDataSetChanged()
    }
}
