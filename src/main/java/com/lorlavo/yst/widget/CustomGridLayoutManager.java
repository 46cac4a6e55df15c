/*
 * A five-column grid layout manager for the record screen that moves focus one cell left or right
 * per key and keeps focus on the current cell at either end of the list. When the next cell lies
 * past the last visible one, it scrolls there first. After a 30 ms delay it asks the activity to
 * resync its focus state on the UI thread.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.ui.activity.RecordActivity;

public class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * The constructor casts the context, so it must be a RecordActivity; any other context throws
     * ClassCastException.
     */
    public final RecordActivity mContext;

    public CustomGridLayoutManager(Context context) {
        super(context, 5);
        mContext = (RecordActivity) context;

    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int itemCount = getItemCount();
        // The activity, not the focused child, is the source of the current position, so it must
        // stay in step with real focus.
        int currentFocusedPosition = mContext.getCurrentFocusedPosition();
        int lastVisiblePosition = findLastVisibleItemPosition();

        switch (direction) {
            case View.FOCUS_RIGHT:
                currentFocusedPosition++;
                break;
            case View.FOCUS_LEFT:
                currentFocusedPosition--;
                break;
            default:
                break;
        }
        // Example with 12 items: position 11 plus right gives 12, which fails the check, so focus
        // stays put. Up and down leave the position unchanged and always pass when the stored
        // position is valid.
        if (currentFocusedPosition >= 0 && currentFocusedPosition < itemCount) {
            if (currentFocusedPosition > lastVisiblePosition) {
                // The target cell may not be laid out yet, so the resync below runs only after the
                // scroll has had time to settle.
                scrollToPosition(currentFocusedPosition);
                // 等待滚动完成后再同步焦点位置
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mContext.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                mContext.setCollectFocusedPosition();
                            }
                        });

                    }
                }, 30);
            }
            return super.onInterceptFocusSearch(focused, direction);
        }
        // Returning the focused view keeps focus on it.
        return focused;
    }

}
