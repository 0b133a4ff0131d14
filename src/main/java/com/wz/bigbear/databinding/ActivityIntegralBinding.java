/*
 * Binds layout activity_integral, a LinearLayout root holding a SmartRefreshLayout and a
 * RecyclerView, to two typed fields. inflate produces the root and passes it to bind. bind looks
 * up rel and then rv, and throws, naming the missing id, if either is absent.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wz.bigbear.R;

public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout rel;

  @NonNull
  public final RecyclerView rv;

  private ActivityIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout rel, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rel = rel;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachment is requested it happens once through addView,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rel;
      SmartRefreshLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      // Searched only after rel is found, so when both views are missing the message names rel.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout.
      return new ActivityIntegralBinding((LinearLayout) rootView, rel, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
