/*
 * Binds the fragment_about layout, a LinearLayout root with an app icon image, five
 * MaterialButtons and two TextViews, to public final fields. bind looks up each of the eight child
 * views in a fixed order and returns the holder only when every lookup succeeds; the first missing
 * one ends the search with a NullPointerException. The inflate overloads build the view from
 * R.layout.fragment_about and hand it to bind, so either path yields the same fully populated
 * holder.
 */
package com.dorvilor.zipxtract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvilor.zipxtract.R;

public final class FragmentAboutBinding implements ViewBinding {
    public final ImageView appIcon;
    public final MaterialButton donate;
    public final MaterialButton githubIcon;
    public final MaterialButton githubIssueButton;
    public final MaterialButton licenseText;
    private final LinearLayout rootView;
    public final MaterialButton shareIcon;
    public final TextView version;
    public final TextView versionNumberText;

    /**
     * Arguments are positional: the five MaterialButtons go to donate, githubIcon,
     * githubIssueButton, licenseText and shareIcon in that order. Because they share a type,
     * reordering parameters would compile and silently swap buttons.
     */
    private FragmentAboutBinding(LinearLayout linearLayout, ImageView imageView, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, MaterialButton materialButton5, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.appIcon = imageView;
        this.donate = materialButton;
        this.githubIcon = materialButton2;
        this.githubIssueButton = materialButton3;
        this.licenseText = materialButton4;
        this.shareIcon = materialButton5;
        this.version = textView;
        this.versionNumberText = textView2;
    }

    public static FragmentAboutBinding bind(View view) {
        // i always holds the id of the lookup in progress; it is updated before each
        // findChildViewById so the throw below can name exactly the view that was missing.
        int i = R.id.appIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.appIcon);
        if (imageView != null) {
            i = R.id.donate;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.donate);
            if (materialButton != null) {
                i = R.id.githubIcon;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.githubIcon);
                if (materialButton2 != null) {
                    i = R.id.githubIssueButton;
                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.githubIssueButton);
                    if (materialButton3 != null) {
                        i = R.id.licenseText;
                        MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.licenseText);
                        if (materialButton4 != null) {
                            i = R.id.shareIcon;
                            MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.shareIcon);
                            if (materialButton5 != null) {
                                i = R.id.version;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.version);
                                if (textView != null) {
                                    i = R.id.versionNumberText;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.versionNumberText);
                                    if (textView2 != null) {
                                        // Reached only after all eight lookups returned non-null.
                                        return new FragmentAboutBinding((LinearLayout) view, imageView, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if appIcon, donate and githubIcon are found but githubIssueButton is not, i
        // still equals R.id.githubIssueButton here, and getResourceName turns it into the readable
        // resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentAboutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is only used for layout params here; attaching happens below when z is true,
        // which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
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
