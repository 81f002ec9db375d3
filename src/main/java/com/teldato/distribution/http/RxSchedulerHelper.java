/*
 * Reusable transformers that pick threads for an Rx chain; each one delivers results on the
 * Android main thread and differs only in where subscription and disposal run.
 */
package com.teldato.distribution.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulerHelper {

    public static <T> ObservableTransformer<T, T> iOThreadScheduler() {
        // Returns the raw-typed ioToMainThread as a method reference, so the generic T is carried
        // by an unchecked conversion.
        return RxSchedulerHelper::ioToMainThread;
    }

     public static ObservableSource ioToMainThread(Observable observable) {
        // Disposal also runs on IO, so cancelling a blocking network call does not run on the main
        // thread.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io());
    }

    public static <T> ObservableTransformer<T, T> mainThreadScheduler() {
        return observable -> observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> newThreadScheduler() {
        // Schedulers.newThread starts a new thread for each subscription.
        return observable -> observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.newThread());
    }

}
