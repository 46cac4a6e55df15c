/*
 * A home-page poster cell that takes a placeholder poster and a base size from its XML attributes
 * and scales that size to AppConfig.DEFAULT_PIXELS. setCellData loads the real poster through
 * GlideUtils over the placeholder, decides whether a title is shown and picks the corner mark. On
 * focus it draws a frame around itself and scales up through AnimUtils. Cells with a name scale
 * less and show the title bar; cells without one keep it hidden.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlavo.yst.R;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.model.HomeDataBean;
import com.lorlavo.yst.utils.AnimUtils;
import com.lorlavo.yst.utils.GlideUtils;

/**
 * 描述:  首页 -CellView
 */

public class HomeCellView extends LinearLayout implements View.OnFocusChangeListener {

    public final Context mContext;
    /**
     * Holds the frame drawable's padding, filled during each draw.
     */
    public Rect mRect;
    public Drawable mFloatDrawable;
    public ImageView mPoster;
    public TextView mTitle;
    public FrameLayout mTitleView;
    public int displayType;        //0无标题，1显示标题
    public Drawable tempPoster;
    /**
     * If the attribute is missing, the poster height and width fall back to 1.
     */
    public int h;
    public int w;
    public ImageView mCornerMark;

    public HomeCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        mRect = new Rect();
        mFloatDrawable = getResources().getDrawable(R.drawable.cell_focus);
        // 属性数组,并取出其中的值
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.mainCell);
        tempPoster = array.getDrawable(R.styleable.mainCell_poster);
        h = array.getInt(R.styleable.mainCell_poster_height,1);
        w = array.getInt(R.styleable.mainCell_poster_width,1);
        array.recycle();//注意回收
        // init needs h, w and tempPoster, so it must run after the attributes are read.
        init();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (hasFocus() && mFloatDrawable != null) {
            int mWidth = getWidth();
            int mHeight = getHeight();
            int left = -mRect.left;
            int top = -mRect.top;
            int right = mWidth + mRect.right;
            int bottom = mHeight + mRect.bottom;
            mFloatDrawable.getPadding(mRect);
            mFloatDrawable.setBounds(left - 4, top - 4, right + 4, bottom + 4);
            mFloatDrawable.draw(canvas);
        }
    }

    public final void init() {
        setFocusable(true);
        setOnFocusChangeListener(this);
        LayoutInflater.from(mContext).inflate(R.layout.home_page_cell, this, true);
        mPoster = findViewById(R.id.cell_poster);
        mTitle = findViewById(R.id.cell_title);
        mTitleView = findViewById(R.id.fl_cell_title);
        mCornerMark = findViewById(R.id.cell_corner_mark);
        // The poster's current layout params are copied into relative-layout params, so the rule
        // below can centre it horizontally.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mPoster.getLayoutParams());
        // 按屏幕分辨率缩放海报尺寸
        switch (AppConfig.DEFAULT_PIXELS) {
            case 1280:
                // Integer maths rounds down: a height of 301 gives 602 / 3 = 200.
                params.height = h*2/3;
                params.width = w*2/3;
                break;
            case 3840:
                // At 3840 the size doubles, so 300 becomes 600.
                params.height = h*2;
                params.width = w*2;
                break;
            default:
                params.height = h;
                params.width = w;
        }
        params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        mPoster.setLayoutParams(params);
        mPoster.setImageDrawable(tempPoster);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            // displayType stays 0 until setCellData sets it, so an unbound cell never shows its
            // title.
            if(displayType==0){
                mTitleView.setVisibility(View.GONE);
                // Wide cells of 270 px or more scale to 1.1 and narrower ones to 1.2.
                if(v.getWidth()>=270){
                    AnimUtils.startScaleAnimation(v,1.1f);
                }else{
                    AnimUtils.startScaleAnimation(v,1.2f);
                }
            }else if(displayType==1){
                mTitleView.setVisibility(View.VISIBLE);
                // Large cells, over 720 px high or 800 px wide, scale only to 1.08.
                if(v.getHeight()>720 || v.getWidth() > 800 ){
                    AnimUtils.startScaleAnimation(v,1.08f);
                }else{
                    AnimUtils.startScaleAnimation(v,1.1f);
                }
            }
        }else{
            // Losing focus scales the cell back to 1.0 and hides the title again.
            AnimUtils.startScaleAnimation(v,1.0f);
            mTitleView.setVisibility(View.GONE);
        }
    }

    public void setCellData(HomeDataBean.CellDataBean dataBean) {
        // An empty name leaves the title text from the previous binding in place, but displayType
        // 0 keeps it hidden.
        if(TextUtils.isEmpty(dataBean.getName())){
            displayType = 0;
        }else{
            displayType = 1;
            mTitle.setText(dataBean.getName());
        }
        String url = dataBean.getPoster();
        // tempPoster serves as the placeholder for the image load.
        GlideUtils.loadImage(mContext, url,mPoster, tempPoster);

        // Free, single and member show their image; an empty or any other mark hides the view.
        if(TextUtils.isEmpty(dataBean.getCornerMark())){
            mCornerMark.setVisibility(GONE);
        }else {
            mCornerMark.setVisibility(VISIBLE);
            // Calling equals on the literal means a mark that compares against it can never throw.
            if("free".equals(dataBean.getCornerMark())){
                mCornerMark.setImageResource(R.drawable.cm_free);
            }else if("single".equals(dataBean.getCornerMark())){
                mCornerMark.setImageResource(R.drawable.cm_single);
            }else if("member".equals(dataBean.getCornerMark())){
                mCornerMark.setImageResource(R.drawable.cm_member);
            }else {
                mCornerMark.setVisibility(GONE);
            }
        }
    }
}
