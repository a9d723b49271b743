/*
 * Binds the zip_settings_dialog layout: a ScrollView root with a title TextView and four Spinners
 * for compression level, compression method, encryption method and encryption strength. Both
 * inflate overloads end in bind, which looks up the five children by ID and builds the binding
 * only when all of them are present. Otherwise it throws a NullPointerException carrying the
 * missing view's resource name.
 */
package com.dorvilor.zipxtract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvilor.zipxtract.R;

public final class ZipSettingsDialogBinding implements ViewBinding {
  /**
   * Private, so callers use getRoot; bind's cast fixes its class as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner compressionLevelInput;

  @NonNull
  public final Spinner compressionMethodInput;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Spinner encryptionMethodInput;

  @NonNull
  public final Spinner encryptionStrengthInput;

  /**
   * Private, so every instance comes from bind with all five views already resolved.
   */
  private ZipSettingsDialogBinding(@NonNull ScrollView rootView,
      @NonNull Spinner compressionLevelInput, @NonNull Spinner compressionMethodInput,
      @NonNull TextView dialogTitle, @NonNull Spinner encryptionMethodInput,
      @NonNull Spinner encryptionStrengthInput) {
    this.rootView = rootView;
    this.compressionLevelInput = compressionLevelInput;
    this.compressionMethodInput = compressionMethodInput;
    this.dialogTitle = dialogTitle;
    this.encryptionMethodInput = encryptionMethodInput;
    this.encryptionStrengthInput = encryptionStrengthInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens separately so the method can
    // still return the root.
    View root = inflater.inflate(R.layout.zip_settings_dialog, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipSettingsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Layout IDs here are in snake case while the fields are camel case, and the error names the
    // layout's form; for example, com.dorvilor.zipxtract:id/dialog_title if the title is the first
    // view missing, in which case the two encryption spinners are not looked up.
    missingId: {
      id = R.id.compression_level_input;
      Spinner compressionLevelInput = ViewBindings.findChildViewById(rootView, id);
      if (compressionLevelInput == null) {
        break missingId;
      }

      id = R.id.compression_method_input;
      Spinner compressionMethodInput = ViewBindings.findChildViewById(rootView, id);
      if (compressionMethodInput == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.encryption_method_input;
      Spinner encryptionMethodInput = ViewBindings.findChildViewById(rootView, id);
      if (encryptionMethodInput == null) {
        break missingId;
      }

      id = R.id.encryption_strength_input;
      // The last lookup: passing it means every required view exists and the constructor call
      // below runs.
      Spinner encryptionStrengthInput = ViewBindings.findChildViewById(rootView, id);
      if (encryptionStrengthInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new ZipSettingsDialogBinding((ScrollView) rootView, compressionLevelInput,
          compressionMethodInput, dialogTitle, encryptionMethodInput, encryptionStrengthInput);
    }
    // id still holds the ID of the lookup that failed, because the break leaves the block right
    // after it was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
