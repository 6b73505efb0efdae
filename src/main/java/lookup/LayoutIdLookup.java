/*
 * Holds a static map from data-binding layout tags to resource ids, filled once when the class
 * loads. Each key is the layout path with a _0 suffix; for example, layout/activity_web_0 maps to
 * R.layout.activity_web.
 */
package lookup;

import com.garvevia.base.R;

import java.util.HashMap;

/** Layout tag to layout id of the base module's bound layouts (com.garvevia.base.DataBinderMapperImpl). */
public class LayoutIdLookup {
  /**
   * The map is public and mutable, so any class can change the lookup after static initialization.
   */
  public static final HashMap<String, Integer> KEYS = new HashMap<String, Integer>(8);

  static {
    KEYS.put("layout/activity_account_setting_0", R.layout.activity_account_setting);
    KEYS.put("layout/activity_feedback_0", R.layout.activity_feedback);
    KEYS.put("layout/activity_login_default_0", R.layout.activity_login_default);
    KEYS.put("layout/activity_privacy_list_0", R.layout.activity_privacy_list);
    KEYS.put("layout/activity_web_0", R.layout.activity_web);
    KEYS.put("layout/dialog_channel_config_0", R.layout.dialog_channel_config);
    KEYS.put("layout/dialog_login_agreement_0", R.layout.dialog_login_agreement);
    KEYS.put("layout/item_sample_0", R.layout.item_sample);
  }
}
