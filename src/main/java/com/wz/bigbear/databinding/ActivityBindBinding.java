/*
 * Wraps a view tree inflated from the activity_bind layout and exposes a Button and two EditTexts
 * as final fields. The inflate overloads build the tree and pass its root to bind. bind looks up
 * bt_submit, et_name and et_zfb in that order and throws, naming the first one that is absent. A
 * returned binding has all fields non-null over a LinearLayout root.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wz.bigbear.R;

public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etZfb;

  /**
   * Private, so bind is the only way to create an instance, and the three views are fixed for its
   * lifetime.
   */
  private ActivityBindBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etName, @NonNull EditText etZfb) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etName = etName;
    this.etZfb = etZfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no layout params are derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand below, so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_zfb;
      EditText etZfb = rootView.findViewById(id);
      if (etZfb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBindBinding((LinearLayout) rootView, btSubmit, etName, etZfb);
    }
    // Example: if bt_submit and et_name are found but et_zfb is not, the message ends with the
    // resource name of R.id.et_zfb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
