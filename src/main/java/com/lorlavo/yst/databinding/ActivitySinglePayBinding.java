/*
 * Holds direct references to the views of the activity_single_pay layout, so callers do not repeat
 * id lookups. Both inflate overloads inflate the layout and end in bind, and bind can also take a
 * view that is already inflated. bind looks up thirteen descendants by id in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ActivitySinglePayBinding implements ViewBinding {
  /**
   * The layout's top view: the same object bind received, cast to RelativeLayout, and the one
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final ImageView ivPayCode;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlPayView;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tvContentProvider;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPayee;

  @NonNull
  public final TextView tvShowTime;

  public ActivitySinglePayBinding(@NonNull RelativeLayout rootView, @NonNull Button btLogin,
      @NonNull ImageView ivPayCode, @NonNull ImageView ivPoster, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLogin, @NonNull RelativeLayout rlPayView,
      @NonNull RelativeLayout rlVip, @NonNull TextView tvContentProvider, @NonNull TextView tvName,
      @NonNull TextView tvNowPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvPayee,
      @NonNull TextView tvShowTime) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.ivPayCode = ivPayCode;
    this.ivPoster = ivPoster;
    this.llContent = llContent;
    this.llLogin = llLogin;
    this.rlPayView = rlPayView;
    this.rlVip = rlVip;
    this.tvContentProvider = tvContentProvider;
    this.tvName = tvName;
    this.tvNowPrice = tvNowPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvPayee = tvPayee;
    this.tvShowTime = tvShowTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachToRoot true LayoutInflater returns
    // the parent rather than the new view, and bind needs the layout's own root. Passing parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_single_pay, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePayBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.iv_pay_code;
      ImageView ivPayCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPayCode == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.rl_pay_view;
      RelativeLayout rlPayView = ViewBindings.findChildViewById(rootView, id);
      if (rlPayView == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv_content_provider;
      TextView tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_payee;
      TextView tvPayee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayee == null) {
        break missingId;
      }

      id = R.id.tv_show_time;
      TextView tvShowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a wrong
      // root type would be.
      return new ActivitySinglePayBinding((RelativeLayout) rootView, btLogin, ivPayCode, ivPoster,
          llContent, llLogin, rlPayView, rlVip, tvContentProvider, tvName, tvNowPrice, tvOldPrice,
          tvPayee, tvShowTime);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a number. Only the first missing id in lookup order is reported: if tv_name
    // and tv_payee were both absent, the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
