/*
 * Draws text a little bolder than normal by stroking each glyph outline with a 1-pixel line as
 * well as filling it.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends AppCompatTextView {

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setStrokeWidth(1f); //在这里设置相应的笔画宽度
        // Setting the paint right before the superclass draws applies the stroke on every redraw.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
