/*
 * Binds the dialog_task_finish layout, a LinearLayoutCompat containing a ShapeableImageView
 * thumbnail and two text views named for cancel and confirm. The two inflate overloads and bind
 * form a chain that ends in the private constructor. That constructor is reached only after all
 * three children are found by id under the root. An absent child ends the chain with a
 * NullPointerException that names it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.garnotra.create.app.R;

public final class DialogTaskFinishBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final ShapeableImageView thumbnail;

    private DialogTaskFinishBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnCancel,
                                    @NonNull TextView btnSure, @NonNull ShapeableImageView thumbnail) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Layout params come from parent when one is given, but the root is attached only by the
        // explicit addView below, so the method returns the root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_task_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskFinishBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go cancel, confirm, thumbnail. If both buttons exist but the thumbnail does not,
        // the third break leaves id at R.id.thumbnail, and that is what the message names.
        missingId:
        {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            return new DialogTaskFinishBinding((LinearLayoutCompat) rootView, btnCancel, btnSure, thumbnail);
        }
        // getResources comes from the root view, so the id is resolved against that view's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
