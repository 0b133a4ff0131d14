/*
 * Binds the layout_title layout's back image, right image and title text to final fields, with the
 * RelativeLayout root also exposed as rlTitle. Both inflate overloads end in bind. bind finds
 * image_back, image_right and text_title in order and throws NullPointerException naming the first
 * absent one. Otherwise it hands all the views to the private constructor.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wz.bigbear.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageRight;

  /**
   * Same object as rootView, assigned in bind by cast with no findViewById.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textTitle;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageRight, @NonNull RelativeLayout rlTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageRight = imageRight;
    this.rlTitle = rlTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes layout parameters only, and the explicit addView does the
    // attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_back;
      // findViewById searches the root and all of its descendants and returns the first view with
      // the ID.
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutTitleBinding((RelativeLayout) rootView, imageBack, imageRight, rlTitle,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
