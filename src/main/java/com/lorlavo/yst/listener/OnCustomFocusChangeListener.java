/*
 * Callback reporting a view's focus gain or loss together with its position.
 */
package com.lorlavo.yst.listener;

import android.view.View;

/**
 * 焦点切换监听
 */

public interface OnCustomFocusChangeListener {

    void onCustomFocusChange(View v, boolean hasFocus, int position);

}
