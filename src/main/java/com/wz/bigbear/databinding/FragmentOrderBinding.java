/*
 * Binds the views of the fragment_order layout, whose top element must be a LinearLayout, to typed
 * fields. Either inflate overload inflates the layout detached, adds it to the given parent when
 * asked, and passes the root to bind. bind finds each required id under that root; it throws a
 * NullPointerException naming the first one missing, and otherwise hands all the views to the
 * private constructor.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wz.bigbear.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbt1;

  @NonNull
  public final RadioButton rbt2;

  @NonNull
  public final RadioButton rbt3;

  @NonNull
  public final SmartRefreshLayout rel;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rv;

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbt1,
      @NonNull RadioButton rbt2, @NonNull RadioButton rbt3, @NonNull SmartRefreshLayout rel,
      @NonNull RadioGroup rg, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rbt1 = rbt1;
    this.rbt2 = rbt2;
    this.rbt3 = rbt3;
    this.rel = rel;
    this.rg = rg;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attaching afterwards keeps root as the inflated
    // LinearLayout rather than parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.rbt1;
      RadioButton rbt1 = rootView.findViewById(id);
      if (rbt1 == null) {
        break missingId;
      }

      id = R.id.rbt2;
      RadioButton rbt2 = rootView.findViewById(id);
      if (rbt2 == null) {
        break missingId;
      }

      id = R.id.rbt3;
      RadioButton rbt3 = rootView.findViewById(id);
      if (rbt3 == null) {
        break missingId;
      }

      id = R.id.rel;
      // Found by id as a descendant; it is not the root, which bind casts to LinearLayout.
      SmartRefreshLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentOrderBinding((LinearLayout) rootView, rbt1, rbt2, rbt3, rel, rg, rv);
    }
    // Reached by a break, with id set to the failing lookup. For example, with rbt1 present but
    // rbt2 absent, the message names rbt2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
