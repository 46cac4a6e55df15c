/*
 * Shows each history entry as a poster with name, description, episode text and a corner mark, and
 * opens the details screen on click. The context used by onConvert and its listeners is captured
 * in onCreateViewBinding from the parent view.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.ItemUserHistoryBinding;
import com.lorlavo.yst.model.HistoryBean;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;

import java.util.List;

public class UserHistoryAdapter extends BaseAdapter<ItemUserHistoryBinding, HistoryBean.ContentBean> {

    /**
     * Null until the first binding is inflated.
     */
    public Context mContext;

    public UserHistoryAdapter(List<HistoryBean.ContentBean> list) {
        super(list);
    }

    @Override
    public ItemUserHistoryBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        mContext = parent.getContext();
        return ItemUserHistoryBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onConvert(ItemUserHistoryBinding binding, HistoryBean.ContentBean history, int position) {
        // Uses the second image URL, with cell_holder_4 as the placeholder.
        GlideUtils.loadImage(mContext, history.getImgUrl2(), binding.ivPoster, R.drawable.cell_holder_4);

        binding.tvName.setText(history.getName());
        // The description comes from getPName and the episode line from getBottomTitle.
        binding.tvDesc.setText(history.getPName());
        binding.tvEpisode.setText(history.getBottomTitle());
        // Only "free", "single" and "member" set a mark. Any other value clears the image.
        if ("free".equals(history.getCornerMark()))
            binding.ivCornerMark.setImageResource(R.drawable.cm_free);
        else if ("single".equals(history.getCornerMark()))
            binding.ivCornerMark.setImageResource(R.drawable.cm_single);
        else if ("member".equals(history.getCornerMark()))
            binding.ivCornerMark.setImageResource(R.drawable.cm_member);
        else
            binding.ivCornerMark.setImageResource(0);

        // Opens the details screen with this entry's content ID in the "contentId" extra.
        binding.getRoot().setOnClickListener(v -> mContext.startActivity(new Intent(mContext, VideoDetailsActivity.class)
                .putExtra("contentId", history.getContentId())
        ));
        // Focus selects all three text views, gives the info area a white background and scales
        // the item to 1.05. Losing focus deselects them, makes the background transparent and
        // returns the item to scale 1.
        binding.getRoot().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.tvName.setSelected(true);
                binding.tvDesc.setSelected(true);
                binding.tvEpisode.setSelected(true);
                binding.rlInfo.setBackgroundResource(R.color.white);
                AnimUtils.startScaleAnimation(v, 1.05f);
            } else {
                binding.tvName.setSelected(false);
                binding.tvDesc.setSelected(false);
                binding.tvEpisode.setSelected(false);
                binding.rlInfo.setBackgroundResource(R.color.transparent);
                AnimUtils.startScaleAnimation(v, 1f);
            }
        });
    }
}
