// ML Kit's DownloadConditions (whether a download needs Wi-Fi) under a readable alias.
package ga;

import com.google.mlkit.common.model.DownloadConditions;

public class RecognitionResult extends DownloadConditions {
    public RecognitionResult(boolean requireWifi) {
        super(requireWifi);
    }
}
