/*
 * Extends BaseObserver with a modal loading dialog. On subscription it builds a non-cancelable
 * dialog showing a rotating image, and shows it only when isShowLoading is true. The dialog is
 * dismissed on completion or on error. Subclasses still implement onSuccess and onFailure.
 */
package com.lorlavo.yst.network.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lorlavo.yst.R;

import io.reactivex.disposables.Disposable;

public abstract class ProgressObserver<T> extends BaseObserver<T> {

    public final Context mContext;
    /**
     * Null until onSubscribe runs. The dialog is built even when isShowLoading is false, so the
     * dismiss paths check isShowing rather than the flag.
     */
    public AlertDialog mLoadingDialog;
    public final boolean isShowLoading;


    public ProgressObserver(Context context, boolean isShowLoading) {
        mContext = context;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A subscription that is already disposed gets no dialog, so mLoadingDialog stays null and
        // the later dismiss checks skip it.
        if (!(d.isDisposed())) {
            mLoadingDialog = new AlertDialog.Builder(mContext, R.style.Theme_Transparent).create();
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(false);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_loading, null);
            ImageView imgView = view.findViewById(R.id.iv_loading);
            Animation circleAnim = AnimationUtils.loadAnimation(mContext, R.anim.sk_rotate_circle);
            if (circleAnim != null) {
                circleAnim.setInterpolator(new LinearInterpolator());
                imgView.startAnimation(circleAnim);
            }
            mLoadingDialog.setView(view);
            if (isShowLoading) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void onComplete() {
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        // super runs first, so onFailure is delivered before the dialog is dismissed.
        super.onError(e);
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
