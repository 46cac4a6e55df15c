/*
 * Binds the activity_check_player layout to typed fields: four buttons, an ExoPlayer PlayerView, a
 * separate SurfaceView, loading views, two LinearLayout containers and a title. Either inflate
 * overload builds the tree and passes its root to bind. bind finds eleven children by id beneath
 * that root and passes them, with the root cast to FrameLayout, to the constructor. The binding
 * keeps the views found at that moment, and bind throws rather than return a binding with a
 * missing view.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorlavo.yst.R;

public final class ActivityCheckPlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btNo;

    @NonNull
    public final Button btStartCheck;

    @NonNull
    public final Button btYes;

    /**
     * This PlayerView and mediaView are both required by bind, so the layout must contain both
     * views for binding to succeed.
     */
    @NonNull
    public final PlayerView exoView;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final LinearLayout llBottomView;

    @NonNull
    public final LinearLayout llCheckView;

    @NonNull
    public final SurfaceView mediaView;

    @NonNull
    public final TextView tvTitle;

    public ActivityCheckPlayerBinding(@NonNull FrameLayout rootView, @NonNull Button btCancel,
            @NonNull Button btNo, @NonNull Button btStartCheck, @NonNull Button btYes,
            @NonNull PlayerView exoView, @NonNull FrameLayout flLoading,
            @NonNull ImageView ivLoading, @NonNull LinearLayout llBottomView,
            @NonNull LinearLayout llCheckView, @NonNull SurfaceView mediaView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btNo = btNo;
        this.btStartCheck = btStartCheck;
        this.btYes = btYes;
        this.exoView = exoView;
        this.flLoading = flLoading;
        this.ivLoading = ivLoading;
        this.llBottomView = llBottomView;
        this.llCheckView = llCheckView;
        this.mediaView = mediaView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView lets the parent supply layout
        // params while attaching stays under this method's control; a true attachToParent with a
        // null parent cannot reach addView safely.
        View root = inflater.inflate(R.layout.activity_check_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckPlayerBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Required ids are checked in field order from bt_cancel to tv_title: with bt_yes and
            // media_view both absent, the exception names bt_yes because the block ends at the
            // first miss.
            id = R.id.bt_cancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_no;
            Button btNo = ViewBindings.findChildViewById(rootView, id);
            if (btNo == null) {
                break missingId;
            }

            id = R.id.bt_start_check;
            Button btStartCheck = ViewBindings.findChildViewById(rootView, id);
            if (btStartCheck == null) {
                break missingId;
            }

            id = R.id.bt_yes;
            Button btYes = ViewBindings.findChildViewById(rootView, id);
            if (btYes == null) {
                break missingId;
            }

            // The result type comes from the assignment, so a view with this id that is not a
            // PlayerView causes a ClassCastException rather than the missing-view error.
            id = R.id.exo_view;
            PlayerView exoView = ViewBindings.findChildViewById(rootView, id);
            if (exoView == null) {
                break missingId;
            }

            id = R.id.fl_loading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.ll_bottom_view;
            LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.ll_check_view;
            LinearLayout llCheckView = ViewBindings.findChildViewById(rootView, id);
            if (llCheckView == null) {
                break missingId;
            }

            id = R.id.media_view;
            SurfaceView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all eleven lookups succeed, so a root that is not
            // a FrameLayout is reported only once every child is present.
            return new ActivityCheckPlayerBinding((FrameLayout) rootView, btCancel, btNo,
                    btStartCheck, btYes, exoView, flLoading, ivLoading, llBottomView, llCheckView,
                    mediaView, tvTitle);
        }
        // Each break follows an assignment to id, so id always names the lookup that failed; its
        // resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException whose message is the fixed prefix
        // followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
