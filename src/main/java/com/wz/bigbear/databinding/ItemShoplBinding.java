/*
 * Binds the item_shopl layout's image, integral, money and title views to final fields, with a
 * LinearLayout root. inflate produces the view tree and passes its root to bind. bind checks the
 * four lookups in order and throws on the first missing one. The ll field needs no lookup because
 * it is the root itself, so ll and getRoot() return the same object.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.wz.bigbear.R;

public final class ItemShoplBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView img;

  /**
   * Same LinearLayout object as rootView; bind sets it without a findViewById call.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private ItemShoplBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView img,
      @NonNull LinearLayout ll, @NonNull TextView tvIntegral, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ll = ll;
    this.tvIntegral = tvIntegral;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here because it is only used for layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_shopl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoplBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for, so it can never be reported missing.
      // A root that is not a LinearLayout throws ClassCastException.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_integral;
      TextView tvIntegral = rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemShoplBinding((LinearLayout) rootView, img, ll, tvIntegral, tvMoney, tvTitle);
    }
    // id is the last ID assigned before the break. For example, it is R.id.tv_money when only that
    // view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
