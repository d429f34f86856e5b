/*
 * Shows a camera preview zoomed so that its horizontal angle of view matches a target lens angle,
 * read from the intent extra "grados_lente" with a default of 90. onCreate finds every required
 * child view and throws if one is absent, then wires four click listeners and either starts the
 * camera or asks for the camera permission. startCamera shares a single provider initialisation
 * future and chains a callback onto it. applyZoomLimit works out the camera's real angle through
 * calculateFieldOfView and sets the zoom ratio to real angle divided by target angle, clamped to
 * the camera's range. It shows a warning when the angle cannot be read or cannot be matched
 * exactly, and onDestroy releases the stored provider.
 */
package com.example.obbevo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.util.SizeF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import activityresult.ResultLauncher;

import appcompat.CompatActivity;

import bindings.LayoutBinding;

import camerabackend.BackendCameraInfo;

import cameracore.CameraConfigSource;
import cameracore.CameraUseCase;
import cameracore.CoreUtils;
import androidx.viewbinding.ViewBindings;
import cameracore.ZoomRange;

import cameraimpl.CameraInfoBase;

import camerainternal.CameraAdapter;

import camerainterop.InteropCameraInfo;

import cameralifecycle.BoundCamera;
import cameralifecycle.CameraProvider;
import cameralifecycle.VerificarCamaraCallback;

import com.google.android.material.button.MaterialButton;

import compat.ContextHelper;

import f.ResultContract;

import java.util.concurrent.Executor;

import functions.CallbackFunction;

import futurechain.ChainedFuture;
import futurechain.FutureTransforms;

import futures.ResultFuture;

import java.io.File;

import nd.RangeUtils;

import app.dispatch2.LongPressTask;

import support.SharedHelpers;

import tasks.InitializerTask;

import u3.HashUtils;

import app.ui2.ActivityUtils;
import app.ui2.VerificarCamaraClickListener;

public final class VerificarCamaraActivity extends CompatActivity {
    /** Read, and not used, by the click handling and the lens filter of this screen. */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Holds the views found in onCreate; applyZoomLimit writes its warnings through it, so it must
     * be set before that method runs.
     */
    public LayoutBinding binding;
    public File photoFile;
    public CameraUseCase cameraInfoHolder;
    /**
     * Stays null until assigned elsewhere; while it is null, applyZoomLimit returns without
     * touching the zoom.
     */
    public BoundCamera cameraHolder;
    /**
     * Released in onDestroy, and only when it is non-null.
     */
    public CameraProvider cameraProvider;
    /**
     * Target horizontal angle in degrees; it is the divisor of the zoom ratio in applyZoomLimit,
     * and onCreate overwrites the 90 default from the intent.
     */
    public float lensDegrees = 90f;

