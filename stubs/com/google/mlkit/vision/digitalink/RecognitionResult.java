// Stand-in for ML Kit's ink RecognitionResult (not served here): the recognized candidates, best
// first. The stand-in recognizer has no model, so its results hold none.
package com.google.mlkit.vision.digitalink;

import java.util.Collections;
import java.util.List;

public class RecognitionResult {
    public List<RecognitionCandidate> getCandidates() {
        return Collections.emptyList();
    }
}
