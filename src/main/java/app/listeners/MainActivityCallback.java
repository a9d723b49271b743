/*
 * Turns a tab selection into a new BrowseFragment opened at the path stored in the tab's tag, then
 * hands it to MainActivity.showFragment. Unselect and reselect do nothing, so tapping the current
 * tab again leaves the shown browser as it is.
 */
package app.listeners;

import android.os.Bundle;

import com.dorvilor.zipxtract.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import app.filebrowser.BrowseFragment;

public final class MainActivityCallback implements TabLayout.OnTabSelectedListener {
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity) {
      this.activity = activity;
   }

   /** Each tab carries the path of its storage root: the browser opens there. */
   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      BrowseFragment browser = new BrowseFragment();
      Bundle arguments = new Bundle();
      // The cast requires the tag to be a String or null; any other tag type throws
      // ClassCastException here.
      arguments.putString(BrowseFragment.ARG_DIRECTORY_PATH, (String) tab.getTag());
      browser.setArguments(arguments);
      this.activity.showFragment(browser);
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }
}
