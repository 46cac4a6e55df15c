/*
 * Gives typed access to the views of the activity_expense layout. An instance comes from an
 * inflate overload, which inflates the layout and hands its root to bind, or from bind called
 * directly on a tree inflated elsewhere. bind looks up ten views by ID in a fixed order. It either
 * returns a fully filled instance or throws naming the first ID it could not find. The root must
 * be a RelativeLayout, and rootView and mainBgView both end up holding that same root object.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ActivityExpenseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root without a type check, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView exceptionPic;

  @NonNull
  public final LinearLayout expenseLl;

  @NonNull
  public final LinearLayout expenseLlTitle;

  @NonNull
  public final RelativeLayout expenseRl;

  @NonNull
  public final TextView expenseTvTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout ivDataError;

  @NonNull
  public final ListView lvExpense;

  /**
   * Never looked up by ID: bind stores the cast root here, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mainBgView;

  @NonNull
  public final TextView tvNoTip;

  @NonNull
  public final TextView tvNohistoryHint;

  /**
   * Stores the views as passed with no null checks; only bind guarantees that every field is
   * non-null.
   */
  public ActivityExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exceptionPic, @NonNull LinearLayout expenseLl,
      @NonNull LinearLayout expenseLlTitle, @NonNull RelativeLayout expenseRl,
      @NonNull TextView expenseTvTitle, @NonNull ImageView ivArrow,
      @NonNull LinearLayout ivDataError, @NonNull ListView lvExpense,
      @NonNull RelativeLayout mainBgView, @NonNull TextView tvNoTip,
      @NonNull TextView tvNohistoryHint) {
    this.rootView = rootView;
    this.exceptionPic = exceptionPic;
    this.expenseLl = expenseLl;
    this.expenseLlTitle = expenseLlTitle;
    this.expenseRl = expenseRl;
    this.expenseTvTitle = expenseTvTitle;
    this.ivArrow = ivArrow;
    this.ivDataError = ivDataError;
    this.lvExpense = lvExpense;
    this.mainBgView = mainBgView;
    this.tvNoTip = tvNoTip;
    this.tvNohistoryHint = tvNohistoryHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached, so the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself rather than parent; a
    // non-null parent is still used to give the root matching layout params.
    View root = inflater.inflate(R.layout.activity_expense, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing ID; for
      // example, if expense_ll is absent, control leaves the block with id equal to
      // R.id.expense_ll and the message names that resource.
      id = R.id.exception_pic;
      ImageView exceptionPic = ViewBindings.findChildViewById(rootView, id);
      if (exceptionPic == null) {
        break missingId;
      }

      id = R.id.expense_ll;
      LinearLayout expenseLl = ViewBindings.findChildViewById(rootView, id);
      if (expenseLl == null) {
        break missingId;
      }

      id = R.id.expense_ll_title;
      LinearLayout expenseLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (expenseLlTitle == null) {
        break missingId;
      }

      id = R.id.expense_rl;
      RelativeLayout expenseRl = ViewBindings.findChildViewById(rootView, id);
      if (expenseRl == null) {
        break missingId;
      }

      id = R.id.expense_tv_title;
      TextView expenseTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (expenseTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_data_error;
      LinearLayout ivDataError = ViewBindings.findChildViewById(rootView, id);
      if (ivDataError == null) {
        break missingId;
      }

      id = R.id.lv_expense;
      ListView lvExpense = ViewBindings.findChildViewById(rootView, id);
      if (lvExpense == null) {
        break missingId;
      }

      RelativeLayout mainBgView = (RelativeLayout) rootView;

      id = R.id.tv_no_tip;
      TextView tvNoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTip == null) {
        break missingId;
      }

      id = R.id.tv_nohistory_hint;
      TextView tvNohistoryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNohistoryHint == null) {
        break missingId;
      }

      return new ActivityExpenseBinding((RelativeLayout) rootView, exceptionPic, expenseLl,
          expenseLlTitle, expenseRl, expenseTvTitle, ivArrow, ivDataError, lvExpense, mainBgView,
          tvNoTip, tvNohistoryHint);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
