/*
 * Checks two things in turn. First, the JSON that the stat library's error and monitor events
 * write, tracing each setter and constructor argument to its short key. Second, a QQ share started
 * from DisShareActivity, which opens the share library's ShareActivity. StatConfig.appKey is
 * static and is reset in a finally block, and the toast and dialog shadows hold the latest popup.
 * The share test runs twice on one DisShareActivity: before and after a fake QQ package is
 * installed.
 */
package com.teldato.distribution.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.teldato.distribution.AppTestBase;
import com.teldato.distribution.module.mine.DisShareActivity;
import com.tencent.wxop.stat.StatAppMonitor;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.a.ErrorEvent;
import com.tencent.wxop.stat.a.MonitorStatEvent;

import java.io.File;
import java.io.FileOutputStream;

import me.shaohui.shareutil.ShareActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The stat SDK's error and monitor events, and a QQ share through the QQ SDK (issue 8). */
public class SdkJobsTest extends AppTestBase {

    /**
     * The Robolectric application gives the cache directory for the poster and the package manager
     * whose shadow installs QQ.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The key, channel "play" and version "1.2" come back in the event JSON as "ky", "ch" and
     * "av".
     */
    private StatSpecifyReportedInfo info(String appKey) {
        StatSpecifyReportedInfo info = new StatSpecifyReportedInfo();
        info.setAppKey(appKey);
        info.setInstallChannel("play");
        info.setVersion("1.2");
        return info;
    }

    @Test
    public void errorAndMonitorEventsWriteTheirJson() throws Exception {
        // Arguments as the assertions read them: 7 becomes "si", error type 1 becomes "ea", and a
        // limit of 0 leaves the text uncut at this length.
        JSONObject error = new JSONObject(
                new ErrorEvent(context, 7, "boom happened", 1, 0, null, info("KEY1")).toJsonString());
        assertEquals(3, error.getInt("et"));
        assertEquals("boom happened", error.getString("er"));
        assertEquals(1, error.getInt("ea"));
        assertEquals("KEY1", error.getString("ky"));
        assertEquals("play", error.getString("ch"));
        assertEquals("1.2", error.getString("av"));
        assertEquals(7, error.getInt("si"));
        // Error type 1 writes no thread name, so "tn" is absent.
        assertFalse(error.has("tn"));

        StatAppMonitor monitor = new StatAppMonitor("login");
        monitor.setReqSize(100);
        monitor.setRespSize(2048);
        monitor.setMillisecondsConsume(350);
        monitor.setReturnCode(200);
        MonitorStatEvent event = new MonitorStatEvent(context, 8, monitor, info("KEY1"));
        monitor.setReqSize(1); // the event keeps its own copy
        JSONObject json = new JSONObject(event.toJsonString());
        assertEquals(1002, json.getInt("et"));
        assertEquals("login", json.getString("na"));
        assertEquals(100, json.getLong("rq"));
        assertEquals(2048, json.getLong("rp"));
        assertEquals(350, json.getLong("tm"));
        assertEquals(200, json.getInt("rc"));
        assertEquals(8, json.getInt("si"));
        // The two events take consecutive "idx" values from a counter they share, so this holds
        // only while no other event is built between the two constructors.
        assertEquals(error.getInt("idx") + 1, json.getInt("idx"));
    }

    @Test
    public void errorEventCutsLongTextAndKeepsConfigWhereInfoIsBlank() throws Exception {
        // appKey is static, so the finally block clears it to keep later tests from seeing
        // "CONFIGKEY".
        StatConfig.appKey = "CONFIGKEY";
        try {
            // 250 characters, so a text longer than the cap is cut to exactly StatConfig.O
            // characters when the limit argument is 0.
            String text = "x".repeat(250);
            // A blank app key in the info lets StatConfig.appKey fill "ky". Error type 2 adds
            // "tn".
            JSONObject byConfig = new JSONObject(new ErrorEvent(context, 1, text, 2, 0, null, info(" ")).toJsonString());
            assertEquals(StatConfig.O, byConfig.getString("er").length());
            assertEquals("CONFIGKEY", byConfig.getString("ky"));
            // error types 2 and 3 add the thread the error happened on
            assertEquals(Thread.currentThread().getName(), byConfig.getString("tn"));
            // A limit of 5 cuts the text to "xxxxx". With null info no channel is written, and
            // type 1 adds no thread name.
            JSONObject byLimit = new JSONObject(new ErrorEvent(context, 1, text, 1, 5, null, null).toJsonString());
            assertEquals("xxxxx", byLimit.getString("er"));
            assertFalse(byLimit.has("ch") || byLimit.has("tn"));
        } finally {
            StatConfig.appKey = null;
        }
    }

    private DisShareActivity openShare() throws Exception {
        // A 60×60 PNG in the cache directory gives DisShareActivity a real file behind its
        // "bitmap_path" extra.
        File poster = new File(context.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, DisShareActivity.class)
                .putExtra("bitmap_path", poster.getPath());
        return Robolectric.buildActivity(DisShareActivity.class, intent).setup().get();
    }

    /** Taps a share target; row 3 is QQ. */
    private void tapRow(DisShareActivity share, int position) {
        // The recycler's rows may not be laid out right after setup, so the click waits until a
        // holder exists at that position.
        waitUntil(() -> share.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        share.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling the main looper runs the work the click posted, so the activity start is recorded
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The share library's own screen, which the QQ row starts. */
    private ShareActivity shareToQq(DisShareActivity share) {
        tapRow(share, 3);
        // Robolectric only records the start, so ShareActivity is built by hand from the intent
        // that DisShareActivity started.
        return Robolectric.buildActivity(ShareActivity.class, nextStarted(share)).setup().get();
    }

    @Test
    public void qqShareWithoutQqOffersTheDownloadAndWithQqHandsBackItsAnswer() throws Exception {
        DisShareActivity share = openShare();
        ShareActivity sharing = shareToQq(share);
        // Tencent's QQ share finds no QQ: its download dialog shows, the listener shows no toast
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("QQ is not installed"));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(sharing.isFinishing());

        // The shadow package manager now reports com.tencent.mobileqq, so the second share finds
        // QQ instead of showing the download dialog.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.versionName = "8.9.0";
        shadowOf(context.getPackageManager()).installPackage(qq);
        // A fresh ShareActivity is built from a second tap on the same DisShareActivity.
        sharing = shareToQq(share);
        Intent toQq = shadowOf(sharing).getNextStartedActivity();
        assertTrue(toQq.getData().toString().startsWith("mqqapi://share/to_fri"));
        // QQ's answer comes back to the share listener, and the share screen closes.
        shadowOf(sharing).receiveResult(toQq, Activity.RESULT_OK, new Intent().putExtra("key_response", "{\"ret\":0}"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sharing.isFinishing());
    }
}
