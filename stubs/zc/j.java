// kotlinx.serialization's SerialKind under its minified name: h is SerialKind.CONTEXTUAL.
package zc;

import kotlinx.serialization.descriptors.SerialKind;

public final class j {
    private j() {}

    public static final SerialKind h = SerialKind.CONTEXTUAL.INSTANCE;
}
