/*
 * One test builds an activity and drains the main looper. It then walks the view tree of the
 * activity window and of any dialog still showing. Visible, non-empty text is gathered into one
 * block, led by the action bar title and menu titles, and printed to standard output.
 */
package com.dorvilor.zipxtract;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import com.dorvilor.zipxtract.activity.MainActivity;
import com.dorvilor.zipxtract.activity.OpenWithActivity;

/**
 * The README's start command: Robolectric, as the host, starts MainActivity (or, given
 * -Darchive=PATH, OpenWithActivity with a VIEW intent for that file) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // With the property absent, the empty default selects MainActivity.
        String archive = System.getProperty("archive", "");
        Activity activity = archive.isEmpty()
                ? Robolectric.buildActivity(MainActivity.class).setup().get()
                : Robolectric.buildActivity(OpenWithActivity.class,
                        new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(archive).getAbsoluteFile()))).setup().get();
        // Twenty rounds of idling with 50 ms sleeps, about one second, give work finished off the
        // main thread time to post its results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        StringBuilder screen = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            screen.append("action bar: ").append(((AppCompatActivity) activity).getSupportActionBar().getTitle()).append('\n');
            Menu menu = shadowOf(activity).getOptionsMenu();
            // The null check covers activities that never created an options menu.
            for (int i = 0; menu != null && i < menu.size(); i++) {
                screen.append("menu: ").append(menu.getItem(i).getTitle()).append('\n');
            }
        }
        texts(activity.getWindow().getDecorView(), screen);
        // Only the most recently created dialog is checked; earlier dialogs are not printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), screen);
        }
        System.out.println(screen);
    }

    /**
     * Depth-first and in child order, so the text lines follow the layout order. isShown is false
     * when the view or any ancestor is not visible, which drops the whole hidden subtree.
     */
    private static void texts(View view, StringBuilder screen) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            screen.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
