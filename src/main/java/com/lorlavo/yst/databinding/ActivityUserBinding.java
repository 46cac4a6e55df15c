/*
 * Gives typed access to the nineteen views of the activity_user layout under its LinearLayout
 * root. Either inflate overload inflates the layout and hands the root to bind. bind looks up each
 * view by id in declaration order and returns a binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id. The binding holds view references and
 * nothing else, and its fields never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to bt_login; bt_logout must also exist in the same layout, since bind requires both
   * buttons at once.
   */
  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btLogout;

  /**
   * The ten ImageView fields from ivAbout to ivUserInfo are each bound to the id of the same name
   * in snake case, for example iv_all_history for ivAllHistory.
   */
  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAllHistory;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivMyCollect;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ImageView ivOrderInfo;

  @NonNull
  public final ImageView ivPlaySetting;

  @NonNull
  public final ImageView ivShareInfo;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivUserInfo;

  /**
   * llHistory, rlNoHistory and rvHistory have three different view types. The value from
   * findChildViewById is cast to the declared type on assignment, so an element of another class
   * carrying one of these ids would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RelativeLayout rlNoHistory;

  /**
   * An AndroidX RecyclerView, so the androidx.recyclerview library must be on the classpath for
   * this class to compile.
   */
  @NonNull
  public final RecyclerView rvHistory;

  /**
   * One of four TextViews bound to tv_desc, tv_snm_account, tv_user_phone and tv_vip_time; all
   * four are required.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSnmAccount;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVipTime;

  public ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull Button btLogout, @NonNull ImageView ivAbout, @NonNull ImageView ivAllHistory,
      @NonNull ImageView ivFeedback, @NonNull ImageView ivMyCollect, @NonNull ImageView ivOpenVip,
      @NonNull ImageView ivOrderInfo, @NonNull ImageView ivPlaySetting,
      @NonNull ImageView ivShareInfo, @NonNull ImageView ivUserIcon, @NonNull ImageView ivUserInfo,
      @NonNull LinearLayout llHistory, @NonNull RelativeLayout rlNoHistory,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvDesc, @NonNull TextView tvSnmAccount,
      @NonNull TextView tvUserPhone, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btLogout = btLogout;
    this.ivAbout = ivAbout;
    this.ivAllHistory = ivAllHistory;
    this.ivFeedback = ivFeedback;
    this.ivMyCollect = ivMyCollect;
    this.ivOpenVip = ivOpenVip;
    this.ivOrderInfo = ivOrderInfo;
    this.ivPlaySetting = ivPlaySetting;
    this.ivShareInfo = ivShareInfo;
    this.ivUserIcon = ivUserIcon;
    this.ivUserInfo = ivUserInfo;
    this.llHistory = llHistory;
    this.rlNoHistory = rlNoHistory;
    this.rvHistory = rvHistory;
    this.tvDesc = tvDesc;
    this.tvSnmAccount = tvSnmAccount;
    this.tvUserPhone = tvUserPhone;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the value passed to bind is the layout's root and not parent.
    // addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_logout;
      Button btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_all_history;
      ImageView ivAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivAllHistory == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_my_collect;
      ImageView ivMyCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCollect == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_order_info;
      ImageView ivOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderInfo == null) {
        break missingId;
      }

      id = R.id.iv_play_setting;
      ImageView ivPlaySetting = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySetting == null) {
        break missingId;
      }

      id = R.id.iv_share_info;
      ImageView ivShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareInfo == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_info;
      ImageView ivUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rl_no_history;
      RelativeLayout rlNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlNoHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_snm_account;
      TextView tvSnmAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSnmAccount == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Every local is non-null here, because each lookup above either found its view or left the
      // block.
      return new ActivityUserBinding((LinearLayout) rootView, btLogin, btLogout, ivAbout,
          ivAllHistory, ivFeedback, ivMyCollect, ivOpenVip, ivOrderInfo, ivPlaySetting, ivShareInfo,
          ivUserIcon, ivUserInfo, llHistory, rlNoHistory, rvHistory, tvDesc, tvSnmAccount,
          tvUserPhone, tvVipTime);
    }
    // With tv_desc and tv_vip_time both missing, the checks stop at tv_desc, so only tv_desc
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
