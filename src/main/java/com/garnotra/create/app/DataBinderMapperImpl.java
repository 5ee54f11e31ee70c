/*
 * Turns a layout resource ID plus its root view into a generated binding object, for the single
 * layout dialog_setting_permission_tips. getDataBinder translates the resource ID through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected string, and then
 * builds DialogSettingPermissionTipsBindingImpl. Any layout not in the table yields null.
 * getLayoutId and convertBrIdToString run the reverse lookups through the two nested tables.
 * collectDependencies returns three library mappers.
 */
package com.garnotra.create.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnotra.create.app.databinding.DialogSettingPermissionTipsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGSETTINGPERMISSIONTIPS = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so internal IDs start at 1 and every "> 0"
   * test below means "this layout belongs to this mapper".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_permission_tips, LAYOUT_DIALOGSETTINGPERMISSIONTIPS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For R.layout.dialog_setting_permission_tips the lookup gives 1 and the tag is checked; any
    // other layout ID gives 0 and the method falls through to return null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_DIALOGSETTINGPERMISSIONTIPS) {
        // The tag must match this exact string; a view carrying any other tag throws instead of
        // being bound as this layout.
        if (!"layout/dialog_setting_permission_tips_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_setting_permission_tips is invalid. Received: " + tag);
        }
        return new DialogSettingPermissionTipsBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is built from a view array, so this overload never returns a binding; it only
    // rejects a known layout whose first view has no tag.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any ID outside 0–8, since SparseArray.get yields null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.jk.fufeicommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from tag string to the real resource ID, read by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
      sKeys.put("layout/dialog_setting_permission_tips_0", R.layout.dialog_setting_permission_tips);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "bool");
      sKeys.put(3, "date");
      sKeys.put(4, "message");
      sKeys.put(5, "name");
      sKeys.put(6, "onClick");
      sKeys.put(7, "status");
      sKeys.put(8, "title");
    }
  }
}
