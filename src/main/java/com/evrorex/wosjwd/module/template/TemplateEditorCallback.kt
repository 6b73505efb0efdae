package com.evrorex.wosjwd.module.template

import com.garvevia.base.base.ClickListenerWrapper

// 由模板创建的文档在编辑器页打开: 与文档列表共用 ClickListenerWrapper (kind 1)
typealias TemplateEditorCallback = ClickListenerWrapper
