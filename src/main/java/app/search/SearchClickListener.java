package app.search;

import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * One class serves two buttons; mode picks the action on each click.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchView searchView;
    public final int mode;

    /**
     * @param mode 0 = hides the search view, any other value clears the query text and runs
     *             {@code requestFocusAndShowKeyboard()}
     * @param searchView the search view
     */
    public SearchClickListener(SearchView searchView, int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                searchView.hide();
                break;
            default:
                // The query text is emptied before the keyboard is shown.
                searchView.getEditText().setText("");
                searchView.requestFocusAndShowKeyboard();
        }
    }
}
