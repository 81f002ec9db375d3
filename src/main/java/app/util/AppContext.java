/*
 * Holds the Application in a static field and starts the libraries used across the app: MMKV
 * storage, the share configuration with QQ and WeChat ids, and Bugly crash reporting. init must
 * receive the Application before getContext or any MMKV access is used. getDeviceId returns the
 * uuid that DeviceUuidFactory provides.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.teldato.distribution.util.DeviceUuidFactory;

import me.shaohui.shareutil.ShareConfig;
import me.shaohui.shareutil.ShareManager;

public class AppContext {
    public static Application application;
    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static String wxAppId = "YOUR_WX_APP_ID";

    public static String getDeviceId(Context context) {
        String deviceId = "";
        if (TextUtils.isEmpty(deviceId)) {
            // The constructor is called for its effect on the static DeviceUuidFactory.uuid, which
            // is read on the next line.
            new DeviceUuidFactory(context);
            deviceId = DeviceUuidFactory.uuid.toString();
        }
        return deviceId;
    }

    public static void init(Context context) {
        // The cast requires the Application itself; passing an Activity context throws
        // ClassCastException.
        application = (Application) context;

        MMKV.initialize(application);

        ShareConfig config = new ShareConfig()
                .qqId(qqAppId)
                .wxId(wxAppId);
        ShareManager.init(config);

        // The third argument, true, turns on Bugly's debug mode.
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * 获取context
     */
    public static Context getContext() {
        // Fails fast with a message asking for init() when called before the application is set.
        if (application == null) {
            throw new NullPointerException("请先调用init()方法");
        }
        return application;
    }
}
