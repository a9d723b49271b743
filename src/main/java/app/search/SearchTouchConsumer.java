package app.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * onTouch listener that consumes every touch event.
 */
public final class SearchTouchConsumer implements View.OnTouchListener {

    /**
     * Returning true consumes every event, so no touch reaches views beneath.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
