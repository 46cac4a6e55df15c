package com.lorlavo.yst.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.lorlavo.yst.base.BaseDialog;
import com.lorlavo.yst.databinding.DialogRetainBinding;

/**
 * Exit prompt of the home screen. "Stay" only closes the prompt; "exit" closes it and calls the
 * listener, which must be set before the prompt is shown.
 */
public class RetainDialog extends BaseDialog {

    public OnExitClickListener mOnExitClickListener;

    public RetainDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogRetainBinding getViewBinding() {
        return DialogRetainBinding.inflate(LayoutInflater.from(mContext));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogRetainBinding binding = (DialogRetainBinding) mViewBind;
        binding.btnRetain.setOnClickListener(v -> dismiss());
        binding.btnExit.setOnClickListener(v -> {
            dismiss();
            mOnExitClickListener.onExitClick();
        });
    }

    public void setOnExitClickListener(OnExitClickListener onExitClickListener) {
        mOnExitClickListener = onExitClickListener;
    }

    public interface OnExitClickListener {
        void onExitClick();
    }
}
