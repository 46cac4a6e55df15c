/*
 * Gives typed access to the views of the activity_home layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate that layout and feed the root to bind. bind
 * resolves eight children by ID in a fixed order and returns an instance only when all exist;
 * otherwise it throws with the name of the first missing ID. mainBgView is not a separate child
 * but the root itself, so it and rootView share one object.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;
import com.lorlavo.yst.widget.ScaleRecyclerView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btHistory;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final Button btUserCenter;

  /**
   * Typed as ScaleRecyclerView, so the view with ID home_rv must be of that class.
   */
  @NonNull
  public final ScaleRecyclerView homeRv;

  @NonNull
  public final RelativeLayout mainBgView;

  @NonNull
  public final LinearLayout mainLlTop;

  @NonNull
  public final TextView mainTitleLogo;

  @NonNull
  public final TextClock mainTitleTime;

  @NonNull
  public final TextView tvCaseNumber;

  /**
   * Assigns the references as given; it does not check them for null or verify that mainBgView is
   * the root.
   */
  public ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btHistory,
      @NonNull Button btSearch, @NonNull Button btUserCenter, @NonNull ScaleRecyclerView homeRv,
      @NonNull RelativeLayout mainBgView, @NonNull LinearLayout mainLlTop,
      @NonNull TextView mainTitleLogo, @NonNull TextClock mainTitleTime,
      @NonNull TextView tvCaseNumber) {
    this.rootView = rootView;
    this.btHistory = btHistory;
    this.btSearch = btSearch;
    this.btUserCenter = btUserCenter;
    this.homeRv = homeRv;
    this.mainBgView = mainBgView;
    this.mainLlTop = mainLlTop;
    this.mainTitleLogo = mainTitleLogo;
    this.mainTitleTime = mainTitleTime;
    this.tvCaseNumber = tvCaseNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Setting id before the lookup means a break reports this ID; for example, a layout lacking
      // bt_search passes bt_history, then breaks with id equal to R.id.bt_search.
      id = R.id.bt_history;
      Button btHistory = ViewBindings.findChildViewById(rootView, id);
      if (btHistory == null) {
        break missingId;
      }

      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_user_center;
      Button btUserCenter = ViewBindings.findChildViewById(rootView, id);
      if (btUserCenter == null) {
        break missingId;
      }

      id = R.id.home_rv;
      // findChildViewById is generic, so the assignment casts the result; a view of another type
      // under this ID throws ClassCastException instead of reaching the missing-view path.
      ScaleRecyclerView homeRv = ViewBindings.findChildViewById(rootView, id);
      if (homeRv == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for, before the remaining lookups run.
      RelativeLayout mainBgView = (RelativeLayout) rootView;

      id = R.id.main_ll_top;
      LinearLayout mainLlTop = ViewBindings.findChildViewById(rootView, id);
      if (mainLlTop == null) {
        break missingId;
      }

      id = R.id.main_title_logo;
      TextView mainTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleLogo == null) {
        break missingId;
      }

      id = R.id.main_title_time;
      TextClock mainTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTime == null) {
        break missingId;
      }

      id = R.id.tv_case_number;
      TextView tvCaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseNumber == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, btHistory, btSearch, btUserCenter,
          homeRv, mainBgView, mainLlTop, mainTitleLogo, mainTitleTime, tvCaseNumber);
    }
    // getResourceName gives the ID's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
