/*
 * Binds the activity_topic layout, whose root is a FrameLayout. bind finds five descendants by id
 * and uses the root itself for mainBgView. It returns a binding only if every lookup succeeds, and
 * otherwise throws with the missing id's resource name. The two inflate overloads inflate the
 * layout and pass its root to bind.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * The same object as rootView; bind fills both fields from the root.
   */
  @NonNull
  public final FrameLayout mainBgView;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTotal;

  public ActivityTopicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull FrameLayout mainBgView, @NonNull RelativeLayout rlNum, @NonNull RecyclerView rvTopic,
      @NonNull TextView tvIndex, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.mainBgView = mainBgView;
    this.rlNum = rlNum;
    this.rvTopic = rvTopic;
    this.tvIndex = tvIndex;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so root is the layout itself rather than parent; parent only supplies
    // layout params. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root itself, so there is no id check. If the root is not a FrameLayout, the
      // ClassCastException comes here, after iv_bg was found but before rl_num is looked up.
      FrameLayout mainBgView = (FrameLayout) rootView;

      id = R.id.rl_num;
      RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityTopicBinding((FrameLayout) rootView, ivBg, mainBgView, rlNum, rvTopic,
          tvIndex, tvTotal);
    }
    // Only the first absent id is named: with rv_topic and tv_total both missing, the message
    // names rv_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