    /**
     * Created while the instance is built, before onCreate runs, so it already exists when
     * onCreate launches it for the camera permission.
     */
    public final ResultLauncher permissionLauncher =
            (ResultLauncher) registerForResult(new ResultContract(4), new VerificarCamaraCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);
        View vinc = getLayoutInflater().inflate(R.layout.activity_verificar_camara, null, false);
        // Always holds the id of the view currently being looked up, so the exception at the end
        // names the first one that was not found.
        int missingId = R.id.barraConfirmarFoto;
        LinearLayout barraConfirmarFoto = (LinearLayout) ViewBindings.findChildViewById(vinc, R.id.barraConfirmarFoto);
        if (barraConfirmarFoto != null) {
            missingId = R.id.btnAceptarFoto;
            MaterialButton btnAceptarFoto = (MaterialButton) ViewBindings.findChildViewById(vinc, R.id.btnAceptarFoto);
            if (btnAceptarFoto != null) {
                missingId = R.id.btnCerrarVerificar;
                ImageButton btnCerrarVerificar = (ImageButton) ViewBindings.findChildViewById(vinc, R.id.btnCerrarVerificar);
                if (btnCerrarVerificar != null) {
                    missingId = R.id.btnObturador;
                    ImageButton btnObturador = (ImageButton) ViewBindings.findChildViewById(vinc, R.id.btnObturador);
                    if (btnObturador != null) {
                        missingId = R.id.btnRepetirFoto;
                        MaterialButton btnRepetirFoto = (MaterialButton) ViewBindings.findChildViewById(vinc, R.id.btnRepetirFoto);
                        if (btnRepetirFoto != null) {
                            missingId = R.id.ivFotoCapturada;
                            ImageView ivFotoCapturada = (ImageView) ViewBindings.findChildViewById(vinc, R.id.ivFotoCapturada);
                            if (ivFotoCapturada != null) {
                                missingId = R.id.previewView;
                                PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(vinc, R.id.previewView);
                                if (previewView != null) {
                                    missingId = R.id.tvAvisoZoomLimitado;
                                    TextView tvAvisoZoomLimitado = (TextView) ViewBindings.findChildViewById(vinc, R.id.tvAvisoZoomLimitado);
                                    if (tvAvisoZoomLimitado != null) {
                                        missingId = R.id.tvLeyendaZoom;
                                        TextView tvLeyendaZoom = (TextView) ViewBindings.findChildViewById(vinc, R.id.tvLeyendaZoom);
                                        if (tvLeyendaZoom != null) {
                                            // Reached only when all nine lookups returned views;
                                            // the root is the FrameLayout that becomes the content
                                            // view.
                                            binding = new LayoutBinding((FrameLayout) vinc, barraConfirmarFoto, btnAceptarFoto, btnCerrarVerificar, btnObturador, btnRepetirFoto, ivFotoCapturada, previewView, tvAvisoZoomLimitado, tvLeyendaZoom);
                                            setContentView((FrameLayout) vinc);
                                            ActivityUtils.afterSetContentView(this);
                                            // A missing extra keeps 90, which also matches the
                                            // field's initial value.
                                            lensDegrees = getIntent().getFloatExtra("grados_lente", 90f);

                                            ((TextView) binding.tvLeyendaZoom).setText("Zoom ajustado para simular cámara de " + formatDegrees(lensDegrees));

                                            ((ImageButton) binding.btnCerrarVerificar).setOnClickListener(new VerificarCamaraClickListener(this, 0));
                                            ((ImageButton) binding.btnObturador).setOnClickListener(new VerificarCamaraClickListener(this, 1));
                                            ((MaterialButton) binding.btnRepetirFoto).setOnClickListener(new VerificarCamaraClickListener(this, 2));
                                            ((MaterialButton) binding.btnAceptarFoto).setOnClickListener(new VerificarCamaraClickListener(this, 3));

                                            // With the permission already granted the camera
                                            // starts at once; otherwise the launcher registered
                                            // above handles the request.
                                            if (ContextHelper.checkSelfPermission(this, Manifest.permission.CAMERA)
                                                    == PackageManager.PERMISSION_GRANTED) {
                                                startCamera();
                                            } else {
                                                permissionLauncher.launch(Manifest.permission.CAMERA);
                                            }
                                            // Returning here skips the throw below, which only a
                                            // failed lookup can reach.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(vinc.getResources().getResourceName(missingId)));
    }

    /**
     * A value equal to its integer part goes through HashUtils.concat with a degree sign, so 90f
     * gives the whole number form. Any other value is printed with one decimal by String.format in
     * the default locale, so 63.7f gives "63.7°", or "63,7°" in locales that use a decimal comma.
     */
    public static String formatDegrees(float deg) {
        int whole = (int) deg;
        if (deg == whole) return HashUtils.concat(whole, "°");
        return String.format("%.1f", Float.valueOf(deg)) + "°";
    }

    public final void applyZoomLimit() {
        BoundCamera cameraHolder = this.cameraHolder;
        // No camera is bound yet, so there is nothing to zoom.
        if (cameraHolder == null) return;
        CameraAdapter camera = cameraHolder.cameraAdapter;
        Float realDegrees = calculateFieldOfView(camera.cameraInfo);
        // Without a readable angle no ratio can be derived, so only the warning is shown and the
        // zoom is left as it is.
        if (realDegrees == null) {
            ((TextView) binding.tvAvisoZoomLimitado).setText("No se pudo leer el ángulo real de tu cámara — verifica a ojo con precaución");
            ((TextView) binding.tvAvisoZoomLimitado).setVisibility(View.VISIBLE);
            return;
        }
        // The angle is treated as shrinking in proportion to the zoom. A real 70° and a target of
        // 35° give a ratio of 2.0, while a target of 90° gives about 0.78, a widening that many
        // cameras cannot reach.
        float targetRatio = realDegrees / lensDegrees;
        ZoomRange zoomRange = (ZoomRange) camera.cameraInfo.baseInfo.getZoomState().getValue();
        // Without a zoom state the range collapses to [1, 1], so any target other than 1 is
        // clamped to 1 and triggers the warning.
        float minZoom = zoomRange != null ? zoomRange.getMinZoomRatio() : 1f;
        float maxZoom = zoomRange != null ? zoomRange.getMaxZoomRatio() : 1f;
        float clampedRatio = RangeUtils.coerceIn(targetRatio, minZoom, maxZoom);
        camera.cameraControl.setZoomRatio(clampedRatio);
        // An exact float comparison, so any clamping at all shows the warning. For example, a real
        // 70° with a 1.0 minimum and a 90° target reports about 70°.
        if (clampedRatio != targetRatio) {
            float achievedDegrees = realDegrees / clampedRatio;
            ((TextView) binding.tvAvisoZoomLimitado).setText("Tu cámara no alcanza ese ángulo exacto — mostrando ~"
                    + formatDegrees(achievedDegrees) + ", lo más cercano posible");
            ((TextView) binding.tvAvisoZoomLimitado).setVisibility(View.VISIBLE);
        }
    }

    // Horizontal field of view in degrees, from the sensor width and the first focal length
    public static Float calculateFieldOfView(CameraInfoBase cameraInfo) {
        // The angle is 2·atan(width / (2·focal)). For example, a 6.4 mm sensor width and a 4.0 mm
        // focal length give 2·atan(0.8), which is about 77.3°.
        try {
            CameraInfoBase implementation = cameraInfo.getImplementation();
            // Any exception thrown here or further down, such as one from this check, is caught
            // below and turned into null.
            CoreUtils.checkArgument("CameraInfo doesn't contain Camera2 implementation.", implementation instanceof BackendCameraInfo);
            InteropCameraInfo from = ((BackendCameraInfo) implementation).interopInfo;
            CameraCharacteristics.Key<float[]> key = CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS;
            BackendCameraInfo backendInfo = (BackendCameraInfo) from.cameraInfoImpl;
            Float focalLength = null;
            float[] focalLengths = (float[]) backendInfo.characteristics.get(key);
            SizeF sensorSize = (SizeF) backendInfo.characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            // An empty or absent array leaves focalLength null, and the guard below then returns
            // null.
            if (focalLengths != null && focalLengths.length != 0) {
                focalLength = focalLengths[0];
            }
            // Returns null when the focal length is missing, zero or negative, which keeps the
            // division and the arctangent meaningful.
            if (focalLength == null || sensorSize == null || focalLength <= 0.0f) {
                return null;
            }
            return (float) Math.toDegrees(Math.atan(sensorSize.getWidth() / (focalLength.floatValue() * 2.0)) * 2.0);
        } catch (Exception ex) {
            return null;
        }
    }

    public final void startCamera() {
        CameraProvider provider = CameraProvider.instance;
        Object lock = provider.lock;
        ResultFuture initFuture;
        // Provider initialisation is started only once and shared
        synchronized (lock) {
            initFuture = provider.initFuture;
            if (initFuture == null) {
                CameraConfigSource configSource = new CameraConfigSource(this);
                // The future is stored while the lock is still held, so later calls, including
                // ones from other instances of this screen, reuse the same initialisation.
                initFuture = SharedHelpers.getFuture(new InitializerTask(11, provider, configSource));
                provider.initFuture = initFuture;
            }
        }
        VerificarCamaraCallback callback = new VerificarCamaraCallback(this);
        Executor executor = CoreUtils.defaultExecutor();
        // The callback runs on the default executor, and only after the shared initialisation
        // future completes.
        ChainedFuture compose = FutureTransforms.transform(initFuture, new CallbackFunction(callback, 8), executor);
        // The listener runs on the main thread once the chained future is done, whether it
        // succeeded or failed.
        compose.addListener(new LongPressTask(22, this, compose), ContextHelper.getMainExecutor(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CameraProvider provider = cameraProvider;
        // The provider is released only if one was stored in the field; startCamera does not set
        // the field itself.
        if (provider != null) provider.release();
    }

}
