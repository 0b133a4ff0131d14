/*
 * Binds layout activity_home, whose root is a LinearLayout, to typed fields for a FrameLayout, a
 * RadioGroup and four RadioButtons. inflate inflates the layout and passes its root to bind, and
 * bind looks the six views up by id in a fixed order. It either returns an instance holding them
 * or throws, naming the first id it could not find.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wz.bigbear.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final RadioButton rbtBill;

  @NonNull
  public final RadioButton rbtHome;

  @NonNull
  public final RadioButton rbtMy;

  @NonNull
  public final RadioButton rbtOrder;

  @NonNull
  public final RadioGroup rgHomeBottom;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHome,
      @NonNull RadioButton rbtBill, @NonNull RadioButton rbtHome, @NonNull RadioButton rbtMy,
      @NonNull RadioButton rbtOrder, @NonNull RadioGroup rgHomeBottom) {
    this.rootView = rootView;
    this.flHome = flHome;
    this.rbtBill = rbtBill;
    this.rbtHome = rbtHome;
    this.rbtMy = rbtMy;
    this.rbtOrder = rbtOrder;
    this.rgHomeBottom = rgHomeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters without attaching; the root is added to parent
   * only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if rbt_my is absent, the three earlier lookups succeed, id is left at R.id.rbt_my,
    // rbt_order and rg_home_bottom are never searched, and the exception names rbt_my.
    missingId: {
      id = R.id.fl_home;
      FrameLayout flHome = rootView.findViewById(id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.rbt_bill;
      RadioButton rbtBill = rootView.findViewById(id);
      if (rbtBill == null) {
        break missingId;
      }

      id = R.id.rbt_home;
      RadioButton rbtHome = rootView.findViewById(id);
      if (rbtHome == null) {
        break missingId;
      }

      id = R.id.rbt_my;
      RadioButton rbtMy = rootView.findViewById(id);
      if (rbtMy == null) {
        break missingId;
      }

      id = R.id.rbt_order;
      RadioButton rbtOrder = rootView.findViewById(id);
      if (rbtOrder == null) {
        break missingId;
      }

      id = R.id.rg_home_bottom;
      RadioGroup rgHomeBottom = rootView.findViewById(id);
      if (rgHomeBottom == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here even when all six views exist.
      return new ActivityHomeBinding((LinearLayout) rootView, flHome, rbtBill, rbtHome, rbtMy,
          rbtOrder, rgHomeBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
