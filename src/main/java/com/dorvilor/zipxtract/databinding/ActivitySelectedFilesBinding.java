/*
 * Wraps the activity_selected_files layout: a LinearLayout root holding the RecyclerView with id
 * recyclerViewFilesDialog. The inflate overloads delegate to bind. bind builds the holder only if
 * that RecyclerView is found, and otherwise throws a NullPointerException whose message gives the
 * id's resource name.
 */
package com.dorvilor.zipxtract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvilor.zipxtract.R;

public final class ActivitySelectedFilesBinding implements ViewBinding {
    public final RecyclerView recyclerViewFilesDialog;
    private final LinearLayout rootView;

    private ActivitySelectedFilesBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recyclerViewFilesDialog = recyclerView;
    }

    public static ActivitySelectedFilesBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewFilesDialog);
        if (recyclerView != null) {
            // The passed view itself is cast to LinearLayout, so bind needs the layout's root, not
            // an inner view; another root type throws ClassCastException.
            return new ActivitySelectedFilesBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerViewFilesDialog)));
    }

    public static ActivitySelectedFilesBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and false mean the view is built without parent layout params and left
        // unattached for the caller.
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySelectedFilesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_selected_files, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
