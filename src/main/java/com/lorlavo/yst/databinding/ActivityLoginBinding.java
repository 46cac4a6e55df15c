/*
 * Gives typed access to the five child views of the activity_login layout and its LinearLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each child by ID and returns an instance only when all are found; otherwise it throws with the
 * name of the first missing ID.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;
import com.lorlavo.yst.widget.MediumBoldTextView;
import com.lorlavo.yst.widget.NumKeyboardView;
import com.lorlavo.yst.widget.VerifyCodeEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The tree's root, cast to LinearLayout in bind with no prior type check.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final VerifyCodeEditText etVerifyCode;

  @NonNull
  public final NumKeyboardView keyBordView;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final MediumBoldTextView tvVerifyCode;

  /**
   * Keeps the references as given; bind is what ensures they are non-null.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull VerifyCodeEditText etVerifyCode, @NonNull NumKeyboardView keyBordView,
      @NonNull TextView tvPrompt, @NonNull MediumBoldTextView tvVerifyCode) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.keyBordView = keyBordView;
    this.tvPrompt = tvPrompt;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so root is the layout's own top view; attachment, if asked for,
    // happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id tracks the ID being looked up, so after any break below it names the view that was
      // missing.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      VerifyCodeEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.key_bord_view;
      // The declared type must match the layout's view under this ID, since the generic lookup
      // result is cast on assignment.
      NumKeyboardView keyBordView = ViewBindings.findChildViewById(rootView, id);
      if (keyBordView == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      MediumBoldTextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, etPhone, etVerifyCode, keyBordView,
          tvPrompt, tvVerifyCode);
    }
    // Reached only through a break; builds the message from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
