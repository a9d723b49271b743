package app.listeners;

import com.dorvilor.zipxtract.activity.MainActivity;

import app.tabs.TabSelectionListener;

/**
 * Tab selection listener bound to the single activity passed at construction.
 */
public final class MainActivityCallback implements TabSelectionListener {
   public final MainActivity activity;

   public MainActivityCallback(MainActivity activity) {
      this.activity = activity;
   }
}
