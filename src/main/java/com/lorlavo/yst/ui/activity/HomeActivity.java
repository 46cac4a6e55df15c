/*
 * Runs the home screen: a vertical list filled from a home-data request, a title bar, and buttons
 * that open the search, history and user screens. initData sets the background and reads the
 * launch time from the intent. It then picks a design pixel width from the screen, builds the
 * views and requests the data. mFirstViewVisible and isScrolling are shared by the scroll listener
 * and onKeyDown. Scrolling down hides the title bar. Back then returns to the top and restores the
 * bar, or, when already at the top, opens an exit dialog whose confirm reports the exit and
 * finishes the task's activities.
 */
package com.lorlavo.yst.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ActivityHomeBinding;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.HomeAdapter;
import com.lorlavo.yst.ui.dialog.RetainDialog;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.utils.SKLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements View.OnClickListener, RetainDialog.OnExitClickListener {
    public HomeAdapter mHomeAdapter;
    public LinearLayoutManager mLayoutManager;
    /**
     * Launch time read from the intent extra "startTime", or 0 when absent; it is sent with the
     * exit report.
     */
    public long mStartTime;
    /**
     * Tells onKeyDown whether Back should scroll to the top or open the exit dialog; both the
     * scroll listener and onKeyDown write it.
     */
    public boolean mFirstViewVisible = true;
    /**
     * setHomeData refills this list in place, so the adapter always works on the same list object.
     */
    public final List mDataBeanList = new ArrayList();
    /**
     * Set when the scroll listener reacts and cleared only when scrolling goes idle, so each
     * gesture toggles the title bar at most once.
     */
    public boolean isScrolling = false;


    @Override
    public void initData() {
        // An empty configured URL falls back to the bundled drawable; otherwise Glide loads the
        // remote image.
        if (TextUtils.isEmpty(AppConfig.MAIN_BG_URL)){
            mViewBind.mainBgView.setBackgroundResource(R.drawable.app_back);
        }else {
            GlideUtils.loadImage(this, AppConfig.MAIN_BG_URL, mViewBind.mainBgView);
        }
        mStartTime = getIntent().getLongExtra("startTime",0);
        // Runs before initView, so AppConfig.DEFAULT_PIXELS is already set when the list and its
        // adapter are built.
        initDimen();
        initView();
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBind.btSearch) {
            startActivity(new Intent(this, SearchActivity.class));
            return;
        }

        if (v == mViewBind.btHistory) {
            startActivity(new Intent(this, RecordActivity.class).putExtra("from", "history"));
            return;
        }

        if (v == mViewBind.btUserCenter) {
            startActivity(new Intent(this, UserActivity.class));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SKLog.i("Home page on destroy.");
        // Tells the Umeng analytics SDK that the process is ending, so it can save pending session
        // data.
        MobclickAgent.onKillProcess(this);
    }

    @Override
    public void onExitClick() {
        reportAppExit();
        finishAffinity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When scrolled away from the top, Back jumps to item 0 and shows the title bar. The
            // first visible row is focused 200 ms later, because the scroll is only applied on a
            // later layout pass.
            if (!mFirstViewVisible) {
                mLayoutManager.scrollToPositionWithOffset(0, 0);
                mFirstViewVisible = true;
                setTitleVisibleStatus(true);
                new Handler().postDelayed(() -> {
                    View view = mLayoutManager.findViewByPosition(mLayoutManager.findFirstVisibleItemPosition());
                    if (view != null) {
                        view.requestFocus();
                    }
                }, 200);
            } else {
                RetainDialog exitDialog = new RetainDialog(this);
                exitDialog.setOnExitClickListener(this);
                exitDialog.show();
            }
            // Back is always consumed here; every other key gets the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initDimen() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        SKLog.i("设备分辨率：" + screenWidth + "x" + screenHeight);
        // Maps the screen width to a design width: 1152–1408 px gives 1280, 3584–7808 px gives
        // 3840, and anything else gives 1920. For example, 1366 gives 1280 and 2560 gives 1920.
        if (screenWidth <= 1408 && screenWidth >= 1152) {
            AppConfig.DEFAULT_PIXELS = 1280;
        } else if (screenWidth <= 7808 && screenWidth >= 3584) {
            AppConfig.DEFAULT_PIXELS = 3840;
        } else {
            AppConfig.DEFAULT_PIXELS = 1920;
        }
    }

    public final void initHomeData() {
        // A failed request or a null or empty list leaves the current items as they are.
        RequestFactory.getHomeData(this, new ResultCallback<List>() {
            @Override
            public void onFailed(String errorCode) {
            }

            @Override
            public void onSuccess(List dataList) {
                if (dataList == null || dataList.isEmpty()) {
                    return;
                }
                setHomeData(dataList);
            }
        });
    }

    public final void initView() {
        //2.是否24小时制
        mViewBind.mainTitleTime.is24HourModeEnabled();
        // With no 12-hour pattern set, TextClock uses the 24-hour pattern even in 12-hour mode, so
        // the time always shows as HH:mm.
        mViewBind.mainTitleTime.setFormat12Hour(null);
        mViewBind.mainTitleTime.setFormat24Hour("HH:mm");
        mViewBind.tvCaseNumber.setText(AppConfig.APP_RECORD_NUMBER);
        mViewBind.btSearch.setOnClickListener(this);
        mViewBind.btHistory.setOnClickListener(this);
        mViewBind.btUserCenter.setOnClickListener(this);

        //首页列表
        mLayoutManager = new LinearLayoutManager(this);
        mViewBind.homeRv.addOnScrollListener(new MyScrollListener());
        mViewBind.homeRv.setLayoutManager(mLayoutManager);
        // No item animations, and up to 24 off-screen rows stay bound, so rows scrolled back into
        // view need no rebinding.
        mViewBind.homeRv.setItemAnimator(null);
        mViewBind.homeRv.setItemViewCacheSize(24);
        mHomeAdapter = new HomeAdapter(this, mDataBeanList);
        // This must come before setAdapter, because RecyclerView throws if stable ids change once
        // the adapter has observers.
        mHomeAdapter.setHasStableIds(true);
        mViewBind.homeRv.setAdapter(mHomeAdapter);

        // The data is requested last, because setHomeData needs mHomeAdapter to exist.
        initHomeData();
    }

    @NonNull
    @Override
    public ActivityHomeBinding initViewBinding() {
        return ActivityHomeBinding.inflate(LayoutInflater.from(this));
    }

    public final void reportAppExit() {
        RequestFactory.reportAppEXit(this, mStartTime);
    }

    public final void setHomeData(List dataList) {
        mDataBeanList.clear();
        mDataBeanList.addAll(dataList);
        mHomeAdapter.setDataList(mDataBeanList);
        // The 200 ms delay lets the new rows lay out before child 0 gets focus; if no child exists
        // yet, nothing is focused.
        new Handler().postDelayed(() -> {
            View view = mViewBind.homeRv.getChildAt(0);
            if (view != null) {
                view.requestFocus();
            }
        }, 200);
    }


    /**
     * Shows or hides the case number, logo, clock and top bar together; GONE also frees their
     * space.
     */
    public final void setTitleVisibleStatus(boolean status) {
        int visibility;
        if (status) {
            visibility = View.VISIBLE;
            mViewBind.tvCaseNumber.setVisibility(visibility);
        } else {
            visibility = View.GONE;
            mViewBind.tvCaseNumber.setVisibility(visibility);
        }
        mViewBind.mainTitleLogo.setVisibility(visibility);
        mViewBind.mainTitleTime.setVisibility(visibility);
        mViewBind.mainLlTop.setVisibility(visibility);
    }

    public class MyScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // After the first reaction in a gesture, further callbacks are ignored until
            // onScrollStateChanged reports idle.
            if (isScrolling) return;
            mFirstViewVisible = mLayoutManager.findFirstVisibleItemPosition() == 0;
            // A move of more than 20 px down in one callback hides the bar. A move up while item 0
            // is visible shows the bar again and places item 0 at the px64 offset. Example: dy 25
            // hides the bar; dy 10 changes nothing.
            if (dy > 20) {
                isScrolling = true;
                setTitleVisibleStatus(false);
                mFirstViewVisible = false;
            } else if (dy < 0 && mFirstViewVisible) {
                isScrolling = true;
                setTitleVisibleStatus(true);
                mLayoutManager.scrollToPositionWithOffset(0, getResources().getDimensionPixelOffset(R.dimen.px64));
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Image loading pauses while the list moves and resumes on idle; idle also re-arms the
            // scroll reaction.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScrolling = false;
                GlideUtils.resumeRequests(mContext);
            } else {
                GlideUtils.pauseRequests(mContext);
            }
        }
    }
}
