/*
 * Gives typed access to an episode entry in the player menu, rooted at a FrameLayout. inflate
 * creates the layout and passes the new root to bind, which finds four children by id in a fixed
 * order, reuses the root as playerMenuEpisodeItemRoot, and returns a binding or throws naming the
 * first id not found.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R$id;
import com.lorlavo.yst.R$layout;

public final class LayoutPlayerMenuEpisodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView playerMenuEpisodeItemDesc;

  @NonNull
  public final ImageView playerMenuEpisodeItemFree;

  @NonNull
  public final TextView playerMenuEpisodeItemNum;

  @NonNull
  public final FrameLayout playerMenuEpisodeItemRoot;

  @NonNull
  public final ImageView playerMenuEpisodeItemWave;

  public LayoutPlayerMenuEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView playerMenuEpisodeItemDesc, @NonNull ImageView playerMenuEpisodeItemFree,
      @NonNull TextView playerMenuEpisodeItemNum, @NonNull FrameLayout playerMenuEpisodeItemRoot,
      @NonNull ImageView playerMenuEpisodeItemWave) {
    this.rootView = rootView;
    this.playerMenuEpisodeItemDesc = playerMenuEpisodeItemDesc;
    this.playerMenuEpisodeItemFree = playerMenuEpisodeItemFree;
    this.playerMenuEpisodeItemNum = playerMenuEpisodeItemNum;
    this.playerMenuEpisodeItemRoot = playerMenuEpisodeItemRoot;
    this.playerMenuEpisodeItemWave = playerMenuEpisodeItemWave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerMenuEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the entry rather than parent, which bind needs; parent
    // still supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R$layout.layout_player_menu_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerMenuEpisodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R$id.player_menu_episode_item_desc;
      // Each search runs below rootView; the first null breaks out with id set to that view's id,
      // so later views are not looked up.
      TextView playerMenuEpisodeItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuEpisodeItemDesc == null) {
        break missingId;
      }

      id = R$id.player_menu_episode_item_free;
      ImageView playerMenuEpisodeItemFree = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuEpisodeItemFree == null) {
        break missingId;
      }

      id = R$id.player_menu_episode_item_num;
      TextView playerMenuEpisodeItemNum = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuEpisodeItemNum == null) {
        break missingId;
      }

      // The root doubles as playerMenuEpisodeItemRoot, so id keeps its previous value and this
      // step cannot trigger the error; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout playerMenuEpisodeItemRoot = (FrameLayout) rootView;

      id = R$id.player_menu_episode_item_wave;
      ImageView playerMenuEpisodeItemWave = ViewBindings.findChildViewById(rootView, id);
      if (playerMenuEpisodeItemWave == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the same root object fills both
      // rootView and playerMenuEpisodeItemRoot.
      return new LayoutPlayerMenuEpisodeBinding((FrameLayout) rootView, playerMenuEpisodeItemDesc,
          playerMenuEpisodeItemFree, playerMenuEpisodeItemNum, playerMenuEpisodeItemRoot,
          playerMenuEpisodeItemWave);
    }
    // Example: if desc and free are found but num is missing, id is player_menu_episode_item_num
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
