/*
 * Abstract data binding for the fufeicommon_item_dingyue layout, with three bindable variables: a
 * message String, a Boolean status and an Agreements bean. Subclasses implement the setters, while
 * the getters here return the protected fields. The static inflate and bind methods go through
 * ViewDataBinding with the default binding component and cast the result to this type.
 */
package com.jk.fufeicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jk.fufeicommon.R;
import com.jk.fufeicommon.bean.FufeiCommonDingyueBean;

public abstract class FufeicommonItemDingyueBinding extends ViewDataBinding {
  @Bindable
  protected String mMessage;

  @Bindable
  protected Boolean mStatus;

  @Bindable
  protected FufeiCommonDingyueBean.Data.Agreements mBean;

  /**
   * The Impl passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FufeicommonItemDingyueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl's message and status setters store the value, mark a dirty bit and request a rebind.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    // Each getter returns null until its setter has run.
    return mMessage;
  }

  public abstract void setStatus(@Nullable Boolean status);

  @Nullable
  public Boolean getStatus() {
    return mStatus;
  }

  public abstract void setBean(@Nullable FufeiCommonDingyueBean.Data.Agreements bean);

  @Nullable
  public FufeiCommonDingyueBean.Data.Agreements getBean() {
    return mBean;
  }

  @NonNull
  public static FufeicommonItemDingyueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot true adds the item to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FufeicommonItemDingyueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FufeicommonItemDingyueBinding>inflateInternal(inflater, R.layout.fufeicommon_item_dingyue, root, attachToRoot, component);
  }

  @NonNull
  public static FufeicommonItemDingyueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FufeicommonItemDingyueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the root to a container itself.
    return ViewDataBinding.<FufeicommonItemDingyueBinding>inflateInternal(inflater, R.layout.fufeicommon_item_dingyue, null, false, component);
  }

  public static FufeicommonItemDingyueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FufeicommonItemDingyueBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the static bind of ViewDataBinding with this layout id and casts the result to
    // this type.
    return (FufeicommonItemDingyueBinding)bind(component, view, R.layout.fufeicommon_item_dingyue);
  }
}
