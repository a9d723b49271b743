/*
 * Inflates the bottom sheet option layout and checks that each required child view exists before
 * storing the views in final fields, throwing a NullPointerException that names the first absent
 * view otherwise. A second constructor fills the same fields from a list layout's views. That is
 * why several fields are typed as plain View or ViewGroup rather than the button or text types
 * that inflate passes. Callers read the fields directly after construction, and the object does no
 * further lookups.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvilor.zipxtract.R;

public final class BottomSheetOptionBinding {
    /**
     * Root of the inflated layout; inflate casts the top-level view to CoordinatorLayout, so a
     * layout with any other root type fails with a ClassCastException.
     */
    public final CoordinatorLayout rootView;
    /**
     * Typed as View because the second constructor stores a ChipGroup here; code that needs button
     * methods must cast according to which constructor built the instance.
     */
    public final View btnDelete;
    public final MaterialButton btnExtract;
    public final MaterialButton btnFileInfo;
    public final MaterialButton btnOpenWith;
    /**
     * Also plain View, holding either the preview button or, from the second constructor, a
     * LinearLayout.
     */
    public final View btnPreviewArchive;
    /**
     * The Button type lets this field hold the share MaterialButton from inflate or the Chip from
     * the list layout constructor.
     */
    public final Button btnShare;
    public final TextView fileDate;
    public final TextView fileExtension;
    /**
     * fileName through outputPathInput are plain View because the list layout constructor puts
     * floating buttons, a progress indicator, a RecyclerView and a shimmer layout into them.
     */
    public final View fileName;
    public final View fileSize;
    public final View lowStorageWarning;
    public final View outputPathDisplay;
    public final View outputPathInput;
    /**
     * ViewGroup fits both the TextInputLayout from inflate and the SwipeRefreshLayout from the
     * list layout constructor.
     */
    public final ViewGroup outputPathLayout;

    /**
     * Stores the fourteen child views and the root unchanged with no null checks; inflate calls it
     * only after every lookup has returned non-null.
     */
    public BottomSheetOptionBinding(CoordinatorLayout rootView, MaterialButton btnDelete, MaterialButton btnExtract, MaterialButton btnFileInfo, MaterialButton btnOpenWith, MaterialButton btnPreviewArchive, MaterialButton btnShare, TextView fileDate, TextView fileExtension, TextView fileName, TextView fileSize, TextView lowStorageWarning, TextView outputPathDisplay, TextInputEditText outputPathInput, TextInputLayout outputPathLayout) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnExtract = btnExtract;
        this.btnFileInfo = btnFileInfo;
        this.btnOpenWith = btnOpenWith;
        this.btnPreviewArchive = btnPreviewArchive;
        this.btnShare = btnShare;
        this.fileDate = fileDate;
        this.fileExtension = fileExtension;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.lowStorageWarning = lowStorageWarning;
        this.outputPathDisplay = outputPathDisplay;
        this.outputPathInput = outputPathInput;
        this.outputPathLayout = outputPathLayout;
    }

    /**
     * Inflates with no parent and without attaching, then looks up fifteen child ids one after
     * another; each check is nested inside the previous success, so the constructor is reached
     * only when all of them are found.
     */
    public static BottomSheetOptionBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bottom_sheet_option, null, false);
        // Before each lookup, id is set to that view's id, so the exception below names the view
        // whose lookup failed. For example, if fileName is absent, id holds R.id.fileName when its
        // lookup returns null, and fileSize and the later ids are never tried.
        int id = R.id.btnDelete;
        MaterialButton btnDelete = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnDelete);
        if (btnDelete != null) {
            id = R.id.btnExtract;
            MaterialButton btnExtract = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnExtract);
            if (btnExtract != null) {
                id = R.id.btnFileInfo;
                MaterialButton btnFileInfo = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnFileInfo);
                if (btnFileInfo != null) {
                    id = R.id.btnOpenWith;
                    MaterialButton btnOpenWith = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnOpenWith);
                    if (btnOpenWith != null) {
                        id = R.id.btnPreviewArchive;
                        MaterialButton btnPreviewArchive = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnPreviewArchive);
                        if (btnPreviewArchive != null) {
                            id = R.id.btnShare;
                            MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnShare);
                            if (btnShare != null) {
                                // The card view must exist for the layout to be accepted, but it
                                // is only checked and is not stored in any field.
                                id = R.id.cardView;
                                if ((MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardView) != null) {
                                    id = R.id.fileDate;
                                    TextView fileDate = (TextView) ViewBindings.findChildViewById(view, R.id.fileDate);
                                    if (fileDate != null) {
                                        id = R.id.fileExtension;
                                        TextView fileExtension = (TextView) ViewBindings.findChildViewById(view, R.id.fileExtension);
                                        if (fileExtension != null) {
                                            id = R.id.fileName;
                                            TextView fileName = (TextView) ViewBindings.findChildViewById(view, R.id.fileName);
                                            if (fileName != null) {
                                                id = R.id.fileSize;
                                                TextView fileSize = (TextView) ViewBindings.findChildViewById(view, R.id.fileSize);
                                                if (fileSize != null) {
                                                    id = R.id.lowStorageWarning;
                                                    TextView lowStorageWarning = (TextView) ViewBindings.findChildViewById(view, R.id.lowStorageWarning);
                                                    if (lowStorageWarning != null) {
                                                        id = R.id.outputPathDisplay;
                                                        TextView outputPathDisplay = (TextView) ViewBindings.findChildViewById(view, R.id.outputPathDisplay);
                                                        if (outputPathDisplay != null) {
                                                            id = R.id.outputPathInput;
                                                            TextInputEditText outputPathInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.outputPathInput);
                                                            if (outputPathInput != null) {
                                                                id = R.id.outputPathLayout;
                                                                TextInputLayout outputPathLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.outputPathLayout);
                                                                if (outputPathLayout != null) {
                                                                    return new BottomSheetOptionBinding((CoordinatorLayout) view, btnDelete, btnExtract, btnFileInfo, btnOpenWith, btnPreviewArchive, btnShare, fileDate, fileExtension, fileName, fileSize, lowStorageWarning, outputPathDisplay, outputPathInput, outputPathLayout);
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
        // Reached only when a lookup returned null; getResourceName turns the integer id into its
        // resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same fields also hold the views of a list layout with chips, floating buttons and a refreshable list.
    public BottomSheetOptionBinding(CoordinatorLayout rootView, ChipGroup chipGroup, ExtendedFloatingActionButton firstExtendedFab, ExtendedFloatingActionButton secondExtendedFab, ExtendedFloatingActionButton thirdExtendedFab, LinearLayout linearLayout, Chip chip, FloatingActionButton firstFab, FloatingActionButton secondFab, LinearProgressIndicator progressIndicator, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView firstText, TextView secondText, SwipeRefreshLayout swipeRefreshLayout) {
        // Field names follow the option layout rather than these views: btnDelete holds the
        // ChipGroup and outputPathLayout holds the SwipeRefreshLayout, so readers of such an
        // instance must map each name back to these parameters.
        this.rootView = rootView;
        this.btnDelete = chipGroup;
        this.btnExtract = firstExtendedFab;
        this.btnFileInfo = secondExtendedFab;
        this.btnOpenWith = thirdExtendedFab;
        this.btnPreviewArchive = linearLayout;
        this.btnShare = chip;
        this.fileName = firstFab;
        this.fileSize = secondFab;
        this.lowStorageWarning = progressIndicator;
        this.outputPathDisplay = recyclerView;
        this.outputPathInput = shimmerLayout;
        // The two TextViews go into fileDate and fileExtension, the fields that are typed TextView
        // in both constructors.
        this.fileDate = firstText;
        this.fileExtension = secondText;
        this.outputPathLayout = swipeRefreshLayout;
    }
}
