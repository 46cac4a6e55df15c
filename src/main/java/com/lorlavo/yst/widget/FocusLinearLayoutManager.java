/*
 * A linear layout manager that moves focus one item left or right, scrolls ahead when that item is
 * past the last visible one, and keeps focus on the current item at either end.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FocusLinearLayoutManager extends LinearLayoutManager {

    public FocusLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        int itemCount = getItemCount();
        // The position comes from the child that holds focus right now.
        int currentFocusedPosition = getPosition(getFocusedChild());
        int lastVisiblePosition = findLastVisibleItemPosition();

        switch (direction) {
            case View.FOCUS_UP:
                break;
            case View.FOCUS_RIGHT:
                currentFocusedPosition++;
                break;
            case View.FOCUS_DOWN:
                break;
            case View.FOCUS_LEFT:
                currentFocusedPosition--;
                break;
            default:
                break;
        }
        // Example with 5 items: item 4 plus right gives 5, which is out of range, so focus stays.
        // Up and down do not shift the position.
        if (currentFocusedPosition >= 0 && currentFocusedPosition < itemCount) {
            if (currentFocusedPosition > lastVisiblePosition) {
                scrollToPosition(currentFocusedPosition);
            }
            return super.onInterceptFocusSearch(focused, direction);
        }
        return focused;
    }


}
