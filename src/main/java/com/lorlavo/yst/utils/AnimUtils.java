package com.lorlavo.yst.utils;

import android.view.View;

/**
 * Focus zoom of list items and buttons.
 */
public class AnimUtils {

    /**
     * Animates the view's scale to the given value in 200 ms, e.g. 1.1f on focus and 1f when it
     * is lost.
     */
    public static void startScaleAnimation(View view, float scale) {
        view.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
    }
}
