// Stand-in for the QQ open SDK's data reporter (renamed thirdparty...ShareReporter): the SDK
// sends these records to Tencent's servers; here they only go to the log.
package thirdparty.opensdk.core.report;

import thirdparty.opensdk.core.SdkLog.Logger;

public class ShareReporter {
    private static final ShareReporter INSTANCE = new ShareReporter();

    public static ShareReporter getInstance() {
        return INSTANCE;
    }

    public void report(int result, String action, String code, String appId, String type,
            Long time, int count, int rate, String detail) {
        Logger.info("openSDK_LOG.Report", action + " result=" + result + " code=" + code
                + " appId=" + appId + " type=" + type + " detail=" + detail);
    }
}
