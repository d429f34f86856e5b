// Stand-in for ML Kit's DigitalInkRecognitionModel (digital ink recognition, not served here): the
// handwriting model of one language, named by its identifier.
package com.google.mlkit.vision.digitalink;

public class DigitalInkRecognitionModel {
    public final DigitalInkRecognitionModelIdentifier identifier;

    public DigitalInkRecognitionModel(DigitalInkRecognitionModelIdentifier identifier) {
        this.identifier = identifier;
    }
}
