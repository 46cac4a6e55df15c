/*
 * Gives each item half the given space on each inner side, so neighbours end up one full space
 * apart and the two outer edges stay flush.
 */
package com.lorlavo.yst.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public HorizontalItemDecoration(int space) {
        this.space = space;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);//每个item的位置
        // This reads the adapter's count, so an adapter must be set before layout.
        int lastPosition = parent.getAdapter().getItemCount() - 1;//最后一个item的位置
        // With space 20, the first item gets right 10 and a middle item gets 10 on each side. An
        // odd space of 15 leaves gaps of 14. A single item takes this branch.
        if (itemPosition == 0){
            outRect.left = 0;
            outRect.right = space/2;
        }else if (itemPosition == lastPosition){
            outRect.left = space/2;
            outRect.right = 0;
        }else {
            outRect.left =  space/2;
            outRect.right =  space/2;
        }
    }
}
