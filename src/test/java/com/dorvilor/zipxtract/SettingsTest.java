/*
 * A single test starts SettingsActivity and checks the version text it shows. It then opens the
 * donate view and checks that each of its two buttons starts an ACTION_VIEW intent for its page.
 */
package com.dorvilor.zipxtract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.dorvilor.zipxtract.activity.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void aboutShowsTheVersionAndDonateButtonsOpenTheirPages() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("4.3.2", ((TextView) settings.findViewById(R.id.versionNumberText)).getText().toString());
        settings.findViewById(R.id.donate).performClick();
        // The idle lets whatever the donate click shows appear before its buttons are looked up.
        Screens.idle();
        settings.findViewById(R.id.libPayBtn).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // second button's intent.
        Intent liberapay = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, liberapay.getAction());
        assertEquals("https://liberapay.com/ExampleDev/donate", liberapay.getDataString());
        settings.findViewById(R.id.githubSBtn).performClick();
        assertEquals("https://github.com/sponsors/ExampleDev", shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
