// Stand-in for the cross-SDK R8 outline com.anythink.core.common.f.e (not served): t() writes an action code and its
// return type into a plugin call's SparseArray.
package com.anythink.core.common.f;

import android.util.SparseArray;

public final class e_2 {
    public static void t(int code, SparseArray<Object> array, int codeKey, int typeKey, Class<?> type) {
        array.put(codeKey, code);
        array.put(typeKey, type);
    }
}
