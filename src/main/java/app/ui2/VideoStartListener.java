/*
 * Starts playback on the given MediaPlayer as soon as it reports that it is prepared; it does
 * nothing else.
 */
package app.ui2;

import android.media.MediaPlayer;

import com.example.obbevo.CenterCropVideoView;

public final class VideoStartListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int defaultValue = CenterCropVideoView.DEFAULT_VALUE;
        mediaPlayer.start();
    }
}
