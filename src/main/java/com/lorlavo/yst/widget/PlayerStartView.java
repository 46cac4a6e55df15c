/*
 * Shows the player's start screen, a title line and a speed line inflated into this LinearLayout.
 * Each setter writes its text straight into one of the two views.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorlavo.yst.R;

// 开头的启动页
public class PlayerStartView extends LinearLayout {

    public TextView mStartTitle;
    public TextView mStartSpeed;

    public PlayerStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    // 解析Layout用
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_player_start, this);
        mStartTitle = findViewById(R.id.tv_start_title);
        mStartSpeed = findViewById(R.id.tv_start_speed);
    }


    /**
     * Both setters need initView to have run, and the constructor does this, so they work on any
     * constructed instance.
     */
    public void setStartTitle(String title) {
        mStartTitle.setText(title);
    }

    public void setStartSpeed(String speed) {
        mStartSpeed.setText(speed);
    }


}
