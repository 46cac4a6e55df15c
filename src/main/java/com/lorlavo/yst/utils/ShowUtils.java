package com.lorlavo.yst.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lorlavo.yst.R;

/**
 * Alert dialogs.
 */
public class ShowUtils {

    /**
     * Makes, but does not show, a dialog with the message and one confirm button that closes it
     * and then runs onConfirm.
     */
    public static AlertDialog showAlertTips(Context context, String msg, Runnable onConfirm) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.it_know, (dialog, which) -> onConfirm.run())
                .create();
    }
}
