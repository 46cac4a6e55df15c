/*
 * Gives typed access to the views of a history item rooted at a FocusLinearLayout. inflate creates
 * the layout and hands the new root to bind, which looks up six children by id in a fixed order
 * and either returns a binding holding all of them or throws naming the first id it could not
 * find.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R$id;
import com.lorlavo.yst.R$layout;
import com.lorlavo.yst.widget.FocusLinearLayout;

public final class ItemUserHistoryBinding implements ViewBinding {
  @NonNull
  public final FocusLinearLayout rootView;

  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvName;

  public ItemUserHistoryBinding(@NonNull FocusLinearLayout rootView,
      @NonNull ImageView ivCornerMark, @NonNull ImageView ivPoster, @NonNull RelativeLayout rlInfo,
      @NonNull TextView tvDesc, @NonNull TextView tvEpisode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCornerMark = ivCornerMark;
    this.ivPoster = ivPoster;
    this.rlInfo = rlInfo;
    this.tvDesc = tvDesc;
    this.tvEpisode = tvEpisode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item rather than parent, which bind needs, while
    // parent still supplies layout params; the view is attached afterwards only when asked, so
    // parent must be non-null then.
    View root = inflater.inflate(R$layout.item_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R$id.iv_corner_mark;
      // Lookups search below rootView; each one that succeeds moves on, and the first null jumps
      // to the error path with id still holding that view's id.
      ImageView ivCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerMark == null) {
        break missingId;
      }

      id = R$id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R$id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R$id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R$id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R$id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a FocusLinearLayout.
      return new ItemUserHistoryBinding((FocusLinearLayout) rootView, ivCornerMark, ivPoster,
          rlInfo, tvDesc, tvEpisode, tvName);
    }
    // For example, if iv_corner_mark is found but iv_poster is not, id is iv_poster here and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
