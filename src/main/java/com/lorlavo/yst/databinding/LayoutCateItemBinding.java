/*
 * Gives typed access to the views of a category item rooted at a FocusLinearLayout. inflate
 * creates the layout and hands the new root to bind, which finds five children by id in a fixed
 * order, reuses the root as llRoot, and returns a binding or throws naming the first id not found.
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
import com.lorlavo.yst.widget.AlwaysMarqueeTextView;
import com.lorlavo.yst.widget.FocusLinearLayout;

public final class LayoutCateItemBinding implements ViewBinding {
  @NonNull
  public final FocusLinearLayout rootView;

  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final RelativeLayout llName;

  @NonNull
  public final FocusLinearLayout llRoot;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final AlwaysMarqueeTextView tvName;

  public LayoutCateItemBinding(@NonNull FocusLinearLayout rootView,
      @NonNull ImageView ivCornerMark, @NonNull ImageView ivPoster, @NonNull RelativeLayout llName,
      @NonNull FocusLinearLayout llRoot, @NonNull TextView tvEpisode,
      @NonNull AlwaysMarqueeTextView tvName) {
    this.rootView = rootView;
    this.ivCornerMark = ivCornerMark;
    this.ivPoster = ivPoster;
    this.llName = llName;
    this.llRoot = llRoot;
    this.tvEpisode = tvEpisode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCateItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item itself for bind, while parent, which must be
    // non-null when attachToParent is true, gets it added only on request.
    View root = inflater.inflate(R$layout.layout_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCateItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R$id.iv_corner_mark;
      // Each lookup searches below rootView; a null result breaks out with id naming that view, so
      // the reported id is always the earliest missing one in this order.
      ImageView ivCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerMark == null) {
        break missingId;
      }

      id = R$id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R$id.ll_name;
      RelativeLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // llRoot is the root view itself, so it needs no lookup, leaves id unchanged and can never
      // cause the missing-view error.
      FocusLinearLayout llRoot = (FocusLinearLayout) rootView;

      id = R$id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R$id.tv_name;
      // The result is taken as an AlwaysMarqueeTextView, so a view with this id of another class
      // throws ClassCastException rather than reaching the missing-view error.
      AlwaysMarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutCateItemBinding((FocusLinearLayout) rootView, ivCornerMark, ivPoster, llName,
          llRoot, tvEpisode, tvName);
    }
    // Example: every lookup succeeds up to tv_episode, then tv_name is absent; id is tv_name and
    // the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
