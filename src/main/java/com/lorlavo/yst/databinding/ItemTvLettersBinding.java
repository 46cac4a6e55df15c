/*
 * Binds a layout made of one TextView, which serves as both root and tvLetters; inflate builds the
 * view and passes it to bind, which only casts it.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlavo.yst.R$layout;

public final class ItemTvLettersBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvLetters;

  public ItemTvLettersBinding(@NonNull TextView rootView, @NonNull TextView tvLetters) {
    this.rootView = rootView;
    this.tvLetters = tvLetters;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvLettersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching later by hand keeps the inflated view, not parent, as the value handed to bind;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R$layout.item_tv_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvLettersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: tvLetters is rootView itself, and a root of any other view type throws
    // ClassCastException.
    TextView tvLetters = (TextView) rootView;

    return new ItemTvLettersBinding((TextView) rootView, tvLetters);
  }
}
