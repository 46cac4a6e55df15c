/*
 * A focusable LinearLayout that draws a focus frame drawable on top of its children whenever it or
 * a descendant holds focus. Turning off clipping lets its children draw outside their bounds.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorlavo.yst.R;

public class FocusLinearLayout extends LinearLayout {

    public final Rect mRect;
    public final Drawable mFloatDrawable;

    public FocusLinearLayout(Context context, AttributeSet attrs) {
       this(context,attrs,0);
    }

    public FocusLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRect = new Rect();
        mFloatDrawable = getResources().getDrawable(R.drawable.cell_focus);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The frame is drawn after the children so that it sits over them.
        super.dispatchDraw(canvas);
        if (hasFocus() && mFloatDrawable != null) {
            int mWidth = getWidth();
            int mHeight = getHeight();
            // The bounds use the padding read on the previous draw, because getPadding runs below.
            // Example: padding 10 on every side and width 200 gives left -14 and right 214; the
            // first draw uses zero padding.
            int left = -mRect.left;
            int top = -mRect.top;
            int right = mWidth + mRect.right;
            int bottom = mHeight + mRect.bottom;
            mFloatDrawable.getPadding(mRect);
            mFloatDrawable.setBounds(left - 4, top - 4, right + 4, bottom + 4);
            mFloatDrawable.draw(canvas);
        }
    }
}
