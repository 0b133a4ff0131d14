/*
 * Binds the views of the fragment_my layout, whose top element must be a SmartRefreshLayout, to
 * typed fields. The inflate overloads inflate the layout and hand its root to bind, or callers
 * call bind on a root they already have. bind looks up each required id beneath the root and stops
 * at the first absent one with a NullPointerException that names it; otherwise it builds the
 * binding through the private constructor. The rel field is not looked up at all but is the root
 * itself, so rel and getRoot() return the same object.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wz.bigbear.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as SmartRefreshLayout so getRoot narrows the View return type
   * declared by ViewBinding.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SimpleDraweeView imgHead;

  /**
   * Not found by id: bind fills it with the root view, so any change made through rel changes the
   * root.
   */
  @NonNull
  public final SmartRefreshLayout rel;

  @NonNull
  public final RelativeLayout rlVx;

  @NonNull
  public final RelativeLayout rlZfb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDd;

  @NonNull
  public final TextView tvDetailed1;

  @NonNull
  public final TextView tvDetailed2;

  @NonNull
  public final TextView tvFx;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSy;

  @NonNull
  public final TextView tvTy;

  @NonNull
  public final TextView tvVx1;

  @NonNull
  public final TextView tvVx2;

  @NonNull
  public final TextView tvWelfare;

  @NonNull
  public final TextView tvZfb1;

  @NonNull
  public final TextView tvZfb2;

  @NonNull
  public final TextView tvZfb3;

  /**
   * Stores its arguments without checks; bind is its only caller and passes the root twice, once
   * as rootView and once as rel.
   */
  private FragmentMyBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SimpleDraweeView imgHead, @NonNull SmartRefreshLayout rel,
      @NonNull RelativeLayout rlVx, @NonNull RelativeLayout rlZfb, @NonNull RecyclerView rv,
      @NonNull TextView tv1, @NonNull TextView tvDd, @NonNull TextView tvDetailed1,
      @NonNull TextView tvDetailed2, @NonNull TextView tvFx, @NonNull TextView tvIntegral,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSy, @NonNull TextView tvTy, @NonNull TextView tvVx1,
      @NonNull TextView tvVx2, @NonNull TextView tvWelfare, @NonNull TextView tvZfb1,
      @NonNull TextView tvZfb2, @NonNull TextView tvZfb3) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.rel = rel;
    this.rlVx = rlVx;
    this.rlZfb = rlZfb;
    this.rv = rv;
    this.tv1 = tv1;
    this.tvDd = tvDd;
    this.tvDetailed1 = tvDetailed1;
    this.tvDetailed2 = tvDetailed2;
    this.tvFx = tvFx;
    this.tvIntegral = tvIntegral;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSy = tvSy;
    this.tvTy = tvTy;
    this.tvVx1 = tvVx1;
    this.tvVx2 = tvVx2;
    this.tvWelfare = tvWelfare;
    this.tvZfb1 = tvZfb1;
    this.tvZfb2 = tvZfb2;
    this.tvZfb3 = tvZfb3;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only to build LayoutParams. Attaching afterwards keeps
    // root as the inflated view; inflating attached would return parent, and the
    // SmartRefreshLayout casts in bind would then apply to parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.img_head;
      // Checked before the cast below, so an absent img_head is reported as a missing view even
      // when the root is not a SmartRefreshLayout.
      SimpleDraweeView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      // No id lookup and no null check: the root is cast directly. A root of another type throws
      // ClassCastException here, after img_head has already been found.
      SmartRefreshLayout rel = (SmartRefreshLayout) rootView;

      id = R.id.rl_vx;
      RelativeLayout rlVx = rootView.findViewById(id);
      if (rlVx == null) {
        break missingId;
      }

      id = R.id.rl_zfb;
      RelativeLayout rlZfb = rootView.findViewById(id);
      if (rlZfb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_dd;
      TextView tvDd = rootView.findViewById(id);
      if (tvDd == null) {
        break missingId;
      }

      id = R.id.tv_detailed1;
      TextView tvDetailed1 = rootView.findViewById(id);
      if (tvDetailed1 == null) {
        break missingId;
      }

      id = R.id.tv_detailed2;
      TextView tvDetailed2 = rootView.findViewById(id);
      if (tvDetailed2 == null) {
        break missingId;
      }

      id = R.id.tv_fx;
      TextView tvFx = rootView.findViewById(id);
      if (tvFx == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = rootView.findViewById(id);
      if (tvSy == null) {
        break missingId;
      }

      id = R.id.tv_ty;
      TextView tvTy = rootView.findViewById(id);
      if (tvTy == null) {
        break missingId;
      }

      id = R.id.tv_vx1;
      TextView tvVx1 = rootView.findViewById(id);
      if (tvVx1 == null) {
        break missingId;
      }

      id = R.id.tv_vx2;
      TextView tvVx2 = rootView.findViewById(id);
      if (tvVx2 == null) {
        break missingId;
      }

      id = R.id.tv_welfare;
      TextView tvWelfare = rootView.findViewById(id);
      if (tvWelfare == null) {
        break missingId;
      }

      id = R.id.tv_zfb1;
      TextView tvZfb1 = rootView.findViewById(id);
      if (tvZfb1 == null) {
        break missingId;
      }

      id = R.id.tv_zfb2;
      TextView tvZfb2 = rootView.findViewById(id);
      if (tvZfb2 == null) {
        break missingId;
      }

      id = R.id.tv_zfb3;
      TextView tvZfb3 = rootView.findViewById(id);
      if (tvZfb3 == null) {
        break missingId;
      }

      // Every lookup succeeded. rootView is cast again for the root argument, which gives the same
      // object already held in rel.
      return new FragmentMyBinding((SmartRefreshLayout) rootView, imgHead, rel, rlVx, rlZfb, rv,
          tv1, tvDd, tvDetailed1, tvDetailed2, tvFx, tvIntegral, tvMoney, tvName, tvPhone, tvSy,
          tvTy, tvVx1, tvVx2, tvWelfare, tvZfb1, tvZfb2, tvZfb3);
    }
    // id still holds the lookup that failed. For example, with every earlier view present but
    // tv_phone absent, the message names tv_phone through its package:id/tv_phone resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
