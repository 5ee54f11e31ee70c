/*
 * Declares the data-binding type for the dialog_setting_permission_tips layout, exposing a title,
 * two AppCompatTextView tip lines and two text views named for cancel and settings. It extends
 * ViewDataBinding and leaves inflation and binding to that library: inflateInternal and bind
 * resolve the layout id and return the instance. The overloads without a component use
 * DataBindingUtil's default component. The overloads that take a component explicitly are marked
 * deprecated.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnotra.create.app.R;

public abstract class DialogSettingPermissionTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView settingBtn;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatTextView tvTipsOne;

    @NonNull
    public final AppCompatTextView tvTipsTwo;

    /**
     * The constructor is protected, so instances come only through subclasses. It forwards the
     * binding component, root and local field count to ViewDataBinding before storing the child
     * views.
     */
    protected DialogSettingPermissionTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 TextView cancelBtn, TextView settingBtn, TextView title,
                                                 AppCompatTextView tvTipsOne, AppCompatTextView tvTipsTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.settingBtn = settingBtn;
        this.title = title;
        this.tvTipsOne = tvTipsOne;
        this.tvTipsTwo = tvTipsTwo;
    }

    @NonNull
    public static DialogSettingPermissionTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSettingPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot,
                                                             @Nullable Object component) {
        // attachToRoot is handed straight to the data-binding inflation, which does the attaching
        // itself instead of a separate addView.
        return ViewDataBinding.<DialogSettingPermissionTipsBinding>inflateInternal(inflater,R.layout.dialog_setting_permission_tips, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSettingPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSettingPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        return ViewDataBinding.<DialogSettingPermissionTipsBinding>inflateInternal(inflater, R.layout.dialog_setting_permission_tips, null, false, component);
    }

    public static DialogSettingPermissionTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSettingPermissionTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id and view, and its result is
        // cast to this type.
        return (DialogSettingPermissionTipsBinding)bind(component, view, R.layout.dialog_setting_permission_tips);
    }
}
