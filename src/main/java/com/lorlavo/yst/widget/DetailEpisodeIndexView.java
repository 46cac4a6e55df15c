/*
 * A focusable index row on the detail page that inflates a text label and a marker image. Focus
 * changes both the text colour and the marker, while selection only recolours the text.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlavo.yst.R;

/**
 * 类描述：详情页--剧集索引
 */
public class DetailEpisodeIndexView extends LinearLayout {

    public TextView mEpisodeIndex;
    public ImageView mIndexView;
    public final Context mContext;

    public DetailEpisodeIndexView(Context context) {
        super(context);
        mContext = context;
        setFocusable(true);
        // initView reads mContext, so it has to run after the field is assigned.
        initView();
    }

    public final void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.detail_episode_index,this,true);
        mEpisodeIndex = findViewById(R.id.tv_episode_index);
        mIndexView = findViewById(R.id.iv_index);
    }

    public void setEpisodeIndexText(String index){
        mEpisodeIndex.setText(index);
    }

    /**
     * INVISIBLE rather than GONE keeps the marker's space, so the row does not shift when focus
     * moves.
     */
    public void setFocusedState(boolean focused){
        if (focused){
            mEpisodeIndex.setTextColor(getResources().getColor(R.color.detail_text_focus_color));
            mIndexView.setVisibility(View.VISIBLE);
        }else{
            mEpisodeIndex.setTextColor(getResources().getColor(R.color.episode_index_color));
            mIndexView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Selection leaves the marker as focus last set it, so it only recolours the label.
     */
    public void setSelectedState(boolean selected){
        if (selected){
            mEpisodeIndex.setTextColor(getResources().getColor(R.color.detail_text_focus_color));
        }else{
            mEpisodeIndex.setTextColor(getResources().getColor(R.color.episode_index_color));
        }
    }
}
