/*
 * Tracks one DownloadManager download through static state and installs the resulting APK.
 * DownloadCompleteReceiver waits for the completion broadcast whose id equals downloadId and then
 * calls installApk. On each content change, DownloadProgressObserver polls the download's byte
 * counts and status every two seconds on a single-thread executor and sends them to handler.
 * installApk stops that polling, starts the package installer for the downloaded file's URI, then
 * unregisters the receiver and the observer. downloadManager and downloadId must be set before
 * either callback runs.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import app.util.AppContext;
import app.util.ToastUtils;

import com.teldato.distribution.R;

import common.navigation.ActivityNavigator;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DownloadInstaller {

    public static DownloadCompleteReceiver receiver;
    /**
     * Context the receiver was registered on; installApk unregisters through it and then clears
     * it.
     */
    public static Context context;
    /**
     * Id of the tracked download, compared with EXTRA_DOWNLOAD_ID and used as the filter for
     * progress queries.
     */
    public static long downloadId;
    public static DownloadManager downloadManager;
    /**
     * Created in DownloadProgressObserver's constructor and shut down in installApk, which also
     * ends its periodic polls.
     */
    public static ScheduledExecutorService executor;
    public static DownloadProgressObserver observer;
    public static String fileName;
    public static String filePath;

    public static void installApk(Context context) {
        try {
            // 获取安装APK的Intent
            Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Polling is stopped and pending progress messages are dropped before the installer
            // starts, so no progress arrives after installation begins.
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            // From Android 7.0 the receiving installer needs read permission on the URI to open
            // the downloaded file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The receiver's context need not be an Activity, so the installer gets its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);

            // The receiver is unregistered through the context it was registered on; the null
            // check skips this when installApk runs again.
            if (receiver != null) {
                DownloadInstaller.context.unregisterReceiver(receiver);
                receiver = null;
                DownloadInstaller.context = null;
            }
            if (observer != null) {
                AppContext.getContext().getContentResolver().unregisterContentObserver(observer);
            }
        } catch (Exception e) {
            ToastUtils.showToastDuration(context, Toast.LENGTH_SHORT, ActivityNavigator.getString(R.string.install_fail));
            e.printStackTrace();
        }
    }

    public static void resetDownloadState() {

    }

    /**
     * Created when the class loads; it delivers DownloadProgressObserver's callbacks and receives
     * its progress messages.
     */
    @SuppressLint("HandlerLeak")
    public static Handler handler = new DownloadHandler();

    /**
     * 安装ＡＰＫ的广播
     */
    public static class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取下载的文件id
            long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // 判断是否下载完成的广播
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // 判断下载完成的APK
                if (downloadId == reference && reference != -1) {
                    resetDownloadState();
                    installApk(context);
                }

            }
        }
    }

    /**
     * 监听下载进度
     */
    public static class DownloadProgressObserver extends ContentObserver {

        /**
         * Creates a content observer.
         */
        public DownloadProgressObserver() {
            // Observer callbacks run through handler, and each new observer replaces the static
            // executor with a fresh single-thread scheduler.
            super(handler);
            executor = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Each onChange adds another repeating poll that starts at once and repeats every 2
            // seconds; shutting the executor down ends them all.
            executor.scheduleAtFixedRate(() -> {
                // 查询下载进度
                if (handler != null) {
                    // 已下载的字节大小
                    // 下载文件的总字节大小
                    // 下载状态
                    Integer[] progress = getBytesAndStatus(downloadId);
                    // what is 1, arg1 holds the bytes so far, arg2 the total bytes, and obj the
                    // status as an Integer.
                    handler.sendMessage(handler.obtainMessage(1, progress[0], progress[1], progress[2]));
                }
            }, 0, 2, TimeUnit.SECONDS);
        }

        private Integer[] getBytesAndStatus(long downloadId) {
            // The defaults -1, -1 and 0 are returned when the query finds no row for the id.
            Integer[] bytesAndStatus = new Integer[]{-1, -1, 0};
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor c = null;
            try {
                c = downloadManager.query(query);
                if (c != null && c.moveToFirst()) {
                    bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                // The cursor is closed even when getColumnIndexOrThrow throws for a missing
                // column.
                if (c != null) {
                    c.close();
                }
            }
            return bytesAndStatus;
        }

    }
}
