/*
 * Holds eight views of a list screen: two image buttons, two material buttons, a chip group, a
 * chip, a RecyclerView and a shimmer layout. The constructor sets each one once in a final field.
 */
package app.ui.binding;

import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ListScreenBinding {
    public final Chip chip;
    public final ChipGroup chipGroup;
    public final ImageButton leftButton;
    public final MaterialButton primaryButton;
    public final RecyclerView recyclerView;
    public final ImageButton rightButton;
    public final MaterialButton secondaryButton;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Copies each view argument into its field; nothing here inflates or checks for null, so
     * callers pass in views they have already located.
     */
    public ListScreenBinding(CoordinatorLayout rootView, ImageButton leftButton, ImageButton rightButton, MaterialButton primaryButton, MaterialButton secondaryButton, ChipGroup chipGroup, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, Chip chip) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.chipGroup = chipGroup;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.chip = chip;
    }
}
