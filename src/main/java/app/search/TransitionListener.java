package app.search;

import com.google.android.material.search.SearchView;

/** A listener for state changes of a {@link SearchView}. */
public interface TransitionListener extends SearchView.TransitionListener {
  /**
   * Receives both the previous and the new state, so a listener can react to a specific
   * transition.
   */
  void onStateChanged(
      SearchView searchView,
      TransitionState previousState,
      TransitionState newState);

  /** Material's callback, handed on with its states mapped by name. */
  @Override
  default void onStateChanged(
      SearchView searchView,
      SearchView.TransitionState previousState,
      SearchView.TransitionState newState) {
    onStateChanged(
        searchView,
        TransitionState.valueOf(previousState.name()),
        TransitionState.valueOf(newState.name()));
  }
}
