/*
 * Lets the user set playback preferences on a TV: resolution 4K or 8K, system or custom player,
 * H.265 or H.264 format, and SDR or HDR. onClick writes each choice to App.spUtils, then
 * setDefaultSetting re-reads all four values and shows one marker per row beside the stored
 * choice. onKeyDown moves D-pad focus row by row onto the stored choice in each row.
 * recoverSetting writes a fixed set of defaults and then refreshes the markers.
 */
package com.lorlavo.yst.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.App;
import com.lorlavo.yst.databinding.ActivityPlaySettingBinding;

public class PlaySettingActivity extends BaseActivity<ActivityPlaySettingBinding> implements View.OnClickListener, View.OnFocusChangeListener {

    @Override
    public void initData() {
        // Every option view shares this activity as click and focus listener, and onClick tells
        // them apart by identity.
        mViewBind.ll4kView.setOnClickListener(this);
        mViewBind.ll4kView.setOnFocusChangeListener(this);
        mViewBind.ll8kView.setOnClickListener(this);
        mViewBind.ll8kView.setOnFocusChangeListener(this);
        mViewBind.tvSystemPlay.setOnClickListener(this);
        mViewBind.tvSystemPlay.setOnFocusChangeListener(this);
        mViewBind.tvCustomPlay.setOnClickListener(this);
        mViewBind.tvCustomPlay.setOnFocusChangeListener(this);
        mViewBind.tvH265.setOnClickListener(this);
        mViewBind.tvH265.setOnFocusChangeListener(this);
        mViewBind.tvH264.setOnClickListener(this);
        mViewBind.tvH264.setOnFocusChangeListener(this);
        mViewBind.tvSdr.setOnClickListener(this);
        mViewBind.tvSdr.setOnFocusChangeListener(this);
        mViewBind.tvHdr.setOnClickListener(this);
        mViewBind.tvHdr.setOnFocusChangeListener(this);
        mViewBind.btCheck.setOnClickListener(v -> checkPlayer());
        mViewBind.btRecover.setOnClickListener(v -> recoverSetting());
        // Run once at start so the markers match the stored values before any click.
        setDefaultSetting();
    }

    @Override
    public ActivityPlaySettingBinding initViewBinding() {
        return ActivityPlaySettingBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBind.ll4kView) {
            // Each option writes one of four keys: resolution, isExoPlayer, format or sdr.
            // setDefaultSetting and the focus helpers read these same keys.
            App.spUtils.putString("resolution", "4K", true);
        } else if (v == mViewBind.ll8kView) {
            App.spUtils.putString("resolution", "8K", true);
        } else if (v == mViewBind.tvSystemPlay) {
            App.spUtils.putBoolean("isExoPlayer", false, true);
        } else if (v == mViewBind.tvCustomPlay) {
            App.spUtils.putBoolean("isExoPlayer", true, true);
        } else if (v == mViewBind.tvH265) {
            App.spUtils.putString("format", "265", true);
        } else if (v == mViewBind.tvH264) {
            App.spUtils.putString("format", "264", true);
        } else if (v == mViewBind.tvSdr) {
            App.spUtils.putString("sdr", "SDR", true);
        } else if (v == mViewBind.tvHdr) {
            App.spUtils.putString("sdr", "HDR", true);
        }
        // Refreshes all four rows after the write, so only the newly chosen option in the changed
        // row is marked.
        setDefaultSetting();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Mirrors focus into the selected state; the stored choice is shown separately by the
        // marker images.
        v.setSelected(hasFocus);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Focus is routed by hand down the rows: buttons and resolution, then player, then format,
        // then SDR/HDR.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // The button row and the resolution row both lead down to the player row, landing on
            // the stored player rather than the nearest view.
            if (mViewBind.btCheck.hasFocus() || mViewBind.btRecover.hasFocus()) {
                setPlayerFocus();
                // Returning true consumes the key, so default focus search does not move focus a
                // second time.
                return true;
            }
            if (mViewBind.ll4kView.hasFocus() || mViewBind.ll8kView.hasFocus()) {
                setPlayerFocus();
                return true;
            }
            if (mViewBind.tvSystemPlay.hasFocus() || mViewBind.tvCustomPlay.hasFocus()) {
                setFormatFocus();
                return true;
            }
            // From the format row, down lands on SDR when the stored sdr value is "SDR", and on
            // HDR for any other value.
            if (mViewBind.tvH264.hasFocus() || mViewBind.tvH265.hasFocus()) {
                (TextUtils.equals("SDR", App.spUtils.getString("sdr")) ? mViewBind.tvSdr : mViewBind.tvHdr).requestFocus();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (mViewBind.tvSdr.hasFocus() || mViewBind.tvHdr.hasFocus()) {
                setFormatFocus();
                return true;
            }
            if (mViewBind.tvH264.hasFocus() || mViewBind.tvH265.hasFocus()) {
                setPlayerFocus();
                return true;
            }
            // Up from the player row goes to the check button, even when focus had come down from
            // the recover button.
            if (mViewBind.tvSystemPlay.hasFocus() || mViewBind.tvCustomPlay.hasFocus()) {
                mViewBind.btCheck.requestFocus();
                return true;
            }
        }
        // Other keys, and up or down from rows without a rule above (such as up from the
        // resolution row), fall back to default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 恢复默认设置
     */
    public final void recoverSetting() {
        // The defaults are SDR, H.265 and 4K; only the player default depends on the device.
        App.spUtils.putString("sdr", "SDR", true);
        App.spUtils.putString("format", "265", true);
        App.spUtils.putString("resolution", "4K", true);
        // isExoPlayer becomes true when BRAND equals the brand string checked, or when MODEL
        // contains "Mi" or "mi". For example, a model "X1mi" gives true, while "X1" on another
        // brand gives false.
        boolean isDefaultPlayer = TextUtils.equals("Xiaomi", Build.BRAND)
                || Build.MODEL.contains("Mi") || Build.MODEL.contains("mi");
        App.spUtils.putBoolean("isExoPlayer", isDefaultPlayer, true);
        setDefaultSetting();
    }

