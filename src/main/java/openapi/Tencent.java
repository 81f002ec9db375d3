/*
 * Wraps an AuthImpl for login and logout, and checks share bundles before handing them to QQShare,
 * QzoneShare or QzonePublish. createInstance keeps one static instance and rebuilds it when it is
 * absent, when its impl is null or when the appId changes, then checks that the two required
 * activities are declared in the manifest. Login, logout and the share methods all go through impl
 * or its token, so they rely on the constructor's manifest check having passed. shareToQzone
 * reports each rejected bundle three ways: an error to the UiListener, a log line and a
 * ShareReporter record. For newer clients, image compression runs on a separate thread and its
 * result comes back through a handler built on the activity's main looper.
 */
package openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import thirdparty.opensdk.core.DownloadDialog;
import thirdparty.opensdk.core.QQEnvironment;
import thirdparty.opensdk.core.SdkLog.Logger;
import thirdparty.opensdk.core.report.ShareReporter;
import thirdparty.opensdk.core.util.SdkUtils;
import thirdparty.opensdk.service.auth.AuthImpl;
import thirdparty.opensdk.service.result.ResultDispatcher;
import thirdparty.opensdk.service.share.CompressCallback;
import thirdparty.opensdk.service.share.CompressHandler;
import thirdparty.opensdk.service.share.CompressTask;
import thirdparty.opensdk.service.share.QQShare;
import thirdparty.opensdk.service.share.QzonePublish;
import thirdparty.opensdk.service.share.QzoneShare;
import thirdparty.opensdk.service.share.VideoErrorListener;
import thirdparty.opensdk.service.share.VideoPreparedListener;
import thirdparty.ui.widget.text.EditTextUtils;

import java.util.ArrayList;

public class Tencent {
	/**
	 * Shared object managed by createInstance; after a failed manifest check it can hold an
	 * instance whose impl is null.
	 */
	public static Tencent instance;
	/**
	 * Null when either required activity is missing from the manifest; otherwise it supplies the
	 * token that every share object is built from.
	 */
	public final AuthImpl impl;

