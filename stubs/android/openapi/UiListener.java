// Stand-in for the QQ open SDK's IUiListener (renamed openapi.UiListener): the outcome of a login,
// share or publish. Tencent reports failures through onError; the result dispatcher also calls
// onComplete and onCancel.
package openapi;

public interface UiListener {
    void onComplete(Object response);

    void onError(ErrorInfo error);

    void onCancel();
}
