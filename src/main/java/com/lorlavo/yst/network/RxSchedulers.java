/*
 * Supplies a transformer, used as compose(observableIO2Main(context)), that subscribes upstream on
 * the IO scheduler and delivers results on the Android main thread. For RxAppCompatActivity
 * contexts it also ends the stream when the activity is destroyed.
 */
package com.lorlavo.yst.network;

import android.content.Context;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class RxSchedulers {

    public static <T> ObservableSource<T> composeContext(Context context, Observable<T> observable) {
        if (context instanceof RxAppCompatActivity) {
            // bindUntilEvent completes the stream at DESTROY, so no later result reaches that
            // activity. Any other Context, or null, gets the stream back unchanged.
            return observable.compose( ((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        return observable;
    }

    public static <T> ObservableTransformer<T, T> observableIO2Main(Context context) {
        // subscribeOn puts the subscription, and so the network call, on the IO pool. observeOn
        // moves each emission to the main thread before the lifecycle binding is applied.
        return observable -> RxSchedulers.composeContext(context, observable.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()));
    }

}
