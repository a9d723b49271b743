/*
 * Animator callbacks that bracket a search view's show or hide animation. The root layout's
 * visibility is set at the edges, and the keyboard and visible flag are updated when the animation
 * ends.
 */
package app.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.SearchView;
import com.dorvilor.zipxtract.R;

/**
 * Mode 0 drives the show animation (shown at its end); any other mode drives the hide animation
 * (hidden at its end). Material sets the running states SHOWING and HIDING itself.
 */
public final class SearchViewAnimatorListener extends AnimatorListenerAdapter {
    public final SearchView viewHolder;
    /**
     * 0 is the show direction. Every other value is treated as hide.
     */
    public final int mode;

    public SearchViewAnimatorListener(SearchView viewHolder, int mode) {
        this.mode = mode;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            // The root is made visible at the start so the show animation is drawn. The hide
            // direction does nothing here and removes the root only at the end.
            case 0:
                ((ClippableRoundedCornerLayout) viewHolder.findViewById(R.id.search_view_root)).setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                // The keyboard is requested only when the soft input mode is not
                // SOFT_INPUT_ADJUST_NOTHING. setVisible(true) runs either way.
                if (viewHolder.getSoftInputMode() != android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                    viewHolder.requestFocusAndShowKeyboard();
                }
                viewHolder.setVisible(true);
                break;
            default:
                ((ClippableRoundedCornerLayout) viewHolder.findViewById(R.id.search_view_root)).setVisibility(View.GONE);
                final SearchView searchView = viewHolder;
                if (searchView.getSoftInputMode() != android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                    // FocusRunnable mode 1 clears focus and hides the keyboard. Posting it to the
                    // edit text's queue runs it after this callback returns, while
                    // setVisible(false) runs immediately.
                    searchView.getEditText().post(new FocusRunnable(searchView, 1));
                }
                searchView.setVisible(false);
        }
    }
}
