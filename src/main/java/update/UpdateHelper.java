package update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.areapicker.VersionDialog;
import app.download.DownloadInstaller;
import app.util.AppContext;

import com.teldato.distribution.entity.home.UpdateEntity;
import com.teldato.distribution.http.RxDisposeManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Downloads the package the update check offered through the system DownloadManager.
 * DownloadInstaller's receiver then hands the finished file to the package installer.
 */
public class UpdateHelper {

    /**
     * The running download. Disposing it removes the download and stops listening for it.
     */
    public static Disposable downloadTask;

    /**
     * The receiver is registered on the given context, so installApk starts the installer from it.
     */
    public static void startUpdate(Context context, UpdateEntity data, VersionDialog dialog) {
        dialog.dismiss();
        // A second confirm replaces the download started by the first one.
        RxDisposeManager.dispose(downloadTask);

        Uri uri = Uri.parse(data.getUrl());
        DownloadInstaller.fileName = uri.getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(DownloadInstaller.fileName);
        request.setDescription(data.getDesc());
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, DownloadInstaller.fileName);
        DownloadInstaller.filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                + "/" + DownloadInstaller.fileName;

        DownloadInstaller.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = DownloadInstaller.downloadManager.enqueue(request);
        DownloadInstaller.downloadId = id;

        DownloadInstaller.context = context;
        DownloadInstaller.receiver = new DownloadInstaller.DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The completion broadcast comes from the download provider's process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(DownloadInstaller.receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(DownloadInstaller.receiver, filter);
        }
        DownloadInstaller.observer = new DownloadInstaller.DownloadProgressObserver();
        AppContext.getContext().getContentResolver().registerContentObserver(
                Uri.parse("content://downloads/my_downloads"), true, DownloadInstaller.observer);

        downloadTask = Disposables.fromAction(() -> {
            DownloadInstaller.downloadManager.remove(id);
            if (DownloadInstaller.receiver != null) {
                DownloadInstaller.context.unregisterReceiver(DownloadInstaller.receiver);
                DownloadInstaller.receiver = null;
                DownloadInstaller.context = null;
            }
            if (DownloadInstaller.observer != null) {
                AppContext.getContext().getContentResolver().unregisterContentObserver(DownloadInstaller.observer);
            }
        });
    }
}
