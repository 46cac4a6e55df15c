/*
 * Turns favourited content into poster cards, reusing the history item layout with its progress
 * bar hidden. A focus change is sent to the listener and also shows the name frame and scales the
 * card. A click opens VideoDetailsActivity for the item's content id. The focus handler calls the
 * listener directly, so setOnItemFocusChangeListener must be called before any card can take
 * focus, and mContext comes from the parent in onCreateViewBinding.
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
import com.lorlavo.yst.databinding.ItemCollectBinding;
import com.lorlavo.yst.model.CollectBean;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;

import java.util.List;

public class CollectAdapter extends BaseAdapter<ItemCollectBinding, CollectBean.ContentListBean> {
    /**
     * Read by every card's focus handler without a check, so it must be set before cards receive
     * focus.
     */
    public OnItemFocusChangeListener mOnItemFocusChangeListener;
    public Context mContext;

    public CollectAdapter(List<CollectBean.ContentListBean> list) {
        super(list);
    }

    @Override
    public void onConvert(ItemCollectBinding binding, CollectBean.ContentListBean item, int position) {
        // An empty image URL loads null instead, so Glide drops the poster (or pending load) of
        // the item the view showed before and shows the placeholder.
        if (!TextUtils.isEmpty(item.getImgUrl()))
            GlideUtils.loadImage(mContext, item.getImgUrl(), binding.ivUserHistoryPoster, R.drawable.user_history_holder);
        else
            GlideUtils.loadImage(mContext, null, binding.ivUserHistoryPoster, R.drawable.user_history_holder);
        // Favourites carry no playback progress, so the shared layout's bar is hidden on every
        // bind.
        binding.sbUserHistory.setVisibility(View.GONE);
        binding.userHistoryName.setText(item.getBottomTitle());
        binding.rlUserHistory.setOnFocusChangeListener((v, hasFocus) -> {
            // The listener is told first; then focus gain shows the name frame and grows the card
            // to 1.08, and focus loss shrinks it back to 1 and hides the frame.
            mOnItemFocusChangeListener.onItemFocus(v, position, hasFocus);
            if (hasFocus) {
                binding.flName.setVisibility(View.VISIBLE);
                AnimUtils.startScaleAnimation(v, 1.08f);
            } else {
                AnimUtils.startScaleAnimation(v, 1f);
                binding.flName.setVisibility(View.GONE);
            }
        });
        binding.rlUserHistory.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, VideoDetailsActivity.class);
            // With CLEAR_TOP, activities above an existing VideoDetailsActivity in the task are
            // finished rather than another copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("contentId", item.getContentId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public ItemCollectBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // The first inflate stores the context used for image loading and starting activities.
        mContext = viewGroup.getContext();
        return ItemCollectBinding.inflate(inflater, viewGroup, false);
    }

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener onItemFocusChangeListener) {
        this.mOnItemFocusChangeListener = onItemFocusChangeListener;
    }

    /**
     * Reports focus for a card, with its bound position, to the screen that hosts the list.
     */
    public interface OnItemFocusChangeListener {
        void onItemFocus(View view, int position, boolean hasFocus);
    }

}
