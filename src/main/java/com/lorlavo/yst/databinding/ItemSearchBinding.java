/*
 * Binds the item_search layout, exposing an inner ConstraintLayout, a marquee name text and a type
 * text. inflate builds the layout and passes its root to bind, which looks up cons_item_search,
 * tv_name_item_search and tv_type_item_search in that order and throws naming the first one it
 * cannot find.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;
import com.lorlavo.yst.widget.AlwaysMarqueeTextView;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by id under the root, so it is a separate ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout consItemSearch;

  @NonNull
  public final AlwaysMarqueeTextView tvNameItemSearch;

  @NonNull
  public final TextView tvTypeItemSearch;

  public ItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consItemSearch, @NonNull AlwaysMarqueeTextView tvNameItemSearch,
      @NonNull TextView tvTypeItemSearch) {
    this.rootView = rootView;
    this.consItemSearch = consItemSearch;
    this.tvNameItemSearch = tvNameItemSearch;
    this.tvTypeItemSearch = tvTypeItemSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id is set before each search, so on a break it identifies the missing view.
    missingId: {
      id = R.id.cons_item_search;
      ConstraintLayout consItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (consItemSearch == null) {
        break missingId;
      }

      id = R.id.tv_name_item_search;
      AlwaysMarqueeTextView tvNameItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItemSearch == null) {
        break missingId;
      }

      id = R.id.tv_type_item_search;
      TextView tvTypeItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeItemSearch == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSearchBinding((ConstraintLayout) rootView, consItemSearch, tvNameItemSearch,
          tvTypeItemSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
