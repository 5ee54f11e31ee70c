/*
 * Binds the dialog_more layout to public final fields: a LinearLayoutCompat holding a
 * document-name label and four text views named for cancel, delete, rename and share. Both inflate
 * overloads inflate without attaching, optionally add the root to a parent, then call bind. bind
 * can also be called on a root that was inflated elsewhere. Construction succeeds only when all
 * five children exist, so every field is non-null once an instance is returned.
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

public final class DialogMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btDelete;

    @NonNull
    public final TextView btRename;

    @NonNull
    public final TextView btShare;

    @NonNull
    public final TextView tvDocName;

    private DialogMoreBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btCancel,
                              @NonNull TextView btDelete, @NonNull TextView btRename, @NonNull TextView btShare,
                              @NonNull TextView tvDocName) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btDelete = btDelete;
        this.btRename = btRename;
        this.btShare = btShare;
        this.tvDocName = tvDocName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params, so layout_* attributes on
        // the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cancel, delete, rename, share, name. The first missing one
        // breaks out with id still holding its value, so only that view is reported even if
        // several are missing.
        missingId:
        {
            id = R.id.btCancel;
            TextView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.btDelete;
            TextView btDelete = ViewBindings.findChildViewById(rootView, id);
            if (btDelete == null) {
                break missingId;
            }

            id = R.id.btRename;
            TextView btRename = ViewBindings.findChildViewById(rootView, id);
            if (btRename == null) {
                break missingId;
            }

            id = R.id.btShare;
            TextView btShare = ViewBindings.findChildViewById(rootView, id);
            if (btShare == null) {
                break missingId;
            }

            id = R.id.tvDocName;
            TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
            if (tvDocName == null) {
                break missingId;
            }

            // The root cast assumes the layout root is a LinearLayoutCompat; otherwise
            // ClassCastException is thrown even after all lookups succeeded.
            return new DialogMoreBinding((LinearLayoutCompat) rootView, btCancel, btDelete, btRename, btShare,
                    tvDocName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
