/*
 * Gives typed access to the seven child views of the activity_feedback layout plus its
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the root to bind, and
 * bind can also be called on any tree already holding these IDs. bind checks the IDs in
 * declaration order and throws for the first one absent, so an instance returned by bind has every
 * field set.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView macIp;

  @NonNull
  public final TextView sdkBrandModel;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView versionSpIdHardware;

  /**
   * Public and unchecked, so building an instance here skips the lookups bind performs.
   */
  public ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCode,
      @NonNull TextView macIp, @NonNull TextView sdkBrandModel, @NonNull TextView tvGuid,
      @NonNull TextView tvServicePhone, @NonNull TextView tvUid,
      @NonNull TextView versionSpIdHardware) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.macIp = macIp;
    this.sdkBrandModel = sdkBrandModel;
    this.tvGuid = tvGuid;
    this.tvServicePhone = tvServicePhone;
    this.tvUid = tvUid;
    this.versionSpIdHardware = versionSpIdHardware;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root as the layout's own top view, which
    // bind needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Each lookup first records its ID in id; when a view is missing, the break leaves id at
      // that value for the message after the block.
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.mac_ip;
      TextView macIp = ViewBindings.findChildViewById(rootView, id);
      if (macIp == null) {
        break missingId;
      }

      id = R.id.sdk_brand_model;
      TextView sdkBrandModel = ViewBindings.findChildViewById(rootView, id);
      if (sdkBrandModel == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.version_spId_hardware;
      TextView versionSpIdHardware = ViewBindings.findChildViewById(rootView, id);
      if (versionSpIdHardware == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, ivCode, macIp, sdkBrandModel,
          tvGuid, tvServicePhone, tvUid, versionSpIdHardware);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
