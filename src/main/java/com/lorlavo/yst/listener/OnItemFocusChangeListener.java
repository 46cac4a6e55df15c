package com.lorlavo.yst.listener;

import android.view.View;

/**
 *控件获取焦点监听
 */

public interface OnItemFocusChangeListener {

    //控件获取焦点
    void onItemFocusChangeListener(View lastFocusView, View nextFocusView, boolean hasFocus, int position);

}
