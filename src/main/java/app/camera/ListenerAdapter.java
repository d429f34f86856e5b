/*
 * Bundles many unrelated callbacks into one class. Each instance carries an int kind and two
 * untyped payloads, first and second, which every callback casts to the types it expects. Some
 * methods switch on kind to pick a branch; the rest ignore kind and rely only on the payload
 * types. Nothing here checks that kind and payloads match the interface the instance is registered
 * under, so a mismatch surfaces as a ClassCastException when the callback fires. The adapter's own
 * fields are final; any state it changes lives in the payload objects.
 */
package app.camera;

import android.view.View;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.MenuItem;
import android.view.Surface;
import android.widget.LinearLayout;
import android.widget.Toast;

import actions.AfterCloseAction;

import j8.AuthSession;
import auth.UserTaskCallback;

import k8.FirebaseSession;

import app.ui3.RegistroBinding;
import app.ui3.FirstBinding;

import builders.TransportContextBuilder;

import camera2.CaptureSessionBase;

import cameracore.AlineacionTexto;
import cameracore.CameraRuntime;
import cameracore.MetadataReader;
import cameracore.PreviewRequest;
import cameracore.RenderSettings;
import cameracore.SafeReaderProxy;
import camera.ViewBindings;

import cameraimpl.DeferredTask;
import cameraimpl.HistoryEntry;
import cameraimpl.ImageReaderSource;
import cameraimpl.SessionSurface;
import cameraimpl.SurfaceClosedError;

import cameraoptions.ZoomValue;

import androidx.collection.ArrayMap;

import com.example.obbevo.CalculadorasActivity;
import com.example.obbevo.FirstFragment;
import com.example.obbevo.MainActivity;
import com.example.obbevo.R;
import com.example.obbevo.RegistroFragment;
import com.example.obbevo.ThirdFragment;
import com.example.obbevo.VerificarCamaraActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import firebasecore.FirebaseCommonRegistrar;
import com.google.firebase.auth.FirebaseAuth;

import componentdefs.ComponentSpec;
import componentdefs.InstanceFactory;

import consumers.IgnoringConsumer;

import containers.CompleterCallback;
import containers.Container;

import app.dispatch.DispatchAdapter;

import eventstore.DatabaseFunction;
import eventstore.HealthMetricsStore;
import eventstore.MetadataEntry;
import eventstore.MultiCallback;
import eventstore.SqlEventStore;
import eventstore.StoreConfig;
import eventstore.StoredEventRow;


import app.ui2.BasicProfile;
import app.ui2.HostAdapter;
import app.ui2.NetworkHost;
import app.ui2.UsernameStore;

import com.google.firebase.FirebaseApp;
import firebasecore.VersionExtractor;

import fragments.ApplyWallsClickListener;
import androidx.fragment.app.FragmentManager;

import futureadapter.CompleterResolver;
import futureadapter.ResultCompleter;

import futures.AsyncTransform;
import futures.CallbackRunnable;
import futures.FutureChain;
import futures.FutureUtils;
import futures.ImmediateResult;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import installations.InstallationEntry;
import installations.InstallationsClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import text.TextUtils2;

import lifecycle.CameraProviderHost;

import futures.ResultFuture;

import listeners.AdapterListener;


import androidx.appcompat.widget.PopupMenu;

import messaging.IntentWorker;
import messaging.TokenRequestCache;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import navbar.ItemSelectedListener;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import preview.ItemClickListener;

import priorities.EventPriority;

import remoteconfig.RemoteSettings;

import rendering.RenderThread;

import androidx.core.os.CancellationSignal;

import sinks.Payload;
import sinks.Sink;

import streams.UploadStream;

import transportcontext.DeliveryContext;

import uploads.UploadRunner;

import u3.HashUtils;

import versions.VersionInfo;

