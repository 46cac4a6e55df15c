/*
 * A text view that always reports itself as focused, so the framework treats it as focused when it
 * decides whether a marquee ellipsis may scroll.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描述:  子Item 标题滚动展示
 */

public class AlwaysMarqueeTextView extends AppCompatTextView {
    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused(){
        return true;
    }
}
