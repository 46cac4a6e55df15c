/*
 * Binds the item_record_buyed layout, giving callers its marquee name, cover and poster images,
 * two layout containers and two text views. inflate creates R.layout.item_record_buyed and hands
 * the root to bind, which can also bind a tree built elsewhere. bind searches for eight children
 * by id in a fixed order and builds the object only when every one is found. The first miss ends
 * the search and is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;
import com.lorlavo.yst.widget.AlwaysMarqueeTextView;
import com.lorlavo.yst.widget.FocusRelativeLayout;

public final class ItemRecordBuyedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flItemRecordBuy;

  @NonNull
  public final ImageView itemRecordBuyIvCover;

  @NonNull
  public final AlwaysMarqueeTextView itemRecordBuyName;

  @NonNull
  public final ImageView ivItemRecordBuyPoster;

  @NonNull
  public final FocusRelativeLayout rlItemRecordBuy;

  /**
   * Plain RelativeLayout looked up by id, distinct from the FocusRelativeLayout held in
   * rlItemRecordBuy.
   */
  @NonNull
  public final RelativeLayout rlItemRecordBuyBuy;

  @NonNull
  public final TextView tvItemRecordBuyBuyTime;

  @NonNull
  public final TextView tvItemRecordBuyOutData;

  public ItemRecordBuyedBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flItemRecordBuy, @NonNull ImageView itemRecordBuyIvCover,
      @NonNull AlwaysMarqueeTextView itemRecordBuyName, @NonNull ImageView ivItemRecordBuyPoster,
      @NonNull FocusRelativeLayout rlItemRecordBuy, @NonNull RelativeLayout rlItemRecordBuyBuy,
      @NonNull TextView tvItemRecordBuyBuyTime, @NonNull TextView tvItemRecordBuyOutData) {
    this.rootView = rootView;
    this.flItemRecordBuy = flItemRecordBuy;
    this.itemRecordBuyIvCover = itemRecordBuyIvCover;
    this.itemRecordBuyName = itemRecordBuyName;
    this.ivItemRecordBuyPoster = ivItemRecordBuyPoster;
    this.rlItemRecordBuy = rlItemRecordBuy;
    this.rlItemRecordBuyBuy = rlItemRecordBuyBuy;
    this.tvItemRecordBuyBuyTime = tvItemRecordBuyBuyTime;
    this.tvItemRecordBuyOutData = tvItemRecordBuyOutData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBuyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater uses parent only for layout params; the addView below
    // attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_record_buyed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBuyedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each id is stored before its lookup; if item_record_buy_name and tv_item_record_buy_out_data
    // are both absent, the break at the name lookup leaves id on item_record_buy_name and the
    // later views are never searched.
    missingId: {
      id = R.id.fl_item_record_buy;
      FrameLayout flItemRecordBuy = ViewBindings.findChildViewById(rootView, id);
      if (flItemRecordBuy == null) {
        break missingId;
      }

      id = R.id.item_record_buy_iv_cover;
      ImageView itemRecordBuyIvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordBuyIvCover == null) {
        break missingId;
      }

      id = R.id.item_record_buy_name;
      AlwaysMarqueeTextView itemRecordBuyName = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordBuyName == null) {
        break missingId;
      }

      id = R.id.iv_item_record_buy_poster;
      ImageView ivItemRecordBuyPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRecordBuyPoster == null) {
        break missingId;
      }

      id = R.id.rl_item_record_buy;
      FocusRelativeLayout rlItemRecordBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlItemRecordBuy == null) {
        break missingId;
      }

      id = R.id.rl_item_record_buy_buy;
      RelativeLayout rlItemRecordBuyBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlItemRecordBuyBuy == null) {
        break missingId;
      }

      id = R.id.tv_item_record_buy_buy_time;
      TextView tvItemRecordBuyBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecordBuyBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_item_record_buy_out_data;
      TextView tvItemRecordBuyOutData = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecordBuyOutData == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to RelativeLayout and
      // throws ClassCastException if it is another type.
      return new ItemRecordBuyedBinding((RelativeLayout) rootView, flItemRecordBuy,
          itemRecordBuyIvCover, itemRecordBuyName, ivItemRecordBuyPoster, rlItemRecordBuy,
          rlItemRecordBuyBuy, tvItemRecordBuyBuyTime, tvItemRecordBuyOutData);
    }
    // getResourceName gives the full package:type/name of the id that broke out, for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
