// Stand-in for the QQ open SDK's video check failure: an unreadable video ends the publish.
package thirdparty.opensdk.service.share;

import android.media.MediaPlayer;

import openapi.ErrorInfo;
import openapi.UiListener;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    private final UiListener listener;

    public VideoErrorListener(QzonePublish publish, UiListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        player.release();
        listener.onError(new ErrorInfo(-5, "请选择有效的视频文件", null));
        return true;
    }
}
