/*
 * Turns watch-history items into poster cards in the same layout as favourites. The progress bar
 * is filled from the item's percent. Multi-episode items get their current episode added to the
 * name. Focus changes show the name frame and scale the card, and clicks go to the host through
 * listeners called without null checks. Both setters must therefore run before cards can be
 * focused or clicked, and mContext is set in onCreateViewBinding.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.ItemCollectBinding;
import com.lorlavo.yst.model.HistoryBean;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;

import java.util.List;

public class HistoryAdapter extends BaseAdapter<ItemCollectBinding, HistoryBean.ContentBean> {
    public Context mContext;
    /**
     * Called on every card click without a check; navigation is left entirely to whoever sets it.
     */
    public OnItemClickListener mOnItemClickListener;
    /**
     * Called on every focus change without a check, so it must be set before cards receive focus.
     */
    public OnItemFocusChangeListener mOnItemFocusChangeListener;

    public HistoryAdapter(List<HistoryBean.ContentBean> list) {
        super(list);
    }

    @Override
    public void onConvert(ItemCollectBinding binding, HistoryBean.ContentBean item, int position) {
        // An empty image URL loads null instead, so Glide drops the poster (or pending load) of
        // the item the view showed before and shows the placeholder.
        if (!TextUtils.isEmpty(item.getImgUrl()))
            GlideUtils.loadImage(mContext, item.getImgUrl(), binding.ivUserHistoryPoster, R.drawable.user_history_holder);
        else
            GlideUtils.loadImage(mContext, null, binding.ivUserHistoryPoster, R.drawable.user_history_holder);
        try {
            // Only the part before the first dot is parsed, so "75.6" gives 75. A null or
            // non-numeric percent is caught, and the bar is reset to 0.
            binding.sbUserHistory.setProgress(Integer.parseInt(item.getPercent().split("\\.")[0]));
        } catch (Exception e) {
            e.printStackTrace();
            binding.sbUserHistory.setProgress(0);
        }
        // The episode suffix is added only when there is more than one volume and the program type
        // is not the one literal excluded here; everything else shows the bare name.
        if (item.getVolumnCount() > 1 && !"电影".equals(item.getProgramType())) {
            // Values from 0 to 9 get a leading zero, so current 3 shows "Name  03" and 12 shows
            // "Name  12"; a negative value falls through unpadded.
            if (item.getCurrent() >= 0 && item.getCurrent() <= 9) {
                binding.userHistoryName.setText(item.getName() + "  0" + item.getCurrent());//显示当前点播的第几集
            } else {
                binding.userHistoryName.setText(item.getName() + "  " + item.getCurrent());//显示当前点播的第几集
            }
        } else {
            binding.userHistoryName.setText(item.getName());
        }
        // The listener is told first; then the name frame and scale follow focus, 1.08 when
        // focused and 1 when not.
        binding.rlUserHistory.setOnFocusChangeListener((v, hasFocus) -> {
            mOnItemFocusChangeListener.onItemFocus(v, position, hasFocus);
            if (hasFocus) {
                binding.flName.setVisibility(View.VISIBLE);
                AnimUtils.startScaleAnimation(v, 1.08f);
            } else {
                AnimUtils.startScaleAnimation(v, 1f);
                binding.flName.setVisibility(View.GONE);
            }
        });
        binding.rlUserHistory.setOnClickListener(v -> {
            // Only the view and bound position are passed; this adapter starts no activity itself.
            mOnItemClickListener.onItemClick(v, position);
        });
    }

    @Override
    public ItemCollectBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // The first inflate stores the context used by image loading.
        mContext = viewGroup.getContext();
        return ItemCollectBinding.inflate(inflater, viewGroup, false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        this.mOnItemFocusChangeListener = onItemFocusChangeListener;
    }

    /**
     * Lets the host decide what a history card click does, such as opening details or deleting.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Reports focus for a history card, with its bound position, to the hosting screen.
     */
    public interface OnItemFocusChangeListener {
        void onItemFocus(View view, int position, boolean hasFocus);
    }
}
