package app.filebrowser;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.dorvilor.zipxtract.R;

/**
 * Coroutine block that shows message in errorView and tints tintTarget. All three modes run
 * identical code.
 */
public final class ErrorMessageUpdater extends d5.g_2 implements j5.p_2 {
    public final int mode;
    public final View tintTarget;
    public final String message;
    public final TextView errorView;

    /**
     * tintTarget may be null, in which case only the error text view is updated.
     */
    public ErrorMessageUpdater(TextView textView, String str, View view, b5.d continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.errorView = textView;
        this.message = str;
        this.tintTarget = view;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // Each mode builds a fresh instance through j and runs l on it.
                return ((ErrorMessageUpdater) j((b5.d) obj2, (s5.p_2) obj)).l(y4.g_2.a);
            case 1:
                return ((ErrorMessageUpdater) j((b5.d) obj2, (s5.p_2) obj)).l(y4.g_2.a);
            default:
                return ((ErrorMessageUpdater) j((b5.d) obj2, (s5.p_2) obj)).l(y4.g_2.a);
        }
    }

    @Override
    public final b5.d j(b5.d continuation, Object obj) {
        switch (mode) {
            case 0:
                return new ErrorMessageUpdater(this.errorView, this.message, this.tintTarget, continuation, 0);
            case 1:
                return new ErrorMessageUpdater(this.errorView, this.message, this.tintTarget, continuation, 1);
            default:
                return new ErrorMessageUpdater(this.errorView, this.message, this.tintTarget, continuation, 2);
        }
    }

    @Override
    public final Object l(Object obj) {
        y4.g_2 unit = y4.g_2.a;
        View targetBackgroundView = this.tintTarget;
        String errorMessage = this.message;
        TextView errorView = this.errorView;
        switch (mode) {
            case 0:
                com.bumptech.glide.f_2.q0(obj);
                errorView.setText(errorMessage);
                errorView.setVisibility(View.VISIBLE);
                // colorError is used for the background tint and colorOnError for the target's
                // text.
                int colorError = com.bumptech.glide.d.w(errorView, R.attr.colorError);
                int colorOnError = com.bumptech.glide.d.w(errorView, R.attr.colorOnError);
                if (targetBackgroundView != null) {
                    // ColorStateList.valueOf gives one color for every state, so pressed or
                    // disabled states get the same tint.
                    targetBackgroundView.setBackgroundTintList(ColorStateList.valueOf(colorError));
                }
                // Only a TextView target has its text recolored.
                TextView targetTextView = targetBackgroundView instanceof TextView ? (TextView) targetBackgroundView : null;
                if (targetTextView != null) {
                    targetTextView.setTextColor(colorOnError);
                    return unit;
                }
                // The result is null rather than unit when the target is null or not a TextView.
                // The view changes above are already applied by then.
                return null;
            case 1:
                com.bumptech.glide.f_2.q0(obj);
                errorView.setText(errorMessage);
                errorView.setVisibility(View.VISIBLE);
                int colorError2 = com.bumptech.glide.d.w(errorView, R.attr.colorError);
                int colorOnError2 = com.bumptech.glide.d.w(errorView, R.attr.colorOnError);
                if (targetBackgroundView != null) {
                    targetBackgroundView.setBackgroundTintList(ColorStateList.valueOf(colorError2));
                }
                TextView targetTextView2 = targetBackgroundView instanceof TextView ? (TextView) targetBackgroundView : null;
                if (targetTextView2 != null) {
                    targetTextView2.setTextColor(colorOnError2);
                    return unit;
                }

                return null;
            default:
                com.bumptech.glide.f_2.q0(obj);
                errorView.setText(errorMessage);
                errorView.setVisibility(View.VISIBLE);
                int colorError3 = com.bumptech.glide.d.w(errorView, R.attr.colorError);
                int colorOnError3 = com.bumptech.glide.d.w(errorView, R.attr.colorOnError);
                if (targetBackgroundView != null) {
                    targetBackgroundView.setBackgroundTintList(ColorStateList.valueOf(colorError3));
                }
                TextView targetTextView3 = targetBackgroundView instanceof TextView ? (TextView) targetBackgroundView : null;
                if (targetTextView3 != null) {
                    targetTextView3.setTextColor(colorOnError3);
                    return unit;
                }
                return null;
        }
    }
}
