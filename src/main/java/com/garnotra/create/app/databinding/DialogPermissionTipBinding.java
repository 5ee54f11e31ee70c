/*
 * Wraps the dialog_permission_tip layout, a LinearLayoutCompat, without exposing any child views;
 * the binding only carries the root for callers that need getRoot.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garnotra.create.app.R;

public final class DialogPermissionTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private DialogPermissionTipBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The view is inflated detached so root is the layout root, and it is attached afterwards
        // only on request.
        View root = inflater.inflate(R.layout.dialog_permission_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionTipBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only guard against a null
        // argument before the cast. A view that is not a LinearLayoutCompat still fails the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogPermissionTipBinding((LinearLayoutCompat) rootView);
    }
}
