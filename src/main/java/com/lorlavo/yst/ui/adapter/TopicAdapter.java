/*
 * Binds topic items to cards that show a poster, name, score, episode info and a corner mark, in
 * one of two layouts that mType picks for the whole list. setData swaps the list and the type and
 * then redraws. onCreateViewHolder inflates the layout for mType into a TopicViewHolder.
 * onBindViewHolder fills the holder, works out the divider and score background from the
 * visibilities it has just set, and installs focus and click listeners that forward to the
 * optional listeners.
 */
package com.lorlavo.yst.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.model.TopicModel;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;

import java.util.List;

/**
 * 横 / 竖版推荐专题
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    /**
     * Supplied once by the constructor and used to inflate layouts, load images and read string
     * resources.
     */
    public final Context mContext;
    /**
     * Both listeners are optional. While one is null, its focus or click events are not forwarded.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemFocusListener onItemFocusListener;
    /**
     * A null list counts as empty.
     */
    public List<TopicModel.ListBean> dataList;
    /**
     * 0 selects the horizontal item layout and 1 the vertical one. The value applies to every
     * item, not to single positions.
     */
    public int mType;

    public TopicAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list and the layout type together and redraws all items, because a change of
     * type alters every view type.
     */
    public void setData(List<TopicModel.ListBean> dataList, int type) {
        this.dataList = dataList;
        this.mType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * For example, position 3 gives 6 in layout type 0 and 7 in layout type 1.
     */
    @Override
    public int getItemViewType(int position) {
        // Each position of each layout type is its own view type, so a holder is only ever reused
        // for the same position in the same layout.
        return position * 2 + mType;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType argument is not read. The layout comes from the current mType, and only 0
        // and 1 select one.
        View view = null;
        switch (mType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_h_topic_item, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_v_topic_item, parent, false);
                break;
        }
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        // holder_topic is the placeholder for the poster load.
        GlideUtils.loadImage(mContext, dataList.get(position).posterUrl, holder.mPoster, R.drawable.holder_topic);
        holder.mName.setText(dataList.get(position).getName());
        // An empty score hides the score view.
        if (!TextUtils.isEmpty(dataList.get(position).getScore())) {
            holder.mScore.setText(dataList.get(position).getScore());
            holder.mScore.setVisibility(View.VISIBLE);
        } else {
            holder.mScore.setVisibility(View.GONE);
        }
        // Items whose programme type is the literal "电影", or that have exactly one volume, show no
        // episode block. All others show it and get their labels from showEpisode.
        if ("电影".equals(dataList.get(position).getProgramType()) || dataList.get(position).getVolumnCount() == 1) {
            holder.mEpisodeView.setVisibility(View.GONE);
        } else {
            holder.mEpisodeView.setVisibility(View.VISIBLE);
            showEpisode(dataList.get(position), holder.mEpisode, holder.mUpdate, holder.mCurEpisode);
        }
        // These checks read the visibilities set just above, so they must stay after the score and
        // episode steps. The divider shows only when both the score and the episode block are
        // visible.
        if (holder.mEpisodeView.getVisibility() == View.VISIBLE && holder.mScore.getVisibility() == View.VISIBLE)
            holder.mImgDiv.setVisibility(View.VISIBLE);
        else
            holder.mImgDiv.setVisibility(View.GONE);

        // Score alone gets score_bg, and neither gets no background (resource 0). Any case where
        // the episode block is visible gets juji_bg_9.
        if (holder.mScore.getVisibility() == View.VISIBLE && holder.mEpisodeView.getVisibility() == View.GONE)
            holder.mScoreView.setBackgroundResource(R.drawable.score_bg);
        else if (holder.mScore.getVisibility() == View.GONE && holder.mEpisodeView.getVisibility() == View.GONE)
            holder.mScoreView.setBackgroundResource(0);
        else
            holder.mScoreView.setBackgroundResource(R.drawable.juji_bg_9);

        // Focus shows the shadow, selects the name, scales the item to 1.1 and reports the
        // position given to this bind. Losing focus hides the shadow with INVISIBLE, which keeps
        // its space, and scales the item back to 1.
        holder.mItemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.mShadow.setVisibility(View.VISIBLE);
                holder.mName.setSelected(true);
            } else {
                holder.mShadow.setVisibility(View.INVISIBLE);
                holder.mName.setSelected(false);
            }
            AnimUtils.startScaleAnimation(v, hasFocus ? 1.1f : 1f);
            if (onItemFocusListener != null)
                onItemFocusListener.onItemFocus(position);
        });

        holder.mItemView.setOnClickListener(v -> {
            // The item is looked up by the bound position when the click happens, in whatever list
            // dataList holds at that moment.
            TopicModel.ListBean item = dataList.get(position);
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(item.getContentId(), item.getAction());
        });

        // Only "free", "single" and "member" set a mark. Any other value clears the image.
        if ("free".equals(dataList.get(position).getCornerMark()))
            holder.mCornerMark.setImageResource(R.drawable.cm_free);
        else if ("single".equals(dataList.get(position).getCornerMark()))
            holder.mCornerMark.setImageResource(R.drawable.cm_single);
        else if ("member".equals(dataList.get(position).getCornerMark()))
            holder.mCornerMark.setImageResource(R.drawable.cm_member);
        else
            holder.mCornerMark.setImageResource(0);
    }

    /**
     * A count of 0 is treated as still updating. The update label shows, and the current number is
     * paired with the collection label for the literal type "电视剧" or with the stage label
     * otherwise. A nonzero count hides the update label and shows the total with complete_set or
     * full_period. For example, count 0 with currentNum 12 shows update_to and 12, while count 40
     * shows 40.
     */
    public final void showEpisode(TopicModel.ListBean listBean, TextView juji, TextView update, TextView jiOrqi) {
        String type = listBean.getProgramType();
        int count = listBean.getVolumnCount();
        int currentNum = listBean.getCurrentNum();
        if ("电视剧".equals(type)) {
            if (count == 0) {
                update.setText(mContext.getString(R.string.update_to));
                juji.setText(String.valueOf(currentNum));
                jiOrqi.setText(mContext.getString(R.string.collection));
                update.setVisibility(View.VISIBLE);
            } else {
                update.setVisibility(View.GONE);
                juji.setText(String.valueOf(count));
                jiOrqi.setText(mContext.getString(R.string.complete_set));
            }
        } else {
            if (count == 0) {
                update.setText(mContext.getString(R.string.update_to));
                juji.setText(String.valueOf(currentNum));
                jiOrqi.setText(mContext.getString(R.string.stage));
                update.setVisibility(View.VISIBLE);
            } else {
                update.setVisibility(View.GONE);
                juji.setText(String.valueOf(count));
                jiOrqi.setText(mContext.getString(R.string.full_period));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the clicked item's content ID and its action value.
     */
    public interface OnItemClickListener {
        void onItemClick(String contentId, int action);
    }

    public void setOnItemFocusListener(OnItemFocusListener onItemFocusListener) {
        this.onItemFocusListener = onItemFocusListener;
    }

    /**
     * Receives an item's position each time that item gains or loses focus.
     */
    public interface OnItemFocusListener {
        void onItemFocus(int position);
    }

    /**
     * Finds every child view once by ID when the holder is created. Both item layouts use this
     * same holder type.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mItemView;
        public ImageView mPoster;
        public RelativeLayout mShadow;
        public TextView mName;
        public TextView mEpisode;
        public TextView mScore;
        public TextView mUpdate;
        public TextView mCurEpisode;
        public LinearLayout mEpisodeView;
        public LinearLayout mScoreView;
        public ImageView mImgDiv;
        public ImageView mCornerMark;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.ll_item);
            mPoster = itemView.findViewById(R.id.iv_poster);
            mShadow = itemView.findViewById(R.id.ll_tv);
            mName = itemView.findViewById(R.id.tv_name);
            mEpisode = itemView.findViewById(R.id.tv_juji);
            mScore = itemView.findViewById(R.id.tv_score);
            mUpdate = itemView.findViewById(R.id.tv_update);
            mCurEpisode = itemView.findViewById(R.id.tv_ji);
            mEpisodeView = itemView.findViewById(R.id.ll_juji);
            mScoreView = itemView.findViewById(R.id.ll_score);
            mImgDiv = itemView.findViewById(R.id.img_topic_div);
            mCornerMark = itemView.findViewById(R.id.iv_corner_mark);
        }
    }
}
