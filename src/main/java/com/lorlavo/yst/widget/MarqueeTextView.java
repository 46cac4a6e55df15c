/*
 * A single-line text view kept selected so its marquee repeats without end. It switches its
 * ellipsis to marquee when attached to a window and back to an end ellipsis when detached.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine();
        setSelected(true);// 设置走马灯效果
        setFocusable(true);
        setFocusableInTouchMode(true);
        // A repeat limit of -1 makes the marquee repeat indefinitely.
        setMarqueeRepeatLimit(-1);
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The marquee is set only here, so it runs only while the view is attached.
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
