/*
 * Holds typed references to the views of the activity_record layout, created either by inflate,
 * which always ends in bind, or by calling bind on an existing view. bind looks up eight child ids
 * in order, treats the root itself as the background view, and throws a NullPointerException
 * naming the first missing id if any lookup fails.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;
import com.lorlavo.yst.widget.RecordRecyclerView;

public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btRecordCollect;

  @NonNull
  public final Button btRecordHistory;

  @NonNull
  public final Button btRecordSingle;

  /**
   * Same object as rootView, since bind fills it from the root itself rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout mainBgView;

  @NonNull
  public final RelativeLayout recordRlMenu;

  @NonNull
  public final RecordRecyclerView recordRv;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final TextView recordTvEdit;

  @NonNull
  public final TextView recordTvEmpty;

  public ActivityRecordBinding(@NonNull RelativeLayout rootView, @NonNull Button btRecordCollect,
      @NonNull Button btRecordHistory, @NonNull Button btRecordSingle,
      @NonNull RelativeLayout mainBgView, @NonNull RelativeLayout recordRlMenu,
      @NonNull RecordRecyclerView recordRv, @NonNull TextView recordTitle,
      @NonNull TextView recordTvEdit, @NonNull TextView recordTvEmpty) {
    this.rootView = rootView;
    this.btRecordCollect = btRecordCollect;
    this.btRecordHistory = btRecordHistory;
    this.btRecordSingle = btRecordSingle;
    this.mainBgView = mainBgView;
    this.recordRlMenu = recordRlMenu;
    this.recordRv = recordRv;
    this.recordTitle = recordTitle;
    this.recordTvEdit = recordTvEdit;
    this.recordTvEmpty = recordTvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    // Only the first missing id is reported; with both bt_record_collect and record_tv_empty
    // absent, the message names bt_record_collect.
    missingId: {
      id = R.id.bt_record_collect;
      Button btRecordCollect = ViewBindings.findChildViewById(rootView, id);
      if (btRecordCollect == null) {
        break missingId;
      }

      id = R.id.bt_record_history;
      Button btRecordHistory = ViewBindings.findChildViewById(rootView, id);
      if (btRecordHistory == null) {
        break missingId;
      }

      id = R.id.bt_record_single;
      Button btRecordSingle = ViewBindings.findChildViewById(rootView, id);
      if (btRecordSingle == null) {
        break missingId;
      }

      // The root is cast partway through, so a root that is not a RelativeLayout throws
      // ClassCastException after the three button lookups succeed but before record_rl_menu is
      // checked.
      RelativeLayout mainBgView = (RelativeLayout) rootView;

      id = R.id.record_rl_menu;
      RelativeLayout recordRlMenu = ViewBindings.findChildViewById(rootView, id);
      if (recordRlMenu == null) {
        break missingId;
      }

      id = R.id.record_rv;
      // The custom RecordRecyclerView is found like any other child; the generic lookup result is
      // assigned without a cast.
      RecordRecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
      if (recordRv == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.record_tv_edit;
      TextView recordTvEdit = ViewBindings.findChildViewById(rootView, id);
      if (recordTvEdit == null) {
        break missingId;
      }

      id = R.id.record_tv_empty;
      TextView recordTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recordTvEmpty == null) {
        break missingId;
      }

      return new ActivityRecordBinding((RelativeLayout) rootView, btRecordCollect, btRecordHistory,
          btRecordSingle, mainBgView, recordRlMenu, recordRv, recordTitle, recordTvEdit,
          recordTvEmpty);
    }
    // Reached only through a break; id holds the id of the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
