/*
 * Binds the views of the activity_about layout to typed fields, so callers reach its eight
 * TextViews without looking them up. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each child by id under that root and passes them all to the
 * constructor, and it can also be called on a tree that is already inflated. Nothing is looked up
 * after construction, so the fields keep the views that existed when bind ran. A missing child
 * makes bind throw instead of returning a partly filled binding.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns; bind passes the same object here and
     * to rootView, so a binding built by bind has both fields pointing at one view.
     */
    @NonNull
    public final RelativeLayout rootView_;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvAppNumber;

    @NonNull
    public final TextView tvChildPrivacy;

    @NonNull
    public final TextView tvCurVersion;

    @NonNull
    public final TextView tvIcpCode;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvSdk;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final TextView tvSnmAccount;

    public ActivityAboutBinding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView,
            @NonNull TextView tvAppNumber, @NonNull TextView tvChildPrivacy,
            @NonNull TextView tvCurVersion, @NonNull TextView tvIcpCode,
            @NonNull TextView tvPrivacy, @NonNull TextView tvSdk, @NonNull TextView tvService,
            @NonNull TextView tvSnmAccount) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.tvAppNumber = tvAppNumber;
        this.tvChildPrivacy = tvChildPrivacy;
        this.tvCurVersion = tvCurVersion;
        this.tvIcpCode = tvIcpCode;
        this.tvPrivacy = tvPrivacy;
        this.tvSdk = tvSdk;
        this.tvService = tvService;
        this.tvSnmAccount = tvSnmAccount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for the root, while
        // attachToRoot stays false and the view is added below by addView; so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException at once; the same object later fills both root arguments.
            RelativeLayout root = (RelativeLayout) rootView;

            // Lookups run in this fixed order and stop at the first miss: if tv_app_number through
            // tv_icp_code are found but tv_privacy is not, the exception names tv_privacy and the
            // last three ids are never checked.
            id = R.id.tv_app_number;
            TextView tvAppNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAppNumber == null) {
                break missingId;
            }

            id = R.id.tv_child_privacy;
            TextView tvChildPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvChildPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_cur_version;
            TextView tvCurVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvCurVersion == null) {
                break missingId;
            }

            id = R.id.tv_icp_code;
            TextView tvIcpCode = ViewBindings.findChildViewById(rootView, id);
            if (tvIcpCode == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_sdk;
            TextView tvSdk = ViewBindings.findChildViewById(rootView, id);
            if (tvSdk == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tv_snm_account;
            TextView tvSnmAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvSnmAccount == null) {
                break missingId;
            }

            return new ActivityAboutBinding((RelativeLayout) rootView, root, tvAppNumber,
                    tvChildPrivacy, tvCurVersion, tvIcpCode, tvPrivacy, tvSdk, tvService,
                    tvSnmAccount);
        }
        // Reached only through a break, with id still holding the failed lookup; the numeric id is
        // turned into its resource name so the message says which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Only complete bindings leave this method; a failed lookup ends it with this
        // NullPointerException, not with null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
