/*
 * Binds the fragment_create_zip layout, whose root is a FrameLayout, to 23 public final view
 * fields: nine MaterialButtons, two linear and one circular progress indicator, two
 * HorizontalScrollViews, five RelativeLayouts, two TextViews, a MaterialTextView and a
 * RecyclerView. bind fetches the children one by one in a fixed order, each lookup nested inside
 * the success of the one before. It returns the holder only when all 23 are present, and otherwise
 * throws a NullPointerException naming the first missing id. Both inflate overloads inflate
 * R.layout.fragment_create_zip and pass the result to bind, so callers get the same fully checked
 * holder either way.
 */
package com.dorvilor.zipxtract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.dorvilor.zipxtract.R;

public final class FragmentCreateZipBinding implements ViewBinding {
    /**
     * First in bind's lookup order, so if several views are missing, this id is the one reported.
     */
    public final MaterialButton changeDirectoryButton;
    public final CircularProgressIndicator circularProgressBar;
    /**
     * Assigned from the view with id clear_cache_btnDP; the field drops the underscores of the id,
     * as clearCacheBtnPF does for clear_cache_btnPF.
     */
    public final MaterialButton clearCacheBtnDP;
    public final MaterialButton clearCacheBtnPF;
    public final MaterialButton createZipMBtn;
    public final HorizontalScrollView directoryScrollView;
    public final TextView directoryTextView;
    public final TextView fileNameTextView;
    /**
     * Typed RelativeLayout and bound from the view with id linearlayout.
     */
    public final RelativeLayout linearlayout;
    public final MaterialButton pickFileButton;
    public final MaterialButton pickFilesButton;
    public final MaterialButton pickFolderButton;
    public final LinearProgressIndicator progressBar;
    public final LinearProgressIndicator progressBarNI;
    public final RelativeLayout progressLayout;
    public final RecyclerView recyclerViewFiles;
    /**
     * Typed HorizontalScrollView, not RelativeLayout; it is bound from id relativeLayout and is
     * separate from the relativeLayout1 to relativeLayout3 fields.
     */
    public final HorizontalScrollView relativeLayout;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    /**
     * The FrameLayout passed to bind; getRoot returns it, and it is never looked up by id.
     */
    private final FrameLayout rootView;
    public final MaterialTextView select;
    public final MaterialButton settingsInfo;
    /**
     * Last in bind's lookup order; it is fetched only after every other child has been found.
     */
    public final MaterialButton zipSettingsBtn;

    /**
     * Parameter names do not match field names: parameter relativeLayout fills linearlayout,
     * relativeLayout2 fills progressLayout, relativeLayout3 to relativeLayout5 fill
     * relativeLayout1 to relativeLayout3, and horizontalScrollView2 fills the relativeLayout
     * field. Many parameters share a type, so the order of arguments in the call inside bind is
     * the only thing tying each view to its field.
     */
    private FragmentCreateZipBinding(FrameLayout frameLayout, MaterialButton materialButton, CircularProgressIndicator circularProgressIndicator, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, HorizontalScrollView horizontalScrollView, TextView textView, TextView textView2, RelativeLayout relativeLayout, MaterialButton materialButton5, MaterialButton materialButton6, MaterialButton materialButton7, LinearProgressIndicator linearProgressIndicator, LinearProgressIndicator linearProgressIndicator2, RelativeLayout relativeLayout2, RecyclerView recyclerView, HorizontalScrollView horizontalScrollView2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, MaterialTextView materialTextView, MaterialButton materialButton8, MaterialButton materialButton9) {
        this.rootView = frameLayout;
        this.changeDirectoryButton = materialButton;
        this.circularProgressBar = circularProgressIndicator;
        this.clearCacheBtnDP = materialButton2;
        this.clearCacheBtnPF = materialButton3;
        this.createZipMBtn = materialButton4;
        this.directoryScrollView = horizontalScrollView;
        this.directoryTextView = textView;
        this.fileNameTextView = textView2;
        this.linearlayout = relativeLayout;
        this.pickFileButton = materialButton5;
        this.pickFilesButton = materialButton6;
        this.pickFolderButton = materialButton7;
        this.progressBar = linearProgressIndicator;
        this.progressBarNI = linearProgressIndicator2;
        this.progressLayout = relativeLayout2;
        this.recyclerViewFiles = recyclerView;
        this.relativeLayout = horizontalScrollView2;
        this.relativeLayout1 = relativeLayout3;
        this.relativeLayout2 = relativeLayout4;
        this.relativeLayout3 = relativeLayout5;
        this.select = materialTextView;
        this.settingsInfo = materialButton8;
        this.zipSettingsBtn = materialButton9;
    }

