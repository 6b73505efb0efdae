package com.evrorex.wosjwd.module.web;

//注入时组件转换到的入口接口
public interface WebDocFragmentEntryPoint {
}
