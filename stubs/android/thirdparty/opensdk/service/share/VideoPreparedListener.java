// Stand-in for the QQ open SDK's video check: once the video is readable, its duration and size
// go into the params and the post is published.
package thirdparty.opensdk.service.share;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import java.io.File;

import openapi.UiListener;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final QzonePublish publish;
    private final String videoPath;
    private final Bundle params;
    private final Activity activity;
    private final UiListener listener;

    public VideoPreparedListener(QzonePublish publish, String videoPath, Bundle params,
            Activity activity, UiListener listener) {
        this.publish = publish;
        this.videoPath = videoPath;
        this.params = params;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        params.putLong("videoDuration", player.getDuration());
        params.putLong("videoSize", new File(videoPath).length());
        player.release();
        publish.publish(activity, params, listener);
    }
}
