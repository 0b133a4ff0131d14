/*
 * Wraps a view tree inflated from the acticity_cj layout and exposes 29 child views as final
 * fields alongside the root. The inflate overloads build the tree and hand its root to bind. bind
 * performs one lookup per field, in the same order the private constructor takes its arguments. If
 * any lookup returns null, bind throws instead of returning a partly filled binding, so every
 * field of a returned instance is non-null. The numbered fields come in four sets with suffixes 1
 * to 6, and each set is looked up as a run.
 */
package com.wz.bigbear.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wz.bigbear.R;
import com.wz.bigbear.View.AutoTextView;

public final class ActicityCjBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view object that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView rv;

  /**
   * tv1 to tv6, tvContent1 to tvContent6, tvNum1 to tvNum6 and tvSubmit1 to tvSubmit6 form four
   * sets of six. bind requires every one of them, so removing any of these ids from the layout
   * makes bind throw.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvContent6;

  /**
   * tvNum has no numeric suffix and is separate from tvNum1 to tvNum6; bind looks it up
   * immediately before that run.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final TextView tvNum4;

  @NonNull
  public final TextView tvNum5;

  @NonNull
  public final TextView tvNum6;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvSubmit1;

  @NonNull
  public final TextView tvSubmit2;

  @NonNull
  public final TextView tvSubmit3;

  @NonNull
  public final TextView tvSubmit4;

  @NonNull
  public final TextView tvSubmit5;

  @NonNull
  public final TextView tvSubmit6;

  /**
   * Declared as the app's AutoTextView rather than a plain TextView. If the view with id
   * tv_user_info has another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoTextView tvUserInfo;

  /**
   * Private, so bind is the only way to create an instance. It takes the root plus 29 views: ll,
   * rv, six tv, six tvContent, tvNum with six tvNum entries, tvQd, six tvSubmit and tvUserInfo.
   */
  private ActicityCjBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull RecyclerView rv, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent4, @NonNull TextView tvContent5, @NonNull TextView tvContent6,
      @NonNull TextView tvNum, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvNum3, @NonNull TextView tvNum4, @NonNull TextView tvNum5,
      @NonNull TextView tvNum6, @NonNull TextView tvQd, @NonNull TextView tvSubmit1,
      @NonNull TextView tvSubmit2, @NonNull TextView tvSubmit3, @NonNull TextView tvSubmit4,
      @NonNull TextView tvSubmit5, @NonNull TextView tvSubmit6, @NonNull AutoTextView tvUserInfo) {
    // The fields are final and assigned only here, so a binding always refers to the views it was
    // built with.
    this.rootView = rootView;
    this.ll = ll;
    this.rv = rv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvContent6 = tvContent6;
    this.tvNum = tvNum;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvQd = tvQd;
    this.tvSubmit1 = tvSubmit1;
    this.tvSubmit2 = tvSubmit2;
    this.tvSubmit3 = tvSubmit3;
    this.tvSubmit4 = tvSubmit4;
    this.tvSubmit5 = tvSubmit5;
    this.tvSubmit6 = tvSubmit6;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActicityCjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActicityCjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call. The parent only supplies layout params, and
    // attaching happens below, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.acticity_cj, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActicityCjBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it still names the failing view after a break.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after the block,
    // skipping construction.
    missingId: {
      id = R.id.ll;
      // findViewById is generic, so each assignment casts to the declared type; a view of another
      // type with this id throws ClassCastException instead of returning null.
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The tv1 to tv6 run starts here. If the layout repeats an id, findViewById returns
      // whichever match it reaches first.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      // The tvContent run follows the same pattern, so a missing tv_content3 is reported even when
      // tv_content4 to tv_content6 are also missing.
      id = R.id.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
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

      id = R.id.tv_content6;
      TextView tvContent6 = rootView.findViewById(id);
      if (tvContent6 == null) {
        break missingId;
      }

      // tv_num is required separately from tv_num1 to tv_num6; if only the unsuffixed id is
      // absent, bind throws naming it.
      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num4;
      TextView tvNum4 = rootView.findViewById(id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num5;
      TextView tvNum5 = rootView.findViewById(id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num6;
      TextView tvNum6 = rootView.findViewById(id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = rootView.findViewById(id);
      if (tvQd == null) {
        break missingId;
      }

      // The tvSubmit run comes last among the numbered sets; reaching it means all earlier lookups
      // succeeded.
      id = R.id.tv_submit1;
      TextView tvSubmit1 = rootView.findViewById(id);
      if (tvSubmit1 == null) {
        break missingId;
      }

      id = R.id.tv_submit2;
      TextView tvSubmit2 = rootView.findViewById(id);
      if (tvSubmit2 == null) {
        break missingId;
      }

      id = R.id.tv_submit3;
      TextView tvSubmit3 = rootView.findViewById(id);
      if (tvSubmit3 == null) {
        break missingId;
      }

      id = R.id.tv_submit4;
      TextView tvSubmit4 = rootView.findViewById(id);
      if (tvSubmit4 == null) {
        break missingId;
      }

      id = R.id.tv_submit5;
      TextView tvSubmit5 = rootView.findViewById(id);
      if (tvSubmit5 == null) {
        break missingId;
      }

      id = R.id.tv_submit6;
      TextView tvSubmit6 = rootView.findViewById(id);
      if (tvSubmit6 == null) {
        break missingId;
      }

      // The final lookup is for the only field typed as AutoTextView.
      id = R.id.tv_user_info;
      AutoTextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The cast additionally requires the
      // root to be a LinearLayout.
      return new ActicityCjBinding((LinearLayout) rootView, ll, rv, tv1, tv2, tv3, tv4, tv5, tv6,
          tvContent1, tvContent2, tvContent3, tvContent4, tvContent5, tvContent6, tvNum, tvNum1,
          tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvQd, tvSubmit1, tvSubmit2, tvSubmit3, tvSubmit4,
          tvSubmit5, tvSubmit6, tvUserInfo);
    }
    // Example: if every lookup succeeds up to tv_qd and tv_submit1 is absent, id is
    // R.id.tv_submit1, and the message ends with that id's resource name. getResourceName throws
    // its own NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
