/*
 * The target is cast to FileListFragment on every refresh, so any other target throws. The spinner
 * stops only when loadDocs calls its completion lambda.
 */
package androidx.constraintlayout.core.state

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrorex.wosjwd.module.doc.FileListFragment

/**
 * 文档列表的下拉刷新 (kind 7): 重新加载文档, 完成后收起刷新圈
 */
class a_2(private val kind: Int, private val target: Any) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val fragment = target as FileListFragment
        fragment.viewModel.loadDocs { fragment.binding.swipeRefresh.isRefreshing = false }
    }
}
