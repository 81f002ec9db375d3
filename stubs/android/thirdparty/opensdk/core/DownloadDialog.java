// Stand-in for the QQ open SDK's "get QQ" dialog (renamed thirdparty.opensdk.core.DownloadDialog):
// offers to open the QQ download page when QQ is missing or too old.
package thirdparty.opensdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import thirdparty.opensdk.service.auth.QQToken;

public class DownloadDialog extends AlertDialog {

    public DownloadDialog(Activity activity, String title, String url,
            DialogInterface.OnCancelListener cancelListener, QQToken token) {
        super(activity);
        setTitle(title);
        setMessage("QQ is not installed or too old. Download the latest QQ?");
        setButton(BUTTON_POSITIVE, "Download",
                (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        setButton(BUTTON_NEGATIVE, "Cancel", (dialog, which) -> cancel());
        setOnCancelListener(cancelListener);
    }
}
