package app.search;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * A {@link Runnable} for use in {@link View#post(Runnable)}; the {@code mode} arg selects the
 * action.
 */
public final class FocusRunnable implements Runnable {
    /**
     * Mode 0 shows the keyboard, mode 1 hides it, and any other value runs
     * requestFocusAndShowKeyboard().
     */
    public final int mode;
    public final SearchView searchView;

    /**
     * @param mode 0 = focus the text field and show the soft keyboard, 1 = clear focus and hide
     *             the keyboard, any other value runs {@code requestFocusAndShowKeyboard()}
     * @param searchView the search view
     */
    public FocusRunnable(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                View editText = searchView.getEditText();
                if (editText.requestFocus()) {
                    // Sent only when the focus request succeeded.
                    editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                // With the insets controller in use and a controller found, the controller path returns early and the
                // InputMethodManager is not used.
                if (searchView.isUseWindowInsetsController()) {
                    WindowInsetsControllerCompat windowInsetsController =
                            ViewCompat.getWindowInsetsController(editText);
                    if (windowInsetsController != null) {
                        windowInsetsController.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                // Reached without the insets controller, or when none was found.
                InputMethodManager imm = editText.getContext().getSystemService(InputMethodManager.class);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 1: {
                View focusedChild = searchView.getEditText();
                // Focus is always cleared, whichever keyboard path follows.
                focusedChild.clearFocus();
                if (searchView.isUseWindowInsetsController()) {
                    WindowInsetsControllerCompat windowInsetsController =
                            ViewCompat.getWindowInsetsController(focusedChild);
                    if (windowInsetsController != null) {
                        windowInsetsController.hide(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                InputMethodManager imm = focusedChild.getContext()
                        .getSystemService(InputMethodManager.class);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusedChild.getWindowToken(), 0);
                }
                break;
            }
            default:
                // Every mode other than 0 and 1 lands here.
                searchView.requestFocusAndShowKeyboard();
        }
    }
}
