// Stand-in for ML Kit's ink RecognitionCandidate (not served here): one recognized text.
package com.google.mlkit.vision.digitalink;

public class RecognitionCandidate {
    private final String text;

    public RecognitionCandidate(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
