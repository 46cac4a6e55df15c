/*
 * Shows a full-screen translucent authorization notice with the service phone number and GUID from
 * AppConfig, and keeps the user on it: Back presses are swallowed and outside touches do not
 * finish it. The confirm button calls finishAffinity, which finishes this activity and those below
 * it in the task that share its affinity.
 */
package com.lorlavo.yst.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.DialogAuthBinding;

/**
 * 授权提示界面
 */
public class AuthActivity extends BaseActivity<DialogAuthBinding> {
    @Override
    public DialogAuthBinding initViewBinding() {
        return DialogAuthBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down event of Back is consumed; its up event and every other key go to the
        // default handling.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void initData() {
        // The translucent background and MATCH_PARENT layout let the screen underneath show
        // through across the whole window.
        getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.translucent)));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(false);
        mViewBind.tvServicePhone.setText(mContext.getString(R.string.service_numbers) + AppConfig.SERVICE_PHONE);
        mViewBind.tvGuid.setText(mContext.getString(R.string.guid) + AppConfig.GUID);
        mViewBind.btConfirm.setOnClickListener(view -> {
            finishAffinity();
        });
    }

}
