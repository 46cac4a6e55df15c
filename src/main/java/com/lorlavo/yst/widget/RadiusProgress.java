/*
 * Draws everything in onDraw from fields that the constructor reads from XML attributes.
 * setProgress only stores a new percentage and invalidates, so a redraw follows. Stroke width and
 * the fitted radius are worked out from the current size on every draw, and mRect and mPaint are
 * reused from draw to draw.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorlavo.yst.R;

/**
 * Round progress: a ring in bgColor with an arc in progressColor that starts at the top and runs
 * clockwise over progress percent of it. The ring has the given radius (by default it fills the
 * view), and thumb_src, if set, is drawn at the arc's end.
 */
public class RadiusProgress extends View {

    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF mRect = new RectF();
    public int mBgColor;
    public int mProgressColor;
    public float mRadius;
    public Drawable mThumb;
    /**
     * 0 to 100.
     */
    public int mProgress;

    /**
     * Without attributes the ring is translucent white (0x33FFFFFF), the arc is white, the radius
     * is 0 (which onDraw reads as fit the view) and no thumb is drawn.
     */
    public RadiusProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadiusProgress);
        mBgColor = array.getColor(R.styleable.RadiusProgress_bgColor, 0x33FFFFFF);
        mProgressColor = array.getColor(R.styleable.RadiusProgress_progressColor, Color.WHITE);
        mRadius = array.getDimension(R.styleable.RadiusProgress_radius, 0);
        mThumb = array.getDrawable(R.styleable.RadiusProgress_thumb_src);
        array.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Stored as given, with no range check; onDraw turns it into the arc's sweep.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 120x80 view gives cx 60, cy 40, stroke 40/6 ≈ 6.67 and a fitted radius of
        // 33.33, so the stroke's outer edge at 36.67 stays inside the view.
        float stroke = Math.min(cx, cy) / 6;
        float radius = mRadius > 0 ? mRadius : Math.min(cx, cy) - stroke;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(mBgColor);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(mProgressColor);
        // Progress 25 gives a 90-degree sweep, and the start angle of -90 is twelve o'clock.
        float sweep = 360f * mProgress / 100;
        canvas.drawArc(mRect, -90, sweep, false, mPaint);
        if (mThumb != null) {
            // For progress 25 the angle is 0, so the thumb's centre lands at (cx + radius, cy),
            // the arc's end; its box is 2 × stroke wide.
            double angle = Math.toRadians(sweep - 90);
            int x = (int) (cx + radius * Math.cos(angle));
            int y = (int) (cy + radius * Math.sin(angle));
            int half = (int) stroke;
            mThumb.setBounds(x - half, y - half, x + half, y + half);
            mThumb.draw(canvas);
        }
    }
}
