/*
 * Binds the layout_home_title layout's search field, title image and address text to final fields
 * under a RelativeLayout root, which is also exposed as llTitle. Both inflate overloads end in
 * bind. bind resolves the three IDs in order, throws on the first missing one, and otherwise
 * passes the views to the constructor.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wz.bigbear.R;

public final class LayoutHomeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgTitle;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID search.
   */
  @NonNull
  public final RelativeLayout llTitle;

  @NonNull
  public final TextView tvAddress;

  private LayoutHomeTitleBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgTitle, @NonNull RelativeLayout llTitle, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgTitle = imgTitle;
    this.llTitle = llTitle;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only informs layout parameters and attaching happens below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      // Needs no null check, since a cast of the root cannot yield null. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout llTitle = (RelativeLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      return new LayoutHomeTitleBinding((RelativeLayout) rootView, etSearch, imgTitle, llTitle,
          tvAddress);
    }
    // If et_search is absent, id is still R.id.et_search from the first step, and its resource
    // name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
