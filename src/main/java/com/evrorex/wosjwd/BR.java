/*
 * _all is 0. These ids must match the name table in DataBinderMapperImpl, where 5 reads back as
 * viewModel.
 */
package com.evrorex.wosjwd;

/**
 * 数据绑定变量编号 (布局变量名按字母顺序编号)
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int page = 2;

  public static final int position = 3;

  public static final int selection = 4;

  public static final int viewModel = 5;

  public static final int vm = 6;
}
