/*
 * Binds the seven_z_option_dialog layout: a ScrollView holding three TextInputEditText fields, a
 * compression Spinner and a MaterialCheckBox. inflate builds the tree, bind finds the five
 * children by ID in a fixed order and passes them to the private constructor, and callers read
 * input values from the public fields. bind fails with a NullPointerException naming the first
 * missing ID, so it never returns a partly filled binding.
 */
package com.dorvilor.zipxtract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.dorvilor.zipxtract.R;

public final class SevenZOptionDialogBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText archiveNameEditText;

  @NonNull
  public final Spinner compressionSpinner;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final MaterialCheckBox solidCheckBox;

  @NonNull
  public final TextInputEditText threadCountEditText;

  /**
   * Only bind calls this, and only after all five lookups returned non-null views.
   */
  private SevenZOptionDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText archiveNameEditText, @NonNull Spinner compressionSpinner,
      @NonNull TextInputEditText passwordEditText, @NonNull MaterialCheckBox solidCheckBox,
      @NonNull TextInputEditText threadCountEditText) {
    this.rootView = rootView;
    this.archiveNameEditText = archiveNameEditText;
    this.compressionSpinner = compressionSpinner;
    this.passwordEditText = passwordEditText;
    this.solidCheckBox = solidCheckBox;
    this.threadCountEditText = threadCountEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SevenZOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no parent layout params and stays unattached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SevenZOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the optional attach below keeps the return value equal to the
    // inflated root.
    View root = inflater.inflate(R.layout.seven_z_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SevenZOptionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out here with id still set to that view's ID. For example, if
    // passwordEditText is missing, solidCheckBox and threadCountEditText are not searched and the
    // message names passwordEditText.
    missingId: {
      id = R.id.archiveNameEditText;
      // The assignment casts the generic result, so a view with this ID but another class throws
      // ClassCastException rather than being reported as missing.
      TextInputEditText archiveNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (archiveNameEditText == null) {
        break missingId;
      }

      id = R.id.compressionSpinner;
      Spinner compressionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (compressionSpinner == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.solidCheckBox;
      MaterialCheckBox solidCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (solidCheckBox == null) {
        break missingId;
      }

      id = R.id.threadCountEditText;
      TextInputEditText threadCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (threadCountEditText == null) {
        break missingId;
      }

      // Reached only when all five views were found; this throws ClassCastException if the layout
      // root is not a ScrollView.
      return new SevenZOptionDialogBinding((ScrollView) rootView, archiveNameEditText,
          compressionSpinner, passwordEditText, solidCheckBox, threadCountEditText);
    }
    // The NullPointerException carries the resource name, not the integer ID, so the layout entry
    // to fix is readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
