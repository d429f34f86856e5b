// ML Kit's DigitalInkRecognitionModel under a readable alias; hands on to the stand-in.
package ja;

import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;

public class InkModel extends DigitalInkRecognitionModel {
    public InkModel(b_2 identifier) {
        super(identifier);
    }
}
