/*
 * Lists a player's episodes in a menu. The episode at mIndex gets an animated playing indicator,
 * and every item shows a corner badge for its access type, its number label, and a padded
 * description that is visible only while the item has focus. Clicks and focus changes go to
 * optional listeners, together with the item position. mContext is captured from the parent when a
 * binding is created, and the GIF load uses it.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.LayoutPlayerMenuEpisodeBinding;
import com.lorlavo.yst.listener.OnCustomFocusChangeListener;
import com.lorlavo.yst.listener.OnCustomItemClickListener;
import com.lorlavo.yst.model.PlayerContentInfo;
import com.lorlavo.yst.utils.GlideUtils;

import java.util.List;

public class MenuEpisodeAdapter extends BaseAdapter<LayoutPlayerMenuEpisodeBinding, PlayerContentInfo> {

    /**
     * Index of the episode marked as playing; setPlayingNumber changes it without notifying, so
     * rows only redraw when the caller refreshes the adapter.
     */
    public int mIndex = 0;
    public Context mContext;

    public MenuEpisodeAdapter(List<PlayerContentInfo> episodes) {
        super(episodes);
    }

    @Override
    public void onConvert(LayoutPlayerMenuEpisodeBinding binding, PlayerContentInfo episode, final int position) {
        //正在播放的小标
        if (mIndex == position) {
            binding.playerMenuEpisodeItemWave.setVisibility(View.VISIBLE);
            GlideUtils.loadGifImage(mContext, R.drawable.playing_white, binding.playerMenuEpisodeItemWave);
        } else {
            binding.playerMenuEpisodeItemWave.setVisibility(View.GONE);
        }

        //角标
        if ("free".equals(episode.getCornerMark())) {  //免费
            binding.playerMenuEpisodeItemFree.setImageResource(R.drawable.cm_free);
        } else if ("single".equals(episode.getCornerMark())) {
            binding.playerMenuEpisodeItemFree.setImageResource(R.drawable.cm_single);
        } else if ("member".equals(episode.getCornerMark())) { //会员
            binding.playerMenuEpisodeItemFree.setImageResource(R.drawable.cm_member);
        }
        //期号
        binding.playerMenuEpisodeItemNum.setText(episode.getExhibition());
        //详情
        if (TextUtils.isEmpty(episode.getDescribe())) {
            binding.playerMenuEpisodeItemDesc.setText("");
        } else {
            binding.playerMenuEpisodeItemDesc.setText("    " + episode.getDescribe() + "    ");
        }

        //点击事件
        binding.playerMenuEpisodeItemRoot.setClickable(true);
        binding.playerMenuEpisodeItemRoot.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onCustomItemClick(v, position);
            }
        });
        //焦点改变事件
        binding.playerMenuEpisodeItemRoot.setFocusable(true);
        binding.playerMenuEpisodeItemRoot.setOnFocusChangeListener((v, hasFocus) -> {
            if (mFocusListener != null) {
                mFocusListener.onCustomFocusChange(v, hasFocus, position);
            }
            // The outside listener runs before the description is shown or hidden. Gaining focus
            // makes the description visible and selected, while losing focus hides it and clears
            // the selected state; INVISIBLE keeps its space in the layout.
            if (hasFocus) {
                if (binding.playerMenuEpisodeItemDesc.getText().length() > 1) {
                    binding.playerMenuEpisodeItemDesc.setVisibility(View.VISIBLE);
                    binding.playerMenuEpisodeItemDesc.setSelected(true);
                } else {
                    binding.playerMenuEpisodeItemDesc.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.playerMenuEpisodeItemDesc.setVisibility(View.INVISIBLE);
                binding.playerMenuEpisodeItemDesc.setSelected(false);
            }
        });
    }

    @Override
    public LayoutPlayerMenuEpisodeBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        mContext = parent.getContext();
        return LayoutPlayerMenuEpisodeBinding.inflate(inflater, parent, false);
    }


    public void setPlayingNumber(int index) {
        mIndex = index;
    }

    public OnCustomItemClickListener mClickListener;

    public void setItemClickListener(OnCustomItemClickListener listener) {
        mClickListener = listener;
    }

    public OnCustomFocusChangeListener mFocusListener;

    public void setItemFocusListener(OnCustomFocusChangeListener listener) {
        mFocusListener = listener;
    }
}
