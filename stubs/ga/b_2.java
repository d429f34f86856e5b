// ML Kit's DownloadConditions under its minified name.
package ga;

public class b_2 extends RecognitionResult {
    public b_2(boolean requireWifi) {
        super(requireWifi);
    }
}
