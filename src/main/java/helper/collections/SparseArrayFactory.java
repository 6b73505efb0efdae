/*
 * Returns a new, empty SparseArray of objects on every call.
 */
package helper.collections;

import android.util.SparseArray;

/**
 * 创建空的 SparseArray
 */
public class SparseArrayFactory {
  public static SparseArray<Object> sparseArray() {
    return new SparseArray<>();
  }
}
