/*
 * Maps the dialog_rename layout onto public final fields: a LinearLayoutCompat with a title, a
 * ClearEditText input and two text views named for cancel and confirm. The inflate overloads
 * differ only in whether a parent is used and whether the root is added to it, and both hand the
 * root to bind. Because bind either finds all four children or throws, an instance always has
 * every field set.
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

public final class DialogRenameBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btSure;

    @NonNull
    public final ClearEditText etRename;

    @NonNull
    public final TextView tvTitle;

    private DialogRenameBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btCancel,
                                @NonNull TextView btSure, @NonNull ClearEditText etRename,
                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSure = btSure;
        this.etRename = etRename;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent while inflating detached gives the root layout params from that parent
        // without attaching it; the later addView then uses those params.
        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so on break it names the view that failed. If
        // etRename is absent, for example, id holds R.id.etRename and the message ends with that
        // resource's name.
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

            id = R.id.etRename;
            // The lookup is typed by the assignment, so a view with this id that is not a
            // ClearEditText fails with ClassCastException rather than the missing-view error.
            ClearEditText etRename = ViewBindings.findChildViewById(rootView, id);
            if (etRename == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogRenameBinding((LinearLayoutCompat) rootView, btCancel, btSure, etRename, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
