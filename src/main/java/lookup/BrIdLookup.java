package lookup;

import android.util.SparseArray;

/** BR id to variable name of the base module's bound layouts (com.garvevia.base.DataBinderMapperImpl). */
public class BrIdLookup {
  public static final SparseArray<String> KEYS = new SparseArray<String>(2);

  static {
    // These ids must equal the BR constants: 0 is _all, 1 is item.
    KEYS.put(0, "_all");
    KEYS.put(1, "item");
  }
}
