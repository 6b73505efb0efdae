/*
 * Maps this module's data binding layouts to their generated binding classes. A layout resource id
 * is first turned into a small local number, and then the view's tag is checked against that
 * layout's expected tag before the binding is created. getLayoutId goes the other way, from a tag
 * string to a resource id, and convertBrIdToString turns a variable id into its name.
 */
package com.evrorex.wosjwd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrorex.wosjwd.databinding.ActivityBuyVipBindingImpl;
import com.evrorex.wosjwd.databinding.ActivityMainBindingImpl;
import com.evrorex.wosjwd.databinding.DialogMenuBindingImpl;
import com.evrorex.wosjwd.databinding.DialogTipBindingImpl;
import com.evrorex.wosjwd.databinding.FragmentDocBindingImpl;
import com.evrorex.wosjwd.databinding.FragmentFileListBindingImpl;
import com.evrorex.wosjwd.databinding.FragmentHomeBindingImpl;
import com.evrorex.wosjwd.databinding.FragmentMineBindingImpl;
import com.evrorex.wosjwd.databinding.FragmentTemplateBindingImpl;
import com.evrorex.wosjwd.databinding.FragmentTemplateExcelBindingImpl;
import com.evrorex.wosjwd.databinding.FragmentTemplateListBindingImpl;
import com.evrorex.wosjwd.databinding.FragmentTemplateSearchBindingImpl;
import com.evrorex.wosjwd.databinding.FragmentWebDocBindingImpl;
import com.evrorex.wosjwd.databinding.ItemFileBindingImpl;
import com.evrorex.wosjwd.databinding.ItemTemplateBindingImpl;
import com.evrorex.wosjwd.databinding.ItemVipGoodsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  应用的数据绑定映射器, 依赖基础模块的映射器
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 must
   * mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYBUYVIP = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGMENU = 3;

  private static final int LAYOUT_DIALOGTIP = 4;

  private static final int LAYOUT_FRAGMENTDOC = 5;

  private static final int LAYOUT_FRAGMENTFILELIST = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTTEMPLATE = 8;

  private static final int LAYOUT_FRAGMENTTEMPLATEEXCEL = 9;

  private static final int LAYOUT_FRAGMENTTEMPLATELIST = 10;

  private static final int LAYOUT_FRAGMENTTEMPLATESEARCH = 11;

  private static final int LAYOUT_FRAGMENTWEBDOC = 12;

  private static final int LAYOUT_ITEMFILE = 13;

  private static final int LAYOUT_ITEMTEMPLATE = 14;

  private static final int LAYOUT_ITEMVIPGOODS = 15;

  /**
   * The numbers only need to be distinct and positive. fragment_mine taking 16 after
   * item_vip_goods has no effect, because dispatch uses the table and not the order.
   */
  private static final int LAYOUT_FRAGMENTMINE = 16;

  /**
   * Keys are layout resource ids and values are the local numbers above; the table is built once,
   * when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // A layout left out of this table is never bound by this mapper, even if the switch below has
    // a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_menu, LAYOUT_DIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doc, LAYOUT_FRAGMENTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_list, LAYOUT_FRAGMENTFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template, LAYOUT_FRAGMENTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_excel, LAYOUT_FRAGMENTTEMPLATEEXCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_list, LAYOUT_FRAGMENTTEMPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_search, LAYOUT_FRAGMENTTEMPLATESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_doc, LAYOUT_FRAGMENTWEBDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, LAYOUT_ITEMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_goods, LAYOUT_ITEMVIPGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  /**
   * The data binding runtime calls this to find the mappers of other modules.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Returns only the base module's mapper, so bindings for that module's layouts are resolved
    // through it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.garvevia.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.item_file gives 13, while a layout from another module gives 0 and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is an error rather than a null result, because the id has already shown that
      // the layout belongs to this mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout. Any other tag throws and names the
      // received value, so a view from a different variant cannot be bound.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: compare the exact tag, create the Impl binding with
        // the given component, or throw with the layout's name.
        case  LAYOUT_ACTIVITYBUYVIP: {
          if ("layout/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMENU: {
          if ("layout/dialog_menu_0".equals(tag)) {
            return new DialogMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOC: {
          if ("layout/fragment_doc_0".equals(tag)) {
            return new FragmentDocBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILELIST: {
          if ("layout/fragment_file_list_0".equals(tag)) {
            return new FragmentFileListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATE: {
          if ("layout/fragment_template_0".equals(tag)) {
            return new FragmentTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATEEXCEL: {
          if ("layout/fragment_template_excel_0".equals(tag)) {
            return new FragmentTemplateExcelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_excel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATELIST: {
          if ("layout/fragment_template_list_0".equals(tag)) {
            return new FragmentTemplateListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATESEARCH: {
          if ("layout/fragment_template_search_0".equals(tag)) {
            return new FragmentTemplateSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBDOC: {
          if ("layout/fragment_web_doc_0".equals(tag)) {
            return new FragmentWebDocBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILE: {
          if ("layout/item_file_0".equals(tag)) {
            return new ItemFileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATE: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPGOODS: {
          if ("layout/item_vip_goods_0".equals(tag)) {
            return new ItemVipGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout is not one of this module's.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This mapper never builds a binding from an array of views; it returns null for every
    // layoutId.
    return null;
  }

  /**
   * Turns a root view tag into its layout resource id, the reverse of the tag check in
   * getDataBinder.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    // For example, layout/item_file_0 gives R.layout.item_file, while a tag not in the table gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns the variable name for a BR id, or null for an id outside 0 to 6; for example, 5
    // gives viewModel.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested class, so the table is built only on first use instead of when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * The seven entries mirror the constants in BR; keep both in step when a variable is added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "page");
      sKeys.put(3, "position");
      sKeys.put(4, "selection");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "vm");
    }
  }

  /**
   * Also loaded lazily, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the _0 tags checked in getDataBinder; each must match the string there and the id
     * registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // For example, layout/dialog_tip_0 maps back to R.layout.dialog_tip, the layout whose case
      // in getDataBinder requires that same tag.
      sKeys.put("layout/activity_buy_vip_0", R.layout.activity_buy_vip);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_menu_0", R.layout.dialog_menu);
      sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
      sKeys.put("layout/fragment_doc_0", R.layout.fragment_doc);
      sKeys.put("layout/fragment_file_list_0", R.layout.fragment_file_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_template_0", R.layout.fragment_template);
      sKeys.put("layout/fragment_template_excel_0", R.layout.fragment_template_excel);
      sKeys.put("layout/fragment_template_list_0", R.layout.fragment_template_list);
      sKeys.put("layout/fragment_template_search_0", R.layout.fragment_template_search);
      sKeys.put("layout/fragment_web_doc_0", R.layout.fragment_web_doc);
      sKeys.put("layout/item_file_0", R.layout.item_file);
      sKeys.put("layout/item_template_0", R.layout.item_template);
      sKeys.put("layout/item_vip_goods_0", R.layout.item_vip_goods);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
    }
  }
}
