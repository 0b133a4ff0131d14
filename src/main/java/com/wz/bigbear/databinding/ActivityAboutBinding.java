/*
 * Wraps a view tree inflated from the activity_about layout and exposes three TextViews as final
 * fields. The inflate overloads build the tree and pass its root to bind. bind looks up
 * tv_conceal, tv_service and tv_version in that order and throws, naming the first id that is
 * absent. The root must be a LinearLayout.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wz.bigbear.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConceal;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which supplies all three views already checked for
   * null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConceal,
      @NonNull TextView tvService, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvConceal = tvConceal;
    this.tvService = tvService;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params. Attaching happens below, so bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.tv_conceal;
      TextView tvConceal = rootView.findViewById(id);
      if (tvConceal == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, tvConceal, tvService, tvVersion);
    }
    // Example: if tv_conceal is found but tv_service is not, the message ends with the resource
    // name of R.id.tv_service.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
