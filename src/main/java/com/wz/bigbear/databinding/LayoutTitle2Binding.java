/*
 * Binds the layout_title2 layout's back image, title text and right-hand text to final fields
 * under a RelativeLayout root, which is also exposed as rlTitle. inflate creates the views and
 * calls bind. bind checks image_back, text_title and tv_titel_right in that order and builds the
 * binding only when all three exist.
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

public final class LayoutTitle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  /**
   * Not a separate child: bind sets it to the root, so rlTitle and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvTitelRight;

  private LayoutTitle2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView textTitle,
      @NonNull TextView tvTitelRight) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.rlTitle = rlTitle;
    this.textTitle = textTitle;
    this.tvTitelRight = tvTitelRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and its XML layout parameters have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView limits parent's role to layout parameters
    // unless attachToParent is set. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitle2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_titel_right;
      TextView tvTitelRight = rootView.findViewById(id);
      if (tvTitelRight == null) {
        break missingId;
      }

      return new LayoutTitle2Binding((RelativeLayout) rootView, imageBack, rlTitle, textTitle,
          tvTitelRight);
    }
    // id names the first absent view, for example R.id.text_title when image_back is present but
    // text_title is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
