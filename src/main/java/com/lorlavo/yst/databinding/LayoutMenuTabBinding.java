/*
 * Binds a layout made of one TextView used as both root and menuTab; inflate builds it and passes
 * it to bind, which only casts it.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlavo.yst.R$layout;

public final class LayoutMenuTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView menuTab;

  public LayoutMenuTabBinding(@NonNull TextView rootView, @NonNull TextView menuTab) {
    this.rootView = rootView;
    this.menuTab = menuTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuTabBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated view, not parent, as bind's input; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R$layout.layout_menu_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // menuTab is rootView itself; a root of another type throws ClassCastException.
    TextView menuTab = (TextView) rootView;

    return new LayoutMenuTabBinding((TextView) rootView, menuTab);
  }
}
