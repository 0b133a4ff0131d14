/*
 * Binds the views of layout activity_detailed3 to typed fields so callers reach them without
 * repeated lookups. The two inflate methods inflate that layout and hand its new root to bind, and
 * bind can also be called directly on an existing root. bind looks up 31 child views by id in a
 * fixed order and builds an instance only when every one is found; otherwise it throws, naming the
 * first id it could not find. An instance holds only the root and these references, with no other
 * state.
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

public final class ActivityDetailed3Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to RelativeLayout, so a root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor, so a built instance
   * never holds null in any of them and none can be repointed.
   */
  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final SimpleDraweeView imgUp3;

  @NonNull
  public final SimpleDraweeView imgUp4;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent12;

  @NonNull
  public final TextView tvContent13;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent31;

  @NonNull
  public final TextView tvContent32;

  @NonNull
  public final TextView tvContent33;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent42;

  @NonNull
  public final TextView tvContent43;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvEt3;

  @NonNull
  public final TextView tvEt4;

  @NonNull
  public final TextView tvEt5;

  @NonNull
  public final TextView tvEt52;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvMj;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * each argument is stored as given with no further checks.
   */
  private ActivityDetailed3Binding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
      @NonNull Button btSubmit, @NonNull SimpleDraweeView img, @NonNull ImageView imgType,
      @NonNull SimpleDraweeView imgUp3, @NonNull SimpleDraweeView imgUp4,
      @NonNull TextView tvAddress, @NonNull TextView tvContent1, @NonNull TextView tvContent12,
      @NonNull TextView tvContent13, @NonNull TextView tvContent3, @NonNull TextView tvContent31,
      @NonNull TextView tvContent32, @NonNull TextView tvContent33, @NonNull TextView tvContent4,
      @NonNull TextView tvContent42, @NonNull TextView tvContent43, @NonNull TextView tvContent5,
      @NonNull TextView tvCopy, @NonNull TextView tvDate, @NonNull TextView tvDraw,
      @NonNull TextView tvEt3, @NonNull TextView tvEt4, @NonNull TextView tvEt5,
      @NonNull TextView tvEt52, @NonNull TextView tvGoto, @NonNull TextView tvMj,
      @NonNull TextView tvName, @NonNull TextView tvTitle1, @NonNull TextView tvTitle5,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btSubmit = btSubmit;
    this.img = img;
    this.imgType = imgType;
    this.imgUp3 = imgUp3;
    this.imgUp4 = imgUp4;
    this.tvAddress = tvAddress;
    this.tvContent1 = tvContent1;
    this.tvContent12 = tvContent12;
    this.tvContent13 = tvContent13;
    this.tvContent3 = tvContent3;
    this.tvContent31 = tvContent31;
    this.tvContent32 = tvContent32;
    this.tvContent33 = tvContent33;
    this.tvContent4 = tvContent4;
    this.tvContent42 = tvContent42;
    this.tvContent43 = tvContent43;
    this.tvContent5 = tvContent5;
    this.tvCopy = tvCopy;
    this.tvDate = tvDate;
    this.tvDraw = tvDraw;
    this.tvEt3 = tvEt3;
    this.tvEt4 = tvEt4;
    this.tvEt5 = tvEt5;
    this.tvEt52 = tvEt52;
    this.tvGoto = tvGoto;
    this.tvMj = tvMj;
    this.tvName = tvName;
    this.tvTitle1 = tvTitle1;
    this.tvTitle5 = tvTitle5;
    this.tvType = tvType;
  }

  /**
   * Gives back exactly the view bind received; after inflate it is the freshly inflated root,
   * inside parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so no parent ViewGroup is available to
   * turn the root's layout attributes into layout parameters.
   */
  @NonNull
  public static ActivityDetailed3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters for the root without attaching it; attachToParent
   * true calls addView on parent, so parent must then be non-null.
   */
  @NonNull
  public static ActivityDetailed3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of parent, and
    // attachment happens at most once, below.
    View root = inflater.inflate(R.layout.activity_detailed3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so when a view is missing the exception is thrown while
    // the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all 31 ids; findViewById searches rootView and its
   * descendants and returns the first match for each id.
   */
  @NonNull
  public static ActivityDetailed3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because id is set before each search, lookups after the failing one never run. Example: if
    // tv_content1_2 is absent while the first eight views exist, id still equals
    // R.id.tv_content1_2 at the break and the message ends with a name of the form
    // package:id/tv_content1_2.
    missingId: {
      id = R.id.bt_add;
      Button btAdd = rootView.findViewById(id);
      if (btAdd == null) {
        break missingId;
      }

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

      id = R.id.img_up3;
      SimpleDraweeView imgUp3 = rootView.findViewById(id);
      if (imgUp3 == null) {
        break missingId;
      }

      id = R.id.img_up4;
      SimpleDraweeView imgUp4 = rootView.findViewById(id);
      if (imgUp4 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      // Ids with a numbered suffix, such as tv_content1_2, tv_content3_1 or tv_et5_2, map to
      // fields with the underscore dropped, here tvContent12, tvContent31 and tvEt52.
      id = R.id.tv_content1_2;
      TextView tvContent12 = rootView.findViewById(id);
      if (tvContent12 == null) {
        break missingId;
      }

      id = R.id.tv_content1_3;
      TextView tvContent13 = rootView.findViewById(id);
      if (tvContent13 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = rootView.findViewById(id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content3_1;
      TextView tvContent31 = rootView.findViewById(id);
      if (tvContent31 == null) {
        break missingId;
      }

      id = R.id.tv_content3_2;
      TextView tvContent32 = rootView.findViewById(id);
      if (tvContent32 == null) {
        break missingId;
      }

      id = R.id.tv_content3_3;
      TextView tvContent33 = rootView.findViewById(id);
      if (tvContent33 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = rootView.findViewById(id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_content4_2;
      TextView tvContent42 = rootView.findViewById(id);
      if (tvContent42 == null) {
        break missingId;
      }

      id = R.id.tv_content4_3;
      TextView tvContent43 = rootView.findViewById(id);
      if (tvContent43 == null) {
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

      id = R.id.tv_et3;
      TextView tvEt3 = rootView.findViewById(id);
      if (tvEt3 == null) {
        break missingId;
      }

      id = R.id.tv_et4;
      TextView tvEt4 = rootView.findViewById(id);
      if (tvEt4 == null) {
        break missingId;
      }

      id = R.id.tv_et5;
      TextView tvEt5 = rootView.findViewById(id);
      if (tvEt5 == null) {
        break missingId;
      }

      id = R.id.tv_et5_2;
      TextView tvEt52 = rootView.findViewById(id);
      if (tvEt52 == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = rootView.findViewById(id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_mj;
      TextView tvMj = rootView.findViewById(id);
      if (tvMj == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = rootView.findViewById(id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. Arguments must follow the constructor's
      // parameter order; most neighbours share the TextView type, so a swap would still compile
      // but leave fields pointing at the wrong views.
      return new ActivityDetailed3Binding((RelativeLayout) rootView, btAdd, btSubmit, img, imgType,
          imgUp3, imgUp4, tvAddress, tvContent1, tvContent12, tvContent13, tvContent3, tvContent31,
          tvContent32, tvContent33, tvContent4, tvContent42, tvContent43, tvContent5, tvCopy,
          tvDate, tvDraw, tvEt3, tvEt4, tvEt5, tvEt52, tvGoto, tvMj, tvName, tvTitle1, tvTitle5,
          tvType);
    }
    // Runs only after a break; getResourceName turns the numeric id of the failing lookup into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate methods declare it, and a
    // layout lacking one of the ids fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
