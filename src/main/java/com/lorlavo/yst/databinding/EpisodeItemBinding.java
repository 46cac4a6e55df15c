/*
 * Binds the episode_item layout, whose root is a FocusRelativeLayout, exposing its three images
 * and its two text views. Callers go through inflate, which has only the parent-taking form here,
 * or call bind on an existing tree. bind looks up five child views by id and fails on the first
 * one missing. The poster container is not looked up but taken from the root itself.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;
import com.lorlavo.yst.widget.FocusRelativeLayout;

public final class EpisodeItemBinding implements ViewBinding {
  @NonNull
  public final FocusRelativeLayout rootView;

  @NonNull
  public final ImageView ivItemFree;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPoster;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FocusRelativeLayout rlPoster;

  @NonNull
  public final TextView tvEpisodeDesc;

  @NonNull
  public final TextView tvEpisodeName;

  public EpisodeItemBinding(@NonNull FocusRelativeLayout rootView, @NonNull ImageView ivItemFree,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPoster,
      @NonNull FocusRelativeLayout rlPoster, @NonNull TextView tvEpisodeDesc,
      @NonNull TextView tvEpisodeName) {
    this.rootView = rootView;
    this.ivItemFree = ivItemFree;
    this.ivPlay = ivPlay;
    this.ivPoster = ivPoster;
    this.rlPoster = rlPoster;
    this.tvEpisodeDesc = tvEpisodeDesc;
    this.tvEpisodeName = tvEpisodeName;
  }

  @Override
  @NonNull
  public FocusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching to it happens below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_item_free;
      ImageView ivItemFree = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFree == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      // No lookup and no change to id here, so a failure in the next lookups still reports the
      // right id; a root that is not a FocusRelativeLayout throws ClassCastException at this cast.
      FocusRelativeLayout rlPoster = (FocusRelativeLayout) rootView;

      id = R.id.tv_episode_desc;
      TextView tvEpisodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      return new EpisodeItemBinding((FocusRelativeLayout) rootView, ivItemFree, ivPlay, ivPoster,
          rlPoster, tvEpisodeDesc, tvEpisodeName);
    }
    // id holds whichever lookup broke out, for example tv_episode_desc if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
