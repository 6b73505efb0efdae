package com.evrorex.wosjwd.module.doc;

//注入时组件转换到的入口接口
public interface FileListFragmentEntryPoint {
}
