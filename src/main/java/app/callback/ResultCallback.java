/*
 * Receives an asynchronous result: the value on success, the failure otherwise.
 */
package app.callback;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onError(Throwable throwable);
}
