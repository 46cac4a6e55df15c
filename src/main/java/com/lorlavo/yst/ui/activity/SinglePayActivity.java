/*
 * Shows a single-item purchase screen. It fills the views from the launching Intent and then shows
 * either a login prompt or a payment QR code, depending on whether a user id is set. When logged
 * in, initSingleData requests an order URL, and setPayCode draws it as a QR code, takes the order
 * number after "order=" and starts polling its status. Polling stops when the status is 1, or in
 * onDestroy. A paid status posts a PaymentEvent of type 2, which this activity handles with a
 * success dialog, and a LoginEvent reruns updateView to swap the panels.
 */
package com.lorlavo.yst.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ActivitySinglePayBinding;
import com.lorlavo.yst.event.LoginEvent;
import com.lorlavo.yst.event.PaymentEvent;
import com.lorlavo.yst.model.OrderStateModel;
import com.lorlavo.yst.model.SingleOrderModel;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.utils.NetworkUtils;
import com.lorlavo.yst.utils.QRCodeUtils;
import com.lorlavo.yst.utils.SKLog;
import com.lorlavo.yst.utils.ToastUtils;
import com.lorlavo.yst.widget.FullScreenDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 单独购买支付
 * */
public class SinglePayActivity extends BaseActivity<ActivitySinglePayBinding> {
    /**
     * mContentId and mCode go into the order request, while mProductId is appended to the QR
     * payment URL.
     */
    public String mContentId;
    public String mProductId;
    public String mCode;
    /**
     * Stays null until setPayCode finds an order number, and polling only starts after that.
     */
    public String mOrderNo;

