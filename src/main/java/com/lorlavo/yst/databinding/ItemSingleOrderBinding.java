/*
 * Binds the item_single_order layout, a RelativeLayout root with two images and a name text.
 * inflate creates the layout and gives its root to bind, which finds iv_order_mark,
 * iv_single_poster and tv_name in that order. It builds the object only when all three exist and
 * otherwise throws with the first missing id.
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

public final class ItemSingleOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOrderMark;

  @NonNull
  public final ImageView ivSinglePoster;

  @NonNull
  public final TextView tvName;

  public ItemSingleOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOrderMark,
      @NonNull ImageView ivSinglePoster, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivOrderMark = ivOrderMark;
    this.ivSinglePoster = ivSinglePoster;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; when attachToParent is true the view is added to it
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_single_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleOrderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_order_mark;
      ImageView ivOrderMark = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderMark == null) {
        break missingId;
      }

      id = R.id.iv_single_poster;
      ImageView ivSinglePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePoster == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; another root type throws ClassCastException here.
      return new ItemSingleOrderBinding((RelativeLayout) rootView, ivOrderMark, ivSinglePoster,
          tvName);
    }
    // If tv_name alone is missing, id still holds its value from the last assignment, so the
    // message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
