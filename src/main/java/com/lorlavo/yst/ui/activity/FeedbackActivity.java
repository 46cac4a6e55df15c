/*
 * Fills a static feedback screen with contact details and device diagnostics. It loads the image
 * at AppConfig.SERVICE_WECHAT into ivCode through GlideUtils, then builds each text line from a
 * string-resource label followed by a value from AppConfig, Build, AppUtils or NetworkUtils, with
 * three spaces between the fields that share a line.
 */
package com.lorlavo.yst.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ActivityFeedbackBinding;
import com.lorlavo.yst.utils.AppUtils;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.utils.NetworkUtils;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {


    @Override
    public void initData() {
        GlideUtils.loadImage(this, AppConfig.SERVICE_WECHAT, mViewBind.ivCode);
        mViewBind.tvServicePhone.setText(getString(R.string.service_numbers) + AppConfig.SERVICE_PHONE);
        // Version name, SPID and hardware name share one line, each preceded by its own label.
        mViewBind.versionSpIdHardware.setText(getString(R.string.version) + AppUtils.getVersionName(this) + "   " + getString(R.string.spid) + AppConfig.SPID + "   " + getString(R.string.cpu) + Build.HARDWARE);
        mViewBind.sdkBrandModel.setText(getString(R.string.os_android) + Build.VERSION.RELEASE + "   " + getString(R.string.brand) + Build.BRAND + "   " + getString(R.string.model) + Build.MODEL);
        // The MAC address is read from the device here, while the IP comes from the stored
        // AppConfig value.
        mViewBind.macIp.setText(getString(R.string.mac) + NetworkUtils.getMac(this) + "   " + getString(R.string.ip) + AppConfig.CLIENT_IP);
        mViewBind.tvGuid.setText(getString(R.string.guid) + AppConfig.GUID);

        // The uid line is set only when a user id is present; otherwise tvUid keeps whatever text
        // the layout gives it.
        if (!TextUtils.isEmpty(AppConfig.USER_ID)) {
            mViewBind.tvUid.setText(getString(R.string.uid) + AppConfig.USER_ID);
        }
    }

    @Override
    public ActivityFeedbackBinding initViewBinding() {
        return ActivityFeedbackBinding.inflate(LayoutInflater.from(this));
    }
}
