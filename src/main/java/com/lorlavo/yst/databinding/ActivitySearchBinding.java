/*
 * Holds typed references to the views of the activity_search layout, including three
 * SearchRecyclerView lists, an EditText and several containers. Both inflate overloads inflate
 * unattached, optionally add the root to a parent, then call bind, which can also be used alone on
 * an already inflated view. bind looks up nineteen child ids in a fixed order, uses the root
 * itself as the background view, and passes everything to a constructor that only stores it. When
 * a lookup returns null, no binding is created and a NullPointerException naming that id is
 * thrown.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;
import com.lorlavo.yst.widget.SearchRecyclerView;

/**
 * 搜索
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Top view of the layout, which bind requires to be a RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btEmpty;

  @NonNull
  public final EditText edtLettersSearch;

  @NonNull
  public final ImageView imgCodeSearch;

  @NonNull
  public final ImageView imgNoNetSearch;

  @NonNull
  public final LinearLayout llCenterSearch;

  @NonNull
  public final LinearLayout llLeftSearch;

  @NonNull
  public final LinearLayout llNoNetSearch;

  @NonNull
  public final LinearLayout llRightSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llUnsearched;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout mainBgView;

  @NonNull
  public final SearchRecyclerView rvHotSearch;

  @NonNull
  public final SearchRecyclerView rvLettersSearch;

  @NonNull
  public final SearchRecyclerView rvVerticalSearch;

  @NonNull
  public final ImageView searchLight;

  @NonNull
  public final TextView tvNoNetSearch;

  @NonNull
  public final TextView tvNotNetSearch;

  @NonNull
  public final TextView tvTitleCenterSearch;

  @NonNull
  public final TextView tvTitleSearch;

  /**
   * Stores references only, with no checks; bind always passes the root for both rootView and
   * mainBgView.
   */
  public ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btDelete,
      @NonNull Button btEmpty, @NonNull EditText edtLettersSearch,
      @NonNull ImageView imgCodeSearch, @NonNull ImageView imgNoNetSearch,
      @NonNull LinearLayout llCenterSearch, @NonNull LinearLayout llLeftSearch,
      @NonNull LinearLayout llNoNetSearch, @NonNull LinearLayout llRightSearch,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llUnsearched,
      @NonNull RelativeLayout mainBgView, @NonNull SearchRecyclerView rvHotSearch,
      @NonNull SearchRecyclerView rvLettersSearch, @NonNull SearchRecyclerView rvVerticalSearch,
      @NonNull ImageView searchLight, @NonNull TextView tvNoNetSearch,
      @NonNull TextView tvNotNetSearch, @NonNull TextView tvTitleCenterSearch,
      @NonNull TextView tvTitleSearch) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btEmpty = btEmpty;
    this.edtLettersSearch = edtLettersSearch;
    this.imgCodeSearch = imgCodeSearch;
    this.imgNoNetSearch = imgNoNetSearch;
    this.llCenterSearch = llCenterSearch;
    this.llLeftSearch = llLeftSearch;
    this.llNoNetSearch = llNoNetSearch;
    this.llRightSearch = llRightSearch;
    this.llSearch = llSearch;
    this.llUnsearched = llUnsearched;
    this.mainBgView = mainBgView;
    this.rvHotSearch = rvHotSearch;
    this.rvLettersSearch = rvLettersSearch;
    this.rvVerticalSearch = rvVerticalSearch;
    this.searchLight = searchLight;
    this.tvNoNetSearch = tvNoNetSearch;
    this.tvNotNetSearch = tvNotNetSearch;
    this.tvTitleCenterSearch = tvTitleCenterSearch;
    this.tvTitleSearch = tvTitleSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the attach branch of the other overload cannot run and the root receives no
   * parent layout params.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so a non-null parent only
    // supplies layout params and the inflated root is what gets returned.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the root is added before bind
      // runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    // Order matters only for errors: with both bt_delete and tv_title_search missing, the message
    // names bt_delete and the later lookups never run.
    missingId: {
      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_empty;
      Button btEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btEmpty == null) {
        break missingId;
      }

      id = R.id.edt_letters_search;
      EditText edtLettersSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtLettersSearch == null) {
        break missingId;
      }

      id = R.id.img_code_search;
      ImageView imgCodeSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeSearch == null) {
        break missingId;
      }

      id = R.id.img_no_net_search;
      ImageView imgNoNetSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgNoNetSearch == null) {
        break missingId;
      }

      id = R.id.ll_center_search;
      LinearLayout llCenterSearch = ViewBindings.findChildViewById(rootView, id);
      if (llCenterSearch == null) {
        break missingId;
      }

      id = R.id.ll_left_search;
      LinearLayout llLeftSearch = ViewBindings.findChildViewById(rootView, id);
      if (llLeftSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_net_search;
      LinearLayout llNoNetSearch = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetSearch == null) {
        break missingId;
      }

      id = R.id.ll_right_search;
      LinearLayout llRightSearch = ViewBindings.findChildViewById(rootView, id);
      if (llRightSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_unsearched;
      LinearLayout llUnsearched = ViewBindings.findChildViewById(rootView, id);
      if (llUnsearched == null) {
        break missingId;
      }

      // The cast runs after the eleven lookups before it succeed; a root that is not a
      // RelativeLayout then throws ClassCastException before rv_hot_search is checked.
      RelativeLayout mainBgView = (RelativeLayout) rootView;

      id = R.id.rv_hot_search;
      SearchRecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      id = R.id.rv_letters_search;
      SearchRecyclerView rvLettersSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvLettersSearch == null) {
        break missingId;
      }

      id = R.id.rv_vertical_search;
      SearchRecyclerView rvVerticalSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalSearch == null) {
        break missingId;
      }

      id = R.id.search_light;
      ImageView searchLight = ViewBindings.findChildViewById(rootView, id);
      if (searchLight == null) {
        break missingId;
      }

      id = R.id.tv_no_net_search;
      TextView tvNoNetSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetSearch == null) {
        break missingId;
      }

      // tv_no_net_search and tv_not_net_search are separate ids and each is required, so both must
      // be present under the root.
      id = R.id.tv_not_net_search;
      TextView tvNotNetSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNetSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_center_search;
      TextView tvTitleCenterSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenterSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_search;
      TextView tvTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearch == null) {
        break missingId;
      }

      // Repeats the RelativeLayout cast already done for mainBgView, so both fields receive the
      // same root object.
      return new ActivitySearchBinding((RelativeLayout) rootView, btDelete, btEmpty,
          edtLettersSearch, imgCodeSearch, imgNoNetSearch, llCenterSearch, llLeftSearch,
          llNoNetSearch, llRightSearch, llSearch, llUnsearched, mainBgView, rvHotSearch,
          rvLettersSearch, rvVerticalSearch, searchLight, tvNoNetSearch, tvNotNetSearch,
          tvTitleCenterSearch, tvTitleSearch);
    }
    // Reached only by a break; id still holds the value from the failed lookup, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
