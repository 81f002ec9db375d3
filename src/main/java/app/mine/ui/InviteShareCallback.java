/*
 * Passes a saved image on to the share screen. When the invite activity reports a saved bitmap,
 * this callback makes the activity's first container visible and then starts DisShareActivity with
 * the saved file's path under the "bitmap_path" extra.
 */
package app.mine.ui;

import android.content.Intent;
import android.view.View;

import app.binding2.ActivityInviteBinding;

import com.teldato.distribution.module.mine.DisShareActivity;
import com.teldato.distribution.module.mine.InviteMemberActivity;

public class InviteShareCallback implements InviteMemberActivity.ShareCallback {
    public final InviteMemberActivity activity;

    public InviteShareCallback(InviteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapSaved(String res) {
        activity.binding.firstContainer.setVisibility(View.VISIBLE);
        Intent intent = new Intent(activity, DisShareActivity.class);
        intent.putExtra("bitmap_path", res);
        activity.startActivity(intent);
    }
}
