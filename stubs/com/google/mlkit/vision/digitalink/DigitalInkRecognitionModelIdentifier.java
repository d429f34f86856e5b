// Stand-in for ML Kit's DigitalInkRecognitionModelIdentifier (not served here): a model's language tag.
package com.google.mlkit.vision.digitalink;

public class DigitalInkRecognitionModelIdentifier {
    public final String languageTag;

    public DigitalInkRecognitionModelIdentifier(String languageTag) {
        this.languageTag = languageTag;
    }
}
