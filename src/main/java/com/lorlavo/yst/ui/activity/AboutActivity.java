/*
 * Shows the app's license, record and version details and runs an in-app update. When
 * AppConfig.UPDATE_TYPE is 1 or 2, tapping the version line checks the install-unknown-apps
 * permission and may open its settings screen. After that, showUpdateWindow adds an overlay with a
 * progress bar, starts a download-speed meter and starts UpdateManager. UpdateManager reports back
 * through the OnProgressChangeListener methods: progress updates the bar and rate text, completion
 * finishes the activity, and failure hides the overlay. The link rows open WebViewActivity.
 */
package com.lorlavo.yst.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.config.UpdateManager;
import com.lorlavo.yst.databinding.ActivityAboutBinding;
import com.lorlavo.yst.listener.OnProgressChangeListener;
import com.lorlavo.yst.utils.AppUtils;
import com.lorlavo.yst.utils.NetSpeedUtils;
import com.lorlavo.yst.utils.ToastUtils;
import com.lorlavo.yst.widget.RadiusProgress;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements OnProgressChangeListener {
    /**
     * Holds the latest string from the speed meter's listener. It is null until the first report,
     * and onProgressChanged handles that case.
     */
    public String speed;
    /**
     * mUpdateManager, mProgress, mUpdateView, mSpeedUtils and mRate are all set in
     * showUpdateWindow. The progress callbacks and the Back handling rely on it having run.
     */
    public UpdateManager mUpdateManager;
    public RadiusProgress mProgress;
    public View mUpdateView;
    public NetSpeedUtils mSpeedUtils;
    public TextView mRate;

    @Override
    public ActivityAboutBinding initViewBinding() {
        return ActivityAboutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
        mViewBind.tvSnmAccount.setText(getString(R.string.license_account) + AppConfig.SNM_ACCOUNT);
        mViewBind.tvAppNumber.setText(AppConfig.APP_RECORD_NUMBER);
        mViewBind.tvIcpCode.setText(AppConfig.ICP_RECORD_NUMBER);
        int updateType = AppConfig.UPDATE_TYPE;
        // Types 1 and 2 both mean an update is offered, so the label says so instead of showing
        // the installed version name.
        if (updateType == 1 || updateType == 2) {
            mViewBind.tvCurVersion.setText(getString(R.string.new_version_found));
        } else {
            mViewBind.tvCurVersion.setText(getString(R.string.current_version) + AppUtils.getVersionName(this));
        }
        mViewBind.tvCurVersion.setOnClickListener(view -> {
            // UPDATE_TYPE is read again at click time rather than taken from the value read in
            // initData.
            int type = AppConfig.UPDATE_TYPE;
            if (type == 1 || type == 2) {
                updateApp();
            } else {
                ToastUtils.showShortToast(mContext, getString(R.string.soft_update_no));
            }
        });
        mViewBind.tvService.setOnClickListener(view -> loadWebView(AppConfig.SOFTWARE_LICENSE_URL));
        mViewBind.tvPrivacy.setOnClickListener(view -> loadWebView(AppConfig.PRIVACY_URL));
        mViewBind.tvSdk.setOnClickListener(view -> loadWebView(AppConfig.THIRD_SDK_URL));
        mViewBind.tvChildPrivacy.setOnClickListener(view -> loadWebView(AppConfig.CHILD_PRIVACY_URL));
    }

    public final void loadWebView(String url) {
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("url", url));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from startInstallPermissionSettingActivity. The window opens only
        // when settings returns RESULT_OK; any other result leaves the screen unchanged until the
        // version line is tapped again.
        if (resultCode == RESULT_OK && requestCode == 100) {
            showUpdateWindow();
        }
    }

    @Override
    public void onCompleted() {
        // After a successful update the speed meter is stopped and the activity closes.
        mSpeedUtils.stopShow();
        mRate.setVisibility(View.INVISIBLE);
        mProgress.setVisibility(View.INVISIBLE);
        finish();
    }

    @Override
    public void onFailed() {
        mSpeedUtils.stopShow();
        // On failure the overlay is hidden, so the user can retry from the version line.
        mUpdateView.setVisibility(View.GONE);
        ToastUtils.showShortToast(mContext, getString(R.string.net_awesome_try_again));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while the overlay is visible hides it, stops the speed meter, calls onCancel and
            // consumes the key, instead of leaving the screen.
            if (mUpdateView != null && mUpdateView.getVisibility() == View.VISIBLE) {
                mUpdateView.setVisibility(View.GONE);
                mSpeedUtils.stopShow();
                mUpdateManager.onCancel();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onProgressChanged(int progress) {
        mProgress.setProgress(progress);
        // Example: progress 42 with a reported speed gives the speed, then the update_prefix text,
        // then "42%". Before any speed arrives the text is just the prefix and "42%".
        if (speed != null) {
            mRate.setText(speed
                    .concat(getString(R.string.update_prefix)).concat(String.valueOf(progress)) + "%");
        } else {
            mRate.setText(getString(R.string.update_prefix)
                    .concat(progress + "")
                    .concat("%"));
        }
    }

    public final void showUpdateWindow() {
        // Each call inflates a fresh dialog_update layout and adds it to rootView as an in-page
        // overlay rather than a dialog window, so Back reaches onKeyDown.
        mUpdateView = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);

        if (mUpdateView == null) {
            return;
        }
        Button ok = mUpdateView.findViewById(R.id.update_dialog_ok);
        Button cancel = mUpdateView.findViewById(R.id.update_dialog_cancel);
        TextView updateTitle = mUpdateView.findViewById(R.id.update_dialog_title);
        TextView updateMsg = mUpdateView.findViewById(R.id.update_dialog_msg);
        // Both buttons are hidden, because the overlay only shows progress and Back is the way to
        // cancel.
        ok.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        mProgress = mUpdateView.findViewById(R.id.progress);
        mRate = mUpdateView.findViewById(R.id.rate);
        mViewBind.rootView.addView(mUpdateView);
        updateTitle.setText(getString(R.string.new_version_found)
                + " V" + AppConfig.UPDATE_VERSION);
        mRate.setText(getResources().getString(R.string.update_prefix));
        updateMsg.setText(AppConfig.UPDATE_DESC);
        // 显示现在下载速度
        mSpeedUtils = new NetSpeedUtils(this);
        mSpeedUtils.startShow();
        // The listener only stores the speed; it appears on screen with the next progress update.
        mSpeedUtils.setOnGetNetSpeedListener(newSpeed -> speed = newSpeed);
        mUpdateManager = new UpdateManager(mContext, AppConfig.UPDATE_URL);
        mProgress.setVisibility(View.VISIBLE);
        mRate.setVisibility(View.VISIBLE);
        mUpdateManager.setOnProgressChange(this);
        mUpdateManager.startUpdate();
    }

    /**
     * 开启安装应用程序的权限
     */
    public final void startInstallPermissionSettingActivity() {
        try {
            // The package: URI makes the settings screen open on this app's own entry.
            Uri packageURI = Uri.parse("package:" + getPackageName());
            //注意这个是8.0新API
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            // If the settings screen cannot be opened, the update goes ahead directly without the
            // permission step.
            Log.e(TAG, "Exception: ".concat(String.valueOf(e)));
            showUpdateWindow();
        }
    }

    public final void updateApp() {
        //先判断是否有安装未知来源应用的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveAuth = getPackageManager().canRequestPackageInstalls();
            if (!haveAuth) {
                //没有权限，需要申请，打开安装应用的界面
                startInstallPermissionSettingActivity();
            } else {
                showUpdateWindow();
            }
        } else {
            showUpdateWindow();
        }
    }
}
