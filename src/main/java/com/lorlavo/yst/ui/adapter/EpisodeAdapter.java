/*
 * Turns playable episodes into cards. Each card shows a numbered label, a description, a poster, a
 * corner mark and an animated playing indicator. Clicks and focus changes go to optional listeners
 * with the bound position. setPlayState keeps one item marked as playing: it uses mLastPosition to
 * clear the flag on the old item, sets it on the new one, and notifies both positions so they
 * rebind. mContext comes from the parent in onCreateViewBinding.
 */
package com.lorlavo.yst.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.EpisodeItemBinding;
import com.lorlavo.yst.listener.OnCustomFocusChangeListener;
import com.lorlavo.yst.model.PlayerContentInfo;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;

import java.util.List;

public class EpisodeAdapter extends BaseAdapter<EpisodeItemBinding, PlayerContentInfo> {
    public Context mContext;
    /**
     * -1 means no item is marked playing yet, and setPlayState then skips clearing an old one; any
     * other value must be a valid index into mDataList.
     */
    public int mLastPosition = -1;
    public OnCustomFocusChangeListener mFocusListener;
    public OnItemClickListener mOnItemClickListener;

    public EpisodeAdapter(List<PlayerContentInfo> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onConvert(EpisodeItemBinding binding, PlayerContentInfo item, int position) {
        // Type 1 gets one numbering label around getExhibition(), and every other type gets the
        // other.
        if (item.getType() == 1)
            binding.tvEpisodeName.setText("第" + item.getExhibition() + "集");
        else binding.tvEpisodeName.setText("第" + item.getExhibition() + "期");
        binding.tvEpisodeDesc.setText(item.getDescribe());
        GlideUtils.loadImage(mContext, item.getPoster(), binding.ivPoster);
        String cornerMark = item.getCornerMark();
        if ("free".equals(cornerMark)) binding.ivItemFree.setImageResource(R.drawable.cm_free);
        else if ("single".equals(cornerMark)) binding.ivItemFree.setImageResource(R.drawable.cm_single);
        else if ("member".equals(cornerMark)) binding.ivItemFree.setImageResource(R.drawable.cm_member);
        // The isPlayer flag, which setPlayState maintains, decides whether the GIF indicator
        // shows.
        if (item.isPlayer()) {
            binding.ivPlay.setVisibility(View.VISIBLE);
            GlideUtils.loadGifImage(mContext, R.drawable.ic_playing, binding.ivPlay);
        } else {
            binding.ivPlay.setVisibility(View.GONE);
        }
        binding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(position);
        });
        binding.getRoot().setOnFocusChangeListener((v, hasFocus) -> {
            if (mFocusListener != null) mFocusListener.onCustomFocusChange(v, hasFocus, position);
            // Focus gain grows the card to 1.06, and loss returns it to 1, after the listener has
            // been told.
            AnimUtils.startScaleAnimation(v, hasFocus ? 1.06f : 1f);
        });
    }

    @Override
    public EpisodeItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        mContext = viewGroup.getContext();
        return EpisodeItemBinding.inflate(inflater, viewGroup, false);
    }

    public void setOnItemFocusListener(OnCustomFocusChangeListener focusListener) {
        this.mFocusListener = focusListener;
    }

    /**
     * Sets which index counts as playing without notifying anything; the next setPlayState clears
     * the flag at that index.
     */
    public void setLastPosition(int position) {
        this.mLastPosition = position;
    }

    /**
     * bean is expected to be the item at position. For example, with mLastPosition 2, calling (5,
     * bean) clears item 2's flag and rebinds it, stores 5, flags bean and rebinds position 5.
     */
    public void setPlayState(int position, PlayerContentInfo bean) {
        if (mLastPosition != -1) {
            mDataList.get(mLastPosition).setPlayer(false);
            notifyItemChanged(mLastPosition);
        }
        this.mLastPosition = position;
        bean.setPlayer(true);
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
