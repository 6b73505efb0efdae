package com.evrorex.wosjwd.module.home

import util.ToastUtil

/**
 * 首页请求的错误处理 (kind 2: 新建文档出现异常)
 */
class HomeModelCallback(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The failure value is not shown to the user, only this fixed message.
     */
    override fun invoke(value: Any?) {
        ToastUtil.show(viewModel.application, "新建文档出现异常")
    }
}
