// Stand-in for ML Kit's DownloadConditions (not served here): whether a model download needs Wi-Fi.
package com.google.mlkit.common.model;

public class DownloadConditions {
    public final boolean requireWifi;

    public DownloadConditions(boolean requireWifi) {
        this.requireWifi = requireWifi;
    }
}