    /**
     * Bound to the main looper, so the polling runnable runs on the UI thread and can be removed
     * by reference in onDestroy.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    // Polls the order status every 2 seconds until it is paid
    public final Runnable mSinglePayRunnable = new Runnable() {
        @Override
        public void run() {
            checkPaymentStatus();
            // Reschedules itself whatever the request returns, so the loop ends only when the paid
            // callback or onDestroy removes it.
            mHandler.postDelayed(this, 2000);
        }
    };

    private void checkPaymentStatus(){
        RequestFactory.getOrderStatus(this, mOrderNo, new ResultCallback<OrderStateModel>() {
            @Override
            public void onSuccess(OrderStateModel data) {
                if (data == null) {
                    return;
                }
                SKLog.i("order status success: " + data.getResult());
                // Any other result, or a failed request, leaves the loop running.
                if (data.getResult() == 1){  //1：已支付
                    mHandler.removeCallbacks(mSinglePayRunnable);
                    // Type 2 is the value the PaymentEvent handler checks before it shows the
                    // success dialog.
                    EventBus.getDefault().post(new PaymentEvent(2));
                }
            }

            @Override
            public void onFailed(String failString) {
                SKLog.i("order status failed: " + failString);
            }
        });
    }

    @Override
    public ActivitySinglePayBinding initViewBinding() {
        return ActivitySinglePayBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callbacks here keeps the loop from polling after the screen is gone.
        if (mHandler != null){
            mHandler.removeCallbacks(mSinglePayRunnable);
            SKLog.i("stop check single pay status.");
        }
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData() {
        // Registered before the Intent check, and the guarded unregister in onDestroy pairs with
        // this call.
        EventBus.getDefault().register(this);
        if (getIntent() == null){
            return;
        }
        mContentId = getIntent().getStringExtra("contentId");
        mProductId = getIntent().getStringExtra("productId");
        mCode = getIntent().getStringExtra("code");
        String nowPrice = getIntent().getStringExtra("nowPrice");
        String posterUrl = getIntent().getStringExtra("posterUrl");
        String title = getIntent().getStringExtra("title");
        String oldPrice = getIntent().getStringExtra("oldPrice");
        String description = getIntent().getStringExtra("description");

        mViewBind.tvContentProvider.setText(getString(R.string.content_provider) + AppConfig.CONTENT_PROVIDER);
        mViewBind.tvPayee.setText(getString(R.string.payee) + AppConfig.PAYEE);
        if (!TextUtils.isEmpty(posterUrl)){
            GlideUtils.loadImage(this, posterUrl, mViewBind.ivPoster);
        }
        mViewBind.tvName.setText(title);
        mViewBind.tvOldPrice.setText(oldPrice);
        // setFlags replaces every paint flag, so anti-aliasing is switched back on in the next
        // step.
        mViewBind.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        mViewBind.tvOldPrice.getPaint().setAntiAlias(true); //消除锯齿
        mViewBind.tvNowPrice.setText(nowPrice);
        mViewBind.tvShowTime.setText(getString(R.string.after_purchase) + description);

        updateView();
    }

    private void showPaySuccessDialog(){
        Dialog dialog = FullScreenDialog.getInstance(SinglePayActivity.this, R.layout.dialog_pay_success);
        dialog.show();
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // Read when the button is clicked, and only "detail" closes the activity; any other
            // value just dismisses the dialog.
            String jump = getIntent().getStringExtra("jump");
            if ("detail".equals(jump)){
                finish();
            }
        });
    }

    private void updateView(){
        // An empty USER_ID means no user is logged in. Because a LoginEvent calls this again, a
        // login swaps the login panel for the pay panel and starts an order request.
        if (TextUtils.isEmpty(AppConfig.USER_ID)){
            mViewBind.llLogin.setVisibility(View.VISIBLE);
            mViewBind.rlPayView.setVisibility(View.GONE);
            mViewBind.btLogin.requestFocus();
            mViewBind.btLogin.setOnClickListener(v -> startLogin());
        }else {
            mViewBind.llLogin.setVisibility(View.GONE);
            mViewBind.rlPayView.setVisibility(View.VISIBLE);
            mViewBind.rlVip.setOnClickListener(v -> startMember());
            initSingleData();
        }
    }

    private void startLogin() {
        startActivity(new Intent(SinglePayActivity.this, LoginActivity.class));
    }

    public final void startMember() {
        startActivity(new Intent(SinglePayActivity.this, PaymentActivity.class));
    }

    public final void initSingleData() {
        // A failed request only shows a toast, so no QR code is drawn and no polling starts.
        RequestFactory.getSingleOrder(this, mContentId, mCode, new ResultCallback<SingleOrderModel>() {
            @Override
            public void onSuccess(SingleOrderModel data) {
                if (data == null){
                    return;
                }
                setPayCode(data.getOrderUrl());
            }

            @Override
            public void onFailed(String failString) {
                ToastUtils.showShortToast(mContext, failString);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event){
        if (event == null){
            return;
        }
        updateView();
    }

    @Subscribe
    public void onEventMainThread(PaymentEvent event){
        if (event == null){
            return;
        }
        if (event.getPayType() == 2){
            showPaySuccessDialog();
        }
    }

    public final void setPayCode(String orderURL) {
        if (TextUtils.isEmpty(orderURL)){
            return;
        }
        // The URL is extended with "&", so orderURL is expected to already have a query string.
        // For example "…?order=A1" becomes
        // "…?order=A1&pid=<productId>&did=&mac=<mac>&guid=<guid>", with did left empty.
        String payUrl = orderURL + "&pid=" + mProductId + "&did=&mac=" + NetworkUtils.getMac(mContext) + "&guid=" + AppConfig.GUID;
        int px1080 = mContext.getResources().getDimensionPixelOffset(R.dimen.px1080);
        mViewBind.ivPayCode.setImageBitmap(QRCodeUtils.createQRImage(payUrl, px1080, px1080, null));

        // Takes the text after "order=". For "…?order=A1" this gives "A1", and for
        // "…?order=A1&x=2" it gives "A1&x=2". A URL without "order=" yields one element, so no
        // order number is set.
        String[] orderParams = orderURL.split("order=");
        if (orderParams.length > 1){
            mOrderNo = orderParams[1];
            // The first status check runs two seconds after the QR code is shown.
            mHandler.postDelayed(mSinglePayRunnable, 2000);
        }
    }
}
