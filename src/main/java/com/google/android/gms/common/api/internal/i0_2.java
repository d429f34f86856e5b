/*
 * Plain fields serve two uses, chosen by constructor. One builds a main-thread Handler and a
 * TickRunnable around an Application, starting from ConnectionState.INACTIVO; the other stores
 * three given objects and leaves b null.
 */
package com.google.android.gms.common.api.internal;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.ui2.ConnectionState;
import app.ui2.TickRunnable;

/**
 * The network tester's beeper (the app's own class, kept under the name the tester uses): a is
 * true while it sounds, c the main-thread Handler, d the ToneGenerator, e the link state the
 * beep trace last saw and f the tick that plays the tone for that state.
 */
public final class i0_2 {
    public boolean a;
    public final Application b;
    public final Object c;
    public Object d;
    public Object e;
    public final Object f;

    public i0_2(Application application) {
        this.b = application;
        // getMainLooper binds the Handler to the main thread, whichever thread builds the object.
        this.c = new Handler(Looper.getMainLooper());
        this.e = ConnectionState.INACTIVO;
        // TickRunnable receives this object while it is still being built; a starts false and d
        // starts null here.
        this.f = new TickRunnable(this, 3);
    }

    /**
     * As the camera preview's stream-state observer: c the camera info, d the stream state it
     * updates and f the preview implementation (b, the beeper's Application, stays null).
     */
    public i0_2(Object cameraInfo, Object streamState, Object implementation) {
        this.b = null;
        this.c = cameraInfo;
        this.d = streamState;
        this.f = implementation;
    }
}
