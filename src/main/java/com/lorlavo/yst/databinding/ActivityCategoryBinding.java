/*
 * Binds the activity_category layout to typed fields: a FrameLayout root holding three buttons, a
 * title, an image, a progress bar, two RecyclerViews and their containers. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up eleven children by id under that
 * root and hands them, together with the root, to the constructor. The root fills two fields,
 * rootView and mainBgView. No lookups happen after binding, and a missing child aborts bind with
 * an exception naming it.
 */
package com.lorlavo.yst.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlavo.yst.R;

public final class ActivityCategoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores this same root object in mainBgView as well.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button btMainPage;

    @NonNull
    public final Button btSearch;

    @NonNull
    public final Button btUserCenter;

    @NonNull
    public final TextView categoryTitle;

    @NonNull
    public final ImageView ivNothing;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llTopBt;

    /**
     * Not found by id: bind casts the root to FrameLayout and stores it here, so it is the same
     * view as rootView.
     */
    @NonNull
    public final FrameLayout mainBgView;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RelativeLayout rlRight;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final RecyclerView rvMenu;

    public ActivityCategoryBinding(@NonNull FrameLayout rootView, @NonNull Button btMainPage,
            @NonNull Button btSearch, @NonNull Button btUserCenter,
            @NonNull TextView categoryTitle, @NonNull ImageView ivNothing,
            @NonNull LinearLayout llLeft, @NonNull LinearLayout llTopBt,
            @NonNull FrameLayout mainBgView, @NonNull ProgressBar pb,
            @NonNull RelativeLayout rlRight, @NonNull RecyclerView rvCategory,
            @NonNull RecyclerView rvMenu) {
        this.rootView = rootView;
        this.btMainPage = btMainPage;
        this.btSearch = btSearch;
        this.btUserCenter = btUserCenter;
        this.categoryTitle = categoryTitle;
        this.ivNothing = ivNothing;
        this.llLeft = llLeft;
        this.llTopBt = llTopBt;
        this.mainBgView = mainBgView;
        this.pb = pb;
        this.rlRight = rlRight;
        this.rvCategory = rvCategory;
        this.rvMenu = rvMenu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root unattached and without layout params from a container;
        // the three-argument form gives the inflater a parent for those params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only so the inflater builds matching layout params; attaching happens
        // through addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryBinding bind(@NonNull View rootView) {
        // A missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Order matters because the first absent id ends the block: with bt_search and rv_menu
            // both absent, the exception names bt_search and the remaining ids are not looked up.
            id = R.id.bt_main_page;
            Button btMainPage = ViewBindings.findChildViewById(rootView, id);
            if (btMainPage == null) {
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

            id = R.id.category_title;
            TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            id = R.id.iv_nothing;
            ImageView ivNothing = ViewBindings.findChildViewById(rootView, id);
            if (ivNothing == null) {
                break missingId;
            }

            id = R.id.ll_left;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_top_bt;
            LinearLayout llTopBt = ViewBindings.findChildViewById(rootView, id);
            if (llTopBt == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a FrameLayout throws
            // ClassCastException only after the first seven children are found; a missing earlier
            // child gives the NullPointerException instead.
            FrameLayout mainBgView = (FrameLayout) rootView;

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.rl_right;
            RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
            if (rlRight == null) {
                break missingId;
            }

            id = R.id.rv_category;
            RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.rv_menu;
            RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and mainBgView receive
            // the same object.
            return new ActivityCategoryBinding((FrameLayout) rootView, btMainPage, btSearch,
                    btUserCenter, categoryTitle, ivNothing, llLeft, llTopBt, mainBgView, pb,
                    rlRight, rvCategory, rvMenu);
        }
        // Reached only by a break; id still holds the value of the failed lookup, which
        // getResourceName turns into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
