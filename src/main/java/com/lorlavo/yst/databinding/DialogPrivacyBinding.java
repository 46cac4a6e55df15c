/*
 * Holds direct references to the views of the dialog_privacy layout, so callers reach its text,
 * scroll area and eight buttons without repeated lookups. A caller gets an instance from inflate,
 * which inflates R.layout.dialog_privacy and hands the new root to bind, or by calling bind on a
 * view tree it already has. bind looks up each required child by id and builds the object only
 * when all ten are present; otherwise it throws, naming the first id that was absent. The fields
 * are final and set once by the constructor, so an instance keeps the views of the tree it was
 * bound to.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btChildPrivacy;

  @NonNull
  public final Button btPrivacy;

  @NonNull
  public final Button btService;

  @NonNull
  public final Button btShareList;

  @NonNull
  public final Button btThirdSdk;

  @NonNull
  public final Button btUserInfoList;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnRefuse;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final TextView tvPrivacyDesc;

  public DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull Button btChildPrivacy,
      @NonNull Button btPrivacy, @NonNull Button btService, @NonNull Button btShareList,
      @NonNull Button btThirdSdk, @NonNull Button btUserInfoList, @NonNull Button btnAgree,
      @NonNull Button btnRefuse, @NonNull ScrollView scView, @NonNull TextView tvPrivacyDesc) {
    this.rootView = rootView;
    this.btChildPrivacy = btChildPrivacy;
    this.btPrivacy = btPrivacy;
    this.btService = btService;
    this.btShareList = btShareList;
    this.btThirdSdk = btThirdSdk;
    this.btUserInfoList = btUserInfoList;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.scView = scView;
    this.tvPrivacyDesc = tvPrivacyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the view detached; attaching happens below only when asked. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the view that was
    // not found; lookups run in this fixed order, so if both bt_service and tv_privacy_desc were
    // absent the exception would name bt_service.
    missingId: {
      id = R.id.bt_child_privacy;
      Button btChildPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btChildPrivacy == null) {
        break missingId;
      }

      id = R.id.bt_privacy;
      Button btPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btPrivacy == null) {
        break missingId;
      }

      id = R.id.bt_service;
      Button btService = ViewBindings.findChildViewById(rootView, id);
      if (btService == null) {
        break missingId;
      }

      id = R.id.bt_share_list;
      Button btShareList = ViewBindings.findChildViewById(rootView, id);
      if (btShareList == null) {
        break missingId;
      }

      id = R.id.bt_third_sdk;
      Button btThirdSdk = ViewBindings.findChildViewById(rootView, id);
      if (btThirdSdk == null) {
        break missingId;
      }

      id = R.id.bt_user_info_list;
      Button btUserInfoList = ViewBindings.findChildViewById(rootView, id);
      if (btUserInfoList == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      Button btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.sc_view;
      ScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tv_privacy_desc;
      TextView tvPrivacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDesc == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new DialogPrivacyBinding((LinearLayout) rootView, btChildPrivacy, btPrivacy, btService,
          btShareList, btThirdSdk, btUserInfoList, btnAgree, btnRefuse, scView, tvPrivacyDesc);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
