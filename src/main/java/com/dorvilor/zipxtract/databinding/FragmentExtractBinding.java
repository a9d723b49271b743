/*
 * Gives typed access to the views of the fragment_extract layout. Either inflate overload builds
 * the view tree and then calls bind, which looks up seventeen required child views by ID and
 * passes them, with the FrameLayout root, to the private constructor. Callers then read the public
 * final fields instead of searching the tree themselves. Every lookup must succeed before an
 * instance exists, so a binding never holds a null view, and a missing ID ends bind with a
 * NullPointerException that names that ID.
 */
package com.dorvilor.zipxtract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dorvilor.zipxtract.R;

public final class FragmentExtractBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the inflated root to that class;
   * callers reach it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final MaterialButton changeDirectoryButton;

  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final MaterialButton clearCacheBtnDP;

  @NonNull
  public final MaterialButton clearCacheBtnPF;

  @NonNull
  public final HorizontalScrollView directoryScrollView;

  @NonNull
  public final TextView directoryTextView;

  @NonNull
  public final MaterialButton extractButton;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final MaterialButton pickFileButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final LinearProgressIndicator progressBarIdt;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView progressTextView;

  /**
   * relativeLayout and relativeLayout2 are required like every other field: bind fails if either
   * ID is absent from the layout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Private, so instances come only from bind after every view has been checked for null; it only
   * stores references and does no lookups of its own.
   */
  private FragmentExtractBinding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull MaterialButton changeDirectoryButton,
      @NonNull CircularProgressIndicator circularProgressBar,
      @NonNull MaterialButton clearCacheBtnDP, @NonNull MaterialButton clearCacheBtnPF,
      @NonNull HorizontalScrollView directoryScrollView, @NonNull TextView directoryTextView,
      @NonNull MaterialButton extractButton, @NonNull TextView fileNameTextView,
      @NonNull MaterialButton infoButton, @NonNull MaterialButton pickFileButton,
      @NonNull LinearProgressIndicator progressBar,
      @NonNull LinearProgressIndicator progressBarIdt, @NonNull RelativeLayout progressLayout,
      @NonNull TextView progressTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.appName = appName;
    this.changeDirectoryButton = changeDirectoryButton;
    this.circularProgressBar = circularProgressBar;
    this.clearCacheBtnDP = clearCacheBtnDP;
    this.clearCacheBtnPF = clearCacheBtnPF;
    this.directoryScrollView = directoryScrollView;
    this.directoryTextView = directoryTextView;
    this.extractButton = extractButton;
    this.fileNameTextView = fileNameTextView;
    this.infoButton = infoButton;
    this.pickFileButton = pickFileButton;
    this.progressBar = progressBar;
    this.progressBarIdt = progressBarIdt;
    this.progressLayout = progressLayout;
    this.progressTextView = progressTextView;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored root, which is the view to place on screen; all the public fields are
    // descendants of it.
    return rootView;
  }

  @NonNull
  public static FragmentExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachToRoot is always false here and attaching is done by hand below, so the returned view
    // is the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_extract, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, yet calling with attachToParent true and a null parent makes
      // this line throw a NullPointerException, so a parent is required whenever attaching.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentExtractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this labeled block, skipping
    // the remaining lookups and the constructor. For example, if every view up to fileNameTextView
    // exists but infoButton is absent, id is R.id.infoButton at the break and the exception names
    // it, even if later views are missing too.
    missingId: {
      id = R.id.appName;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // carrying this ID throws ClassCastException instead of breaking out.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.changeDirectoryButton;
      MaterialButton changeDirectoryButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDirectoryButton == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // The layout ID is spelled with underscores while the field is camel case; the error message
      // shows the layout's spelling.
      id = R.id.clear_cache_btnDP;
      MaterialButton clearCacheBtnDP = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheBtnDP == null) {
        break missingId;
      }

      id = R.id.clear_cache_btnPF;
      MaterialButton clearCacheBtnPF = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheBtnPF == null) {
        break missingId;
      }

      id = R.id.directoryScrollView;
      HorizontalScrollView directoryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (directoryScrollView == null) {
        break missingId;
      }

      id = R.id.directoryTextView;
      TextView directoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (directoryTextView == null) {
        break missingId;
      }

      id = R.id.extractButton;
      MaterialButton extractButton = ViewBindings.findChildViewById(rootView, id);
      if (extractButton == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.pickFileButton;
      MaterialButton pickFileButton = ViewBindings.findChildViewById(rootView, id);
      if (pickFileButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarIdt;
      LinearProgressIndicator progressBarIdt = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIdt == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentExtractBinding((FrameLayout) rootView, appName, changeDirectoryButton,
          circularProgressBar, clearCacheBtnDP, clearCacheBtnPF, directoryScrollView,
          directoryTextView, extractButton, fileNameTextView, infoButton, pickFileButton,
          progressBar, progressBarIdt, progressLayout, progressTextView, relativeLayout,
          relativeLayout2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message reads
    // like com.dorvilor.zipxtract:id/infoButton rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null lets every field stay NonNull; callers never receive
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
