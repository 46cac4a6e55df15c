/*
 * Holds typed references to the views of the activity_play_setting layout, so callers can reach
 * them without repeated lookups. Callers either use one of the two inflate methods, both of which
 * end in bind, or pass an already inflated view straight to bind. bind resolves twenty-two
 * required child ids in a fixed order and hands them, with the root, to the constructor, which
 * only stores them. If any child is missing, no binding is created and a NullPointerException
 * naming the first missing id is thrown instead.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

/**
 * 播放设置
 */
public final class ActivityPlaySettingBinding implements ViewBinding {
  /**
   * Top view of the layout, which bind requires to be a LinearLayout; getRoot returns this same
   * object, so every other field is a view somewhere beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btCheck;

  @NonNull
  public final Button btRecover;

  @NonNull
  public final ImageView iv4kDefault;

  @NonNull
  public final ImageView iv8kDefault;

  @NonNull
  public final ImageView ivCustomDefault;

  @NonNull
  public final ImageView ivH264Default;

  @NonNull
  public final ImageView ivH265Default;

  @NonNull
  public final ImageView ivHdrDefault;

  @NonNull
  public final ImageView ivSdrDefault;

  @NonNull
  public final ImageView ivSystemDefault;

  @NonNull
  public final LinearLayout ll4kView;

  @NonNull
  public final LinearLayout ll8kView;

  @NonNull
  public final TextView tv4kDesc;

  @NonNull
  public final TextView tv4kName;

  @NonNull
  public final TextView tv8kDesc;

  @NonNull
  public final TextView tv8kName;

  @NonNull
  public final TextView tvCustomPlay;

  @NonNull
  public final TextView tvH264;

  @NonNull
  public final TextView tvH265;

  @NonNull
  public final TextView tvHdr;

  @NonNull
  public final TextView tvSdr;

  @NonNull
  public final TextView tvSystemPlay;

  /**
   * Only assigns fields and performs no lookups or null checks of its own, so the non-null
   * guarantee on every field rests on bind, which passes only views it has actually found.
   */
  public ActivityPlaySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btCheck,
      @NonNull Button btRecover, @NonNull ImageView iv4kDefault, @NonNull ImageView iv8kDefault,
      @NonNull ImageView ivCustomDefault, @NonNull ImageView ivH264Default,
      @NonNull ImageView ivH265Default, @NonNull ImageView ivHdrDefault,
      @NonNull ImageView ivSdrDefault, @NonNull ImageView ivSystemDefault,
      @NonNull LinearLayout ll4kView, @NonNull LinearLayout ll8kView, @NonNull TextView tv4kDesc,
      @NonNull TextView tv4kName, @NonNull TextView tv8kDesc, @NonNull TextView tv8kName,
      @NonNull TextView tvCustomPlay, @NonNull TextView tvH264, @NonNull TextView tvH265,
      @NonNull TextView tvHdr, @NonNull TextView tvSdr, @NonNull TextView tvSystemPlay) {
    this.rootView = rootView;
    this.btCheck = btCheck;
    this.btRecover = btRecover;
    this.iv4kDefault = iv4kDefault;
    this.iv8kDefault = iv8kDefault;
    this.ivCustomDefault = ivCustomDefault;
    this.ivH264Default = ivH264Default;
    this.ivH265Default = ivH265Default;
    this.ivHdrDefault = ivHdrDefault;
    this.ivSdrDefault = ivSdrDefault;
    this.ivSystemDefault = ivSystemDefault;
    this.ll4kView = ll4kView;
    this.ll8kView = ll8kView;
    this.tv4kDesc = tv4kDesc;
    this.tv4kName = tv4kName;
    this.tv8kDesc = tv8kDesc;
    this.tv8kName = tv8kName;
    this.tvCustomPlay = tvCustomPlay;
    this.tvH264 = tvH264;
    this.tvH265 = tvH265;
    this.tvHdr = tvHdr;
    this.tvSdr = tvSdr;
    this.tvSystemPlay = tvSystemPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a parent and the
   * parent.addView branch of the three-argument overload can never run from here.
   */
  @NonNull
  public static ActivityPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so a non-null parent only
    // supplies layout params and the inflated root, not the parent, is returned; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_play_setting, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required child is missing the exception is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  /**
   * Checks ids in the order written; only the first missing one is reported, so a layout lacking
   * both bt_check and tv_sdr fails naming bt_check, and the later lookups never run.
   */
  @NonNull
  public static ActivityPlaySettingBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_check;
      // findChildViewById returns null when no view with this id exists under rootView; its
      // generic return type lets the result be assigned to Button without a cast.
      Button btCheck = ViewBindings.findChildViewById(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.bt_recover;
      Button btRecover = ViewBindings.findChildViewById(rootView, id);
      if (btRecover == null) {
        break missingId;
      }

      id = R.id.iv_4k_default;
      ImageView iv4kDefault = ViewBindings.findChildViewById(rootView, id);
      if (iv4kDefault == null) {
        break missingId;
      }

      id = R.id.iv_8k_default;
      ImageView iv8kDefault = ViewBindings.findChildViewById(rootView, id);
      if (iv8kDefault == null) {
        break missingId;
      }

      id = R.id.iv_custom_default;
      ImageView ivCustomDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomDefault == null) {
        break missingId;
      }

      id = R.id.iv_h264_default;
      ImageView ivH264Default = ViewBindings.findChildViewById(rootView, id);
      if (ivH264Default == null) {
        break missingId;
      }

      id = R.id.iv_h265_default;
      ImageView ivH265Default = ViewBindings.findChildViewById(rootView, id);
      if (ivH265Default == null) {
        break missingId;
      }

      id = R.id.iv_hdr_default;
      ImageView ivHdrDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivHdrDefault == null) {
        break missingId;
      }

      id = R.id.iv_sdr_default;
      ImageView ivSdrDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivSdrDefault == null) {
        break missingId;
      }

      id = R.id.iv_system_default;
      ImageView ivSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemDefault == null) {
        break missingId;
      }

      id = R.id.ll_4k_view;
      LinearLayout ll4kView = ViewBindings.findChildViewById(rootView, id);
      if (ll4kView == null) {
        break missingId;
      }

      id = R.id.ll_8k_view;
      LinearLayout ll8kView = ViewBindings.findChildViewById(rootView, id);
      if (ll8kView == null) {
        break missingId;
      }

      id = R.id.tv_4k_desc;
      TextView tv4kDesc = ViewBindings.findChildViewById(rootView, id);
      if (tv4kDesc == null) {
        break missingId;
      }

      id = R.id.tv_4k_name;
      TextView tv4kName = ViewBindings.findChildViewById(rootView, id);
      if (tv4kName == null) {
        break missingId;
      }

      id = R.id.tv_8k_desc;
      TextView tv8kDesc = ViewBindings.findChildViewById(rootView, id);
      if (tv8kDesc == null) {
        break missingId;
      }

      id = R.id.tv_8k_name;
      TextView tv8kName = ViewBindings.findChildViewById(rootView, id);
      if (tv8kName == null) {
        break missingId;
      }

      id = R.id.tv_custom_play;
      TextView tvCustomPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomPlay == null) {
        break missingId;
      }

      id = R.id.tv_h264;
      TextView tvH264 = ViewBindings.findChildViewById(rootView, id);
      if (tvH264 == null) {
        break missingId;
      }

      id = R.id.tv_h265;
      TextView tvH265 = ViewBindings.findChildViewById(rootView, id);
      if (tvH265 == null) {
        break missingId;
      }

      id = R.id.tv_hdr;
      TextView tvHdr = ViewBindings.findChildViewById(rootView, id);
      if (tvHdr == null) {
        break missingId;
      }

      id = R.id.tv_sdr;
      TextView tvSdr = ViewBindings.findChildViewById(rootView, id);
      if (tvSdr == null) {
        break missingId;
      }

      id = R.id.tv_system_play;
      TextView tvSystemPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemPlay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found, so a root of
      // another type fails with ClassCastException rather than the missing-id message, and only
      // when no child is missing.
      return new ActivityPlaySettingBinding((LinearLayout) rootView, btCheck, btRecover, iv4kDefault,
          iv8kDefault, ivCustomDefault, ivH264Default, ivH265Default, ivHdrDefault, ivSdrDefault,
          ivSystemDefault, ll4kView, ll8kView, tv4kDesc, tv4kName, tv8kDesc, tv8kName,
          tvCustomPlay, tvH264, tvH265, tvHdr, tvSdr, tvSystemPlay);
    }
    // Reached only through a break, with id still holding the value of the lookup that returned
    // null; getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
