/*
 * Logs a user in with a phone number and an SMS code, both typed on an on-screen number grid. Grid
 * clicks edit the phone field, or the code field once it is shown. onTextChanged checks the number
 * as it grows and enables the send button at 11 valid digits. Sending swaps the phone field for
 * the code field and requests a code, and a 60-second countdown then blocks resending. When the
 * code field reports a complete code, it is checked and the user id and ticket are stored. A
 * LoginEvent with flag 1 is then posted, which this activity also receives and finishes on.
 */
package com.lorlavo.yst.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.App;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ActivityLoginBinding;
import com.lorlavo.yst.event.LoginEvent;
import com.lorlavo.yst.model.CheckCodeModel;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.NumKeyBoardAdapter;
import com.lorlavo.yst.utils.AppUtils;
import com.lorlavo.yst.utils.GsonUtils;
import com.lorlavo.yst.utils.SKLog;
import com.lorlavo.yst.widget.VerifyCodeEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements NumKeyBoardAdapter.OnGridItemClickListener,
        TextWatcher, VerifyCodeEditText.OnInputListener {
    /**
     * Key labels from the keyboard view; onItemClick indexes it by grid position.
     */
    public List<String> mValueList;
    /**
     * The latest phone text seen by onTextChanged; it is used both for requesting the code and for
     * checking it.
     */
    public String mPhoneNumber;
    /**
     * Set only once a code has been sent; onDestroy cancels it, so no tick touches the views after
     * teardown.
     */
    public CountDownTimer mCountDownTimer;

    @Override
    public void OnInputCompleted(String text) {
        //提交验证码
        RequestFactory.getCheckCode(mPhoneNumber, text, new ResultCallback<String>() {
            @Override
            public void onFailed(String errorCode) {
                // Every failure shows the same re-enter prompt; the typed code is not cleared
                // here.
                runOnUiThread(() -> mViewBind.tvPrompt.setText(getString(R.string.exceed_reenter)));
            }

            @Override
            public void onSuccess(String resultData) {
                SKLog.i("CheckCode received");
                // A null result ends without logging in and without any prompt.
                if (resultData == null) {
                    return;
                }
                //保存用户信息
                CheckCodeModel codeModel = GsonUtils.fromJson(resultData, CheckCodeModel.class);
                AppConfig.USER_ID = codeModel.getUserId();
                AppConfig.TICKET = codeModel.getTicket();
                // Both values are saved through App.spUtils as well as held in AppConfig.
                App.spUtils.putString("userId", codeModel.getUserId(), true);
                App.spUtils.putString("ticket", codeModel.getTicket(), true);
                // This post reaches onEventMainThread below, which finishes this screen, and also
                // reaches any other LoginEvent subscribers.
                runOnUiThread(() -> EventBus.getDefault().post(new LoginEvent(1)));
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Does nothing unless the current number is valid. Otherwise it swaps in the code field, moves
     * focus to grid cell 4, drops any old code, then sends the request.
     */
    public final void getVerifyCode() {
        if (AppUtils.isValidPhoneNumber(mPhoneNumber)) {
            mViewBind.etPhone.setVisibility(View.GONE);
            mViewBind.etVerifyCode.setVisibility(View.VISIBLE);
            View view = mViewBind.keyBordView.getGridView().getChildAt(4);
            if (view != null) {
                view.requestFocus();
            }
            if (!mViewBind.etVerifyCode.getEditCodeNum().isEmpty()) {
                mViewBind.etVerifyCode.clearEditCodeNum();
            }
            mViewBind.etVerifyCode.setOnInputListener(this);
            requestVerifyCode();
        }
    }

    @Override
    public void initData() {
        // Subscribes for LoginEvent; onDestroy removes the subscription.
        EventBus.getDefault().register(this);
        mValueList = mViewBind.keyBordView.getValueList();
        NumKeyBoardAdapter adapter = new NumKeyBoardAdapter(this);
        adapter.setData(mValueList);
        adapter.setOnGridItemClickListener(this);
        mViewBind.keyBordView.getGridView().setAdapter(adapter);

        // Grid cells exist only after layout, so focusing the first cell waits 100 ms; if there is
        // none yet, nothing is focused.
        new Handler().postDelayed(() -> {
            View view = mViewBind.keyBordView.getGridView().getChildAt(0);
            if (view != null) {
                view.requestFocus();
            }
        },100);

        // The send button starts focusable only if the phone field already holds text.
        mViewBind.tvVerifyCode.setFocusable(!TextUtils.isEmpty(mViewBind.etPhone.getText().toString()));
        mViewBind.tvVerifyCode.setOnClickListener(view -> getVerifyCode());
        mViewBind.etPhone.addTextChangedListener(this);
    }

    @NonNull
    @Override
    public ActivityLoginBinding initViewBinding() {
        return ActivityLoginBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }
        if (event.getLoginFlag() == 1) {
            finish();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Position 9 clears the visible field, 11 deletes its last character, and any other
        // position below 11 appends mValueList.get(position). Positions above 11 are ignored.
        // Example: position 11 turns phone "138" into "13".
        if (position < 11 && position != 9) {
            // The phone field is checked first, so only one field changes per click.
            if (mViewBind.etPhone.getVisibility() == View.VISIBLE) {
                String phone = mViewBind.etPhone.getText().toString().trim();
                String value = phone + mValueList.get(position);
                // setText fires onTextChanged through the TextWatcher, which re-validates the
                // number.
                mViewBind.etPhone.setText(value);
            } else if (mViewBind.etVerifyCode.getVisibility() == View.VISIBLE) {
                String code = mViewBind.etVerifyCode.getEditCodeNum();
                String value = code + mValueList.get(position);
                mViewBind.etVerifyCode.setEditCodeNum(value);
            }
        } else if (position == 9) {
            if (mViewBind.etPhone.getVisibility() == View.VISIBLE) {
                String phone = mViewBind.etPhone.getText().toString().trim();
                if (!phone.isEmpty()) {
                    mViewBind.etPhone.setText("");
                }
            } else if (mViewBind.etVerifyCode.getVisibility() == View.VISIBLE) {
                String originCode = mViewBind.etVerifyCode.getEditCodeNum();
                if (!originCode.isEmpty()) {
                    mViewBind.etVerifyCode.clearEditCodeNum();
                }
            }
        } else if (position == 11) {
            if (mViewBind.etPhone.getVisibility() == View.VISIBLE) {
                String phone = mViewBind.etPhone.getText().toString().trim();
                if (!phone.isEmpty()) {
                    String value = phone.substring(0, phone.length() - 1);
                    mViewBind.etPhone.setText(value);
                }
            } else if (mViewBind.etVerifyCode.getVisibility() == View.VISIBLE) {
                String originCode = mViewBind.etVerifyCode.getEditCodeNum();
                if (!originCode.isEmpty()) {
                    String value = originCode.substring(0, originCode.length() - 1);
                    mViewBind.etVerifyCode.setEditCodeNum(value);
                }
            }
        }
    }

    /**
     * Every keypad edit replaces the whole text with setText, so count is the new length. Example:
     * adding a third digit to "13" gives count 3.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String promptResult = "";
        mPhoneNumber = s.toString();
        switch (count) {
            case 0:
                mViewBind.tvPrompt.setText(promptResult);
                break;
            case 1:
                // Lengths 1 and 2 check the prefix: the first digit must be 1, and the second must
                // not be 0, 1 or 2. So "12" shows the format error and "13" clears the prompt.
                if (s.charAt(0) == '1') {
                    mViewBind.tvPrompt.setText(promptResult);
                } else {
                    promptResult = getString(R.string.phone_format_error);
                    mViewBind.tvPrompt.setText(promptResult);
                }
                break;
            case 2:
                char char1 = s.charAt(0);
                char char2 = s.charAt(1);
                if (char1 != '1' || char2 == '0' || char2 == '1' || char2 == '2') {
                    promptResult = getString(R.string.phone_format_error);
                    mViewBind.tvPrompt.setText(promptResult);
                } else {
                    mViewBind.tvPrompt.setText(promptResult);
                }
                break;
            // At 11 characters, a valid number makes the send button focusable and focuses it. An
            // invalid one leaves the button as length 10 left it, which is unfocusable.
            case 11:
                if (AppUtils.isValidPhoneNumber(mPhoneNumber)) {
                    mViewBind.tvVerifyCode.setFocusable(true);
                    mViewBind.tvVerifyCode.requestFocus();
                }
                break;
            // Lengths 3–10 and above 11 make the send button unfocusable; lengths 0–2 leave its
            // state unchanged.
            default:
                mViewBind.tvVerifyCode.setFocusable(false);
                break;
        }
    }

    public final void requestVerifyCode() {
        // The send button stays unfocusable until the countdown's onFinish, or a failed request,
        // makes it focusable again.
        mViewBind.tvVerifyCode.setFocusable(false);
        RequestFactory.getVerifyCode(mPhoneNumber, new ResultCallback<String>() {
            @Override
            public void onFailed(String errorCode) {
                SKLog.e("requestVerifyCode: " + errorCode);
                // The number can be edited and the code requested again.
                runOnUiThread(() -> {
                    // The raw error code is shown as the prompt.
                    mViewBind.tvPrompt.setText(errorCode);
                    mViewBind.etVerifyCode.setVisibility(View.GONE);
                    mViewBind.etPhone.setVisibility(View.VISIBLE);
                    mViewBind.tvVerifyCode.setFocusable(true);
                });
            }

            @Override
            public void onSuccess(String resultData) {
                SKLog.i("VerifyCode: " + resultData);
                runOnUiThread(() -> {
                    // The prompt combines the code-sent text with AppUtils.getPhoneNumber of the
                    // number.
                    mViewBind.tvPrompt.setText(getString(R.string.code_sent) + AppUtils.getPhoneNumber(mPhoneNumber));
                    startCountDownTimer();
                });
            }
        });
    }

    public final void startCountDownTimer() {
        // Ticks every second for 60 s, showing whole seconds left; 59,500 ms left shows 59.
        // onFinish restores the label, makes the button focusable again and clears the prompt.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mViewBind.tvVerifyCode.setText(String.format(getString(R.string.retrieve_again), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mViewBind.tvVerifyCode.setFocusable(true);
                mViewBind.tvVerifyCode.setText(getString(R.string.identifying_code));
                mViewBind.tvPrompt.setText("");
            }
        }.start();
    }
}
