/*
 * Binds the activity_splash layout by checking six descendant views by id and wrapping them,
 * together with the root, into one object. Both inflate overloads inflate the layout and then pass
 * its root to bind. The root RelativeLayout is held twice, as rootView and as rootView_. A missing
 * view ends in a NullPointerException that names its id.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final LinearLayout llSplashTime;

  /**
   * Refers to the very same RelativeLayout as rootView; bind takes it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final RelativeLayout rootView_;

  @NonNull
  public final ImageView splashBg;

  @NonNull
  public final VideoView splashVideo;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvIcp;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivJump,
      @NonNull LinearLayout llSplashTime, @NonNull RelativeLayout rootView_,
      @NonNull ImageView splashBg, @NonNull VideoView splashVideo, @NonNull TextView tvDelayTime,
      @NonNull TextView tvIcp) {
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.llSplashTime = llSplashTime;
    this.rootView_ = rootView_;
    this.splashBg = splashBg;
    this.splashVideo = splashVideo;
    this.tvDelayTime = tvDelayTime;
    this.tvIcp = tvIcp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent.
    // addView below does any attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.ll_splash_time;
      LinearLayout llSplashTime = ViewBindings.findChildViewById(rootView, id);
      if (llSplashTime == null) {
        break missingId;
      }

      // No lookup or null check is needed because this field is the root itself, which
      // findChildViewById would not return since it searches only below the root. A root of
      // another type throws ClassCastException here, after iv_jump and ll_splash_time were found
      // but before splash_bg is checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.splash_bg;
      ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
      if (splashBg == null) {
        break missingId;
      }

      id = R.id.splash_video;
      VideoView splashVideo = ViewBindings.findChildViewById(rootView, id);
      if (splashVideo == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, ivJump, llSplashTime, rootView_,
          splashBg, splashVideo, tvDelayTime, tvIcp);
    }
    // Reached only through a break. The name is that of the first id in lookup order that had no
    // view, for example splash_video when only the video view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
