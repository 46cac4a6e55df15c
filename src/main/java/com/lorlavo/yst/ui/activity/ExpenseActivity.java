/*
 * Loads the user's order records and shows them in a list. getOrderData asks RequestFactory for
 * the records and passes only a non-empty list to setData, which builds an ExpenseAdapter for the
 * list view. A selection listener recolours the selected row and, for lists longer than seven
 * items, swaps an arrow image at the first and last rows. A failed request only shows a toast.
 */
package com.lorlavo.yst.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseActivity;
import com.lorlavo.yst.databinding.ActivityExpenseBinding;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.ui.adapter.ExpenseAdapter;
import com.lorlavo.yst.utils.ToastUtils;

import java.util.List;

public class ExpenseActivity extends BaseActivity<ActivityExpenseBinding> {


    public ExpenseAdapter mAdapter;

    public final void getOrderData() {
        RequestFactory.getOrderRecord(this, new ResultCallback<List>() {
            @Override
            public void onSuccess(List orderRecords) {
                // Returning on a null or empty list leaves the views as inflated, so setData's
                // else branch is never reached from this call.
                if (orderRecords == null || orderRecords.isEmpty()) {
                    return;
                }
                setData(orderRecords);
            }

            @Override
            public void onFailed(String code) {
                // On failure the list and hint views are left unchanged; only the toast appears.
                ToastUtils.showShortToast(mContext, getString(R.string.no_consumption_record));
            }
        });
    }

    @Override
    public void initData() {
        getOrderData();
    }

    @Override
    public ActivityExpenseBinding initViewBinding() {
        return ActivityExpenseBinding.inflate(LayoutInflater.from(this));
    }

    public final void setData(List dataList) {
        if (!dataList.isEmpty()) {
            mViewBind.expenseLl.setVisibility(View.VISIBLE);
            mViewBind.tvNohistoryHint.setVisibility(View.GONE);
            // Each call builds a new adapter and replaces the listener, and both keep a reference
            // to dataList.
            mAdapter = new ExpenseAdapter(ExpenseActivity.this, dataList);
            mViewBind.lvExpense.setAdapter(mAdapter);
            mViewBind.lvExpense.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView parent, View view, int position, long id) {
                    // The adapter is told the selected position so it can recolour that row.
                    mAdapter.setTextColor(position);

                    // With 10 records, selecting position 9 swaps the arrow to point up and
                    // position 0 swaps it to point down. Only position 0 also makes the arrow
                    // visible, and lists of seven or fewer never change it.
                    if (dataList.size() - 1 == position && dataList.size() > 7) {
                        mViewBind.ivArrow.setBackgroundResource(R.drawable.ic_arrow_up);
                    }
                    if (dataList.size() > 7 && position == 0) {
                        mViewBind.ivArrow.setBackgroundResource(R.drawable.ic_arrow_down);
                        mViewBind.ivArrow.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView parent) {

                }
            });
        } else {
            mViewBind.expenseLl.setVisibility(View.GONE);
            mViewBind.tvNohistoryHint.setVisibility(View.VISIBLE);
        }
    }
}
