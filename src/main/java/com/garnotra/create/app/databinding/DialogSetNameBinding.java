/*
 * Binds the dialog_set_name layout, a LinearLayoutCompat with a ClearEditText for the name and two
 * text views named for cancel and confirm. inflate builds the tree from the layout, and bind wraps
 * an existing root. bind looks up the three children in field order and refuses to construct the
 * holder if one is missing.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;
import com.rallalio.baselib.view.ClearEditText;

public final class DialogSetNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btSure;

    @NonNull
    public final ClearEditText etSetName;

    private DialogSetNameBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btCancel,
                                 @NonNull TextView btSure, @NonNull ClearEditText etSetName) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSure = btSure;
        this.etSetName = etSetName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the returned root stands alone and the inflater
        // drops the layout_* attributes on it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_set_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetNameBinding bind(@NonNull View rootView) {
        int id;
        // The checking order is cancel, confirm, then the edit text; only the first absent id
        // reaches the exception.
        missingId:
        {
            id = R.id.btCancel;
            TextView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.btSure;
            TextView btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.etSetName;
            ClearEditText etSetName = ViewBindings.findChildViewById(rootView, id);
            if (etSetName == null) {
                break missingId;
            }

            // Reaching this line means every lookup returned non-null, which is what backs the
            // @NonNull annotations on the fields.
            return new DialogSetNameBinding((LinearLayoutCompat) rootView, btCancel, btSure, etSetName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
