/*
 * Binds the views of layout activity_detailed to typed fields. The inflate methods inflate that
 * layout and pass its new root to bind, which may also be called on an existing root. bind looks
 * up 18 child views by id in a fixed order and builds an instance only if all are found; otherwise
 * it throws, naming the first id it could not find. An instance holds nothing beyond the root and
 * these references.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wz.bigbear.R;

public final class ActivityDetailedBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to RelativeLayout, so a root of another
   * class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set only by the private constructor, which bind calls
   * after null-checking each view, so none is ever null on a built instance.
   */
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvHdyq;

  @NonNull
  public final TextView tvHdyq11;

  @NonNull
  public final TextView tvHdyq12;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvType;

  private ActivityDetailedBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull SimpleDraweeView img, @NonNull ImageView imgType, @NonNull TextView tvAddress,
      @NonNull TextView tvContent3, @NonNull TextView tvContent4, @NonNull TextView tvContent5,
      @NonNull TextView tvCopy, @NonNull TextView tvDate, @NonNull TextView tvDraw,
      @NonNull TextView tvGoto, @NonNull TextView tvHdyq, @NonNull TextView tvHdyq11,
      @NonNull TextView tvHdyq12, @NonNull TextView tvHome, @NonNull TextView tvName,
      @NonNull TextView tvShopType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.img = img;
    this.imgType = imgType;
    this.tvAddress = tvAddress;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvCopy = tvCopy;
    this.tvDate = tvDate;
    this.tvDraw = tvDraw;
    this.tvGoto = tvGoto;
    this.tvHdyq = tvHdyq;
    this.tvHdyq11 = tvHdyq11;
    this.tvHdyq12 = tvHdyq12;
    this.tvHome = tvHome;
    this.tvName = tvName;
    this.tvShopType = tvShopType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so the root gets no layout parameters
   * from a parent ViewGroup.
   */
  @NonNull
  public static ActivityDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches, so the binding's root is always the layout's own root;
   * with attachToParent true, addView is called on parent, which must then be non-null.
   */
  @NonNull
  public static ActivityDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree holds all 18 ids can be bound, whether just inflated or already shown.
   */
  @NonNull
  public static ActivityDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if only tv_hdyq1_1 is missing, the twelve earlier lookups pass, id is left at
    // R.id.tv_hdyq1_1, the remaining five ids are never searched, and the message ends with a name
    // of the form package:id/tv_hdyq1_1.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = rootView.findViewById(id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content5;
      TextView tvContent5 = rootView.findViewById(id);
      if (tvContent5 == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView tvDraw = rootView.findViewById(id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = rootView.findViewById(id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_hdyq;
      TextView tvHdyq = rootView.findViewById(id);
      if (tvHdyq == null) {
        break missingId;
      }

      // Ids tv_hdyq1_1 and tv_hdyq1_2 feed fields tvHdyq11 and tvHdyq12.
      id = R.id.tv_hdyq1_1;
      TextView tvHdyq11 = rootView.findViewById(id);
      if (tvHdyq11 == null) {
        break missingId;
      }

      id = R.id.tv_hdyq1_2;
      TextView tvHdyq12 = rootView.findViewById(id);
      if (tvHdyq12 == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shop_type;
      TextView tvShopType = rootView.findViewById(id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; most are TextViews, so a swap would still
      // compile but bind fields to the wrong views.
      return new ActivityDetailedBinding((RelativeLayout) rootView, btSubmit, img, imgType,
          tvAddress, tvContent3, tvContent4, tvContent5, tvCopy, tvDate, tvDraw, tvGoto, tvHdyq,
          tvHdyq11, tvHdyq12, tvHome, tvName, tvShopType, tvType);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name, and
    // the unchecked NullPointerException carries it to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