    /**
     * 设置默认配置
     */
    public final void setDefaultSetting() {
        // Each row compares against a single value, so anything stored other than exactly "4K"
        // marks 8K; the format and sdr rows work the same way with "265" and "SDR".
        if (TextUtils.equals("4K", App.spUtils.getString("resolution"))) {
            mViewBind.iv4kDefault.setVisibility(View.VISIBLE);
            mViewBind.iv8kDefault.setVisibility(View.INVISIBLE);
        } else {
            mViewBind.iv4kDefault.setVisibility(View.INVISIBLE);
            mViewBind.iv8kDefault.setVisibility(View.VISIBLE);
        }
        // A true isExoPlayer marks the custom player, and false marks the system player.
        if (App.spUtils.getBoolean("isExoPlayer")) {
            mViewBind.ivSystemDefault.setVisibility(View.INVISIBLE);
            mViewBind.ivCustomDefault.setVisibility(View.VISIBLE);
        } else {
            mViewBind.ivSystemDefault.setVisibility(View.VISIBLE);
            mViewBind.ivCustomDefault.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.equals("265", App.spUtils.getString("format"))) {
            mViewBind.ivH265Default.setVisibility(View.VISIBLE);
            mViewBind.ivH264Default.setVisibility(View.INVISIBLE);
        } else {
            mViewBind.ivH265Default.setVisibility(View.INVISIBLE);
            mViewBind.ivH264Default.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("SDR", App.spUtils.getString("sdr"))) {
            mViewBind.ivSdrDefault.setVisibility(View.VISIBLE);
            mViewBind.ivHdrDefault.setVisibility(View.INVISIBLE);
        } else {
            mViewBind.ivSdrDefault.setVisibility(View.INVISIBLE);
            mViewBind.ivHdrDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置视频格式焦点
     */
    public final void setFormatFocus() {
        // Focus goes to the stored format, so moving into this row lands on the option in effect.
        if (TextUtils.equals("265", App.spUtils.getString("format"))) {
            mViewBind.tvH265.requestFocus();
        } else {
            mViewBind.tvH264.requestFocus();
        }
    }

    /**
     * 设置播放器焦点
     */
    public final void setPlayerFocus() {
        // Focus goes to the stored player, so moving into this row lands on the option in effect.
        if (App.spUtils.getBoolean("isExoPlayer")) {
            mViewBind.tvCustomPlay.requestFocus();
        } else {
            mViewBind.tvSystemPlay.requestFocus();
        }
    }

    /**
     * 打开播放器检测页面
     */
    public final void checkPlayer() {
        startActivity(new Intent(this, CheckPlayerActivity.class));
    }
}
