package com.evrorex.wosjwd.module.home

import com.garvevia.base.base.ClickListenerWrapper

// 拿到编辑地址后打开编辑器页: 与文档列表共用 ClickListenerWrapper (kind 1)
typealias HomeEditorCallback = ClickListenerWrapper
