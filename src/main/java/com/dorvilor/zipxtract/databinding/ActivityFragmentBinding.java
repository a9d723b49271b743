/*
 * Wraps the activity_fragment layout in a typed holder: its RelativeLayout root plus the
 * BottomNavigationView under id bottomNavI. Both inflate overloads end in bind. bind looks the
 * navigation view up and throws a NullPointerException naming the id when it is missing, so a
 * built binding never holds a null field.
 */
package com.dorvilor.zipxtract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorvilor.zipxtract.R;

public final class ActivityFragmentBinding implements ViewBinding {
    public final BottomNavigationView bottomNavI;
    private final RelativeLayout rootView;

    private ActivityFragmentBinding(RelativeLayout relativeLayout, BottomNavigationView bottomNavigationView) {
        this.rootView = relativeLayout;
        this.bottomNavI = bottomNavigationView;
    }

    public static ActivityFragmentBinding bind(View view) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNavI);
        if (bottomNavigationView != null) {
            // The cast assumes the given view is a RelativeLayout; any other root throws
            // ClassCastException.
            return new ActivityFragmentBinding((RelativeLayout) view, bottomNavigationView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bottomNavI)));
    }

    public static ActivityFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attach false keeps attaching under the z check below; a null viewGroup
        // with z true throws at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
