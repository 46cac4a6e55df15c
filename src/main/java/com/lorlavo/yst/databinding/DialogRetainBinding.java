/*
 * Binds the dialog_retain layout, giving callers its two buttons and its image as typed fields.
 * inflate creates R.layout.dialog_retain and passes its root to bind, which looks up btn_exit,
 * btn_retain and iv_retain in that order and throws naming the first one absent.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class DialogRetainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnRetain;

  @NonNull
  public final ImageView ivRetain;

  public DialogRetainBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull Button btnRetain, @NonNull ImageView ivRetain) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRetain = btnRetain;
    this.ivRetain = ivRetain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater only uses parent for layout params; the view is
    // added to parent below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_retain;
      Button btnRetain = ViewBindings.findChildViewById(rootView, id);
      if (btnRetain == null) {
        break missingId;
      }

      id = R.id.iv_retain;
      ImageView ivRetain = ViewBindings.findChildViewById(rootView, id);
      if (ivRetain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a tree whose root is another type fails here with
      // ClassCastException.
      return new DialogRetainBinding((LinearLayout) rootView, btnExit, btnRetain, ivRetain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