	public Tencent(String appId, Context context) {
		// Runs before the manifest check, so the QQ environment is initialized even when impl ends
		// up null.
		QQEnvironment.init(context.getApplicationContext());
		Logger.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");
		try {
			PackageManager packageManager = context.getPackageManager();
			// getActivityInfo throws NameNotFoundException when the component is not declared,
			// which sends control to the catch block.
			packageManager.getActivityInfo(new ComponentName(context.getPackageName(), "com.tencent.tauth.AuthActivity"), 0);
			packageManager.getActivityInfo(new ComponentName(context.getPackageName(), "com.tencent.connect.common.AssistActivity"), 0);
		} catch (PackageManager.NameNotFoundException ex) {
			Logger.error("openSDK_LOG.QQAuth", "createInstance() error --end", ex);
			Toast.makeText(context.getApplicationContext(), "请参照文档在Androidmanifest.xml加上AuthActivity和AssitActivity的定义 ", Toast.LENGTH_LONG).show();
			// A final field must be assigned on every path, so the failure path sets it to null
			// before returning early.
			this.impl = null;
			return;
		}

		this.impl = new AuthImpl(appId, context);
		Logger.info("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
	}

	/**
	 * Passes the call to impl and returns its result unchanged, so impl must be non-null, which
	 * holds only when the manifest check passed.
	 */
	public int login(Activity activity, String scope, UiListener uiListener) {
		Logger.info("openSDK_LOG.Tencent", "login() with activity, scope is " + scope);
		return this.impl.login(activity, scope, uiListener);
	}

	public void shareToQQ(Activity activity, Bundle bundle, UiListener uiListener) {
		Logger.info("openSDK_LOG.Tencent", "shareToQQ()");
		// Each call builds a new QQShare from the current token, so a login or logout made since
		// the last share is picked up.
		QQShare qqShare = new QQShare(activity, this.impl.token);
		qqShare.shareToQQ(activity, bundle, uiListener);
	}

	public void shareToQzone(Activity activity, Bundle bundle, UiListener uiListener) {
		Logger.info("openSDK_LOG.Tencent", "shareToQzone()");
		QzoneShare shareQzone = new QzoneShare(activity, this.impl.token);
		Logger.info("openSDK_LOG.QzoneShare", "shareToQzone() -- start");
		// A null bundle ends the method here, because the rest of the logic sits in the else
		// branch.
		if(bundle == null) {
			EditTextUtils.notifyError(-6, "传入参数不可以为空", null, uiListener);
			Logger.error("openSDK_LOG.QzoneShare", "shareToQzone() params is null");
			ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", shareQzone.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "传入参数不可以为空");
		} else {
			String title = bundle.getString("title");
			String summary = bundle.getString("summary");
			String targetUrl = bundle.getString("targetUrl");
			ArrayList<String> imageUrl = bundle.getStringArrayList("imageUrl");
			// The app's own name takes priority over the bundle's appName; a name longer than 20
			// characters keeps its first 20 plus "...", so a 25-character name becomes 23
			// characters.
			String appName = SdkUtils.getAppName(activity);
			if(appName == null) {
				appName = bundle.getString("appName");
			} else if(appName.length() > 20) {
				appName = appName.substring(0, 20) + "...";
			}

			// getInt returns 0 when req_type is absent, so such a bundle keeps shareType "1" but
			// takes the generic branch below rather than the type 1 branch.
			int type = bundle.getInt("req_type");
			String qzoneType = "1";
			if(type == 1) {
				qzoneType = "1";
			} else if(type == 5) {
				qzoneType = "2";
			} else if(type == 6) {
				qzoneType = "4";
			}

			shareQzone.shareType = qzoneType;
			// These flags steer the checks further down: requireTargetUrl gates the URL checks,
			// clearText blanks the text, requireTitle demands a title and requireImage demands
			// images.
			if(type == 1) {
				shareQzone.requireTargetUrl = true;
				shareQzone.clearText = false;
				shareQzone.requireTitle = true;
				shareQzone.requireImage = false;
			} else if(type == 5) {
				// Type 5 is rejected outright with code -5, before any version or content check.
				EditTextUtils.notifyError(-5, "请选择支持的分享类型", null, uiListener);
				Logger.error("openSDK_LOG.QzoneShare", "shareToQzone() error--end请选择支持的分享类型");
				ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", shareQzone.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone() 请选择支持的分享类型");
				return;
			} else if(type != 6) {
				// without title and summary, a share with images needs no target url
				if(SdkUtils.isEmpty(title) && SdkUtils.isEmpty(summary)) {
					if(imageUrl != null && imageUrl.size() != 0) {
						shareQzone.requireTargetUrl = false;
					} else {
						// With neither text nor images, a default title is built by placing
						// appName between two fixed strings, and a target URL becomes required.
						title = EditTextUtils.concat("来自", appName, "的分享");
						shareQzone.requireTargetUrl = true;
					}
				} else {
					shareQzone.requireTargetUrl = true;
				}

				shareQzone.clearText = false;
				shareQzone.requireTitle = true;
				shareQzone.requireImage = false;
			}

			if(type == 6) {
				// App shares (type 6) need a client at 5.0.0 or newer and ignore any targetUrl
				// from the caller.
				if(SdkUtils.isQQVersionBelow(activity, "5.0.0")) {
					EditTextUtils.notifyError(-15, "手Q版本过低，应用分享只支持手Q5.0及其以上版本", null, uiListener);
					Logger.error("openSDK_LOG.QzoneShare", "-->shareToQzone, app share is not support below qq5.0.");
					ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", shareQzone.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone, app share is not support below qq5.0.");
					return;
				}

				// A fixed jump URL is built with token.appId as the first argument and "mqq" as
				// the second, then written into the bundle in place of the caller's value.
				targetUrl = String.format("http://fusion.qq.com/cgi-bin/qzapps/unified_jump?appid=%1$s&from=%2$s&isOpenAppID=1", shareQzone.token.appId, "mqq");
				bundle.putString("targetUrl", targetUrl);
			}

			// Checking goes on when an SD card is present or the client is 4.5.0 or newer; only
			// when both fail does control reach the SD card error in the final else.
			if(SdkUtils.hasSdCard() || !SdkUtils.isQQVersionBelow(activity, "4.5.0")) {
				if(shareQzone.requireTargetUrl) {
					// Runs only when requireTargetUrl is set: first an emptiness check, then a
					// URL-form check, and each failure returns with code -5.
					if(TextUtils.isEmpty(targetUrl)) {
						EditTextUtils.notifyError(-5, "targetUrl为必填项，请补充后分享", null, uiListener);
						Logger.error("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl null error--end");
						ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", shareQzone.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "targetUrl为必填项，请补充后分享");
						return;
					}

					if(!SdkUtils.isValidUrl(targetUrl)) {
						EditTextUtils.notifyError(-5, "targetUrl有误", null, uiListener);
						Logger.error("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl error--end");
						ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", shareQzone.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "targetUrl有误");
						return;
					}
				}

				if(shareQzone.clearText) {
					bundle.putString("title", "");
					bundle.putString("summary", "");
				} else {
					// The title checked here may be the default built from appName, so a share
					// with no text and no images passes this check.
					if(shareQzone.requireTitle && SdkUtils.isEmpty(title)) {
						EditTextUtils.notifyError(-6, "title不能为空!", null, uiListener);
						Logger.error("openSDK_LOG.QzoneShare", "shareToQzone() title is null--end");
						ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", shareQzone.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone() title is null");
						return;
					}

					// Titles over 200 characters and summaries over 600 are cut with
					// SdkUtils.truncate and written back; shorter ones leave the bundle untouched.
					if(!SdkUtils.isEmpty(title) && title.length() > 200) {
						title = SdkUtils.truncate(title, 200, null, null);
						bundle.putString("title", title);
					}

					if(!SdkUtils.isEmpty(summary) && summary.length() > 600) {
						summary = SdkUtils.truncate(summary, 600, null, null);
						bundle.putString("summary", summary);
					}
				}

				// The resolved appName replaces the bundle's value only when it is non-empty.
				if(!TextUtils.isEmpty(appName)) {
					bundle.putString("appName", appName);
				}

				String image;
				if(imageUrl != null && imageUrl.size() != 0) {
					// Entries that are neither valid URLs nor local files are removed from the
					// list in place. The index steps back after each removal so the shifted next
					// entry is not skipped: for [a, bad, c], removing index 1 moves c to index 1,
					// and the decrement followed by the increment revisits index 1.
					for(int index = 0; index < imageUrl.size(); ++index) {
						image = imageUrl.get(index);
						if(!SdkUtils.isValidUrl(image) && !SdkUtils.isLocalFile(image)) {
							imageUrl.remove(index);
							--index;
						}
					}

					// If every entry was removed, the share fails with code -6 instead of going on
					// without images.
					if(imageUrl.size() == 0) {
						EditTextUtils.notifyError(-6, "非法的图片地址!", null, uiListener);
						Logger.error("openSDK_LOG.QzoneShare", "shareToQzone() MSG_PARAM_IMAGE_URL_FORMAT_ERROR--end");
						ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", shareQzone.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone() 非法的图片地址!");
						return;
					}

					bundle.putStringArrayList("imageUrl", imageUrl);
				} else if(shareQzone.requireImage) {
					EditTextUtils.notifyError(-6, "纯图分享，imageUrl 不能为空", null, uiListener);
					Logger.error("openSDK_LOG.QzoneShare", "shareToQzone() imageUrl is null -- end");
					ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", shareQzone.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone() imageUrl is null");
					return;
				}

				// There are three paths by client version: 4.6.0 or newer compresses images and
				// continues through CompressCallback; 4.2.0 up to 4.6.0 falls back to shareToQQ;
				// anything older shows a download dialog.
				if(!SdkUtils.isQQVersionBelow(activity, "4.6.0")) {
					Logger.info("openSDK_LOG.QzoneShare", "shareToQzone() qqver greater than 4.6.0");
					CompressCallback listener = new CompressCallback(shareQzone, bundle, activity, uiListener);
					Logger.debug("openSDK_LOG.AsynScaleCompressImage", "batchScaleCompressImage");
					if(imageUrl != null) {
						// CompressTask receives the list and a CompressHandler built on the
						// activity's main looper and runs on a new thread, so this method returns
						// before compression finishes.
						CompressHandler handler = new CompressHandler(activity.getMainLooper(), listener);
						new Thread(new CompressTask(imageUrl, handler)).start();
					} else {
						// No images: nothing to compress, so the share goes on at once.
						listener.onCompressed(new ArrayList<String>());
					}
				} else if(QQEnvironment.compareQQVersion(activity, "4.2.0") >= 0 && QQEnvironment.compareQQVersion(activity, "4.6.0") < 0) {
					Logger.warn("openSDK_LOG.QzoneShare", "shareToQzone() qqver between 4.2.0 and 4.6.0, will use qqshare");
					QQShare qqShare = new QQShare(activity, shareQzone.token);
					if(imageUrl != null && imageUrl.size() > 0) {
						// The fallback passes on only the first image, as imageLocalUrl.
						image = imageUrl.get(0);
						if(type == 5 && !SdkUtils.isLocalFile(image)) {
							EditTextUtils.notifyError(-6, "手Q版本过低，纯图分享不支持网路图片", null, uiListener);
							Logger.error("openSDK_LOG.QzoneShare", "shareToQzone()手Q版本过低，纯图分享不支持网路图片");
							ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", shareQzone.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "shareToQzone()手Q版本过低，纯图分享不支持网路图片");
							return;
						}

						bundle.putString("imageLocalUrl", image);
					}

					if(!SdkUtils.isQQVersionBelow(activity, "4.5.0")) {
						// Within the 4.2.0 to 4.6.0 range, cflag 1 is added only for clients at
						// 4.5.0 or newer.
						bundle.putInt("cflag", 1);
					}

					qqShare.shareToQQ(activity, bundle, uiListener);
				} else {
					Logger.warn("openSDK_LOG.QzoneShare", "shareToQzone() qqver below 4.2.0, will show download dialog");
					// Clients below 4.2.0 get a download dialog instead of a share, and the
					// listener is not called on this path.
					DownloadDialog dialog = new DownloadDialog(activity, "", shareQzone.buildDownloadUrl(""), null, shareQzone.token);
					dialog.show();
				}

				Logger.info("openSDK_LOG.QzoneShare", "shareToQzone() --end");
			} else {
				EditTextUtils.notifyError(-6, "分享图片失败，检测不到SD卡!", null, uiListener);
				Logger.error("openSDK_LOG.QzoneShare", "shareToQzone() sdcard is null--end");
				ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", shareQzone.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "分享图片失败，检测不到SD卡!");
			}
		}
	}

	/**
	 * Publishes only for client 5.9.5 or newer; older clients get an error plus a download dialog.
	 * Like shareToQzone, it writes appName, summary and imageUrl back into the caller's bundle.
	 */
	public void publishToQzone(Activity activity, Bundle params, UiListener listener) {
		Logger.info("openSDK_LOG.Tencent", "publishToQzone()");
		QzonePublish qzonePublish = new QzonePublish(activity, this.impl.token);
		Logger.info("openSDK_LOG.QzonePublish", "publishToQzone() -- start");
		if(params == null) {
			EditTextUtils.notifyError(-6, "传入参数不可以为空", null, listener);
			Logger.error("openSDK_LOG.QzonePublish", "-->publishToQzone, params is null");
			ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", qzonePublish.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "传入参数不可以为空");
		} else if(QQEnvironment.compareQQVersion(activity, "5.9.5") < 0) {
			EditTextUtils.notifyError(-15, "手Q版本过低，请下载安装最新版手Q", null, listener);
			Logger.error("openSDK_LOG.QzonePublish", "-->publishToQzone, this is not support below qq 5.9.5");
			ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", qzonePublish.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "publicToQzone, this is not support below qq 5.9.5");
			DownloadDialog qqDialog = new DownloadDialog(activity, "", qzonePublish.buildDownloadUrl(""), null, qzonePublish.token);
			qqDialog.show();
		} else {
			String summary = params.getString("summary");
			ArrayList<String> imageUrls = params.getStringArrayList("imageUrl");
			String appName = SdkUtils.getAppName(activity);
			// Same appName rule as shareToQzone: the app's own name first, cut to 20 characters
			// plus "...".
			if(appName == null) {
				appName = params.getString("appName");
			} else if(appName.length() > 20) {
				appName = appName.substring(0, 20) + "...";
			}

			if(!TextUtils.isEmpty(appName)) {
				params.putString("appName", appName);
			}

			// summary is written back unchanged, so a missing summary is stored under the key as
			// null.
			params.putString("summary", summary);
			int reqType = params.getInt("req_type");
			// Type 3 keeps only local files. Unlike shareToQzone, an emptied or absent list is not
			// an error, and publishing goes ahead.
			if(reqType == 3) {
				if(imageUrls != null && imageUrls.size() > 0) {
					for(int index = 0; index < imageUrls.size(); ++index) {
						if(!SdkUtils.isLocalFile(imageUrls.get(index))) {
							imageUrls.remove(index);
							--index;
						}
					}

					params.putStringArrayList("imageUrl", imageUrls);
				}

				qzonePublish.publish(activity, params, listener);
				Logger.info("openSDK_LOG.QzonePublish", "publishToQzone() --end");
				return;
			}

			if(reqType == 4) {
				String videoPath = params.getString("videoPath");
				ErrorInfo error;
				// Type 4 needs a local video file. MediaPlayer prepares it asynchronously and
				// VideoPreparedListener or VideoErrorListener carry the publish on, so this method
				// returns before the outcome is known.
				if(SdkUtils.isLocalFile(videoPath)) {
					MediaPlayer player = new MediaPlayer();
					player.setOnPreparedListener(new VideoPreparedListener(qzonePublish, videoPath, params, activity, listener));
					player.setOnErrorListener(new VideoErrorListener(qzonePublish, listener));

					// An exception from setDataSource or prepareAsync is reported through
					// listener.onError.
					try {
						player.setDataSource(videoPath);
						player.prepareAsync();
					} catch (Exception e) {
						Logger.error("openSDK_LOG.QzonePublish", "publishToQzone() exception(s) occurred when preparing mediaplayer");
						error = new ErrorInfo(-5, "请选择有效的视频文件", null);
						// The player is released on this failure path; on success it stays alive
						// for the prepared listener.
						player.release();
						listener.onError(error);
					}
				} else {
					Logger.error("openSDK_LOG.QzonePublish", "publishToQzone() video url invalid");
					// A path that is not a local file fails at once with code -5, and no player is
					// created.
					error = new ErrorInfo(-5, "请选择有效的视频文件", null);
					listener.onError(error);
				}

				return;
			}

			// Any req_type other than 3 or 4, including an absent one read as 0, ends here with
			// code -5.
			EditTextUtils.notifyError(-5, "请选择支持的分享类型", null, listener);
			Logger.error("openSDK_LOG.QzonePublish", "publishToQzone() error--end请选择支持的分享类型");
			ShareReporter.getInstance().report(1, "SHARE_CHECK_SDK", "1000", qzonePublish.token.appId, String.valueOf(4), SystemClock.elapsedRealtime(), 0, 1, "publishToQzone() 请选择支持的分享类型");
		}

	}

	/**
	 * Hands the activity result and listener to the ResultDispatcher singleton; the log records
	 * only whether each argument is null.
	 */
	public static void handleResultData(Intent intent, UiListener listener) {
		Logger.info("openSDK_LOG.Tencent", "handleResultData() data = null ? " + (intent == null) + ", listener = null ? " + (listener == null));
		ResultDispatcher.getInstance().handleResult(intent, listener);
	}

	public void logout(Context context) {
		Logger.info("openSDK_LOG.Tencent", "logout()");
		// Clears the token and accountId but keeps impl, so the same instance can log in again.
		this.impl.token.setToken(null, "0");
		this.impl.token.accountId = null;
	}

	/**
	 * Synchronized so concurrent callers get one shared instance. The same appId reuses it; a
	 * different appId logs the old one out and replaces it. Returns null when the manifest check
	 * fails, but the new instance is still kept; one without impl is built again on the next call.
	 */
	public static synchronized Tencent createInstance(String appId, Context context) {
		// appContext is set on every call, even when the existing instance is reused.
		QQEnvironment.appContext = context.getApplicationContext();
		Logger.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = " + appId);
		// An instance whose impl is null is rebuilt, so a failed manifest check gets another try
		// on each call.
		if(instance == null || instance.impl == null) {
			instance = new Tencent(appId, context);
		} else if(!appId.equals(instance.impl.token.appId)) {
			instance.logout(context);
			instance = new Tencent(appId, context);
		}

		// checkActivities runs separately from the constructor's check and logs a detailed message
		// naming the missing activity.
		if(!checkActivities(context, appId)) {
			return null;
		} else {
			Logger.info("openSDK_LOG.Tencent", "createInstance()  -- end");
			return instance;
		}
	}

	/**
	 * Returns false at the first missing activity, so AssistActivity is checked only once
	 * AuthActivity is found; appId is used only to build the scheme in the logged example.
	 */
	public static boolean checkActivities(Context context, String appId) {
		String message;
		try {
			ComponentName component = new ComponentName(context.getPackageName(), "com.tencent.tauth.AuthActivity");
			context.getPackageManager().getActivityInfo(component, 0);
		} catch (PackageManager.NameNotFoundException ex) {
			message = "没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,请加上com.tencent.tauth.AuthActivity,并配置<data android:scheme=\"tencent" + appId + "\" />,详细信息请查看官网文档.";
			// The appended example puts appId into the data scheme, so the logged manifest snippet
			// matches the caller's own value.
			message = message + "\n配置示例如下: \n<activity\n     android:name=\"com.tencent.tauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n    <category android:name=\"android.intent.category.BROWSABLE\" />\n    <data android:scheme=\"tencent" + appId + "\" />\n</intent-filter>\n</activity>";
			Logger.error("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity" + message);
			return false;
		}

		try {
			ComponentName component = new ComponentName(context.getPackageName(), "com.tencent.connect.common.AssistActivity");
			context.getPackageManager().getActivityInfo(component, 0);
		} catch (PackageManager.NameNotFoundException ex) {
			message = "没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档.";
			message = message + "\n配置示例如下: \n<activity\n     android:name=\"com.tencent.connect.common.AssistActivity\"\n     android:screenOrientation=\"behind\"\n     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n     android:configChanges=\"orientation|keyboardHidden\">\n</activity>";
			Logger.error("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity\n" + message);
			return false;
		}

		return true;
	}

	public void release() {

	}
}
