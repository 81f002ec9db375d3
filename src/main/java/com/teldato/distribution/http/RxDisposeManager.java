/*
 * Disposes any number of Rx subscriptions in one call, skipping null entries and ones already
 * disposed; a null or empty array does nothing.
 */
package com.teldato.distribution.http;

import io.reactivex.disposables.Disposable;

public class RxDisposeManager {
    public static void dispose(Disposable... disposables) {
        if (disposables != null && disposables.length > 0) {
            for (Disposable disposable : disposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }
}
