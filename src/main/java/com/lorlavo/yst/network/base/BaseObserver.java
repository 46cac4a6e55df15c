/*
 * Adapts RxJava's Observer to two callbacks. onNext hands each item to onSuccess, and onError
 * turns the throwable into a message with RxException.exceptionHandler and passes both to
 * onFailure. Subscribe and complete do nothing.
 */
package com.lorlavo.yst.network.base;

import com.lorlavo.yst.network.RxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }
    @Override
    public void onError(Throwable e) {
        onFailure(e, RxException.exceptionHandler(e));
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T o) {
        onSuccess(o);
    }

    public abstract void onSuccess(T o);

    public abstract void onFailure(Throwable e, String errorMsg);

}
