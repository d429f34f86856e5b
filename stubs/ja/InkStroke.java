// Stand-in for ML Kit's Ink.Stroke (its points) under a readable alias (ML Kit ink, not served here).
package ja;

import com.google.android.gms.internal.mlkit_vision_digital_ink.zzajm;

public class InkStroke {
    public final zzajm points;

    public InkStroke(zzajm points) {
        this.points = points;
    }
}
