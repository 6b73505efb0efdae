/*
 * Wraps an int-keyed SparseArray of values in a PluginValueSet.
 */
package com.belrenor.util;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

/**
 * 参数集合转换
 */
public class ValueSetConverter {
  public static PluginValueSet toValueSet(SparseArray<Object> values) {
    return new PluginValueSet(values);
  }
}
