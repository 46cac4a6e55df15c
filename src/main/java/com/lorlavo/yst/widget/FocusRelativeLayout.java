/*
 * A focusable RelativeLayout that draws a focus frame drawable over its children while it or a
 * descendant holds focus. It leaves clipping on, so any part of the frame outside its bounds shows
 * only if its parent does not clip.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorlavo.yst.R;

public class FocusRelativeLayout extends RelativeLayout {

    public final Rect mRect;
    public final Drawable mFloatDrawable;

    public FocusRelativeLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public FocusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRect = new Rect();
        mFloatDrawable = getResources().getDrawable(R.drawable.cell_focus);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the frame on top.
        super.dispatchDraw(canvas);
        if (hasFocus() && mFloatDrawable != null) {
            int mWidth = getWidth();
            int mHeight = getHeight();
            // The padding used here is the one read on the previous draw, because getPadding runs
            // below; on the first draw the frame extends only 4 px past each edge.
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
