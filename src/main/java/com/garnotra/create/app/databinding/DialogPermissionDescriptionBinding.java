/*
 * Holds the dialog_permission_description layout, a LinearLayout with a title text view and a
 * content text view. Callers get an instance through inflate or bind. bind finds both children by
 * id and either returns the holder or throws naming the first absent view.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.create.app.R;

public final class DialogPermissionDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    private DialogPermissionDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
                                               @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The view is inflated detached and,
        // when requested, appended to parent with addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_permission_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // Content is checked before title, so if both are missing the exception reports content.
        missingId:
        {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogPermissionDescriptionBinding((LinearLayout) rootView, content, title);
        }
        // A NullPointerException, not a resource error, signals the mismatch; its message carries
        // the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
