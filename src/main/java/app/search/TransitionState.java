package app.search;

/** Represents animation status of the {@link SearchView}. */
public enum TransitionState {
  /** Represents the animation is running and the {@link SearchView} is being hidden. */
  HIDING,
  /** Represents the animation has finished and the {@link SearchView} is hidden. */
  HIDDEN,
  /** Represents the animation is running and the {@link SearchView} is being shown. */
  SHOWING,
  /** Represents the animation has finished and the {@link SearchView} is shown. */
  SHOWN
}
