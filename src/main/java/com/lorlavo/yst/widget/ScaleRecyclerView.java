package com.lorlavo.yst.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ScaleRecyclerView extends RecyclerView {

    public int mSelectedPosition = 0;


    public ScaleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setChildrenDrawingOrderEnabled(true);
    }

    // 让获焦的item最后绘制，显示在最上层
    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        // A -1 position, as when no child has focus, keeps the natural order.
        if (mSelectedPosition < 0) {
            return i;
        }
        // Swaps the selected slot with the last one: with 5 children and 2 selected, they draw as
        // 0, 1, 4, 3, 2.
        if (i == childCount - 1) {
            if (mSelectedPosition <= i) {
                i = mSelectedPosition;
            }
        } else if (i == mSelectedPosition) {
            i = childCount - 1;
        }
        return i;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Read before drawing, so getChildDrawingOrder uses the current focus. It is the focused
        // child's index among the children, which is what getChildDrawingOrder orders.
        mSelectedPosition = indexOfChild(getFocusedChild());
        super.onDraw(canvas);
    }


}
