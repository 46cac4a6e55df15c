/*
 * Lets a user pick a membership product, shows a QR code to pay for it, and polls the server until
 * that order is paid. updateView chooses between a login prompt and the pay panel, then loads
 * products through initVipData. setVipData binds them and, only while the pay panel is visible,
 * makes each focused item set the price and call setCode. setCode draws the QR code, takes the
 * order number from the order URL and starts one 2-second polling loop on the main-looper handler.
 * When a poll reports result 1 the loop stops and a PaymentEvent is posted, which this activity
 * receives to reload products and show the success dialog; onDestroy clears the handler and
 * unregisters from EventBus.
 */
package com.lorlavo.yst.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ActivityPaymentBinding;
import com.lorlavo.yst.event.LoginEvent;
import com.lorlavo.yst.event.PaymentEvent;
import com.lorlavo.yst.model.MemberModel;
import com.lorlavo.yst.model.OrderStateModel;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.PaymentAdapter;
import com.lorlavo.yst.utils.NetworkUtils;
import com.lorlavo.yst.utils.QRCodeUtils;
import com.lorlavo.yst.utils.SKLog;
import com.lorlavo.yst.utils.ToastUtils;
import com.lorlavo.yst.widget.FullScreenDialog;
import com.lorlavo.yst.widget.VerticalItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentActivity extends BaseActivity<ActivityPaymentBinding> {

    /**
     * orderUrl地址中提取的orderNo
     */
    public String mOrderNo;
    /**
     * 会员分类code
     */
    public String mSeriesCode;

    /**
     * 轮循获取支付状态
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 查询会员支付信息是否支付完成
     */
    public final Runnable mPayRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run sends one status request for mOrderNo, then reschedules itself 2000 ms
            // later. Polling therefore continues until a reply has result 1, setCode restarts the
            // chain, or onDestroy clears the handler.
            checkPaymentStatus();
            mHandler.postDelayed(this, 2000);
        }
    };

    /**
     * 查询订单状态
     */
    public final void checkPaymentStatus() {
        // Failures and null replies are only logged or ignored, and the loop keeps running.
        RequestFactory.getOrderStatus(this, mOrderNo, new ResultCallback<OrderStateModel>() {
            @Override
            public void onFailed(String error) {
                SKLog.i("order status failed: " + error);
            }

            @Override
            public void onSuccess(OrderStateModel orderStateModel) {
                if (orderStateModel == null) {
                    return;
                }
                SKLog.i("order status success: " + orderStateModel.getResult());
                // Only result 1 ends the loop: the pending run is removed and a PaymentEvent of
                // type 1 is posted, which this same activity's PaymentEvent handler receives.
                if (orderStateModel.getResult() == 1) {
                    mHandler.removeCallbacks(mPayRunnable);
                    EventBus.getDefault().post(new PaymentEvent(1));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Registered ahead of the intent check; onDestroy checks isRegistered before
        // unregistering.
        EventBus.getDefault().register(this);
        // With no intent, none of the views below are set up and no products are loaded.
        if (getIntent() == null) {
            return;
        }
        // The "code" extra becomes the series code sent with every product list request.
        mSeriesCode = getIntent().getStringExtra("code");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mViewBind.rvProduct.setLayoutManager(layoutManager);
        mViewBind.rvProduct.addItemDecoration(
                new VerticalItemDecoration(getResources().getDimensionPixelOffset(R.dimen.px40)));
        mViewBind.tvContentProvider.setText(getString(R.string.content_provider) + AppConfig.CONTENT_PROVIDER);
        mViewBind.tvPayee.setText(getString(R.string.payee) + AppConfig.PAYEE);
        // The record number line is made visible only when AppConfig holds a non-empty value;
        // otherwise it keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(AppConfig.PAY_RECORD_NUMBER)) {
            mViewBind.tvPayNumber.setVisibility(View.VISIBLE);
            mViewBind.tvPayNumber.setText(getString(R.string.record_number) + AppConfig.PAY_RECORD_NUMBER);
        }
        mViewBind.btVip.setOnClickListener(v -> loadWebView());
        mViewBind.btOrder.setOnClickListener(v -> startOrder());
        // Runs last so the product list is configured before data arrives.
        updateView();
    }

    @Override
    public ActivityPaymentBinding initViewBinding() {
        return ActivityPaymentBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * 获取会员列表
     */
    public final void initVipData() {
        RequestFactory.getProductList(this, mSeriesCode, new ResultCallback<MemberModel>() {
            @Override
            public void onFailed(String error) {
                ToastUtils.showShortToast(mContext, error);
            }

            @Override
            public void onSuccess(MemberModel memberModel) {
                if (memberModel == null) {
                    return;
                }
                setVipData(memberModel);
            }
        });
    }

    /**
     * 加载会员协议页面
     */
    public final void loadWebView() {
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("url", AppConfig.MEMBER_AGREEMENT_URL));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending poll, so no status request is scheduled after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            SKLog.i("stop check member pay status.");
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(LoginEvent loginEvent) {
        if (loginEvent == null) {
            return;
        }
        // After login, updateView swaps the prompt for the pay panel and reloads products; that
        // reload is what attaches the focus listener that drives setCode.
        updateView();
    }

    @Subscribe
    public void onEventMainThread(PaymentEvent paymentEvent) {
        if (paymentEvent == null) {
            return;
        }
        // Only pay type 1 is handled.
        if (paymentEvent.getPayType() == 1) {
            initVipData();
            showPaySuccessDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From the login button, D-pad left moves focus to the first laid-out product item, if
        // there is one; the key still reaches super.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && mViewBind.btLogin.hasFocus()) {
            View vipItem = mViewBind.rvProduct.getChildAt(0);
            if (vipItem != null) {
                vipItem.requestFocus();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置支付二维码
     */
    public final void setCode(MemberModel.ListBean listBean) {
        // An empty order URL returns early, leaving the previous QR code and any running poll
        // untouched.
        if (TextUtils.isEmpty(listBean.getOrderUrl())) {
            return;
        }
        int size = mContext.getResources().getDimensionPixelOffset(R.dimen.px1080);
        // Product id, discount id, device MAC and GUID are appended as query parameters. For
        // example, an order URL ending in order=A1 with product 5 and discount 7 becomes
        // ...order=A1&pid=5&did=7&mac=...&guid=...; one dimension gives both width and height.
        String content = listBean.getOrderUrl() +
                "&pid=" + listBean.getProductId() +
                "&did=" + listBean.getDiscountId() +
                "&mac=" + NetworkUtils.getMac(mContext) +
                "&guid=" + AppConfig.GUID;
        Bitmap codeBitmap = QRCodeUtils.createQRImage(content, size, size, null);
        mViewBind.ivPayCode.setImageBitmap(codeBitmap);
        // Example: "pay?order=A1" splits into two parts, so mOrderNo becomes "A1". A URL without
        // "order=" yields one part, so no number is stored and no polling starts.
        String[] orderArray = listBean.getOrderUrl().split("order=");
        if (orderArray.length > 1) {
            mOrderNo = orderArray[1];
            // 只保留一条轮询
            mHandler.removeCallbacks(mPayRunnable);
            // Removing first keeps a single polling chain even when focus moves across several
            // products; the first check runs 2000 ms later.
            mHandler.postDelayed(mPayRunnable, 2000);
        }
    }

    /**
     * 设置会员内容
     */
    public final void setVipData(MemberModel memberModel) {
        List<MemberModel.ListBean> data = memberModel.getList();
        PaymentAdapter paymentAdapter = new PaymentAdapter(data);
        mViewBind.rvProduct.setAdapter(paymentAdapter);
        // While the login prompt is shown the adapter is still set, but no focus listener is
        // attached. Focusing items then changes neither price nor QR code until updateView runs
        // again after login.
        if (mViewBind.rlPay.getVisibility() != View.VISIBLE) {
            return;
        }
        paymentAdapter.setOnItemFocusListener((isFocus, position) -> {
            if (isFocus) {
                // position indexes the same list that was given to the adapter.
                MemberModel.ListBean listBean = data.get(position);
                mViewBind.tvPrice.setText(listBean.getDiscountPrice());
                setCode(listBean);
            }
        });
    }

    /**
     * 支付成功Dialog
     */
    public final void showPaySuccessDialog() {
        Dialog paySuccessDialog = FullScreenDialog.getInstance(this, R.layout.dialog_pay_success);
        if (paySuccessDialog == null) {
            return;
        }
        paySuccessDialog.show();
        // With cancelable false, back does not close the dialog; the confirm button does.
        paySuccessDialog.setCancelable(false);
        paySuccessDialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            paySuccessDialog.dismiss();
            // If this screen was opened with jump set to "detail", confirming also finishes it.
            String fromJump = getIntent().getStringExtra("jump");
            if ("detail".equals(fromJump)) {
                finish();
            }
        });
    }

    /**
     * 打开登录页面
     */
    public final void startLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * 打开订单页面
     */
    public final void startOrder() {
        // Without a user id the login screen opens instead of the order page.
        if (TextUtils.isEmpty(AppConfig.USER_ID)) {
            startLogin();
        } else {
            startActivity(new Intent(this, OrderActivity.class));
        }
    }

    /**
     * 刷新页面
     */
    public final void updateView() {
        // Both branches end in initVipData, so products load whether or not a user id is set; the
        // login branch also focuses the login button and binds its click.
        if (TextUtils.isEmpty(AppConfig.USER_ID)) {
            mViewBind.llLogin.setVisibility(View.VISIBLE);
            mViewBind.rlPay.setVisibility(View.GONE);
            mViewBind.btLogin.requestFocus();
            mViewBind.btLogin.setOnClickListener(v -> {
                startLogin();
            });
        } else {
            mViewBind.llLogin.setVisibility(View.GONE);
            mViewBind.rlPay.setVisibility(View.VISIBLE);
        }
        initVipData();
    }
}
