/*
 * Base for dialogs with a transparent theme whose content view comes from a binding supplied by
 * the subclass and kept in mViewBind.
 */
package com.lorlavo.yst.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlavo.yst.R;

public abstract class BaseDialog extends Dialog {

    public Context mContext;
    public ViewBinding mViewBind;

    public abstract ViewBinding getViewBinding();

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.Theme_Transparent);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getViewBinding runs here rather than in the constructor, so mViewBind stays null until
        // the dialog is first created.
        mViewBind = getViewBinding();
        setContentView(mViewBind.getRoot());
    }
}
