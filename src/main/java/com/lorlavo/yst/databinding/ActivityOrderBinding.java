/*
 * Gives typed access to the views of the activity_order layout under its LinearLayout root.
 * Callers obtain it from an inflate overload or from bind on an existing tree. bind looks up seven
 * children by ID in declaration order, and the first one absent aborts the lookup with a
 * NullPointerException naming that ID.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the root it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btOrder;

  @NonNull
  public final RelativeLayout rlNoSingle;

  @NonNull
  public final RecyclerView rvSingle;

  /**
   * Declared as a Button, so the view with ID tv_order_detail must be a Button or a subclass.
   */
  @NonNull
  public final Button tvOrderDetail;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvVipType;

  /**
   * Stores the references without checks; callers building an instance here bypass bind's
   * guarantees.
   */
  public ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btOrder,
      @NonNull RelativeLayout rlNoSingle, @NonNull RecyclerView rvSingle,
      @NonNull Button tvOrderDetail, @NonNull TextView tvVipDesc, @NonNull TextView tvVipTime,
      @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.btOrder = btOrder;
    this.rlNoSingle = rlNoSingle;
    this.rvSingle = rvSingle;
    this.tvOrderDetail = tvOrderDetail;
    this.tvVipDesc = tvVipDesc;
    this.tvVipTime = tvVipTime;
    this.tvVipType = tvVipType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is root itself; parent, if present, only shapes
    // root's layout params here.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block report whichever ID caused
      // the break.
      id = R.id.bt_order;
      Button btOrder = ViewBindings.findChildViewById(rootView, id);
      if (btOrder == null) {
        break missingId;
      }

      id = R.id.rl_no_single;
      RelativeLayout rlNoSingle = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSingle == null) {
        break missingId;
      }

      id = R.id.rv_single;
      RecyclerView rvSingle = ViewBindings.findChildViewById(rootView, id);
      if (rvSingle == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      Button tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root class.
      return new ActivityOrderBinding((LinearLayout) rootView, btOrder, rlNoSingle, rvSingle,
          tvOrderDetail, tvVipDesc, tvVipTime, tvVipType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
