/*
 * Binds the views of the fragment_home layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, which
 * hands the new root to bind, or pass an already inflated root to bind directly. bind looks up
 * each required id under the root in a fixed order. It stops at the first id that is absent and
 * throws a NullPointerException naming it; otherwise it passes every view it found to the private
 * constructor. The root must be a RelativeLayout, since bind casts it, and the finished binding
 * holds only final references.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wz.bigbear.R;
import com.youth.banner.Banner;

/**
 * Instances only come from bind, because the constructor is private and bind is its sole caller,
 * so every field refers to a view found under the same root.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout so getRoot can narrow the View return type
   * declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RadioButton rbt1;

  @NonNull
  public final RadioButton rbt2;

  @NonNull
  public final RadioButton rbt3;

  @NonNull
  public final RadioButton rbt4;

  @NonNull
  public final RadioButton rbt5;

  @NonNull
  public final RadioButton rbtCty;

  /**
   * Declared as TextView rather than RadioButton, so bind looks it up with that type; a
   * RadioButton at this id would still fit, because RadioButton extends TextView.
   */
  @NonNull
  public final TextView rbtElm;

  @NonNull
  public final RadioButton rbtFk;

  @NonNull
  public final RadioButton rbtHide;

  @NonNull
  public final RadioButton rbtWm;

  @NonNull
  public final SmartRefreshLayout rel;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RadioGroup rgTop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVx;

  @NonNull
  public final RelativeLayout rlZfb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSearch;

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

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull CheckBox cb, @NonNull ImageView imgTitle,
      @NonNull CoordinatorLayout mainContent, @NonNull RadioButton rbt1, @NonNull RadioButton rbt2,
      @NonNull RadioButton rbt3, @NonNull RadioButton rbt4, @NonNull RadioButton rbt5,
      @NonNull RadioButton rbtCty, @NonNull TextView rbtElm, @NonNull RadioButton rbtFk,
      @NonNull RadioButton rbtHide, @NonNull RadioButton rbtWm, @NonNull SmartRefreshLayout rel,
      @NonNull RadioGroup rg, @NonNull RadioGroup rgTop, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlVx, @NonNull RelativeLayout rlZfb, @NonNull RecyclerView rv,
      @NonNull RecyclerView rv2, @NonNull RecyclerView rvTop, @NonNull TextView tvAddress,
      @NonNull TextView tvLocation, @NonNull TextView tvQd, @NonNull TextView tvRefresh,
      @NonNull TextView tvSearch, @NonNull TextView tvVx1, @NonNull TextView tvVx2,
      @NonNull TextView tvWelfare, @NonNull TextView tvZfb1, @NonNull TextView tvZfb2,
      @NonNull TextView tvZfb3) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.cb = cb;
    this.imgTitle = imgTitle;
    this.mainContent = mainContent;
    this.rbt1 = rbt1;
    this.rbt2 = rbt2;
    this.rbt3 = rbt3;
    this.rbt4 = rbt4;
    this.rbt5 = rbt5;
    this.rbtCty = rbtCty;
    this.rbtElm = rbtElm;
    this.rbtFk = rbtFk;
    this.rbtHide = rbtHide;
    this.rbtWm = rbtWm;
    this.rel = rel;
    this.rg = rg;
    this.rgTop = rgTop;
    this.rlTitle = rlTitle;
    this.rlVx = rlVx;
    this.rlZfb = rlZfb;
    this.rv = rv;
    this.rv2 = rv2;
    this.rvTop = rvTop;
    this.tvAddress = tvAddress;
    this.tvLocation = tvLocation;
    this.tvQd = tvQd;
    this.tvRefresh = tvRefresh;
    this.tvSearch = tvSearch;
    this.tvVx1 = tvVx1;
    this.tvVx2 = tvVx2;
    this.tvWelfare = tvWelfare;
    this.tvZfb1 = tvZfb1;
    this.tvZfb2 = tvZfb2;
    this.tvZfb3 = tvZfb3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container and is not attached to
   * anything; same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the root's layout_ attributes become
    // LayoutParams of the parent's type. Attaching separately below means bind receives the
    // inflated root itself; inflating attached would return parent instead, and the RelativeLayout
    // cast in bind would then apply to parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    // The views found so far are locals scoped to this block, so a break discards them and no
    // partly built binding escapes.
    missingId: {
      // Order matters for reporting: when several views are absent, the exception names the first
      // one checked in this sequence, starting with appbar.
      id = R.id.appbar;
      // findViewById is generic and infers AppBarLayout from the assignment, so a view of another
      // type at this id throws ClassCastException here instead of reaching the null check.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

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

      id = R.id.rbt4;
      RadioButton rbt4 = rootView.findViewById(id);
      if (rbt4 == null) {
        break missingId;
      }

      id = R.id.rbt5;
      RadioButton rbt5 = rootView.findViewById(id);
      if (rbt5 == null) {
        break missingId;
      }

      id = R.id.rbt_cty;
      RadioButton rbtCty = rootView.findViewById(id);
      if (rbtCty == null) {
        break missingId;
      }

      id = R.id.rbt_elm;
      TextView rbtElm = rootView.findViewById(id);
      if (rbtElm == null) {
        break missingId;
      }

      id = R.id.rbt_fk;
      RadioButton rbtFk = rootView.findViewById(id);
      if (rbtFk == null) {
        break missingId;
      }

      id = R.id.rbt_hide;
      RadioButton rbtHide = rootView.findViewById(id);
      if (rbtHide == null) {
        break missingId;
      }

      id = R.id.rbt_wm;
      RadioButton rbtWm = rootView.findViewById(id);
      if (rbtWm == null) {
        break missingId;
      }

      id = R.id.rel;
      // Found by id as a descendant; it is not the root, which bind casts to RelativeLayout.
      SmartRefreshLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rg_top;
      RadioGroup rgTop = rootView.findViewById(id);
      if (rgTop == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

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

      id = R.id.rv2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = rootView.findViewById(id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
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

      // Reached only when every lookup above returned non-null. The cast assumes the layout's top
      // element is a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentHomeBinding((RelativeLayout) rootView, appbar, banner, cb, imgTitle,
          mainContent, rbt1, rbt2, rbt3, rbt4, rbt5, rbtCty, rbtElm, rbtFk, rbtHide, rbtWm, rel, rg,
          rgTop, rlTitle, rlVx, rlZfb, rv, rv2, rvTop, tvAddress, tvLocation, tvQd, tvRefresh,
          tvSearch, tvVx1, tvVx2, tvWelfare, tvZfb1, tvZfb2, tvZfb3);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example,
    // with appbar present but banner absent, id equals R.id.banner and the message ends with its
    // name in package:id/banner form. The local shares the block label's name, which Java allows
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
