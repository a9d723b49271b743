/*
 * Coroutine block that writes an error message into a text view, makes it visible and tints a
 * second, optional view with the theme's error colours. invoke builds a fresh copy bound to the
 * caller's continuation through create, then runs invokeSuspend once. Nothing in the body
 * suspends. The three modes run identical steps, so mode only decides which copy create makes and
 * which branch runs.
 */
package app.filebrowser;

import com.google.android.material.color.MaterialColors;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.dorvilor.zipxtract.R;

public final class ErrorMessageUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create copies 0 and 1 as they are and turns any other value into 2. All three branches
     * behave the same.
     */
    public final int mode;
    /**
     * May be null. When null, only the message view changes. When it is also a TextView, its text
     * gets the on-error colour.
     */
    public final View tintTarget;
    public final String message;
    public final TextView errorView;

    public ErrorMessageUpdater(TextView errorView, String message, View tintTarget, Continuation continuation, int mode) {
        // The arity 2 matches Function2. The first argument is ignored by create, and the second
        // is the continuation.
        super(2, continuation);
        this.mode = mode;
        this.errorView = errorView;
        this.message = message;
        this.tintTarget = tintTarget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // Each mode builds a fresh instance through create and runs invokeSuspend on it.
                return ((ErrorMessageUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ErrorMessageUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ErrorMessageUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        View targetBackgroundView = this.tintTarget;
        String errorMessage = this.message;
        TextView errorView = this.errorView;
        switch (mode) {
            case 0:
                // A failed resume result is rethrown before any view is touched.
                ResultKt.throwOnFailure(obj);
                errorView.setText(errorMessage);
                errorView.setVisibility(View.VISIBLE);
                // Both colours are resolved against the message view's theme, so the tint target
                // receives colours from that theme, not its own.
                int colorError = MaterialColors.getColor(errorView, R.attr.colorError);
                int colorOnError = MaterialColors.getColor(errorView, R.attr.colorOnError);
                if (targetBackgroundView != null) {
                    targetBackgroundView.setBackgroundTintList(ColorStateList.valueOf(colorError));
                }
                // A null target or a non-TextView target returns null. Only a TextView target gets
                // the text colour and returns unit, so callers see different values for the same
                // visible change.
                TextView targetTextView = targetBackgroundView instanceof TextView ? (TextView) targetBackgroundView : null;
                if (targetTextView != null) {
                    targetTextView.setTextColor(colorOnError);
                    return unit;
                }
                return null;
            // Same steps and results as mode 0, including the null return when the target is not a
            // TextView.
            case 1:
                ResultKt.throwOnFailure(obj);
                errorView.setText(errorMessage);
                errorView.setVisibility(View.VISIBLE);
                int colorError2 = MaterialColors.getColor(errorView, R.attr.colorError);
                int colorOnError2 = MaterialColors.getColor(errorView, R.attr.colorOnError);
                if (targetBackgroundView != null) {
                    targetBackgroundView.setBackgroundTintList(ColorStateList.valueOf(colorError2));
                }
                TextView targetTextView2 = targetBackgroundView instanceof TextView ? (TextView) targetBackgroundView : null;
                if (targetTextView2 != null) {
                    targetTextView2.setTextColor(colorOnError2);
                    return unit;
                }

                return null;
            // Same steps and results as modes 0 and 1.
            default:
                ResultKt.throwOnFailure(obj);
                errorView.setText(errorMessage);
                errorView.setVisibility(View.VISIBLE);
                int colorError3 = MaterialColors.getColor(errorView, R.attr.colorError);
                int colorOnError3 = MaterialColors.getColor(errorView, R.attr.colorOnError);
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
