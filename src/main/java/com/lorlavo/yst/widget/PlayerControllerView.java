/*
 * Holds the playback controls shown over the player: a seek bar, current and total time labels, a
 * play icon and a title. Each setter writes straight to one child view. The caller formats the
 * time strings and keeps the seek bar's max in the same units as the progress it sets.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlavo.yst.R;

public class PlayerControllerView extends FrameLayout {

    public SeekBar seekbar;
    public TextView currentTime;
    public TextView totalTime;
    public ImageView playerIcon;
    public TextView title;

    public PlayerControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Every field is looked up once here, so each setter assumes the inflated layout contains all
     * five ids.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_controller_view, this);
        seekbar = findViewById(R.id.player_controller_seekbar);
        currentTime = findViewById(R.id.player_controller_current);
        totalTime = findViewById(R.id.player_controller_total);
        playerIcon = findViewById(R.id.player_controller_icon);
        title = findViewById(R.id.player_title);
    }

    public void setPlayerIconVisible(boolean visible) {
        // Hiding uses INVISIBLE, not GONE, so the icon keeps its space and the rest of the layout
        // does not shift.
        playerIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setTitleVisible(boolean visible) {
        title.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCurrentTime(String text) {
        currentTime.setText(text);
    }

    public void setTotalTime(String text) {
        totalTime.setText(text);
    }

    /**
     * The progress is measured against the value given to setMax, so after setMax(1000), calling
     * setProgress(500) fills half the bar.
     */
    public void setProgress(int progress) {
        seekbar.setProgress(progress);
    }

    public void setMax(int max) {
        seekbar.setMax(max);
    }

}
