/*
 * Binds the item_format_view layout, a LinearLayout root holding a select-box image and a format
 * text. inflate builds R.layout.item_format_view and passes it to bind, which looks up
 * iv_select_box then tv_format and throws naming the first absent one.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ItemFormatViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectBox;

  @NonNull
  public final TextView tvFormat;

  public ItemFormatViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectBox,
      @NonNull TextView tvFormat) {
    this.rootView = rootView;
    this.ivSelectBox = ivSelectBox;
    this.tvFormat = tvFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the manual addView below runs when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_format_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormatViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_select_box;
      ImageView ivSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBox == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      // Reached only when both lookups found their view; the cast to LinearLayout throws for any
      // other root type.
      return new ItemFormatViewBinding((LinearLayout) rootView, ivSelectBox, tvFormat);
    }
    // With iv_select_box missing, the break leaves id at that value, and the message names it even
    // if tv_format is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
