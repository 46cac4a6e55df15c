package com.lorlavo.yst.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.lorlavo.yst.R;

/**
 * Makes a dialog that shows the given layout over the whole screen. Its views can be looked up
 * with findViewById as soon as it is returned; the caller shows it.
 */
public class FullScreenDialog {

    public static Dialog getInstance(Context context, int layoutRes) {
        Dialog dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        dialog.setContentView(layoutRes);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }
}
