// Stand-in for ML Kit's Ink (its strokes) under a readable alias (ML Kit ink, not served here).
package ja;

import com.google.android.gms.internal.mlkit_vision_digital_ink.zzajm;

public class InkData {
    public final zzajm strokes;

    public InkData(zzajm strokes) {
        this.strokes = strokes;
    }
}
