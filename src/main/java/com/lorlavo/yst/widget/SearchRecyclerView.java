package com.lorlavo.yst.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the search screen's letter, hot and result lists. SearchActivity does the key
 * handling and scrolling of these lists itself.
 */
public class SearchRecyclerView extends RecyclerView {

    public SearchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
