// Stand-in for ML Kit's DigitalInkRecognizerOptions (the model to use) under a readable alias (ML Kit ink, not served here).
package ja;

public class InkRequest {
    public final InkModel model;

    public InkRequest(InkModel model) {
        this.model = model;
    }
}
