/*
 * Runs the launch sequence as a chain of callbacks. The config request is answered on a network
 * thread, and each later step hops back to the UI thread through runOnUiThread. Consent is saved
 * under "isAgree" and gates the SDK check. The two SNM checks run one after the other. loadStartUp
 * then fires three requests at once, but only the start-up one decides when Home opens. The jump
 * button, video completion, the countdown's end and a start-up failure all end in startHome. These
 * share mHandler, mDelayTime and isHomeStarted, so Home is opened at most once.
 */
package com.lorlavo.yst.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.App;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.config.SNMManager;
import com.lorlavo.yst.databinding.ActivitySplashBinding;
import com.lorlavo.yst.databinding.DialogPrivacyBinding;
import com.lorlavo.yst.model.ConfigInfo;
import com.lorlavo.yst.model.GrayModel;
import com.lorlavo.yst.model.StartModel;
import com.lorlavo.yst.model.UpdateModel;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.utils.NetworkUtils;

/**
 * Launcher. Stores the default play settings on the first start, loads the server config, asks for privacy consent on the first run, then initialises
 * the SNM SDK and asks it for the device/app authorisation. A refusal of either opens AuthActivity;
 * a pass shows the start-up image or video with a countdown (ivJump skips it), loads the gray and
 * update data, reports the app start and opens HomeActivity with that start time.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /** Seconds the start-up media stays before Home opens. */
    public static final int SPLASH_SECONDS = 5;
    /** StartModel.fileType of a video; any other type is an image. */
    public static final int FILE_TYPE_VIDEO = 2;

    /**
     * Main-looper handler that carries the countdown ticks; clearing it with a null token drops
     * every pending tick at once.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Decremented once per tick. From 5, the label shows 5, 4, 3, 2, 1, and the sixth call, about
     * five seconds after the first, sees 0 and opens Home.
     */
    public int mDelayTime = SPLASH_SECONDS;
    /**
     * Set by startHome. It turns both later startHome calls and pending countDown ticks into
     * no-ops.
     */
    public boolean isHomeStarted = false;

    @Override
    public ActivitySplashBinding initViewBinding() {
        return ActivitySplashBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
        // First start: the same play settings as PlaySettingActivity.recoverSetting; a saved choice stays.
        if (TextUtils.isEmpty(App.spUtils.getString("resolution"))) {
            App.spUtils.putString("sdr", "SDR", true);
            App.spUtils.putString("format", "265", true);
            App.spUtils.putString("resolution", "4K", true);
            // True when BRAND is exactly "Xiaomi" or MODEL contains "Mi" or "mi"; for example, a
            // model "MiTV" on another brand still gets true.
            App.spUtils.putBoolean("isExoPlayer", TextUtils.equals("Xiaomi", Build.BRAND)
                    || Build.MODEL.contains("Mi") || Build.MODEL.contains("mi"), true);
        }
        AppConfig.CLIENT_IP = NetworkUtils.getIpAddress();
        // The countdown row stays hidden until a start-up image or video is known; loadStartUp
        // shows it.
        mViewBind.llSplashTime.setVisibility(View.GONE);
        // The jump button calls startHome directly, and the isHomeStarted guard keeps a late click
        // from opening Home a second time.
        mViewBind.ivJump.setOnClickListener(v -> startHome());
        // The config arrives on the OkHttp thread; a failure keeps the defaults.
        RequestFactory.getConfigInfo(new ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // setConfig runs on the response thread before the hop, so AppConfig already holds
                // the new values when checkPrivacy reads them.
                setConfig(new ConfigInfo(response));
                runOnUiThread(() -> checkPrivacy());
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failed config still leads on to consent, with AppConfig keeping the values it
                // had.
                runOnUiThread(() -> checkPrivacy());
            }
        });
    }

    public void setConfig(ConfigInfo info) {
        AppConfig.PRIVACY_URL = info.getPrivacyAgreement();
        AppConfig.MEMBER_AGREEMENT_URL = info.getMemberAgreement();
        AppConfig.SOFTWARE_LICENSE_URL = info.getSoftwareLicense();
        AppConfig.THIRD_SDK_URL = info.getThirdSdk();
        AppConfig.PERMISSION_URL = info.getPermissionSpecification();
        AppConfig.USER_INFO_URL = info.getPersonalInformationList();
        AppConfig.SHARE_INFO_URL = info.getCommonBill();
        AppConfig.PAY_RECORD_NUMBER = info.getPayRecordNumber();
        AppConfig.PAYEE = info.getPayee();
        AppConfig.SERVICE_PHONE = info.getServicePhone();
        AppConfig.SERVICE_WECHAT = info.getServiceWechat();
        AppConfig.APP_RECORD_NUMBER = info.getAppRecordNumber();
        AppConfig.ICP_RECORD_NUMBER = info.getIcpRecordNumber();
        AppConfig.CONTENT_PROVIDER = info.getContentProvider();
        AppConfig.PRIVACY_ALERT = info.getPrivacyAlert();
        AppConfig.PRIVACY_VERSION = info.getPrivacyVersion();
        AppConfig.PRIVACY_UPDATE = info.getPrivacyUpdateAgreement();
        AppConfig.OUT_ALERT = info.getOutAlert();
    }

    public void checkPrivacy() {
        mViewBind.tvIcp.setText(AppConfig.ICP_RECORD_NUMBER);
        // A stored consent skips the dialog and goes straight to the SDK checks.
        if (App.spUtils.getBoolean("isAgree")) {
            initSdk();
            return;
        }
        DialogPrivacyBinding privacy = DialogPrivacyBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);
        dialog.setContentView(privacy.getRoot());
        // Back cannot dismiss the dialog, so the only ways out are agree or refuse.
        dialog.setCancelable(false);
        privacy.tvPrivacyDesc.setText(AppConfig.PRIVACY_ALERT);
        privacy.btPrivacy.setOnClickListener(v -> openWeb(AppConfig.PRIVACY_URL));
        privacy.btService.setOnClickListener(v -> openWeb(AppConfig.SOFTWARE_LICENSE_URL));
        // setConfig does not assign CHILD_PRIVACY_URL, so this button opens AppConfig's own value.
        privacy.btChildPrivacy.setOnClickListener(v -> openWeb(AppConfig.CHILD_PRIVACY_URL));
        privacy.btShareList.setOnClickListener(v -> openWeb(AppConfig.SHARE_INFO_URL));
        privacy.btThirdSdk.setOnClickListener(v -> openWeb(AppConfig.THIRD_SDK_URL));
        privacy.btUserInfoList.setOnClickListener(v -> openWeb(AppConfig.USER_INFO_URL));
        privacy.btnAgree.setOnClickListener(v -> {
            // Consent is stored before the analytics init and initSdk, so the next launch skips
            // the dialog.
            App.spUtils.putBoolean("isAgree", true, true);
            App.getApplication().initUMSDK();
            dialog.dismiss();
            initSdk();
        });
        privacy.btnRefuse.setOnClickListener(v -> {
            dialog.dismiss();
            // Refusing stores nothing, so the dialog appears again on the next start.
            finish();
        });
        dialog.show();
        // Posted so the focus request runs after the dialog is laid out, leaving the agree button
        // focused for a remote.
        privacy.btnAgree.post(privacy.btnAgree::requestFocus);
    }

    public void openWeb(String url) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url));
    }

    /** Both SNM callbacks arrive on SDK worker threads. */
    public void initSdk() {
        // appAuth is only asked once init has passed. A refusal at either step opens AuthActivity,
        // and both results are handled on the UI thread.
        SNMManager.getInstance().init(this, (isAuth, msg) -> runOnUiThread(() -> {
            if (isAuth) {
                SNMManager.getInstance().appAuth(this, (isAppAuth, appMsg) -> runOnUiThread(() -> {
                    if (isAppAuth) {
                        loadStartUp();
                    } else {
                        startAuth();
                    }
                }));
            } else {
                startAuth();
            }
        }));
    }

    public void startAuth() {
        startActivity(new Intent(this, AuthActivity.class));
        // Finishing here keeps back navigation from AuthActivity from returning to the splash.
        finish();
    }

    public void loadStartUp() {
        // The gray and update requests only fill AppConfig and ignore failures. Home can open
        // before they answer.
        RequestFactory.getGrayData(this, new ResultCallback<GrayModel>() {
            @Override
            public void onSuccess(GrayModel response) {
                // A null response reads as not gray.
                AppConfig.isGray = response != null && response.isGray();
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
        RequestFactory.getUpdateData(this, new ResultCallback<UpdateModel>() {
            @Override
            public void onSuccess(UpdateModel response) {
                if (response == null) {
                    return;
                }
                AppConfig.UPDATE_VERSION = response.getVersion();
                AppConfig.UPDATE_URL = response.getUrl();
                AppConfig.UPDATE_DESC = response.getDesc();
                AppConfig.UPDATE_TYPE = response.getType();
            }

            @Override
            public void onFailed(String errorMsg) {
            }
        });
        RequestFactory.getStartUp(this, new ResultCallback<StartModel>() {
            @Override
            public void onSuccess(StartModel response) {
                if (response == null) {
                    // No start-up media opens Home at once, without a countdown.
                    startHome();
                    return;
                }
                if (response.getFileType() == FILE_TYPE_VIDEO) {
                    mViewBind.splashBg.setVisibility(View.GONE);
                    mViewBind.splashVideo.setVisibility(View.VISIBLE);
                    mViewBind.splashVideo.setVideoURI(Uri.parse(response.getFileUrl()));
                    // Video completion and the countdown race; whichever comes first opens Home.
                    mViewBind.splashVideo.setOnCompletionListener(mp -> startHome());
                    mViewBind.splashVideo.start();
                } else {
                    GlideUtils.loadImage(mContext, response.getFileUrl(), mViewBind.splashBg);
                }
                mViewBind.llSplashTime.setVisibility(View.VISIBLE);
                // The countdown runs for images and videos alike.
                countDown();
            }

            @Override
            public void onFailed(String errorMsg) {
                startHome();
            }
        });
    }

    public void countDown() {
        if (isHomeStarted) {
            return;
        }
        if (mDelayTime <= 0) {
            startHome();
            return;
        }
        mViewBind.tvDelayTime.setText(String.valueOf(mDelayTime));
        mDelayTime--;
        // Reschedules itself, so exactly one tick is pending at a time.
        mHandler.postDelayed(this::countDown, 1000);
    }

    public void startHome() {
        if (isHomeStarted) {
            return;
        }
        // Set before any other step, so triggers arriving during this call return early.
        isHomeStarted = true;
        // Drops the pending countdown tick so it cannot fire after Home opens.
        mHandler.removeCallbacksAndMessages(null);
        // The same timestamp is both reported and handed to HomeActivity.
        long startTime = System.currentTimeMillis();
        RequestFactory.reportAppStart(this, startTime);
        startActivity(new Intent(this, HomeActivity.class).putExtra("startTime", startTime));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears ticks left pending when the screen is destroyed without reaching startHome, for
        // example after refusing consent.
        mHandler.removeCallbacksAndMessages(null);
    }
}
