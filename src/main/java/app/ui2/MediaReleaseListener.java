package app.ui2;

import android.media.MediaPlayer;

public final class MediaReleaseListener implements MediaPlayer.OnCompletionListener {

    /** Libera el reproductor al terminar la reproducción. */
    @Override
    public final void onCompletion(MediaPlayer player) {
        // After release this player cannot be started again. Playing again needs a new player.
        player.release();
    }
}
