package app.search;

import android.view.View;

import com.google.android.material.search.SearchView;

import l3.t_2;
import l3.u_2;

import o0.q_2;
import o0.s1_2;

/**
 * Insets listener for a {@code SearchView}. With relative paddings it pads the search view's
 * toolbar by its initial start and end padding (swapped in RTL) plus the left and right system
 * insets; with plain window insets it forwards them to the {@code SearchView}.
 */
public final class SearchViewInsetsListener
        implements t_2, q_2 {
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
    public s1_2 a(
            View v,
            s1_2 insets,
            u_2 relativePaddings) {
        // Direction is read from searchView.m, the same view that gets padded below.
        boolean isRtl = searchView.m.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int start = relativePaddings.a;
        int end = relativePaddings.c;
        // Relative paddings are start and end, and in RTL the start is the right edge. They are
        // swapped first, so startMargin always means the left edge.
        int startMargin = isRtl ? end : start;
        int endMargin = isRtl ? start : end;

        // type mask 647: system bars and display cutout
        g0.c_2 bars = insets.a.f(647);
        // Example: RTL with start 8, end 4, left inset 20 and right inset 0 gives a left padding
        // of 24 and a right padding of 8.
        startMargin += bars.a;
        endMargin += bars.c;

        // setPadding takes left, top, right, bottom; top and bottom keep their initial relative
        // values.
        searchView.m.setPadding(
                startMargin,
                relativePaddings.b,
                endMargin,
                relativePaddings.d);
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
    public s1_2 j(
            View v, s1_2 insets) {
        // The insets are returned unchanged after being passed on.
        SearchView.e(searchView, insets);
        return insets;
    }
}
