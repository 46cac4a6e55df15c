package com.lorlavo.yst.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The vertical twin of HorizontalItemDecoration: top and bottom edges get 0 and each inner gap
 * gets space/2 from both neighbours.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public VerticalItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int lastPosition = parent.getAdapter().getItemCount() - 1;
        // With a single item the first branch wins, giving top 0 and bottom space/2.
        if (itemPosition == 0) {
            outRect.top = 0;
            outRect.bottom = space / 2;
        } else if (itemPosition == lastPosition) {
            outRect.top = space / 2;
            outRect.bottom = 0;
        } else {
            outRect.top = space / 2;
            outRect.bottom = space / 2;
        }
    }
}
