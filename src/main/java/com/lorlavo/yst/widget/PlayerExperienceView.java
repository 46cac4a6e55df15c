/*
 * Inflates the overlay used when content can only be watched in part, and exposes its labels, the
 * full-screen tip group and images as public fields. Callers set their text, images and visibility
 * directly, because the view itself has no logic.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlavo.yst.R;

public class PlayerExperienceView extends RelativeLayout {
    public TextView mTrySeeView;
    public TextView mProgramType;
    public TextView mProgramDesc;

    public LinearLayout mFullTips;
    public TextView mFullDesc;
    public ImageView mFullImg;

    public ImageView mSmallBg;

    public PlayerExperienceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Fields are found only after the layout is inflated into this view, so each lookup depends on
     * those ids existing in that layout.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_shi_kan, this);
        mTrySeeView = findViewById(R.id.tv_try_see);
        mProgramType = findViewById(R.id.tv_pay_type);
        mProgramDesc = findViewById(R.id.tv_pay_desc);
        mFullTips = findViewById(R.id.ll_full_tips);
        mFullDesc = findViewById(R.id.tv_f_desc);
        mFullImg = findViewById(R.id.iv_f_exchange);
        mSmallBg = findViewById(R.id.iv_small);
    }

}