// Shared callback object; {@code kind} picks which behavior each callback runs.
public final class ListenerAdapter implements CompleterResolver, HistoryEntry, InstanceFactory, SynchronizationGuard.CriticalSection, DatabaseFunction, Sink, AdapterListener, AsyncTransform, OnCompleteListener, Continuation, OnFailureListener,
        CancellationSignal.OnCancelListener, PopupMenu.OnMenuItemClickListener, ItemSelectedListener, SuccessContinuation, android.view.View.OnScrollChangeListener {
    /**
     * Read only by the methods that switch on it; the two extra constructors fix it at 25 and 28.
     */
    public final int kind;

    /**
     * Payload slots whose meaning depends on the callback and kind; each is cast without checks at
     * call time.
     */
    public final Object first;
    public final Object second;

    public ListenerAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 25 pairs with onFailure's fallback-profile branch, which reads first as the callback
     * and second as the uid.
     */
    public ListenerAdapter(Function1 callback, String uid) {
        kind = 25;
        first = (Lambda) callback;
        second = uid;
    }

    /**
     * No case in onComplete matches kind 28, so it lands in the default branch, which reads first
     * as RemoteSettings and second as the callback, matching this order.
     */
    public ListenerAdapter(RemoteSettings remoteSettings, Function1 callback) {
        kind = 28;
        first = remoteSettings;
        second = (Lambda) callback;
    }

    @Override
    public ResultFuture apply(Object o) {
        CaptureSessionBase session = (CaptureSessionBase) this.first;
        ArrayList deferrableSurfaces = (ArrayList) second;

        List surfaces = (List) o;

        Log.d("SyncCaptureSessionBase", "[" + session + "] getSurface...done");

        // If a Surface in deferrableSurfaces gets closed during the
        // DeferrableSurface.getSurface() call, it may not get an exception but instead get
        // one or more null Surfaces, which indicates at least one of the Surfaces was
        // closed.
        // For this case, we cannot trust if there are any valid Surfaces. We can just
        // notify the error.
        if (surfaces.contains(null)) {
            // The result list is positional with the deferrable surfaces in second, so the index
            // of the first null names the closed surface: for [s0, null, s2] the error carries
            // deferrableSurfaces.get(1).
            SessionSurface deferrableSurface = (SessionSurface) deferrableSurfaces.get(surfaces.indexOf(null));

            SurfaceClosedError surfaceClosedException =
                    new SurfaceClosedError("Surface closed", deferrableSurface);

            return new ImmediateResult(surfaceClosedException, 1);
        } else if (surfaces.isEmpty()) {
            IllegalArgumentException illegalArgumentException =
                    new IllegalArgumentException(
                            "Unable to open capture session without surfaces");

            return new ImmediateResult(illegalArgumentException, 1);
        }

        // Only a non-empty list without nulls reaches this point, and it is passed on unchanged.
        return FutureUtils.immediateFuture(surfaces);

    }
    @Override
    public boolean onItemSelected(MenuItem pItem) {
        // first is the MainActivity and second the NavOptions reused for every navigate call.
        // Inicio and trabajos always navigate and return true; proyectos and herramientas first
        // require FirebaseAuth's f to be non-null.
        MainActivity activity = (MainActivity) this.first;
        NavOptions navOptions = (NavOptions) second;
        int NO_FLAGS = MainActivity.NO_FLAGS;
        NavController navController;
        Intrinsics.checkNotNullParameter(pItem, "item");

        int pId = pItem.getItemId();
        if (pId == R.id.navigation_inicio) {
            navController = activity.navController;
            if (navController == null) {
                // Intrinsics throws here; throw null is never reached and only ends the branch for
                // the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            navController.navigate(R.id.FirstFragment, null, navOptions);
            return true;
        } else if (pId == R.id.navigation_trabajos) {
            navController = activity.navController;
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            navController.navigate(R.id.TrabajosFragment, null, navOptions);
            return true;
        } else if (pId == R.id.navigation_proyectos) {
            // When f is null the dialog is shown and false is returned, with no navigation.
            if (FirebaseAuth.getInstance().f == null) {
                activity.showAuthRequiredDialog("Para gestionar tus proyectos, necesitas iniciar sesión.");
                return false;
            }

            navController = activity.navController;
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }


            navController.navigate(R.id.misProyectosFragment, null, navOptions);
            return true;
        } else if (pId == R.id.navigation_herramientas) {

            if (FirebaseAuth.getInstance().f == null) {
                activity.showAuthRequiredDialog("Para acceder a las herramientas técnicas, necesitas iniciar sesión.");
                return false;
            }

            // Starts CalculadorasActivity as a separate activity and still returns false, unlike
            // the navigate branches, which return true.
            activity.startActivity(new Intent(activity, CalculadorasActivity.class));
            return false;
        }

        return false;
    }
    @Override
    public void onImageAvailable(ImageReaderSource source) {
        // The incoming source is ignored; the reader held in first is handed to the listener in
        // second, a SafeReaderProxy for kind 2 and a MetadataReader for every other kind.
        switch (this.kind) {
            case 2:
                SafeReaderProxy reader = (SafeReaderProxy) this.first;
                HistoryEntry listener = (HistoryEntry) second;
                listener.onImageAvailable(reader);
                return;
            default:
                MetadataReader metadataReader = (MetadataReader) this.first;
                HistoryEntry metadataListener = (HistoryEntry) second;
                metadataListener.onImageAvailable(metadataReader);
                return;
        }
    }
    @Override
    public Object create(Container container) {
        // Kind 5 runs a component's factory inside a named trace section. Every other kind builds
        // a VersionInfo from the library name in first and a value chosen by the
        // VersionExtractor's own kind.
        switch (this.kind) {
            case 5:
                String traceName = (String) this.first;
                ComponentSpec component = (ComponentSpec) second;
                try {
                    Trace.beginSection(traceName);

                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            default:
                VersionExtractor registrarVersion = (VersionExtractor) second;
                String libraryName = (String) this.first;

                Context context = (Context) container.get(Context.class);

                String value;

                // Each case yields an empty string when its source is missing: a null
                // ApplicationInfo, no matching device feature, or a null installer package name.
                switch (registrarVersion.kind) {
                    case 0:
                        ApplicationInfo appInfo = context.getApplicationInfo();
                        value = appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
                        break;
                    case 1:
                        ApplicationInfo appInfo2 = context.getApplicationInfo();
                        value = appInfo2 != null ? String.valueOf(appInfo2.minSdkVersion) : "";
                        break;
                    case 2:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are tested in the order tv, watch, auto, embedded, so a device
                        // reporting several gets the first match; embedded is checked only on SDK
                        // 26 and up.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        } else {
                            value = "";
                        }
                        break;
                    default:
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                }

                return new VersionInfo(libraryName, value);
        }

    }
    @Override
    public Object execute() {
        // Kind 6 deletes events by id; any other kind records dropped-event counts.
        switch (this.kind) {
            case 6:
                UploadRunner uploader = (UploadRunner) this.first;

                Iterable eventIds = (Iterable) second;

                SqlEventStore store = (SqlEventStore) uploader.eventStore;

                SqlEventStore sqlStore = store;

                // An empty id iterable skips the statement entirely rather than running a delete
                // with no ids.
                if (eventIds.iterator().hasNext()) {
                    String query = "DELETE FROM events WHERE _id in " + SqlEventStore.toIdList(eventIds);

                    String sql = query;

                    sqlStore.getDatabase().compileStatement(sql).execute();
                }

                return null;
            default:
                HealthMetricsStore metricsStore;
                UploadRunner runner = (UploadRunner) this.first;


                // second maps each log source to its dropped count, and each entry is recorded
                // separately with the INVALID_PAYLOD reason; for example, an entry of source a
                // with 3 records 3 drops for a.
                for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) second).entrySet()) {
                    metricsStore = (HealthMetricsStore) runner.metricsStore;

                    long droppedCount = entry.getValue().intValue();
                    String logSource = entry.getKey();
                    ((SqlEventStore) metricsStore).recordDropped(droppedCount, LogEventDropped.Reason.INVALID_PAYLOD, logSource);
                }

                return null;
        }

    }
    @Override
    public void consume(Payload payload) {
        // The payload goes to first, then to second; if the first sink throws, the second never
        // receives it.
        Sink firstSink = (Sink) this.first;

        Sink secondSink = (Sink) second;

        firstSink.consume(payload);

        secondSink.consume(payload);

    }

    /** Kind 21: scrolling the home content down hides the bottom navigation (second); scrolling up shows it again. */
    @Override
    public void onScrollChange(android.view.View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        com.google.android.material.behavior.HideBottomViewOnScrollBehavior behavior = (com.google.android.material.behavior.HideBottomViewOnScrollBehavior) first;
        // Equal scrollY values, such as a purely horizontal scroll, trigger neither slide.
        if (scrollY > oldScrollY) {
            behavior.slideDown((android.view.View) second);
        } else if (scrollY < oldScrollY) {
            behavior.slideUp((android.view.View) second);
        }
    }

    @Override
    public void onCancel() {
        // end() rather than cancel() moves the animator to its final state; the log line is
        // written only when FragmentManager logging is enabled at level 2.
        Animator anim = (Animator) this.first;
        ApplyWallsClickListener operation = (ApplyWallsClickListener) second;

        Intrinsics.checkNotNullParameter(operation, "$operation");
        anim.end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }
    @Override
    public void onComplete(Task task) {
        // Kind 17 hands the intent to the worker whatever the task outcome. Kind 22 toggles the
        // secondInput container on the user's email-verified flag. Every other kind, including 28,
        // runs the update check.
        switch (this.kind) {
            case 17:
                IntentWorker worker = (IntentWorker) this.first;
                worker.finish((Intent) second);
                return;
            case 22:
                FirstFragment fragment = (FirstFragment) this.first;
                AuthSession session = (AuthSession) second;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                FirstBinding binding = fragment.binding;
                LinearLayout bodyContainer = null;

                // With a null binding there is no container to update, so nothing changes.
                if (binding != null) {
                    bodyContainer = binding.secondInput;
                }

                if (bodyContainer != null) {
                    FirebaseSession firebaseSession = (FirebaseSession) session;
                    bodyContainer.setVisibility(firebaseSession.userInfo.emailVerified ? View.GONE : View.VISIBLE);
                }
                return;
            default:
                RemoteSettings remoteSettings = (RemoteSettings) this.first;
                Lambda callback = (Lambda) second;

                Intrinsics.checkNotNullParameter(task, "tarea");
                // A failed task does nothing. The callback fires only when minVersion <= 135 <
                // latestVersion and the URL is not blank: with min 100 and latest 140 it fires,
                // but with latest 135 or min 136 it does not.
                if (task.isSuccessful()) {
                    long minVersion = remoteSettings.getLong("min_version_code");
                    long latestVersion = remoteSettings.getLong("latest_version_code");
                    String url = remoteSettings.getUpdateUrl();

                    long currentVersion = 135L;

                    if (currentVersion < minVersion || currentVersion >= latestVersion || TextUtils2.isBlank(url)) {
                        return;
                    }

                    ((Function1) callback).invoke(url);
                }
        }
    }
    @Override
    public void onFailure(Exception it) {
        switch (this.kind) {
            // Kind 20 closes the stream before running the after-close action.
            case 20:
                UploadStream outputStream = (UploadStream) this.first;
                AfterCloseAction action = (AfterCloseAction) second;

                Intrinsics.checkNotNullParameter(it, "it");
                outputStream.close();
                action.invoke();
                return;
            // Kind 25 answers a failed lookup with a placeholder profile for the same uid, named
            // Usuario, with empty remaining fields.
            case 25:
                Lambda callback = (Lambda) this.first;
                String uid = (String) second;

                Intrinsics.checkNotNullParameter(uid, "$uid");
                Intrinsics.checkNotNullParameter(it, "it");
                ((Function1) callback).invoke(new BasicProfile(uid, "Usuario", "", ""));
                return;

            case 26:
                String usernameCandidato = (String) this.first;
                RegistroFragment registroFragment = (RegistroFragment) second;

                Intrinsics.checkNotNullParameter(usernameCandidato, "$usernameCandidato");
                Intrinsics.checkNotNullParameter(it, "it");
                // The candidate username is removed first. Then, only when the auth's f is
                // non-null, it is passed with a UserTaskCallback to e.zza on the FirebaseAuth
                // instance for that session's app name.
                UsernameStore.removeUsername(usernameCandidato);
                FirebaseAuth firebaseAuth = registroFragment.auth;
                if (firebaseAuth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
                AuthSession currentUser = firebaseAuth.f;
                if (currentUser != null) {
                    FirebaseSession firebaseSession = (FirebaseSession) currentUser;
                    FirebaseAuth userAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance(firebaseSession.appName));
                    userAuth.e.zza(currentUser, new UserTaskCallback(userAuth, currentUser));
                }
                RegistroBinding binding = registroFragment.binding;
                if (binding != null) {
                    // Re-enables the button so registration can be retried. With a null binding,
                    // neither the button nor the toast is touched.
                    binding.registerButton.setEnabled(true);
                    Toast.makeText(registroFragment.requireContext(), "No se pudo guardar tu perfil (revisa tu conexión) — intenta registrarte de nuevo.", Toast.LENGTH_LONG).show();
                }
                return;

            default:
                // The default branch removes the new username and shows a failure toast on the
                // fragment.
                String nuevo = (String) this.first;
                ThirdFragment thirdFragment = (ThirdFragment) second;

                Intrinsics.checkNotNullParameter(nuevo, "$nuevo");
                Intrinsics.checkNotNullParameter(it, "it");
                UsernameStore.removeUsername(nuevo);
                HashUtils.showToast(thirdFragment, "No se pudo actualizar, intenta de nuevo.", 0);
        }
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        HostAdapter adapter = (HostAdapter) this.first;
        // first supplies the action callbacks and second the host whose ip they receive. Item id 1
        // goes to sourceTwo and 2 to sourceThree, returning true as handled; any other id returns
        // false.
        String ip = ((NetworkHost) second).ip;
        int itemId = item.getItemId();

        switch (itemId) {
            case 1:
                adapter.sourceTwo.invoke(ip);
                return true;
            case 2:
                adapter.sourceThree.invoke(ip);
                return true;
            default:
                return false;
        }
    }

    @Override
    public Object attachCompleter(ResultCompleter x) {

        // Each kind starts asynchronous work that receives the completer x, and returns a label
        // string describing that work.
        switch (this.kind) {
            case 1:
                CameraRuntime runtime = (CameraRuntime) this.first;
                VerificarCamaraActivity activity = (VerificarCamaraActivity) second;
                final Executor executor = runtime.executor;
                // The start time is read on the calling thread before dispatch and passed to the
                // task along with the completer.
                final long startMs = SystemClock.elapsedRealtime();

                executor.execute(new AlineacionTexto(
                        runtime,
                    activity,
                    executor,
                    x,
                    startMs,
                    0
                ));

                return "CameraX initInternal";
                
            case 3:    
                // Kind 3 only stores the completer in the AtomicReference held in second; the
                // label identifies the request by its hash code.
                PreviewRequest request = (PreviewRequest) this.first;
                ((AtomicReference) second).set(x);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
                
            case 9:
                RenderThread renderThread = (RenderThread) this.first;
                RenderSettings renderSettings = (RenderSettings) second;
                // Kind 9 submits a DeferredTask holding the render thread, the settings and the
                // completer to the render thread.
                renderThread.submit(new DeferredTask(renderThread, renderSettings, x, 4), new IgnoringConsumer(1));
                return "Init GlRenderer";
                
            case 11:
                CameraProviderHost providerHost = (CameraProviderHost) this.first;
                CameraRuntime cameraRuntime = (CameraRuntime) second;
                // The chain is built and its listener attached while holding providerHost.lock.
                // Both the transform and the listener are given the main-thread executor, and the
                // MultiCallback receives the completer and the runtime.
                synchronized (providerHost.lock) {
                    FutureChain initChain = FutureUtils.transformAsync(FutureChain.from(ImmediateResult.NULL_RESULT),
                            new DispatchAdapter(cameraRuntime, 19), ViewBindings.mainThreadExecutor());

                    Executor mainExecutor = ViewBindings.mainThreadExecutor();
                    MultiCallback callback = new MultiCallback(8, x, cameraRuntime);
                    FutureChain chain = initChain;
                    initChain.addListener(new CallbackRunnable(0, chain, callback), mainExecutor);
                }
                return "ProcessCameraProvider-initializeCameraX";
                
            case 12:
                ItemClickListener textureView = (ItemClickListener) this.first;
                Surface surface = (Surface) second;
                Log.d("TextureViewImpl", "Surface set on Preview.");
                // The completer is wrapped in a CompleterCallback and passed to provideSurface
                // together with the main-thread executor.
                textureView.surfaceRequest.provideSurface(surface, ViewBindings.mainThreadExecutor(), new CompleterCallback(x, 2));
                return "provideSurface[request=" + textureView.surfaceRequest +
                        " surface=" + surface + "]";
                
            default:
                // The default branch executes a DeferredTask carrying the completer and zoom value
                // on zoomHost's c, cast to Executor.
                com.google.android.gms.common.api.internal.i0_2 zoomHost = (com.google.android.gms.common.api.internal.i0_2) this.first;
                ZoomValue zoomValue = (ZoomValue) second;
                ((Executor) zoomHost.c).execute(new DeferredTask(zoomHost, x, zoomValue));
                return "setZoomRatio";
        }
    }
    @Override
    public Task then(Object result) {
        // The incoming result is ignored. The persisted entry becomes the client's cached
        // completed task, set under the client's monitor, and a fresh completed task with the same
        // entry is returned.
        InstallationsClient client = (InstallationsClient) this.first;
        InstallationEntry persistedFid = (InstallationEntry) second;

        Void unused = (Void) result;
        synchronized (client) {
            client.cachedResult = Tasks.forResult(persistedFid);
        }
        return Tasks.forResult(persistedFid);
    }
    @Override
    public Object then(Task task) {
        // Under the cache's monitor, the fid's pending request is dropped and the task is returned
        // unchanged, so later steps still see its original outcome.
        TokenRequestCache cache = (TokenRequestCache) this.first;
        String fid = (String) second;

        synchronized (cache) {
            ((ArrayMap) cache.pendingRequests).remove(fid);
            return task;
        }
    }
    @Override
    public Object applyToDatabase(Object database) {
        // Fills one batch of at most config.loadBatchSize events, requested priority first, then
        // attaches stored metadata to them.
        SqlEventStore store = (SqlEventStore) this.first;
        DeliveryContext context = (DeliveryContext) second;

        SQLiteDatabase db = (SQLiteDatabase) database;

        StoreConfig config = store.config;
        ArrayList<StoredEventRow> eventsToKeep =
                store.loadEvents(db, context, config.loadBatchSize);
        // Tops up from every other priority in enum order until the batch is full. With a batch
        // size of 100 and 70 events for the requested priority, the next priority may add up to
        // 30, and once the count reaches 100 the loop breaks.
        for (EventPriority priority1 : EventPriority.values()) {
            if (priority1 == context.priority) {
                continue;
            }

            int remainingEvents = config.loadBatchSize - eventsToKeep.size();
            if (remainingEvents <= 0) {
                break;
            }

            // The copy keeps the request's backend name and extras but swaps in the current
            // priority.
            TransportContextBuilder copy = DeliveryContext.builder();
            copy.setBackendName(context.backendName);
            if (priority1 == null) {
                throw new NullPointerException("Null priority");
            }
            copy.priority = priority1;
            copy.extras = context.extras;

            eventsToKeep.addAll(store.loadEvents(db, copy.build(), remainingEvents));
        }

        HashMap<Long, Set<MetadataEntry>> eventIdsToMetadata = new HashMap<>();

        StringBuilder whereClause = new StringBuilder();

        // Builds a comma-separated id list; for example, ids 4, 7 and 9 give event_id IN (4,7,9).
        whereClause.append("event_id IN (");
        for (int i = 0; i < eventsToKeep.size(); i++) {
            whereClause.append(eventsToKeep.get(i).id);

            if (i < eventsToKeep.size() - 1) {
                whereClause.append(',');
            }
        }
        whereClause.append(')');

        String[] projection = {"event_id", "name", "value"};
        Cursor cursor = db.query("event_metadata", projection,

                whereClause.toString(), null, null, null, null);

        // Rows are grouped by event_id into one set per event; the finally block closes the cursor
        // even if reading throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set<MetadataEntry> metadata = eventIdsToMetadata.get(eventId);

                if (metadata == null) {
                    metadata = new HashSet<>();
                    eventIdsToMetadata.put(eventId, metadata);
                }

                metadata.add(
                        new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Only events with metadata are rebuilt. iterator.set replaces each one in place, keeping
        // order, id and context, while the builder adds every name/value pair.
        ListIterator<StoredEventRow> iterator = eventsToKeep.listIterator();
        while (iterator.hasNext()) {
            StoredEventRow event = iterator.next();
            long eventId = event.id;
            if (!eventIdsToMetadata.containsKey(eventId)) {
                continue;
            }

            Container builder = event.internalEvent.toBuilder();
            for (MetadataEntry compositeKey : eventIdsToMetadata.get(eventId)) {
                builder.addMetadata(compositeKey.name, compositeKey.value);
            }

            iterator.set(new StoredEventRow(eventId, event.context, builder.build()));
        }

        return eventsToKeep;
    }
}
