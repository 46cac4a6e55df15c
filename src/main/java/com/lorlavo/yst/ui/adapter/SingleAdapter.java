/*
 * Binds purchased titles into poster cards. onConvert loads the poster when a URL is present, then
 * checks the record's current time against its end time through TimeUtils. One branch shows the
 * expiry label and cover; the other shows the remaining hours and minutes. Focus toggles the
 * highlight frame, scales the card and reports to mOnItemFocusChangeListener, which has no null
 * check and must be set before a card takes focus. A click opens details only when getIsOutline()
 * is 1 and otherwise shows the offline tip.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.ItemRecordBuyedBinding;
import com.lorlavo.yst.model.SingleBean;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;
import com.lorlavo.yst.utils.TimeUtils;
import com.lorlavo.yst.utils.ToastUtils;

import java.util.List;

/**
 * 购买历史适配器
 */

public class SingleAdapter extends BaseAdapter<ItemRecordBuyedBinding, SingleBean.RowsBean> {

    public OnItemFocusChangeListener mOnItemFocusChangeListener;
    public Context mContext;

    public SingleAdapter(List<SingleBean.RowsBean> data) {
        super(data);
    }


    @Override
    public ItemRecordBuyedBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // onConvert uses mContext for string formatting, the toast and the activity start, so a
        // view must be created here first.
        mContext = parent.getContext();
        return ItemRecordBuyedBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onConvert(ItemRecordBuyedBinding binding, SingleBean.RowsBean bean, int position) {
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            GlideUtils.loadImage(mContext, bean.getImgUrl(), binding.ivItemRecordBuyPoster, R.drawable.user_history_holder);
        }
        binding.itemRecordBuyName.setText(bean.getName());

        // A true result from compareDate selects the expired layout: the remaining-time text is
        // hidden and the expiry label and cover are shown.
        if (TimeUtils.compareDate(bean.getCurrentTime(), bean.getEndTime())) {
            binding.tvItemRecordBuyBuyTime.setVisibility(View.GONE);
            binding.tvItemRecordBuyOutData.setVisibility(View.VISIBLE);
            binding.itemRecordBuyIvCover.setVisibility(View.VISIBLE);
        } else {
            binding.tvItemRecordBuyOutData.setVisibility(View.GONE);
            binding.tvItemRecordBuyBuyTime.setVisibility(View.VISIBLE);
            binding.itemRecordBuyIvCover.setVisibility(View.GONE);
            int hours = TimeUtils.getDiffHours(bean.getEndTime(), bean.getCurrentTime());

            // getDiffMin takes the hours already worked out, so the hours must be computed before
            // the minutes.
            int minutes = TimeUtils.getDiffMin(bean.getEndTime(), bean.getCurrentTime(), hours);

            // hours and minutes fill the format arguments of hours_minutes in that order.
            binding.tvItemRecordBuyBuyTime.setText(String.format(mContext.getString(R.string.hours_minutes),
                    Integer.valueOf(hours), Integer.valueOf(minutes)));
        }

        binding.rlItemRecordBuy.setOnFocusChangeListener((v, hasFocus) -> {
            mOnItemFocusChangeListener.onItemFocus(v, position, hasFocus);
            if (hasFocus) {
                binding.flItemRecordBuy.setVisibility(View.VISIBLE);
            } else {
                binding.flItemRecordBuy.setVisibility(View.GONE);
            }
            // A focused card scales to 1.08 and returns to 1.0 on blur.
            AnimUtils.startScaleAnimation(v, hasFocus ? 1.08f : 1.0f);
        });

        binding.rlItemRecordBuy.setOnClickListener(v -> {
            // Only a value of exactly 1 opens details; 0 or any other value shows the offline tip
            // instead.
            if (bean.getIsOutline() == 1) {
                Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("contentId", bean.getContentId());
                mContext.startActivity(intent);
            } else {
                ToastUtils.showShortToast(mContext, mContext.getString(R.string.offline_tips));
            }
        });


    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        mOnItemFocusChangeListener = onItemFocusChangeListener;
    }

    public interface OnItemFocusChangeListener {
        void onItemFocus(View v, int position, boolean hasFocus);
    }
}
