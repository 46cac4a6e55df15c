/*
 * Turns category list items into poster cards. Each card shows the poster, the name, a badge line
 * built from episode info and score, and a corner-mark image. A focus change is passed to an
 * optional listener. A click logs an analytics event and opens VideoDetailsActivity with the
 * item's content id. onCreateViewBinding stores the parent's context in mContext before any
 * binding runs, and onConvert, showEpisode and the click handler all read that field.
 */
package com.lorlavo.yst.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorlavo.yst.R;
import com.lorlavo.yst.base.BaseAdapter;
import com.lorlavo.yst.databinding.LayoutCateItemBinding;
import com.lorlavo.yst.listener.OnItemFocusChangeListener;
import com.lorlavo.yst.model.CategoryDetailBean;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;
import com.lorlavo.yst.utils.GlideUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryAdapter extends BaseAdapter<LayoutCateItemBinding, CategoryDetailBean.ListBean> {
    /**
     * Filled from the parent view group in onCreateViewBinding and left null until then; image
     * loading, string lookups in showEpisode and the click handler all depend on it.
     */
    public Context mContext;
    /**
     * Optional; while it is null, focus changes on cards are simply not reported.
     */
    public OnItemFocusChangeListener mOnCateItemListener;

    public CategoryAdapter(List<CategoryDetailBean.ListBean> list) {
        super(list);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onConvert(LayoutCateItemBinding binding, CategoryDetailBean.ListBean item, int position) {
        GlideUtils.loadImage(mContext, item.getPosterUrl(), binding.ivPoster, R.drawable.holder_cate);
        binding.tvName.setText(item.getName());
        String showStr;
        // Four badge cases. Count 1 with a score shows the score alone on the score background.
        // Count 1 with no score shows empty text. Any other count with no score shows only the
        // episode text. Any other count with a score joins both, e.g. count 30 and score "8.5"
        // give showEpisode(item) + " | 8.5".
        if (item.getVolumnCount() == 1 || TextUtils.isEmpty(item.getScore())) {
            if (item.getVolumnCount() == 1) {
                if (!TextUtils.isEmpty(item.getScore())) {
                    showStr = item.getScore();
                    binding.tvEpisode.setBackgroundResource(R.drawable.score_bg);
                } else {
                    showStr = "";
                    // Resource 0 clears the background, so a recycled view does not keep the badge
                    // of the item it showed before.
                    binding.tvEpisode.setBackgroundResource(0);
                }
            } else {
                showStr = showEpisode(item);
                binding.tvEpisode.setBackgroundResource(R.drawable.juji_bg_9);
            }
        } else {
            showStr = showEpisode(item) + " | " + item.getScore();
            binding.tvEpisode.setBackgroundResource(R.drawable.juji_bg_9);
        }
        binding.tvEpisode.setText(showStr);
        binding.llRoot.setFocusable(true);
        // The lambda captures the position at bind time and passes llName as the second view, so
        // the listener can style the title row along with the focused card.
        binding.llRoot.setOnFocusChangeListener((v, hasFocus) -> {
            if (mOnCateItemListener != null) {
                mOnCateItemListener.onItemFocusChangeListener(v, binding.llName, hasFocus, position);
            }
        });
        binding.llRoot.setOnClickListener((v) -> {
            // An empty or null content id makes the click do nothing, with no event and no
            // navigation.
            String contentId = item.getContentId();
            if (!TextUtils.isEmpty(contentId)) {
                Map<String, String> map = new HashMap<>();
                map.put("contentId", contentId);
                map.put("from", "Category");
                map.put("from+contentId", "Category " + contentId);
                // The event is sent before the activity starts, with the id under three keys, one
                // of them prefixed with the "Category" source.
                MobclickAgent.onEvent(mContext, "to_detail", map);
                mContext.startActivity(new Intent(mContext, VideoDetailsActivity.class).putExtra("contentId", contentId));
            }
        });
        // Any other value, including null, clears the image left on a recycled view.
        String cornerMark = item.getCornerMark();
        if ("free".equals(cornerMark)) binding.ivCornerMark.setImageResource(R.drawable.cm_free);
        else if ("single".equals(cornerMark)) binding.ivCornerMark.setImageResource(R.drawable.cm_single);
        else if ("member".equals(cornerMark)) binding.ivCornerMark.setImageResource(R.drawable.cm_member);
        else binding.ivCornerMark.setImageResource(0);
    }

    @Override
    public LayoutCateItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // The first inflate sets the shared context that later bindings use.
        mContext = viewGroup.getContext();
        return LayoutCateItemBinding.inflate(inflater, viewGroup, false);
    }

    public void setOnCateItemListener(OnItemFocusChangeListener onCateItemListener) {
        this.mOnCateItemListener = onCateItemListener;
    }

    /**
     * A volumn count of 0 is treated as still airing: update_to text + currentNum + a suffix. The
     * suffix is collection for the one program type compared below and stage for every other type.
     * Any other count gives count + complete_set whatever the type. For example, count 0 with
     * current 12 gives update_to + "12" + suffix, and count 40 gives "40" + complete_set.
     */
    public final String showEpisode(CategoryDetailBean.ListBean programListBean) {
        String programType = programListBean.getProgramType();
        int volumnCount = programListBean.getVolumnCount();
        int currentNum = programListBean.getCurrentNum();
        if ("电视剧".equals(programType)) {
            return volumnCount == 0 ?
                    mContext.getResources().getString(R.string.update_to) + currentNum + mContext.getResources().getString(R.string.collection) : volumnCount + mContext.getResources().getString(R.string.complete_set);
        }
        return volumnCount == 0 ?
                mContext.getResources().getString(R.string.update_to) + currentNum + mContext.getResources().getString(R.string.stage) :
                volumnCount + mContext.getResources().getString(R.string.complete_set);
    }
}
