/*
 * A menu cell for an episode index whose three states each swap the background of the inflated
 * root frame: focused, selected or transparent.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlavo.yst.R;

/**
 * 类描述： 剧集索引菜单
 */
public class EpisodeIndexView extends FrameLayout {

    public final Context mContext;
    public TextView mIndex;
    public FrameLayout mRootView;

    public EpisodeIndexView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * The layout attaches to this view, so both children are found through this view's own
     * findViewById.
     */
    public final void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_player_menu_episode_index,this,true);
        mRootView = findViewById(R.id.player_menu_episode_index_frame);
        mIndex = findViewById(R.id.player_menu_episode_index_tv);
    }

    public void setEpisodeIndexText(String index) {
        mIndex.setText(index);
    }

    public void setFocusedState(){
        mRootView.setBackground(mContext.getResources().getDrawable(R.drawable.player_menu_cat_selected));
    }

    public void setSelectedState(){
        mRootView.setBackground(mContext.getResources().getDrawable(R.drawable.player_menu_episode_index));
    }

    /**
     * A colour resource loaded with getDrawable becomes a plain colour drawable, so the cell shows
     * no frame.
     */
    public void setEmptyState(){
        mRootView.setBackground(mContext.getResources().getDrawable(R.color.transparent));
    }
}
