/*
 * Static helpers that each wrap one platform call. They turn off navigation-bar and status-bar
 * contrast enforcement on a window, and open a content URI as an image-typed asset file. They also
 * save styleable attribute data for a CoordinatorLayout or RecyclerView and enable TLS session
 * tickets on an SSL socket.
 */
package androidx.lifecycle;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;

import java.io.FileNotFoundException;

import javax.net.ssl.SSLSocket;

public abstract class u0_2 {
    public static void B(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    /**
     * Asks for any image MIME type, with the caller's options bundle and no cancellation signal.
     * The open cannot be cancelled, and FileNotFoundException passes straight to the caller.
     */
    public static AssetFileDescriptor c(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static void o(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void p(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // Uses the coordinatorLayoutStyle theme attribute as the default style, with 0 as the
        // default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void q(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        // Unlike p, the default style attribute comes from the caller as i; the default style
        // resource is still 0.
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static void t(SSLSocket sSLSocket) {
        // SSLSockets.setUseSessionTickets accepts only sockets created by the platform's own
        // provider and throws IllegalArgumentException for any other.
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}
