/*
 * Binds the list_item_file layout, whose RelativeLayout root holds a delete button, an icon and a
 * file-name text. inflate produces the view tree, and bind resolves the three children by ID into
 * public final fields. If any child is absent, bind throws a NullPointerException naming its ID,
 * so an instance always carries all three views.
 */
package com.dorvilor.zipxtract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvilor.zipxtract.R;

public final class ListItemFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView textFileName;

  private ListItemFileBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton deleteBtn,
      @NonNull ImageView fileIcon, @NonNull TextView textFileName) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.fileIcon = fileIcon;
    this.textFileName = textFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the root get layout params from the
    // container without being attached; attaching, if asked for, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view: with deleteBtn present and fileIcon absent, id holds
    // R.id.fileIcon when the block is left, and textFileName is never looked up.
    missingId: {
      id = R.id.deleteBtn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.textFileName;
      TextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ListItemFileBinding((RelativeLayout) rootView, deleteBtn, fileIcon, textFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
