// ML Kit's DownloadConditions under its minified name.
package ga;

public class b_2 extends com.google.mlkit.common.model.DownloadConditions {
    public b_2(boolean requireWifi) {
        super(requireWifi);
    }
}
