/*
 * Builds the account screen: login and logout controls, membership text, a three-item
 * watch-history strip, and focus-scaled tiles that open other activities. Everything visible
 * follows from AppConfig.USER_ID. updateViewState either shows the logged-out layout or fetches
 * the profile and history from the server. It runs from initData and again after each login,
 * payment, play-record or history-deletion event arriving on the EventBus. The isLoginSuccess flag
 * links a login event to the next successful profile load, so SNMManager sync runs once per login.
 */
package com.lorlavo.yst.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlavo.yst.R$dimen;
import com.lorlavo.yst.R$drawable;
import com.lorlavo.yst.R$id;
import com.lorlavo.yst.R$layout;
import com.lorlavo.yst.R$string;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.App;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.config.SNMManager;
import com.lorlavo.yst.databinding.ActivityUserBinding;
import com.lorlavo.yst.event.DeleteHistory;
import com.lorlavo.yst.event.LoginEvent;
import com.lorlavo.yst.event.PaymentEvent;
import com.lorlavo.yst.event.PlayRecordEvent;
import com.lorlavo.yst.model.HistoryBean;
import com.lorlavo.yst.model.UserModel;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.UserHistoryAdapter;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.utils.ToastUtils;
import com.lorlavo.yst.widget.FullScreenDialog;
import com.lorlavo.yst.widget.HorizontalItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserActivity extends BaseActivity<ActivityUserBinding> implements View.OnFocusChangeListener {

    /**
     * Set by a LoginEvent with flag 1 and cleared on the next successful profile load, so
     * syncLogin(…, 0) runs once per login rather than on every refresh.
     */
    public boolean isLoginSuccess;

    /**
     * Fills the history strip from the server response. An empty list shows the placeholder with
     * the no-history text instead of the list.
     */
    private void setHistoryData(final HistoryBean history) {
        if (history.getContentList().isEmpty()) {
            mViewBind.rlNoHistory.setVisibility(View.VISIBLE);
            mViewBind.llHistory.setVisibility(View.GONE);
            mViewBind.tvDesc.setText(R$string.no_history_record);
        } else {
            mViewBind.rlNoHistory.setVisibility(View.GONE);
            mViewBind.llHistory.setVisibility(View.VISIBLE);
            // Each call builds a new adapter, so every refresh replaces the list rather than
            // appending to it.
            final UserHistoryAdapter adapter = new UserHistoryAdapter(history.getContentList());
            mViewBind.rvHistory.setAdapter(adapter);
            // The request asks for exactly 3 items, so a full page of 3 is taken as a sign of more
            // history. Only then is the "all history" tile shown. With 1 or 2 items it stays
            // hidden.
            if (history.getContentList().size() == 3) {
                mViewBind.ivAllHistory.setVisibility(View.VISIBLE);
            } else {
                mViewBind.ivAllHistory.setVisibility(View.GONE);
            }
        }
    }

    private void startOpenVip() {
        startActivity(new Intent(this, PaymentActivity.class));
    }

    /**
     * A missing user id sends the user to the login screen instead of the order list.
     */
    private void startOrder() {
        startActivity(TextUtils.isEmpty(AppConfig.USER_ID) ? new Intent(this, LoginActivity.class)
                : new Intent(this, OrderActivity.class));
    }

    /**
     * Clears both the in-memory AppConfig fields and the persisted copies in spUtils, so a restart
     * does not bring back the old session.
     */
    public final void clearUserData() {
        AppConfig.USER_ID = "";
        AppConfig.TICKET = "";
        AppConfig.ACCOUNT = "";
        App.spUtils.putString("userId", "", true);
        App.spUtils.putString("ticket", "", true);
        App.spUtils.putString("account", "", true);
    }

    /**
     * Fetches the profile, stores the account name in memory and in preferences, then renders it.
     * It returns early if the activity is finishing. Failures are ignored, so the old header
     * stays.
     */
    public final void initAccountData() {
        if (isFinishing()) return;
        RequestFactory.getUserInfo(this, new ResultCallback<UserModel>() {
            @Override
            public void onSuccess(final UserModel data) {
                if (data == null) return;
                AppConfig.ACCOUNT = data.getAccount();
                App.spUtils.putString("account", data.getAccount(), true);
                setUserInfo(data);
                // Only the first profile load after a LoginEvent with flag 1 reaches here with the
                // flag set. Clearing it first keeps later refreshes from syncing again.
                if (isLoginSuccess) {
                    isLoginSuccess = false;
                    SNMManager.getInstance().syncLogin(mContext, 0);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        mViewBind.tvSnmAccount.setText(getString(R$string.license_account) + AppConfig.SNM_ACCOUNT);
        mViewBind.btLogin.setOnClickListener(v -> login());
        mViewBind.btLogout.setOnClickListener(v -> showLogoutDialog());
        mViewBind.ivOpenVip.setOnClickListener(v -> startOpenVip());
        mViewBind.ivOrderInfo.setOnClickListener(v -> startOrder());
        mViewBind.ivMyCollect.setOnClickListener(v -> startCollect());
        mViewBind.ivPlaySetting.setOnClickListener(v -> startPlaySetting());
        mViewBind.ivFeedback.setOnClickListener(v -> startFeedback());
        mViewBind.ivAbout.setOnClickListener(v -> startAbout());
        mViewBind.ivUserInfo.setOnClickListener(v -> startUserInfo());
        mViewBind.ivShareInfo.setOnClickListener(v -> startShareInfo());
        // The two large tiles change their layout size on focus. The "all history" tile scales by
        // 1.05, and the six small tiles use onFocusChange, which scales by 1.1.
        mViewBind.ivOpenVip.setOnFocusChangeListener((v, hasFocus) -> setViewParams(v, hasFocus));
        mViewBind.ivOrderInfo.setOnFocusChangeListener((v, hasFocus) -> setViewParams(v, hasFocus));
        mViewBind.ivAllHistory.setOnFocusChangeListener((v, hasFocus) -> setItemViewParams(v, hasFocus));
        mViewBind.ivAllHistory.setOnClickListener(v -> startHistory());
        // The placeholder doubles as a shortcut: to login when logged out, otherwise to the home
        // screen.
        mViewBind.rlNoHistory.setOnClickListener(v -> startActivity(TextUtils.isEmpty(AppConfig.USER_ID)
                ? new Intent(this, LoginActivity.class) : new Intent(mContext, HomeActivity.class)));
        mViewBind.ivMyCollect.setOnFocusChangeListener(this);
        mViewBind.ivPlaySetting.setOnFocusChangeListener(this);
        mViewBind.ivFeedback.setOnFocusChangeListener(this);
        mViewBind.ivAbout.setOnFocusChangeListener(this);
        mViewBind.ivUserInfo.setOnFocusChangeListener(this);
        mViewBind.ivShareInfo.setOnFocusChangeListener(this);
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBind.rvHistory.addItemDecoration(new HorizontalItemDecoration(34));
        mViewBind.rvHistory.setLayoutManager(manager);
        // Must run after the listeners and the RecyclerView layout manager are set, since it may
        // fill the history list at once.
        updateViewState();
    }

    /**
     * Requests at most 3 history entries. That count ties to the size check in setHistoryData.
     * Errors are shown as a toast with the server message.
     */
    public final void initHistoryData() {
        RequestFactory.getHistoryList(this, 3, new ResultCallback<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean data) {
                if (data == null) return;
                setHistoryData(data);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShortToast(mContext, msg);
            }
        });
    }

    @Override
    public ActivityUserBinding initViewBinding() {
        return ActivityUserBinding.inflate(LayoutInflater.from(this));
    }

    public final void login() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * On success it syncs SNMManager with code 2, wipes the stored credentials, and posts
     * LoginEvent(2). This activity receives that event too, and since USER_ID is now empty,
     * updateViewState switches to the logged-out layout. Credentials are cleared before the post,
     * so every subscriber sees the logged-out state.
     */
    public final void logout() {
        RequestFactory.logout(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                SNMManager.getInstance().syncLogin(mContext, 2);
                clearUserData();
                // The post and the toast in onFailed go through runOnUiThread, so subscribers and
                // the toast run on the main thread whatever thread the callback arrives on.
                runOnUiThread(() -> EventBus.getDefault().post(new LoginEvent(2)));
            }

            @Override
            public void onFailed(String msg) {
                runOnUiThread(() -> ToastUtils.showShortToast(mContext, msg));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids an error if the activity is destroyed without having registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(final DeleteHistory event) {
        if (event == null) return;
        updateViewState();
    }

    @Subscribe
    public void onEventMainThread(final LoginEvent event) {
        if (event == null) return;
        // Only flag 1 arms the one-time sync. Other flags, such as the 2 posted by logout, just
        // refresh the view.
        if (event.getLoginFlag() == 1) {
            isLoginSuccess = true;
        }
        updateViewState();
    }

    @Subscribe
    public void onEventMainThread(final PaymentEvent event) {
        if (event == null) return;
        updateViewState();
    }

    @Subscribe
    public void onEventMainThread(final PlayRecordEvent event) {
        if (event == null) return;
        updateViewState();
    }

    public final void setItemViewParams(final View view, boolean hasFocus) {
        final float value = hasFocus ? 1.05f : 1.0f;
        AnimUtils.startScaleAnimation(view, value);
    }

    /**
     * Loads the avatar only when a URL is present, with ic_user_icon as the placeholder. No member
     * entries means "not open".
     */
    public final void setUserInfo(final UserModel data) {
        if (!TextUtils.isEmpty(data.getIconUrl())) {
            GlideUtils.loadImage(this, data.getIconUrl(), mViewBind.ivUserIcon, R$drawable.ic_user_icon);
        }
        mViewBind.tvUserPhone.setText(data.getAccount());
        if (data.getMember().isEmpty()) {
            mViewBind.tvVipTime.setText(getString(R$string.not_open_member));
        } else {
            // Each member entry overwrites the same TextView, so the last entry with state 0, 1 or
            // 2 sets the shown text. An entry with any other state leaves the text unchanged.
            for (UserModel.MembersBean member : data.getMember()) {
                if (member.getState() == 0) {
                    mViewBind.tvVipTime.setText(getString(R$string.not_open_member));
                } else if (member.getState() == 1) {
                    mViewBind.tvVipTime.setText(String.format(getString(R$string.level_name_time),
                            member.getLevelname(), member.getEndTimes()));
                } else if (member.getState() == 2) {
                    mViewBind.tvVipTime.setText(String.format(getString(R$string.level_name_expire),
                            member.getLevelname(), member.getEndTimes()));
                }
            }
        }
    }

    public final void setViewParams(final View view, boolean hasFocus) {
        // The cast assumes the tile's parent is a LinearLayout; any other parent throws
        // ClassCastException here.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Focused tiles grow from px800 x px560 to px846 x px600. setLayoutParams is needed to
        // apply the change.
        if (hasFocus) {
            layoutParams.width = getResources().getDimensionPixelSize(R$dimen.px846);
            layoutParams.height = getResources().getDimensionPixelSize(R$dimen.px600);
        } else {
            layoutParams.width = getResources().getDimensionPixelSize(R$dimen.px800);
            layoutParams.height = getResources().getDimensionPixelSize(R$dimen.px560);
        }
        view.setLayoutParams(layoutParams);
    }

    public final void showLogoutDialog() {
        // A null dialog shows nothing. Confirm starts the async logout and closes the dialog at
        // once, without waiting for the result.
        final Dialog dialog = FullScreenDialog.getInstance(this, R$layout.logout_layout);
        if (dialog == null) return;
        dialog.show();
        dialog.findViewById(R$id.bt_confirm).setOnClickListener(v -> {
            logout();
            dialog.dismiss();
        });
        dialog.findViewById(R$id.bt_refuse).setOnClickListener(v -> dialog.dismiss());
    }

    public final void startAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    public final void startCollect() {
        startActivity(new Intent(this, RecordActivity.class)
                .putExtra("from", "collect"));
    }

    public final void startFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    public final void startHistory() {
        startActivity(new Intent(this, RecordActivity.class)
                .putExtra("from", "history"));
    }

    public final void startPlaySetting() {
        startActivity(new Intent(this, PlaySettingActivity.class));
    }

    public final void startShareInfo() {
        final Intent intent = new Intent(this, WebViewActivity.class)
                .putExtra("url", AppConfig.SHARE_INFO_URL);
        startActivity(intent);
    }

    public final void startUserInfo() {
        final Intent intent = new Intent(this, WebViewActivity.class)
                .putExtra("url", AppConfig.USER_INFO_URL);
        startActivity(intent);
    }

    /**
     * Logged out: shows login, hides the account text, and turns the history area into the
     * sync-prompt placeholder. Logged in: starts both network loads. The history area is then set
     * only when initHistoryData succeeds.
     */
    public final void updateViewState() {
        if (TextUtils.isEmpty(AppConfig.USER_ID)) {
            mViewBind.btLogin.setVisibility(View.VISIBLE);
            mViewBind.btLogout.setVisibility(View.GONE);
            mViewBind.tvUserPhone.setVisibility(View.INVISIBLE);
            mViewBind.tvVipTime.setVisibility(View.INVISIBLE);
            mViewBind.rlNoHistory.setVisibility(View.VISIBLE);
            mViewBind.tvDesc.setText(getString(R$string.login_sync_history));
            mViewBind.llHistory.setVisibility(View.GONE);
        } else {
            mViewBind.btLogin.setVisibility(View.GONE);
            mViewBind.btLogout.setVisibility(View.VISIBLE);
            mViewBind.tvUserPhone.setVisibility(View.VISIBLE);
            mViewBind.tvVipTime.setVisibility(View.VISIBLE);
            initAccountData();
            initHistoryData();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        final float value = hasFocus ? 1.1f : 1.0f;
        AnimUtils.startScaleAnimation(v, value);
    }
}
