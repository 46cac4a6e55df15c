/*
 * Gives typed access to the eleven child views of the activity_payment layout and its LinearLayout
 * root. The inflate overloads inflate the layout and route its root into bind, and bind can also
 * be called directly on an existing tree. bind resolves the children by ID one after another and
 * returns a fully set instance only if each lookup succeeds. The first missing ID ends the search
 * and is reported by name in a NullPointerException.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * The root passed to bind, cast unchecked to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btOrder;

  @NonNull
  public final Button btVip;

  @NonNull
  public final ImageView ivPayCode;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvContentProvider;

  @NonNull
  public final TextView tvPayNumber;

  @NonNull
  public final TextView tvPayee;

  @NonNull
  public final TextView tvPrice;

  /**
   * Takes twelve references and assigns them as given, with no null checks of its own.
   */
  public ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull Button btOrder, @NonNull Button btVip, @NonNull ImageView ivPayCode,
      @NonNull LinearLayout llLogin, @NonNull RelativeLayout rlPay,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvContentProvider,
      @NonNull TextView tvPayNumber, @NonNull TextView tvPayee, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btOrder = btOrder;
    this.btVip = btVip;
    this.ivPayCode = ivPayCode;
    this.llLogin = llLogin;
    this.rlPay = rlPay;
    this.rvProduct = rvProduct;
    this.tvContentProvider = tvContentProvider;
    this.tvPayNumber = tvPayNumber;
    this.tvPayee = tvPayee;
    this.tvPrice = tvPrice;
  }

  /**
   * Returns the same LinearLayout stored at construction, typed narrower than ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view for bind; a non-null parent still lets the
    // inflater build fitting layout params for root.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the failing ID; for
      // example, if only tv_price is missing, all ten earlier lookups pass and id ends as
      // R.id.tv_price.
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_order;
      Button btOrder = ViewBindings.findChildViewById(rootView, id);
      if (btOrder == null) {
        break missingId;
      }

      id = R.id.bt_vip;
      Button btVip = ViewBindings.findChildViewById(rootView, id);
      if (btVip == null) {
        break missingId;
      }

      id = R.id.iv_pay_code;
      ImageView ivPayCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPayCode == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_content_provider;
      TextView tvContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvContentProvider == null) {
        break missingId;
      }

      id = R.id.tv_pay_number;
      TextView tvPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_payee;
      TextView tvPayee = ViewBindings.findChildViewById(rootView, id);
      if (tvPayee == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only once all eleven views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityPaymentBinding((LinearLayout) rootView, btLogin, btOrder, btVip, ivPayCode,
          llLogin, rlPay, rvProduct, tvContentProvider, tvPayNumber, tvPayee, tvPrice);
    }
    // Resolves the failed ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
