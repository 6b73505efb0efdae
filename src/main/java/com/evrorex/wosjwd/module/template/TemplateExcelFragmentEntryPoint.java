package com.evrorex.wosjwd.module.template;

//注入时组件转换到的入口接口
public interface TemplateExcelFragmentEntryPoint {
}
