/*
 * Filters a camera list down to the entries equal to the selector's `a` value and returns them in
 * a new ArrayList, in input order.
 */
package app.ui2;

import com.example.obbevo.VerificarCamaraActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

// Keeps only the camera that matches the selected one.
public final class CameraFilter implements b0.q_2 {

    public final pb.g_2 selector;

    public CameraFilter(pb.g_2 selector) {
        this.selector = selector;
    }

    @Override
    public final ArrayList a(List camaras) {
        int i = VerificarCamaraActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(camaras, "camaras");
        Iterable iterable = camaras;
        ArrayList destination = new ArrayList();
        for (Object element : iterable) {
            // Intrinsics.areEqual is a null-safe equals, so several equal entries all survive, and
            // an empty input gives an empty list.
            if (Intrinsics.areEqual((d0.q_2) element, this.selector.a)) {
                destination.add(element);
            }
        }
        return destination;
    }
}
