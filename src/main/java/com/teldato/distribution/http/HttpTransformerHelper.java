/*
 * Two Rx transformers that check each MCHttpResult before it reaches the subscriber. Both flatMap
 * every result: null becomes an ApiException with BaseEntity.CODE_TO_EMPTY, a result failing the
 * success check becomes an ApiException carrying the server code, message and data, and anything
 * else is re-emitted unchanged. Both then apply iOThreadScheduler, so the request runs on the IO
 * scheduler and results and errors arrive on the Android main thread. The two classes differ only
 * in the success check they call.
 */
package com.teldato.distribution.http;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import com.teldato.distribution.entity.BaseEntity;
import com.teldato.distribution.entity.MCHttpResult;

public class HttpTransformerHelper {

    public static final class ResultNormal<T> implements ObservableTransformer<MCHttpResult<T>, MCHttpResult<T>> {

        public ResultNormal() {
            super();
        }

        @Override
        public ObservableSource<MCHttpResult<T>> apply(Observable<MCHttpResult<T>> upstream) {
            return upstream
                    .flatMap((Function<MCHttpResult<T>, Observable<MCHttpResult<T>>>) entity -> {
                        if (entity == null) {
                            return Observable.error(new ApiException(BaseEntity.CODE_TO_EMPTY, "服务器错误", null));
                        }
                        // An empty server message is replaced by a fixed fallback text; the data
                        // is kept on the exception so an error handler can still read it.
                        if (!entity.isSuccessNotToLogin()) {
                            return Observable.error(new ApiException(entity.getCode(),
                                    TextUtils.isEmpty(entity.getMessage()) ? "网络异常，请稍后再试" : entity.getMessage(), entity.getData()));
                        }

                        return Observable.just(entity);
                    })
                    .compose(RxSchedulerHelper.iOThreadScheduler());
        }
    }

    /**
     * Same as ResultNormal except that the check is isSuccess rather than isSuccessNotToLogin.
     */
    public static final class ResultNormalToLogin<T> implements ObservableTransformer<MCHttpResult<T>, MCHttpResult<T>> {

        public ResultNormalToLogin() {
            super();
        }

        @Override
        public ObservableSource<MCHttpResult<T>> apply(Observable<MCHttpResult<T>> upstream) {
            return upstream
                    .flatMap((Function<MCHttpResult<T>, Observable<MCHttpResult<T>>>) entity -> {
                        if (entity == null) {
                            return Observable.error(new ApiException(BaseEntity.CODE_TO_EMPTY, "服务器错误", null));
                        }
                        if (!entity.isSuccess()) {
                            return Observable.error(new ApiException(entity.getCode(),
                                    TextUtils.isEmpty(entity.getMessage()) ? "网络异常，请稍后再试" : entity.getMessage(), entity.getData()));
                        }
                        return Observable.just(entity);
                    })
                    .compose(RxSchedulerHelper.iOThreadScheduler());
        }
    }

}
