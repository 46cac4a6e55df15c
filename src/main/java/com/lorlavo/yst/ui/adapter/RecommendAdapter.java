/*
 * Binds recommended titles into poster cards and handles their focus and clicks. onConvert loads
 * the poster and shows the score when it is present. It shows an episode badge through showEpisode
 * unless the type is "电影" or the volume count is 1, then derives the divider and the badge
 * background from which of the two is showing. A click opens VideoDetailsActivity for the item's
 * content id. Focus scales the card and reports the position to an optional listener. mContext is
 * set in onCreateViewBinding and must be set before any bind.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.LayoutRecommendItemBinding;
import com.lorlavo.yst.model.DetailRecommendBean;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;

import java.util.List;

public class RecommendAdapter extends BaseAdapter<LayoutRecommendItemBinding, DetailRecommendBean.RecommendBean> {
    public Context mContext;
    public OnItemFocusListener mOnItemFocusListener;
    public OnItemClickListener mOnItemClickListener;

    public RecommendAdapter(List<DetailRecommendBean.RecommendBean> data) {
        super(data);
    }

    @Override
    public LayoutRecommendItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        mContext = parent.getContext();
        return LayoutRecommendItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onConvert(LayoutRecommendItemBinding binding, DetailRecommendBean.RecommendBean bean, int position) {
        // An empty poster URL loads null instead, so Glide drops the poster (or pending load) of
        // the item the view showed before and shows the placeholder.
        if (!TextUtils.isEmpty(bean.getPosterUrl())) {
            GlideUtils.loadImage(mContext, bean.getPosterUrl(), binding.ivPoster, R.drawable.holder_cate);
        } else {
            GlideUtils.loadImage(mContext, null, binding.ivPoster, R.drawable.holder_cate);
        }
        if (!TextUtils.isEmpty(bean.getScore())) {
            binding.tvScore.setText(bean.getScore());
            binding.tvScore.setVisibility(View.VISIBLE);
        } else {
            binding.tvScore.setVisibility(View.GONE);
        }
        // The badge is hidden only for the type "电影" or a volume count of exactly 1; a count of 0
        // still shows it, and showEpisode then shows the current number instead of a total.
        if ("电影".equals(bean.getProgramType()) || bean.getVolumnCount() == 1) {
            binding.llEpisode.setVisibility(View.GONE);
        } else {
            binding.llEpisode.setVisibility(View.VISIBLE);
            showEpisode(bean, binding.tvEpisodeNum, binding.tvUpdate, binding.tvEpisode);
        }
        // The divider sits between the score and the badge, so it shows only when both do. It
        // reads the visibility set by the two blocks above, so it must run after them.
        if (binding.llEpisode.getVisibility() == View.VISIBLE && binding.tvScore.getVisibility() == View.VISIBLE) {
            binding.imgTopicDiv.setVisibility(View.VISIBLE);
        } else {
            binding.imgTopicDiv.setVisibility(View.GONE);
        }
        // There are three cases: score only uses score_bg, neither uses no background (0), and any
        // case with the badge showing uses juji_bg_9. For example, a score of "8.5" on a "电影"
        // title gives score_bg.
        if (binding.tvScore.getVisibility() == View.VISIBLE && binding.llEpisode.getVisibility() == View.GONE) {
            binding.llRecommendScore.setBackgroundResource(R.drawable.score_bg);
        } else if (binding.tvScore.getVisibility() == View.GONE && binding.llEpisode.getVisibility() == View.GONE) {
            binding.llRecommendScore.setBackgroundResource(0);
        } else {
            binding.llRecommendScore.setBackgroundResource(R.drawable.juji_bg_9);
        }
        // The click listener is told of the click before the content id is checked, so it hears of
        // it even when nothing opens.
        binding.rlCommendItem.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onRecommendItemClick();
            }
            String contentId = bean.getContentId();
            if (TextUtils.isEmpty(contentId)) {
                return;
            }
            mContext.startActivity(new Intent(mContext, VideoDetailsActivity.class).putExtra("contentId", contentId));
            // When this list is inside a detail screen, that screen is finished after the new one
            // starts, so moving from one recommendation to the next leaves one detail screen on
            // the stack instead of a growing chain.
            if (mContext instanceof VideoDetailsActivity) {
                ((VideoDetailsActivity) mContext).finish();
            }
        });
        // Only gaining focus reports the position, but both gaining and losing it run the scale
        // animation: 1.1 when focused, back to 1.0 when not.
        binding.rlCommendItem.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && mOnItemFocusListener != null) {
                mOnItemFocusListener.onItemFocusEvent(position);
            }
            AnimUtils.startScaleAnimation(v, hasFocus ? 1.1f : 1.0f);
        });
        // Any other corner mark value clears the image.
        if ("free".equals(bean.getCornerMark())) {
            binding.ivCornerMark.setImageResource(R.drawable.cm_free);
        } else if ("single".equals(bean.getCornerMark())) {
            binding.ivCornerMark.setImageResource(R.drawable.cm_single);
        } else if ("member".equals(bean.getCornerMark())) {
            binding.ivCornerMark.setImageResource(R.drawable.cm_member);
        } else {
            binding.ivCornerMark.setImageResource(0);
        }
    }

    /**
     * A volume count of 0 shows the update_to label with the current number; any other count hides
     * that label and shows the count itself. The type "电视剧" uses the collection and complete_set
     * words, and every other type uses stage and full_period. For example, count 0 and current 12
     * on "电视剧" gives update_to, "12" and collection, while count 40 gives "40" and complete_set.
     */
    public final void showEpisode(DetailRecommendBean.RecommendBean bean, TextView tvEpisodeNum, TextView tvUpdate, TextView tvEpisode) {
        int volumnCount = bean.getVolumnCount();
        int currentNum = bean.getCurrentNum();
        if (!"电视剧".equals(bean.getProgramType())) {
            if (volumnCount == 0) {
                tvUpdate.setText(mContext.getString(R.string.update_to));
                tvEpisodeNum.setText(currentNum + "");
                tvEpisode.setText(mContext.getString(R.string.stage));
                tvUpdate.setVisibility(View.VISIBLE);
            } else {
                tvUpdate.setVisibility(View.GONE);
                tvEpisodeNum.setText(volumnCount + "");
                tvEpisode.setText(mContext.getString(R.string.full_period));
            }
        } else {
            if (volumnCount == 0) {
                tvUpdate.setText(mContext.getString(R.string.update_to));
                tvEpisodeNum.setText(currentNum + "");
                tvEpisode.setText(mContext.getString(R.string.collection));
                tvUpdate.setVisibility(View.VISIBLE);
            } else {
                tvUpdate.setVisibility(View.GONE);
                tvEpisodeNum.setText(volumnCount + "");
                tvEpisode.setText(mContext.getString(R.string.complete_set));
            }
        }
    }

    public void setOnItemFocusListener(OnItemFocusListener onItemFocusListener) {
        this.mOnItemFocusListener = onItemFocusListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemFocusListener {
        void onItemFocusEvent(int position);
    }

    public interface OnItemClickListener {
        void onRecommendItemClick();
    }
}
