/*
 * Checks small library classes against the real theme and platform. It covers the tint list of
 * MaterialCheckBox, ObjectKey equality and digests, and the parcel round trip of
 * SearchViewSavedState. It also runs FocusRunnable and SearchClickListener against the activity's
 * SearchView. The main looper is advanced by fixed durations wherever the search view animates or
 * posts work.
 */
package com.dorvilor.zipxtract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.os.Looper;
import android.os.Parcel;
import android.view.AbsSavedState;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.search.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

import app.checkable.MaterialCheckBox;
import app.search.FocusRunnable;
import app.search.SearchClickListener;
import app.search.SearchToolbarBase;
import app.search.SearchViewSavedState;
import app.signature.EmptySignature;
import app.signature.ObjectKey;
import com.dorvilor.zipxtract.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void checkBoxTintsEachStateFromTheTheme() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaterialCheckBox box = new MaterialCheckBox(activity, null);
        box.setUseMaterialThemeColors(true);
        ColorStateList tint = box.getButtonTintList();
        // STATES index 0 must map to the theme's colorControlActivated and index 1 to a different
        // colour; indices 2 and 3 must share one colour.
        int checked = tint.getColorForState(MaterialCheckBox.STATES[0], 0);
        assertEquals(MaterialColors.getColor(box, R.attr.colorControlActivated), checked);
        assertNotEquals(checked, tint.getColorForState(MaterialCheckBox.STATES[1], 0));
        assertEquals(tint.getColorForState(MaterialCheckBox.STATES[2], 0), tint.getColorForState(MaterialCheckBox.STATES[3], 0));
        box.setUseMaterialThemeColors(false);
        // Turning theme colours off clears the tint list to null.
        assertNull(box.getButtonTintList());
    }

    @Test
    public void objectKeysCompareByValueAndDigestTheirText() throws Exception {
        assertEquals(new ObjectKey("cover.png"), new ObjectKey("cover.png"));
        // The hash code equals that of the wrapped string, and keys wrapping different objects are
        // not equal.
        assertEquals(new ObjectKey("cover.png").hashCode(), "cover.png".hashCode());
        assertNotEquals(new ObjectKey("cover.png"), new ObjectKey(42));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The digest of ObjectKey(42) followed by EmptySignature must equal SHA-256 of "42" in
        // UTF-8. So the key feeds the text of its object and EmptySignature feeds nothing.
        new ObjectKey(42).updateDigest(digest);
        EmptySignature.INSTANCE.updateDigest(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("42".getBytes(StandardCharsets.UTF_8)), digest.digest());
        // A null object is refused with a NullPointerException; the string is only the assertion's
        // failure message.
        assertThrows("Argument must not be null", NullPointerException.class, () -> new ObjectKey(null));
    }

    @Test
    public void savedStateRoundTripsQueryAndCursor() {
        SearchViewSavedState state = new SearchViewSavedState(AbsSavedState.EMPTY_STATE);
        state.query = "report";
        state.cursorPosition = 3;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start rather than from the end of
        // what was written.
        parcel.setDataPosition(0);
        SearchViewSavedState restored = SearchViewSavedState.CREATOR.createFromParcel(parcel);
        assertEquals("report", restored.query);
        assertEquals(3, restored.cursorPosition);
    }

    @Test
    public void focusAndClickHelpersDriveARealSearchView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchView searchView = activity.binding.searchView;
        searchView.show();
        // Two seconds lets the show animation finish before focus is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Mode 0 gives the edit text focus and mode 1 takes it away.
        new FocusRunnable(searchView, 0).run();
        assertTrue(searchView.getEditText().isFocused());
        new FocusRunnable(searchView, 1).run();
        assertFalse(searchView.getEditText().isFocused());
        searchView.setText("query");
        // With mode 1 a click clears the text, and after the looper runs the field is focused
        // again; with mode 0 a click hides the search view.
        new SearchClickListener(searchView, 1).onClick(searchView);
        assertEquals("", searchView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(searchView.getEditText().isFocused());
        new SearchClickListener(searchView, 0).onClick(searchView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(searchView.isShowing());
        // The empty anonymous subclass only checks that the constructor keeps the given context.
        assertSame(activity, new SearchToolbarBase(activity, null) {}.getContext());
    }
}
