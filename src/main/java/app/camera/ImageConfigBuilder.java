/*
 * Collects still-capture options in an OptionsStore and turns them into a StillCapture. Mode 1
 * comes from the store constructor, or from the int constructor given 1, and it pins the target
 * class and makes sure a target name exists as soon as the builder is made. create(...) instead
 * builds a mode-0 builder whose empty store is then filled by the source, which visits its options
 * through a kind-0 ListenerAdapter. getMutableConfig exposes the live store for more edits, and
 * getUseCaseConfig wraps it as it stands. buildConfig fills in the input format, validates the
 * result, derives the crop ratio and checks the flash mode before returning.
 */
package app.camera;

import android.util.Rational;
import android.util.Size;

import cameracore.ConfigBuilder;
import cameracore.StillCapture;
import camera.ViewBindings;

import cameraimpl.CaptureConfig;
import cameraimpl.ImmutableOptions;
import cameraimpl.InputConfig;
import cameraimpl.MutableOptions;
import cameraimpl.Option;
import cameraimpl.OptionSource;
import cameraimpl.OptionsStore;
import cameraimpl.OutputConfig;
import cameraimpl.UseCaseConfigBuilder;
import cameraimpl.UseCaseSettings;

import cameraoptions.IoConfig;
import cameraoptions.TargetOptions;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class ImageConfigBuilder
        implements ConfigBuilder, UseCaseConfigBuilder {
    /**
     * Holds whatever int the constructor received; getMutableConfig returns the same store for
     * every value.
     */
    public int mode;
    public final OptionsStore config;

    public ImageConfigBuilder(int n) {
        mode = n;
        // Only n == 1 stamps the target options; any other n, including the 0 used by create(...),
        // leaves the new store empty.
        switch (n) {
            case 1:
                this.config = OptionsStore.create();
                // Same setup as the options-store constructor.
                checkTargetOptions();
                return;
            default:
                this.config = OptionsStore.create();
                return;
        }
    }

    /**
     * The builder is in mode 0.
     */
    public static ImageConfigBuilder create(final OptionSource source) {
        ImageConfigBuilder builder = new ImageConfigBuilder(0);

        final ImageConfigBuilder finalBuilder = builder;
        // Runs after construction, so the store already exists when the source pushes its options
        // into it through the adapter.
        source
                .visitOptions(
                        new ListenerAdapter(0, finalBuilder, source));

        return builder;
    }
    @Override
    public final MutableOptions getMutableConfig() {
        switch (mode) {
            case 0:
                // Mode 0 returns the store as well.
                return config;

            default:
                return config;
        }
    }
    @Override
    public UseCaseSettings getUseCaseConfig() {
        // Unlike buildConfig, this applies no input-format default, no validation and no
        // flash-mode check.
        return new CaptureConfig(ImmutableOptions.from(config));
    }

    public StillCapture buildConfig() {
        Option option = CaptureConfig.BUFFER_FORMAT;
        OptionsStore options = this.config;
        Object format = null;

        try {
            format = options.retrieve(option);
        } catch (IllegalArgumentException ignored) {}
        // A present buffer format is mirrored into INPUT_FORMAT; an absent or null one falls back
        // to 256. This insert happens before the snapshot below, so CaptureConfig and validate
        // both see it.
        if ((Integer) format != null) {
            options.insert(InputConfig.INPUT_FORMAT, (Integer) format);
        } else {
            options.insert(InputConfig.INPUT_FORMAT, 256);
        }

        CaptureConfig captureConfig = new CaptureConfig(ImmutableOptions.from(options));
        OutputConfig.validate(captureConfig);
        StillCapture capture = new StillCapture(captureConfig);
        option = OutputConfig.TARGET_RESOLUTION;
        Object resolution = null;

        try {
            resolution = options.retrieve(option);
        } catch (IllegalArgumentException ignored) {}
        // Example: a stored 4000x3000 target resolution gives cropAspectRatio 4000/3000; with no
        // resolution stored, the field is left untouched.
        Size size = (Size) resolution;
        if (size != null) {
            capture.cropAspectRatio = new Rational(size.getWidth(), size.getHeight());
        }
        option = IoConfig.IO_EXECUTOR;

        // ViewBindings.ioExecutor() is the default, replaced by a stored IO_EXECUTOR when one
        // exists; a stored null still reaches the null check.
        Object ioExecutor = ViewBindings.ioExecutor();
        try {
            ioExecutor = options.retrieve(option);
        } catch (IllegalArgumentException ignored) {}
        ViewBindings.checkNotNull((Executor) ioExecutor, "The IO executor can't be null");

        option = CaptureConfig.FLASH_MODE;
        // Checked only when the key exists. A null, or any value other than 0, 1 or 2 (for example
        // 3), throws, so the StillCapture built above is never returned.
        if (options.entries.containsKey(option)) {
            Integer flashMode = (Integer) options.retrieve(option);
            if (flashMode == null || !flashMode.equals(Integer.valueOf(0)) && !flashMode.equals(Integer.valueOf(1))
                && !flashMode.equals(Integer.valueOf(2))) {
                throw new IllegalArgumentException("The flash mode is not allowed to set: " + flashMode);
            }
        }

        return capture;
    }

    /**
     * Throws from checkTargetOptions if the supplied store already names a target class other than
     * StillCapture.
     */
    public ImageConfigBuilder(OptionsStore d) {
        mode = 1;
        this.config = d;
        checkTargetOptions();
    }

    // Rejects a foreign target class, then fills in the target class and a unique target name.
    private void checkTargetOptions() {
        // A missing or null target class passes; after the check the class is always written as
        // StillCapture. A name is generated only when none is stored, as the canonical class name,
        // a dash and a random UUID, so an existing name is kept.
        Object targetClass = null;
        try {
            targetClass = this.config.retrieve(TargetOptions.TARGET_CLASS);
        } catch (IllegalArgumentException ignored) {}
        Class clazz = (Class) targetClass;
        if (clazz != null && !clazz.equals(StillCapture.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + clazz);
        }
        this.config.insert(TargetOptions.TARGET_CLASS, StillCapture.class);
        Object targetName = null;
        try {
            targetName = this.config.retrieve(TargetOptions.TARGET_NAME);
        } catch (IllegalArgumentException ignored) {}
        if (targetName == null) {
            String str = StillCapture.class.getCanonicalName() + "-" + UUID.randomUUID();
            this.config.insert(TargetOptions.TARGET_NAME, str);
        }
    }
}
