/*
 * Binds the item_collect layout, exposing its name frame, poster image, inner focus layout, seek
 * bar and marquee name text. inflate creates R.layout.item_collect and passes it to bind; bind can
 * also be used on a tree that already exists. Five children are looked up in a fixed order, and
 * the object is built only when all are found. Otherwise a NullPointerException names the first id
 * that failed.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;
import com.lorlavo.yst.widget.AlwaysMarqueeTextView;
import com.lorlavo.yst.widget.FocusRelativeLayout;

public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final ImageView ivUserHistoryPoster;

  /**
   * Found by id under the root, so unlike rlPoster in EpisodeItemBinding it is a separate view
   * from rootView.
   */
  @NonNull
  public final FocusRelativeLayout rlUserHistory;

  @NonNull
  public final SeekBar sbUserHistory;

  @NonNull
  public final AlwaysMarqueeTextView userHistoryName;

  public ItemCollectBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flName,
      @NonNull ImageView ivUserHistoryPoster, @NonNull FocusRelativeLayout rlUserHistory,
      @NonNull SeekBar sbUserHistory, @NonNull AlwaysMarqueeTextView userHistoryName) {
    this.rootView = rootView;
    this.flName = flName;
    this.ivUserHistoryPoster = ivUserHistoryPoster;
    this.rlUserHistory = rlUserHistory;
    this.sbUserHistory = sbUserHistory;
    this.userHistoryName = userHistoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id is updated before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.fl_name;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.iv_user_history_poster;
      ImageView ivUserHistoryPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHistoryPoster == null) {
        break missingId;
      }

      id = R.id.rl_user_history;
      FocusRelativeLayout rlUserHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHistory == null) {
        break missingId;
      }

      id = R.id.sb_user_history;
      SeekBar sbUserHistory = ViewBindings.findChildViewById(rootView, id);
      if (sbUserHistory == null) {
        break missingId;
      }

      id = R.id.user_history_name;
      AlwaysMarqueeTextView userHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (userHistoryName == null) {
        break missingId;
      }

      // Root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemCollectBinding((RelativeLayout) rootView, flName, ivUserHistoryPoster,
          rlUserHistory, sbUserHistory, userHistoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
