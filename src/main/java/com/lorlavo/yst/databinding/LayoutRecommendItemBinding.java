/*
 * Gives typed access to the views of a recommendation item rooted at a RelativeLayout. inflate
 * creates the layout and passes the new root to bind, which finds ten children by id in a fixed
 * order and returns a binding holding them all, or throws naming the first id not found.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R$id;
import com.lorlavo.yst.R$layout;
import com.lorlavo.yst.widget.FocusRelativeLayout;

public final class LayoutRecommendItemBinding implements ViewBinding {
  /**
   * The view bind received, kept as the item's outermost view and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTopicDiv;

  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout llEpisode;

  @NonNull
  public final LinearLayout llRecommendScore;

  @NonNull
  public final FocusRelativeLayout rlCommendItem;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvEpisodeNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvUpdate;

  public LayoutRecommendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTopicDiv, @NonNull ImageView ivCornerMark, @NonNull ImageView ivPoster,
      @NonNull LinearLayout llEpisode, @NonNull LinearLayout llRecommendScore,
      @NonNull FocusRelativeLayout rlCommendItem, @NonNull TextView tvEpisode,
      @NonNull TextView tvEpisodeNum, @NonNull TextView tvScore, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.imgTopicDiv = imgTopicDiv;
    this.ivCornerMark = ivCornerMark;
    this.ivPoster = ivPoster;
    this.llEpisode = llEpisode;
    this.llRecommendScore = llRecommendScore;
    this.rlCommendItem = rlCommendItem;
    this.tvEpisode = tvEpisode;
    this.tvEpisodeNum = tvEpisodeNum;
    this.tvScore = tvScore;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the item itself rather than parent, which bind needs;
    // parent still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R$layout.layout_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R$id.img_topic_div;
      // Lookups search below rootView in this order; the first that returns null breaks out with
      // id naming it, so only one missing view is reported even if several are absent.
      ImageView imgTopicDiv = ViewBindings.findChildViewById(rootView, id);
      if (imgTopicDiv == null) {
        break missingId;
      }

      id = R$id.iv_corner_mark;
      ImageView ivCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerMark == null) {
        break missingId;
      }

      id = R$id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R$id.ll_episode;
      LinearLayout llEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llEpisode == null) {
        break missingId;
      }

      id = R$id.ll_recommend_score;
      LinearLayout llRecommendScore = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendScore == null) {
        break missingId;
      }

      id = R$id.rl_commend_item;
      // rlCommendItem must be a FocusRelativeLayout; a view with this id of another class throws
      // ClassCastException instead of the missing-view error.
      FocusRelativeLayout rlCommendItem = ViewBindings.findChildViewById(rootView, id);
      if (rlCommendItem == null) {
        break missingId;
      }

      id = R$id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R$id.tv_episode_num;
      TextView tvEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNum == null) {
        break missingId;
      }

      id = R$id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R$id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new LayoutRecommendItemBinding((RelativeLayout) rootView, imgTopicDiv, ivCornerMark,
          ivPoster, llEpisode, llRecommendScore, rlCommendItem, tvEpisode, tvEpisodeNum, tvScore,
          tvUpdate);
    }
    // Example: with the first five views present and rl_commend_item absent, id is rl_commend_item
    // and the message ends with its resource name; later views such as tv_score are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
