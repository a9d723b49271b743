package app.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.emoji2.text.z_2;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.SearchView;

/**
 * Mode 0 drives the show animation (SHOWING, then SHOWN); any other mode drives the hide animation
 * (HIDING, then HIDDEN).
 */
public final class SearchViewAnimatorListener extends AnimatorListenerAdapter {
    public final z_2 viewHolder;
    public final int mode;

    public SearchViewAnimatorListener(z_2 viewHolder, int mode) {
        this.mode = mode;
        this.viewHolder = viewHolder;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            // The container is made visible at the start, so the show animation is visible from
            // its first frame.
            case 0:
                ((ClippableRoundedCornerLayout) viewHolder.i).setVisibility(View.VISIBLE);
                ((SearchView) viewHolder.h).setTransitionState(TransitionState.SHOWING);
                break;
            default:
                ((SearchView) viewHolder.h).setTransitionState(TransitionState.HIDING);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                if (!((SearchView) viewHolder.h).g()) {
                    ((SearchView) viewHolder.h).i();
                }
                ((SearchView) viewHolder.h).setTransitionState(TransitionState.SHOWN);
                break;
            default:
                ((ClippableRoundedCornerLayout) viewHolder.i).setVisibility(View.GONE);
                final SearchView searchView = (SearchView) viewHolder.h;
                if (!searchView.g()) {
                    // Posted rather than run now, so focus clearing and keyboard hiding (mode 1)
                    // happen after this callback returns.
                    searchView.o.post(new FocusRunnable(searchView, 1));
                }
                // HIDDEN is set last, after the container is gone and the keyboard work is queued.
                searchView.setTransitionState(TransitionState.HIDDEN);
        }
    }
}
