/*
 * Shows the user's membership state and single-purchase orders on a TV screen. initData wires the
 * buttons, sets up a horizontal list and calls getMemberData. Its success callback passes the
 * member part to setMemberData and the single-order list to setSingleData. onKeyDown moves D-pad
 * focus from the order button into that list when the list is shown, and three buttons open the
 * payment, expense detail and record screens.
 */
package com.lorlavo.yst.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.databinding.ActivityOrderBinding;
import com.lorlavo.yst.model.OrderModel;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.SingleOrderAdapter;
import com.lorlavo.yst.utils.SKLog;
import com.lorlavo.yst.widget.HorizontalItemDecoration;

import java.util.List;

/**
 * 会员订单页面
 */
public class OrderActivity extends BaseActivity<ActivityOrderBinding> {

    /**
     * 设置会员内容
     */
    public final void setMemberData(OrderModel.MemberBean memberBean) {
        // Status 0 picks the not_open_member text, and 1 or 2 formats the member date into the
        // expire or expired text; any other status leaves the text unchanged.
        if (memberBean.getStatus() == 0) {
            mViewBind.tvVipTime.setText(getString(R.string.not_open_member));
        } else if (memberBean.getStatus() == 1) {
            mViewBind.tvVipTime.setText(String.format(getString(R.string.expire), memberBean.getDate()));
        } else if (memberBean.getStatus() == 2) {
            mViewBind.tvVipTime.setText(String.format(getString(R.string.expired), memberBean.getDate()));
        }
    }

    /**
     * 设置单点内容
     */
    private void setSingleData(List<OrderModel.SingleBean> singleBeans) {
        // An empty list hides the list and shows rlNoSingle, which initData makes open the record
        // screen; a non-empty list gets a fresh adapter each time data arrives.
        if (singleBeans.isEmpty()) {
            mViewBind.rvSingle.setVisibility(View.GONE);
            mViewBind.rlNoSingle.setVisibility(View.VISIBLE);
        } else {
            mViewBind.rvSingle.setVisibility(View.VISIBLE);
            mViewBind.rlNoSingle.setVisibility(View.GONE);
            SingleOrderAdapter orderAdapter = new SingleOrderAdapter(singleBeans);
            mViewBind.rvSingle.setAdapter(orderAdapter);
        }
    }

    /**
     * 获取会员订单信息
     */
    public final void getMemberData() {
        RequestFactory.getMemberDetail(this, new ResultCallback<OrderModel>() {
            @Override
            public void onFailed(String error) {
                SKLog.i("member detail: " + error);
            }

            @Override
            public void onSuccess(OrderModel orderModel) {
                // A null model is ignored and failures are only logged, so the screen keeps what
                // the layout showed.
                if (orderModel == null) {
                    return;
                }
                setMemberData(orderModel.getMember());
                setSingleData(orderModel.getSingle());
            }
        });
    }

    @Override
    public void initData() {
        // Initial focus goes to the order button, which onKeyDown uses as the starting point for
        // moving down into the list.
        mViewBind.btOrder.requestFocus();
        mViewBind.btOrder.setOnClickListener(v -> startOpenVip());
        mViewBind.tvOrderDetail.setOnClickListener(v -> startOrderDetail());
        mViewBind.rlNoSingle.setOnClickListener(v -> startSingleRecord());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBind.rvSingle.addItemDecoration(new HorizontalItemDecoration(40));
        mViewBind.rvSingle.setLayoutManager(linearLayoutManager);
        // Called last so the list already has its layout manager and decoration when setSingleData
        // attaches an adapter.
        getMemberData();
    }

    @Override
    public ActivityOrderBinding initViewBinding() {
        return ActivityOrderBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && mViewBind.btOrder.hasFocus()) {
            if (mViewBind.rvSingle.getVisibility() == View.VISIBLE) {
                // getChildAt(0) is the first item view currently laid out; with no children yet,
                // focus stays where it is, and the key still reaches super either way.
                View singleItem = mViewBind.rvSingle.getChildAt(0);
                if (singleItem != null) {
                    singleItem.requestFocus();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 开通会员
     */
    public final void startOpenVip() {
        startActivity(new Intent(this, PaymentActivity.class));
    }

    /**
     * 打开消费明细
     */
    public final void startOrderDetail() {
        startActivity(new Intent(this, ExpenseActivity.class));
    }

    /**
     * 单点记录页面
     */
    public final void startSingleRecord() {
        startActivity(new Intent(this, RecordActivity.class).putExtra("from", "single"));
    }
}
