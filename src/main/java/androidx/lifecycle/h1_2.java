/*
 * Five untyped slots, b to f, plus a kind in a, all set once by the constructor.
 * ClienteFiscalAction uses it to carry five text inputs with kind 0. The methods o and r instead
 * treat it as a capture node, casting b to the image consumer and c to the failure consumer
 * without looking at a. They therefore need an instance whose b or c holds such a Consumer, or the
 * cast throws ClassCastException.
 */
package androidx.lifecycle;

import androidx.core.util.Consumer;

import androidx.camera.core.ImageCaptureException;
import camera.ImageProxy;

/**
 * A view binding shared by several layouts; the kind tells which (13: layout/item_banner, with the
 * root FrameLayout in b, the image in c, the title in d, its overlay in e and the video in f).
 * Fields are typed Object because each layout puts other view types in them; callers cast.
 */
public final class h1_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final int a;

    public h1_2(Object b, Object c, Object d, Object e, Object f, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.a = kind;
    }

    /** As the capture node: an image taken from the reader goes on to the image consumer in b. */
    public void o(ImageProxy image) {
        ((Consumer<ImageProxy>) b).accept(image);
    }

    /** As the capture node: a failure to take the image goes on to the failure consumer in c. */
    public void r(ImageCaptureException exception) {
        ((Consumer<ImageCaptureException>) c).accept(exception);
    }
}
