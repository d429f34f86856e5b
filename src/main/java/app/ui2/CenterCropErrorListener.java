/*
 * Sends MediaPlayer playback errors to the CenterCropVideoView this listener was built with.
 */
package app.ui2;

import android.media.MediaPlayer;

import com.example.obbevo.CenterCropVideoView;

public final class CenterCropErrorListener implements MediaPlayer.OnErrorListener {
   public final CenterCropVideoView view;

   public CenterCropErrorListener(CenterCropVideoView view) {
      this.view = view;
   }

   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      CenterCropVideoView view = this.view;
      view.handlePlaybackError();
      // Returning true marks the error as handled, so MediaPlayer does not go on to call its
      // completion listener.
      return true;
   }
}
