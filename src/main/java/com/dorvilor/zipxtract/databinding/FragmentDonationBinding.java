/*
 * Binds the fragment_donation layout, a RelativeLayout root with two MaterialButtons, githubSBtn
 * and libPayBtn. bind looks up the two buttons in order and throws a NullPointerException naming
 * the first missing id; the root itself is not looked up but cast from the given view. The inflate
 * overloads create the view from R.layout.fragment_donation and pass it to bind.
 */
package com.dorvilor.zipxtract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvilor.zipxtract.R;

public final class FragmentDonationBinding implements ViewBinding {
    public final MaterialButton githubSBtn;
    public final MaterialButton libPayBtn;
    /**
     * Holds the same RelativeLayout object as rootView, because bind passes the root twice.
     */
    public final RelativeLayout parentLayout;
    private final RelativeLayout rootView;

    private FragmentDonationBinding(RelativeLayout relativeLayout, MaterialButton materialButton, MaterialButton materialButton2, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.githubSBtn = materialButton;
        this.libPayBtn = materialButton2;
        this.parentLayout = relativeLayout2;
    }

    public static FragmentDonationBinding bind(View view) {
        // i is only ever set to the two button ids, because parentLayout needs no lookup and
        // cannot be the missing view.
        int i = R.id.githubSBtn;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.githubSBtn);
        if (materialButton != null) {
            i = R.id.libPayBtn;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.libPayBtn);
            if (materialButton2 != null) {
                // One cast serves both rootView and parentLayout; a root of another type throws
                // ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                return new FragmentDonationBinding(relativeLayout, materialButton, materialButton2, relativeLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentDonationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentDonationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_donation, viewGroup, false);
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