    public static FragmentCreateZipBinding bind(View view) {
        // i tracks the id being looked up. Each step sets it before calling findChildViewById, so
        // when a lookup fails, control drops out of all the nested ifs with i still naming that
        // view.
        int i = R.id.changeDirectoryButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.changeDirectoryButton);
        if (materialButton != null) {
            i = R.id.circularProgressBar;
            // Each lookup result is cast to the expected widget type; a view with the right id but
            // an incompatible class throws ClassCastException rather than the NullPointerException
            // below.
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.circularProgressBar);
            if (circularProgressIndicator != null) {
                // The resource ids keep their underscores, so R.id.clear_cache_btnDP, not a
                // camel-case name, is what i carries into the error message if this button is
                // missing.
                i = R.id.clear_cache_btnDP;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.clear_cache_btnDP);
                if (materialButton2 != null) {
                    i = R.id.clear_cache_btnPF;
                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.clear_cache_btnPF);
                    if (materialButton3 != null) {
                        i = R.id.createZipMBtn;
                        MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.createZipMBtn);
                        if (materialButton4 != null) {
                            i = R.id.directoryScrollView;
                            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.directoryScrollView);
                            if (horizontalScrollView != null) {
                                i = R.id.directoryTextView;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.directoryTextView);
                                if (textView != null) {
                                    i = R.id.fileNameTextView;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.fileNameTextView);
                                    if (textView2 != null) {
                                        // The view with id linearlayout is cast to RelativeLayout,
                                        // matching the field type.
                                        i = R.id.linearlayout;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.linearlayout);
                                        if (relativeLayout != null) {
                                            i = R.id.pickFileButton;
                                            MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.pickFileButton);
                                            if (materialButton5 != null) {
                                                i = R.id.pickFilesButton;
                                                MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.pickFilesButton);
                                                if (materialButton6 != null) {
                                                    i = R.id.pickFolderButton;
                                                    MaterialButton materialButton7 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.pickFolderButton);
                                                    if (materialButton7 != null) {
                                                        i = R.id.progressBar;
                                                        // Two separate LinearProgressIndicators are fetched,
                                                        // progressBar and then progressBarNI; they have
                                                        // different ids, so either one missing stops the
                                                        // bind.
                                                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                        if (linearProgressIndicator != null) {
                                                            i = R.id.progressBarNI;
                                                            LinearProgressIndicator linearProgressIndicator2 = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressBarNI);
                                                            if (linearProgressIndicator2 != null) {
                                                                i = R.id.progressLayout;
                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.progressLayout);
                                                                if (relativeLayout2 != null) {
                                                                    i = R.id.recyclerViewFiles;
                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewFiles);
                                                                    if (recyclerView != null) {
                                                                        i = R.id.relativeLayout;
                                                                        // The view with id relativeLayout is cast to
                                                                        // HorizontalScrollView; it is held in the local
                                                                        // horizontalScrollView2 and ends up in the field
                                                                        // relativeLayout.
                                                                        HorizontalScrollView horizontalScrollView2 = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.relativeLayout);
                                                                        if (horizontalScrollView2 != null) {
                                                                            i = R.id.relativeLayout1;
                                                                            // The three RelativeLayouts found here are held in
                                                                            // locals relativeLayout3 to relativeLayout5, because
                                                                            // relativeLayout and relativeLayout2 already hold
                                                                            // linearlayout and progressLayout.
                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeLayout1);
                                                                            if (relativeLayout3 != null) {
                                                                                i = R.id.relativeLayout2;
                                                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeLayout2);
                                                                                if (relativeLayout4 != null) {
                                                                                    i = R.id.relativeLayout3;
                                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.relativeLayout3);
                                                                                    if (relativeLayout5 != null) {
                                                                                        i = R.id.select;
                                                                                        // The cast requires the view with id select to be a
                                                                                        // MaterialTextView or a subclass of it; a plain
                                                                                        // TextView would throw ClassCastException.
                                                                                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.select);
                                                                                        if (materialTextView != null) {
                                                                                            i = R.id.settingsInfo;
                                                                                            MaterialButton materialButton8 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.settingsInfo);
                                                                                            if (materialButton8 != null) {
                                                                                                i = R.id.zipSettingsBtn;
                                                                                                MaterialButton materialButton9 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.zipSettingsBtn);
                                                                                                if (materialButton9 != null) {
                                                                                                    // Reached only after all 23 lookups succeeded. The
                                                                                                    // argument order must follow the constructor's
                                                                                                    // parameter list exactly: nine arguments are
                                                                                                    // MaterialButtons and five are RelativeLayouts, so a
                                                                                                    // swap would still compile and assign views to the
                                                                                                    // wrong fields.
                                                                                                    return new FragmentCreateZipBinding((FrameLayout) view, materialButton, circularProgressIndicator, materialButton2, materialButton3, materialButton4, horizontalScrollView, textView, textView2, relativeLayout, materialButton5, materialButton6, materialButton7, linearProgressIndicator, linearProgressIndicator2, relativeLayout2, recyclerView, horizontalScrollView2, relativeLayout3, relativeLayout4, relativeLayout5, materialTextView, materialButton8, materialButton9);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first fifteen lookups succeed and recyclerViewFiles is missing, i equals
        // R.id.recyclerViewFiles here and the message shows that id's resource name; later views
        // such as select are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentCreateZipBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent and no attach, so the root is built without parent layout params and the
        // caller must attach it.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentCreateZipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup is given to the inflater only for layout params; attaching is done separately
        // below when z is true, and a null viewGroup with z true throws NullPointerException at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_create_zip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so if a required view is missing, the root has already been
        // added to viewGroup when the exception is thrown.
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the FrameLayout cast from the view given to bind, typed narrowly so callers need
        // no cast.
        return this.rootView;
    }
}
