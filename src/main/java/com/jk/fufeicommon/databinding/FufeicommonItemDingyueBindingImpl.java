/*
 * Concrete binding for the item layout. It holds three views found by mapBindings and pushes
 * message and status into the two TextViews. Setters record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the lock and updates only
 * the views whose bits are set.
 */
package com.jk.fufeicommon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jk.fufeicommon.BR;
import com.jk.fufeicommon.bean.FufeiCommonDingyueBean;

public class FufeicommonItemDingyueBindingImpl extends FufeicommonItemDingyueBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FufeicommonItemDingyueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array: index 0 is the LinearLayout root, and 1 and 2 are the
    // TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FufeicommonItemDingyueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the all-fields bit. executeBindings tests 0x9 and 0xa, so this one value refreshes
      // both TextViews; 0x1 stands for message and 0x2 for status.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.message == variableId) {
      setMessage((String) variable);
    } else if (BR.status == variableId) {
      setStatus((Boolean) variable);
    } else if (BR.bean == variableId) {
      setBean((FufeiCommonDingyueBean.Data.Agreements) variable);
    } else {
      // An unknown variable id returns false, so the caller knows the value was not applied.
      return false;
    }
    return true;
  }

  public void setMessage(@Nullable String message) {
    this.mMessage = message;
    synchronized (this) {
      // For example, setMessage alone leaves the flags at 0x1. 0x1 & 0x9 is nonzero, so the first
      // TextView updates, while 0x1 & 0xa is zero and the status text stays as it was.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }

  public void setStatus(@Nullable Boolean status) {
    this.mStatus = status;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.status);
    super.requestRebind();
  }

  public void setBean(@Nullable FufeiCommonDingyueBean.Data.Agreements bean) {
    // Only stores the value. No dirty bit is set and no rebind is requested, so this call changes
    // no view.
    this.mBean = bean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind; the local field count is 0, so
    // none is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setter running during this pass sets bits for the
      // next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, mMessage);
    }
    // Boolean.TRUE.equals treats a null status as false, so null shows the second literal rather
    // than failing on unboxing.
    if ((dirtyFlags & 0xaL) != 0) {
      // layout: @{status ? "生效中" : "已失效"}
      TextViewBindingAdapter.setText(this.mboundView2, Boolean.TRUE.equals(mStatus) ? "生效中" : "已失效");
    }
  }
}
