package app.search;

import android.view.View;

import com.google.android.material.search.SearchView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Insets listener for a {@code SearchView}. With relative paddings it pads the search view's
 * toolbar by its initial start and end padding (swapped in RTL) plus the left and right system
 * insets; with plain window insets it forwards them to the {@code SearchView}.
 */
public final class SearchViewInsetsListener
        implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    /**
     * Constructs a `SearchViewInsetsListener` instance.
     *
     * @param searchView The `SearchView` whose insets are handled.
     */
    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * Adjusts padding for the `SearchView` in RTL or LTR layouts.
     *
     * @param v                The view to apply the listener to.
     * @param insets           The window insets to be processed.
     * @param relativePaddings The initial relative padding values of the view.
     * @return The same insets as given.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View v,
            WindowInsetsCompat insets,
            ViewUtils.RelativePadding relativePaddings) {
        // Direction is read from the toolbar, the same view that gets padded below.
        boolean isRtl = searchView.getToolbar().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int start = relativePaddings.start;
        int end = relativePaddings.end;
        // Relative paddings are start and end, and in RTL the start is the right edge. They are
        // swapped first, so startMargin always means the left edge.
        int startMargin = isRtl ? end : start;
        int endMargin = isRtl ? start : end;

        // type mask 647: system bars and display cutout
        Insets bars = insets.getInsets(647);
        // Example: RTL with start 8, end 4, left inset 20 and right inset 0 gives a left padding
        // of 24 and a right padding of 8.
        startMargin += bars.left;
        endMargin += bars.right;

        // setPadding takes left, top, right, bottom; top and bottom keep their initial relative
        // values.
        searchView.getToolbar().setPadding(
                startMargin,
                relativePaddings.top,
                endMargin,
                relativePaddings.bottom);
        return insets;
    }

    /**
     * Passes the window insets on to the `SearchView`.
     *
     * @param v      The view to apply the listener to.
     * @param insets The window insets to be processed.
     * @return The same insets as given.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View v, WindowInsetsCompat insets) {
        // The insets are returned unchanged after being passed on.
        ViewCompat.onApplyWindowInsets(searchView, insets);
        return insets;
    }
}
