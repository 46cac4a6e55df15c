/*
 * Gives typed access to the four text views of a VIP item rooted at a LinearLayout. inflate
 * creates the layout and passes the new root to bind, which looks up each text view by id in a
 * fixed order and returns a binding or throws naming the first id not found.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R$id;
import com.lorlavo.yst.R$layout;

public final class LayoutVipItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVipType;

  public LayoutVipItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvUnit, @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvUnit = tvUnit;
    this.tvVipType = tvVipType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false returns the item itself for bind; parent supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R$layout.layout_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    missingId: {
      id = R$id.tv_current_price;
      // Searches run below rootView; the first null breaks out with id set to that view's id.
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R$id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R$id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R$id.tv_vip_type;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // Reached only when all four text views exist; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new LayoutVipItemBinding((LinearLayout) rootView, tvCurrentPrice, tvOriginalPrice,
          tvUnit, tvVipType);
    }
    // Example: if tv_current_price and tv_original_price exist but tv_unit does not, id is tv_unit
    // here and tv_vip_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
