/*
 * Saved view state that carries a search query and cursor position through a Parcel, on top of the
 * superclass state.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SearchViewSavedState extends AbsSavedState {
    /**
     * The one-argument createFromParcel passes a null class loader to the same constructor.
     */
    public static final Parcelable.Creator<SearchViewSavedState> CREATOR = new Parcelable.ClassLoaderCreator<SearchViewSavedState>() {
        @Override
        public SearchViewSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SearchViewSavedState(in, loader);
        }

        @Override
        public SearchViewSavedState createFromParcel(Parcel in) {
            return new SearchViewSavedState(in, null);
        }

        @Override
        public SearchViewSavedState[] newArray(int size) {
            return new SearchViewSavedState[size];
        }
    };
    /**
     * Filled in by the caller before saving. A fresh instance holds null and 0.
     */
    public int cursorPosition;
    public String query;

    public SearchViewSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // query is written before cursorPosition, and the Parcel constructor must read them in
        // that same order.
        out.writeString(this.query);
        out.writeInt(this.cursorPosition);
    }


    public SearchViewSavedState(Parcel in, ClassLoader loader) {
        // super consumes the superclass state first, so the two fields are read from where it
        // stops.
        super(in, loader);
        this.query = in.readString();
        this.cursorPosition = in.readInt();
    }
}
