/*
 * Concrete data-binding class for a layout that declares no variables, so its only work is mapping
 * views: the static table assigns five view ids to slots 1 to 5 of the array that mapBindings
 * fills, and slot 0 holds the root LinearLayout. The public constructor maps the tree once and
 * hands the typed slots to the superclass. The dirty flags only record whether a rebind is
 * pending; invalidateAll sets them and executeBindings clears them.
 */
package com.garnotra.create.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.garnotra.create.app.R;

/**
 * The concrete binding for dialog_setting_permission_tips. The layout declares no variables, so
 * there is nothing to bind beyond the views found by id.
 */
public class DialogSettingPermissionTipsBindingImpl extends DialogSettingPermissionTipsBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers must match the casts in the private constructor: slots 1 to 3 are cast
        // to TextView, and slots 4 and 5 to AppCompatTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_btn, 1);
        sViewsWithIds.put(R.id.setting_btn, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_tips_one, 4);
        sViewsWithIds.put(R.id.tv_tips_two, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSettingPermissionTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root plus the five ids above. The layout has no include
        // layouts, so null is passed for them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogSettingPermissionTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is no variable or observed field to track apart from
            // the initial bind.
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
