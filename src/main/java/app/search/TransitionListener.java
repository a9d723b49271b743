package app.search;

import com.google.android.material.search.SearchView;

/** A listener for state changes of a {@link SearchView}. */
public interface TransitionListener {
  /**
   * Receives both the previous and the new state, so a listener can react to a specific
   * transition.
   */
  void onStateChanged(
      SearchView searchView,
      TransitionState previousState,
      TransitionState newState);
}
