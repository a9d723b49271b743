package app.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Adds the horizontal system insets to the initial left and right margins of the given
 * layout parameters.
 */
public final class MarginInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewGroup.MarginLayoutParams params;
    public final int leftMargin;
    public final int rightMargin;

    /**
     * Constructs a `MarginInsetsListener` with specified layout parameters and margin values.
     *
     * @param params      The MarginLayoutParams instance to adjust.
     * @param leftMargin  The initial left margin.
     * @param rightMargin The initial right margin.
     */
    public MarginInsetsListener(
            ViewGroup.MarginLayoutParams params,
            int leftMargin,
            int rightMargin) {
        // The margins stored here are base values. Each insets pass adds to these bases rather
        // than to the current margins, so repeated dispatches do not accumulate.
        this.params = params;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    /**
     * Applies custom margins based on the system's left and right insets.
     *
     * @param v      The view to which these insets are applied.
     * @param insets The window insets to be processed.
     * @return The same insets as given.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // type mask 647: system bars and display cutout
        Insets systemBarInsets = insets.getInsets(647);
        // Example: a base left margin of 16 plus a left inset of 24 gives 40. A later pass with a
        // 0 inset restores 16. Only the params object changes here; no layout is requested.
        params.leftMargin = leftMargin + systemBarInsets.left;
        params.rightMargin = rightMargin + systemBarInsets.right;
        return insets;
    }
}
