/*
 * Maps this library's one data-bound layout, fufeicommon_item_dingyue, to its binding class for
 * the data binding runtime. getDataBinder translates the app-wide layout id into a local constant
 * and checks the root view's tag before it builds FufeicommonItemDingyueBindingImpl. getLayoutId
 * and convertBrIdToString answer from the two static tables, and collectDependencies adds the base
 * adapters mapper.
 */
package com.jk.fufeicommon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jk.fufeicommon.databinding.FufeicommonItemDingyueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FUFEICOMMONITEMDINGYUE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fufeicommon_item_dingyue, LAYOUT_FUFEICOMMONITEMDINGYUE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray gives 0 for an id it does not hold, so any other layout falls through to
    // null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_FUFEICOMMONITEMDINGYUE) {
        // The tag on the inflated root names the layout variant; any other value means the view
        // was not inflated from this layout.
        if (!"layout/fufeicommon_item_dingyue_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fufeicommon_item_dingyue is invalid. Received: " + tag);
        }
        return new FufeicommonItemDingyueBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root views are only checked for a tag; this mapper builds no binding for them and
    // returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
      sKeys.put("layout/fufeicommon_item_dingyue_0", R.layout.fufeicommon_item_dingyue);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(4, "message");
      sKeys.put(7, "status");
    }
  }
}
