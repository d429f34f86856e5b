/*
 * Plays a video muted and on loop on a TextureView, and sizes the view from the video's own width
 * and height. setVideoURI stores the URI, reads the size with MediaMetadataRetriever and asks for
 * a new layout. Playback starts from setVideoURI if the surface already exists, or from
 * onSurfaceTextureAvailable when it arrives, so either order works. Each start releases the
 * previous MediaPlayer. The player is also released on error, on surface destruction and on
 * detach, so mediaPlayer holds at most one.
 */
package com.example.obbevo;

import a1.f_2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;


import app.ui2.VideoStartListener;
import app.ui2.CenterCropErrorListener;
import kotlin.text.StringsKt;

/** Vídeo en bucle y sin sonido, escalado entre el ajuste y el recorte de la vista. */
public final class CenterCropVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public static final int DEFAULT_VALUE = 0;

    public Uri videoUri;
    public MediaPlayer mediaPlayer;
    /** Dimensiones del vídeo (leídas con MediaMetadataRetriever) para el cálculo de aspecto. */
    public int videoWidth, videoHeight;
    /**
     * True between onSurfaceTextureAvailable and onSurfaceTextureDestroyed; setVideoURI checks it
     * to decide whether to start playback now or wait for the surface.
     */
    public boolean surfaceReady;

    public CenterCropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.setSurfaceTextureListener(this);
        this.setOpaque(false);
    }

    /**
     * Does nothing, silently, without a URI or a surface texture. Whichever comes later,
     * setVideoURI or surface creation, makes the call that succeeds.
     */
    public final void startPlayback() {
        Uri uri = videoUri;
        if (uri == null) {
            return;
        }
        SurfaceTexture st = getSurfaceTexture();
        if (st == null) {
            return;
        }
        releasePlayer();

        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setSurface(new Surface(st));
            mp.setDataSource(getContext(), uri);
            mp.setLooping(true);
            mp.setVolume(0f, 0f);
            mp.setOnPreparedListener(new VideoStartListener());
            mp.setOnErrorListener(new CenterCropErrorListener(this));
            mp.prepareAsync();
            mediaPlayer = mp;
        } catch (Exception ignored) {
            // Any failure during setup releases the new player, so no half-built player is kept.
            try { mp.release(); } catch (Exception ignored2) { }
            mediaPlayer = null;
        }
    }

    /** A player that failed is let go; the view stays empty until a new URI is set. */
    public final void handlePlaybackError() {
        releasePlayer();
    }

    public final void releasePlayer() {
        MediaPlayer mp = mediaPlayer;
        if (mp != null) {
            // stop can throw when the player is not prepared or is in an error state. Each call is
            // guarded on its own so that release still runs.
            try { mp.stop(); } catch (Exception ignored) { }
            try { mp.release(); } catch (Exception ignored) { }
        }
        mediaPlayer = null;
    }

    @Override
    public final void onDetachedFromWindow() {
        releasePlayer();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 1920×1080 video in a 1080×1920 spec gives scaleX 0.5625 and scaleY about
        // 1.778. f_2.c then gets 1.778, 0.5625, the 0.8 zoom and 0.5625, and its result scales
        // both video sides, truncated to int. Spec sizes are used whatever the spec mode.
        if (videoWidth > 0 && videoHeight > 0) {
            int measuredW = MeasureSpec.getSize(widthMeasureSpec);
            int measuredH = MeasureSpec.getSize(heightMeasureSpec);
            float scaleX = (float) measuredW / videoWidth;
            float scaleY = (float) measuredH / videoHeight;
            float zoom = 0.8f;
            float scale = f_2.c(Math.max(scaleX, scaleY), Math.min(scaleX, scaleY), zoom, Math.min(scaleX, scaleY));
            setMeasuredDimension((int) (videoWidth * scale), (int) (videoHeight * scale));
        } else {
            // An unknown video size (0 after a failed or missing read) falls back to the normal
            // TextureView measure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceReady = true;
        startPlayback();
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceReady = false;
        releasePlayer();
        // Returning true lets the SurfaceTexture be released once this callback ends.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public final void setVideoURI(Uri nuevo) {
        videoUri = nuevo;
        // Leer dimensiones del vídeo para el escalado proporcional.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), nuevo);
            String strW = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // A missing or non-numeric value becomes 0, which makes onMeasure use the default
            // measure.
            Integer parsedW = strW != null ? StringsKt.toIntOrNull(strW) : null;
            videoWidth = parsedW != null ? parsedW : 0;
            String strH = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Integer parsedH = strH != null ? StringsKt.toIntOrNull(strH) : null;
            videoHeight = parsedH != null ? parsedH : 0;
        } catch (Exception ignored) {
            videoWidth = 0;
            videoHeight = 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // release declares IOException, which is rethrown unchecked through sneakyThrow.
                throw sneakyThrow(e);
            }
        }
        requestLayout();
        if (surfaceReady) {
            startPlayback();
        }
    }

    /** Relanza una excepción comprobada sin declararla. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T does nothing at run time and the checked exception
        // escapes without a throws clause. The RuntimeException return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
