/*
 * Turns a layout resource id and an inflated view into the generated binding object for one of
 * eight layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * constant from 1 to 8. The switch then checks that the view's tag matches the expected
 * "layout/<name>_0" string before constructing the binding. The static table is filled once when
 * the class loads, before any method can read it. Lookups from tag to layout id and from BR id to
 * name go to LayoutIdLookup and BrIdLookup, and collectDependencies lists two further mappers.
 */
package com.garvevia.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.databinding.ActivityAccountSettingBindingImpl;
import com.garvevia.base.databinding.ActivityFeedbackBindingImpl;
import com.garvevia.base.databinding.ActivityLoginDefaultBindingImpl;
import com.garvevia.base.databinding.ActivityPrivacyListBindingImpl;
import com.garvevia.base.databinding.ActivityWebBindingImpl;
import com.garvevia.base.databinding.DialogChannelConfigBindingImpl;
import com.garvevia.base.databinding.DialogLoginAgreementBindingImpl;
import com.garvevia.base.databinding.ItemSampleBindingImpl;

import lookup.BrIdLookup;
import lookup.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

/**
 *  生成的数据绑定映射器
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these eight.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYLOGINDEFAULT = 3;

  private static final int LAYOUT_ACTIVITYPRIVACYLIST = 4;

  private static final int LAYOUT_ACTIVITYWEB = 5;

  private static final int LAYOUT_DIALOGCHANNELCONFIG = 6;

  private static final int LAYOUT_DIALOGLOGINAGREEMENT = 7;

  private static final int LAYOUT_ITEMSAMPLE = 8;

  /**
   * Keys are R.layout ids and values are the local constants above. The capacity of 8 matches the
   * eight entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // A layout needs an entry here to be recognised; without one, getDataBinder gets 0 from the
    // lookup and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_default, LAYOUT_ACTIVITYLOGINDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_list, LAYOUT_ACTIVITYPRIVACYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_config, LAYOUT_DIALOGCHANNELCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_agreement, LAYOUT_DIALOGLOGINAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sample, LAYOUT_ITEMSAMPLE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garvevia.commonbase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.activity_web maps to 5 and reaches the activity_web case, while an
    // unregistered id maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A registered layout whose root view has no tag cannot be matched, so it fails at once
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTSETTING: {
          // The tag must equal this exact string. A registered layout carrying any other tag
          // throws IllegalArgumentException rather than returning null, so a mismatch is never
          // silently ignored.
          if ("layout/activity_account_setting_0".equals(tag)) {
            return new ActivityAccountSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDEFAULT: {
          if ("layout/activity_login_default_0".equals(tag)) {
            return new ActivityLoginDefaultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYLIST: {
          if ("layout/activity_privacy_list_0".equals(tag)) {
            return new ActivityPrivacyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANNELCONFIG: {
          if ("layout/dialog_channel_config_0".equals(tag)) {
            return new DialogChannelConfigBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_channel_config is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINAGREEMENT: {
          if ("layout/dialog_login_agreement_0".equals(tag)) {
            return new DialogLoginAgreementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMPLE: {
          if ("layout/item_sample_0".equals(tag)) {
            return new ItemSampleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sample is invalid. Received: " + tag);
        }
      }
    }
    // Only ids missing from the lookup table reach this line; a known id either returns a binding
    // or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A registered layout with a tagged first view still ends here, because none of the eight
    // layouts is handled for multiple root views.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The cast expects the stored values to be Integer. A tag with no entry yields null, which is
    // turned into 0.
    Integer tmpVal = (Integer) LayoutIdLookup.KEYS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Unlike getLayoutId, no default is applied here: whatever the lookup returns, including null,
    // is passed back unchanged.
    String tmpVal = (String) BrIdLookup.KEYS.get(localId);
    return tmpVal;
  }
}
