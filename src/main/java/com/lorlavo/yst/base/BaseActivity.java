package com.lorlavo.yst.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of every screen: inflates the view binding given by the subclass, makes its root the
 * content view and then calls initData(). Being an RxAppCompatActivity lets RxSchedulers end
 * requests when the screen is destroyed.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends RxAppCompatActivity {

    public final String TAG = getClass().getSimpleName();
    public VB mViewBind;
    public Context mContext;

    public abstract VB initViewBinding();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = initViewBinding();
        mContext = this;
        setContentView(mViewBind.getRoot());
        initData();
    }
}
