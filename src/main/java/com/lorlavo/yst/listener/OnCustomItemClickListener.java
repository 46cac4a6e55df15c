/*
 * Callback reporting a click on a view along with its position.
 */
package com.lorlavo.yst.listener;

import android.view.View;

/**
 *  Item点击监听
 */

public interface OnCustomItemClickListener {

    void onCustomItemClick(View v, int position);

}
