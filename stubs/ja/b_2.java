// ML Kit's DigitalInkRecognitionModelIdentifier under its minified name (stand-in): b is the model's
// language tag; f lists the identifiers by language, d is the first. The stand-in knows the one
// language the app asks for.
package ja;

import com.google.android.gms.internal.mlkit_vision_digital_ink.zzaky;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier;

public class b_2 extends DigitalInkRecognitionModelIdentifier {
    public static final b_2 d = new b_2(new j("es"));
    public static final zzaky<String, b_2> f = new zzaky<String, b_2>().put(d.b.a, d);

    public final j b;

    public b_2(j tag) {
        super(tag.tag);
        this.b = tag;
    }
}
