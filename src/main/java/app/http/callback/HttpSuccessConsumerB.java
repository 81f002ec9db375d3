package app.http.callback;

import io.reactivex.functions.Consumer;

import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;

public final class HttpSuccessConsumerB implements Consumer {
    private final OkhttpCallback callback;
    public HttpSuccessConsumerB(OkhttpCallback callback){
        this.callback=callback;
    }
    @Override
    public final void accept(Object o) {
        // With no callback the result is dropped; otherwise o must be an MCHttpResult or the cast
        // throws.
        if(callback!=null){
            callback.onSuc((MCHttpResult) o);
        }
    }
}
