// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: CaptureConfig.Builder.
package capture;

import cameraimpl.CaptureConfig;
import cameraimpl.ImmutableOptions;
import cameraimpl.OptionsStore;

import java.util.ArrayList;
import java.util.List;

public class CaptureConfigBuilder {
    public int templateType;
    public boolean useRepeating;
    private final List<Object> options = new ArrayList<>();

    public final List<Object> callbacks = new ArrayList<>();

    public void addOptions(Object option) {
        options.add(option);
    }

    public void addCallback(Object callback) {
        callbacks.add(callback);
    }

    /**
     * Adds none of the options, template or callbacks given to this builder: the config always
     * holds an empty options bundle, while CameraX's builder carries them into the config.
     */
    public CaptureConfig build() {
        return new CaptureConfig(ImmutableOptions.from(OptionsStore.create()));
    }
}
