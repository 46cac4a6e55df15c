/*
 * A RecyclerView for D-pad use that scrolls 400 px further on Down when no focusable view lies
 * below. After onDataChanged or smoothScrollToPosition, it records in notifyFocusView the child at
 * currentFocusedItemPosition as that child attaches. If mFocusRect is set, it records instead the
 * focusable descendant whose area contains mFocusRect. Callers set currentFocusedItemPosition and
 * mFocusRect. mFocusViewItem is dropped once its view detaches.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class RecordRecyclerView extends RecyclerView {
    /**
     * Held weakly so the recycled item views can still be garbage-collected.
     */
    public WeakReference mFocusViewItem;
    public Rect mFocusRect;
    public boolean isNotifyData;
    public int currentFocusedItemPosition = -1;
    public WeakReference notifyFocusView;

    public RecordRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // 下方没有可获焦的view时继续向下滚动
                    if (FocusFinder.getInstance().findNextFocus(this, findFocus(), View.FOCUS_DOWN) == null) {
                        // Consumes the key so the default focus search does not run, and reveals
                        // content further down.
                        scrollBy(0, 400);
                        return true;
                    }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Goes through the tree depth-first. A view that is focusable in both modes ends the search on
     * its branch, and a later match replaces an earlier one. Needs mFocusRect to be non-null.
     */
    public final void findFocusView(View root, View view) {
        if (view.isFocusable() && view.isFocusableInTouchMode()) {
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            // Maps the view's rect into this RecyclerView's coordinates, then into root's, so it
            // can be compared with mFocusRect.
            offsetDescendantRectToMyCoords(view, rect);
            offsetRectIntoDescendantCoords(root, rect);
            if (rect.contains(mFocusRect)) {
                if (notifyFocusView != null) {
                    notifyFocusView.clear();
                    notifyFocusView = null;
                }
                notifyFocusView = new WeakReference(view);
            }
        } else {
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View child = ((ViewGroup) view).getChildAt(i);
                    findFocusView(root, child);
                }
            }
        }
    }

    public final void init(final Context context, AttributeSet attrs) {
        // Children get focus before the list itself; onDataChanged switches this so the list can
        // hold focus.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setHasFixedSize(true);
        setWillNotDraw(true);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
        setClipToPadding(false);
        //注意这两个属性，默认无法选中。
        setClickable(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setItemAnimator(null);
        setChildrenDrawingOrderEnabled(false);
        // Each side with zero padding becomes 1 px and the other sides keep their values. Each
        // call reads the current padding, so all four checks can apply.
        if (getPaddingLeft() == 0) {
            setPadding(1, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
        if (getPaddingRight() == 0) {
            setPadding(getPaddingLeft(), getPaddingTop(), 1, getPaddingBottom());
        }
        if (getPaddingTop() == 0) {
            setPadding(getPaddingLeft(), 1, getPaddingRight(), getPaddingBottom());
        }
        if (getPaddingBottom() == 0) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 1);
        }
        setItemAnimator(null);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // Only while notify mode is on, and only for the child that binds
        // currentFocusedItemPosition.
        if (isNotifyData && getChildAdapterPosition(child) == currentFocusedItemPosition) {
            if (mFocusRect == null) {
                if (notifyFocusView != null) {
                    notifyFocusView.clear();
                    notifyFocusView = null;
                }
                notifyFocusView = new WeakReference<View>(child);
            } else {
                findFocusView(child, child);
            }
        }
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        // Drops the reference when its view detaches.
        if (mFocusViewItem != null && child == mFocusViewItem.get()) {
            mFocusViewItem.clear();
            mFocusViewItem = null;
        }
        super.onChildDetachedFromWindow(child);
    }

    public void onDataChanged() {
        isNotifyData = true;
        // Lets the requestFocus below give focus to the list itself rather than to a child.
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        requestFocus();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        // A smooth scroll also starts notify mode, so the target item is recorded when it
        // attaches.
        onDataChanged();
    }
}
