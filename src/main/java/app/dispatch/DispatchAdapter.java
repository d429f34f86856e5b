/*
 * Adapts one object to many callback interfaces. Each instance holds a target and an integer kind,
 * and most interface methods cast the target to the type they expect and forward to it. Navigation
 * menu handling, camera future and completer wiring, image delivery, orientation updates,
 * event-store upkeep in SQLite transactions and a gzipped JSON POST all sit side by side. Methods
 * that switch pick their branch by kind, so the kind given to a constructor must match the type of
 * the target it stores. The others ignore kind, and the two final fields are the only state.
 */
package app.dispatch;

import actions.Action;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.MenuItem;

import androidx.lifecycle.h1_2;

import app.dispatch2.ApplyWallsClickListener;
import app.dispatch2.LongPressTask;
import app.messaging.LoadingOverlay;

import backend.BackendResponse;
import backend.CctBackend;

import callbacks.EventCallback;

import camera.CameraStateException;
import camera.CaptureSession;
import camera.CountedAnalyzer;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import camera.ImageProxy;
import camera.OrientationListener;
import camera.OrientationState;
import camera.ViewBindings;

import androidx.core.os.CancellationSignal;

import capture.Camera2Options;
import capture.CaptureConfigBuilder;
import capture.CaptureRequestBuilder;
import capture.FailureListener;
import capture.HistoryEntry;
import capture.ImageSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.example.obbevo.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageRegistrar;

import components.Continuation;

import deferred.ResultCallback;
import deferred.ResultFuture;

import dispatcher.Dispatcher;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import drops.DroppedEventsSummary;

import com.google.firebase.encoders.EncodingException;

import events.EventRecord;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import eventstore.SqlStoreHolder;
import eventstore.StoreWithClocks;

import futures.FutureHelper;
import futures.Futures;
import futures.Processor;

import geometry.Rects;

import helpers.BiometricChecker;
import a1.Lerp;

import holders.ResultHolder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.JsonConfig;
import json.JsonEncoder;

import com.google.common.util.concurrent.ListenableFuture;


import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import notifier.AdapterNotifier;

import options.Camera2Option;

import payload.BatchPayload;
import payload.ResponseParser;

import preview.ItemClickListener;

import primary.PrimaryResult;

import reports.ReportsBinding;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import secondary.SecondaryResult;

import session.CaptureCallbackImpl;
import session.CaptureController;
import session.CaptureState;
import session.Registry;
import session.RetryOperation;
import session.SessionConfigurator;
import session.TimedRequest;

import source.StoreSource;

import support.IdFunction;
import support.LogUtil;

import surface.FutureImpl;
import surface.SurfaceConfig;
import surface.SurfaceOutput;
import surface.SurfaceProcessor;

import tasks.TaskCallable;

public final class DispatchAdapter implements OnSuccessListener, HistoryEntry, CancellationSignal.OnCancelListener, TaskCallable, Resolver, EventCallback, OrientationListener, Processor, ResultCallback, Action {

    /**
     * Selects the branch inside each switching method. Values seen here include 4, 8 to 12, 14,
     * 15, 19 to 21, 23, 25, 27 and 28. Any value without its own case falls to that method's
     * default branch.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on. A target whose type does not match the branch
     * chosen by kind fails with ClassCastException at the cast.
     */
    public final Object target;

    /**
     * General constructor; the caller supplies both the target and the kind that tells the methods
     * how to treat it.
     */
    public DispatchAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Treats the target as a NavController and navigates to the destination whose id equals the
     * menu item's id, then reports whether navigation landed there.
     */
    @Override // actions.Action
    public boolean onItemSelected(MenuItem menuItem) {
        NavController navController = (NavController) this.target;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        NavDestination currentDestination = navController.getCurrentDestination();
        // Both the current destination and its parent graph must exist; the null checks throw
        // rather than continue with a missing graph.
        Intrinsics.checkNotNull(currentDestination);
        NavGraph navGraph = currentDestination.getParent();
        Intrinsics.checkNotNull(navGraph);
        NavDestination node = navGraph.findNode(menuItem.getItemId(), true);
        int i;
        int i2;
        int i3;
        int i4;
        // Activity destinations use the anim resource set and all other destinations use the
        // animator set, because the two kinds of transition take different resource types.
        if (node instanceof ActivityNavigator.Destination) {
            i = R.anim.nav_default_enter_anim;
            i2 = R.anim.nav_default_exit_anim;
            i3 = R.anim.nav_default_pop_enter_anim;
            i4 = R.anim.nav_default_pop_exit_anim;
        } else {
            i = R.animator.nav_default_enter_anim;
            i2 = R.animator.nav_default_exit_anim;
            i3 = R.animator.nav_default_pop_enter_anim;
            i4 = R.animator.nav_default_pop_exit_anim;
        }
        boolean z = true;
        int i9 = -1;
        // When none of the bits in mask 196608 are set in the item's order, navigation pops up to
        // the graph's start destination and saves state. For example, order 0 masks to 0, so the
        // pop target becomes the start id and the save flag stays true. Otherwise the pop target
        // stays -1 and the save flag becomes false.
        if ((menuItem.getOrder() & 196608) == 0) {
            i9 = NavGraph.Companion.findStartDestination(navController.getGraph()).getId();
        } else {
            z = false;
        }
        // Uses the androidx NavOptions argument order: singleTop true, restoreState true, the
        // pop-up target, popUpToInclusive false, popUpToSaveState, then the enter, exit, pop-enter
        // and pop-exit animations.
        NavOptions navOptions = new NavOptions(true, true, i9, false, z, i, i2, i3, i4);
        try {
            navController.navigate(menuItem.getItemId(), null, navOptions);
            NavDestination currentDestination2 = navController.getCurrentDestination();
            // Success is judged after the navigate call: it needs a non-null destination that
            // passes matchDestination for the item id.
            if (currentDestination2 == null || !b3.a_2.matchDestination(currentDestination2, menuItem.getItemId())) {
                return false;
            }
            return true;
        } catch (IllegalArgumentException e) {
            Log.i("NavigationUI", Lerp.p("Ignoring onNavDestinationSelected for MenuItem ", NavDestination.Companion.getDisplayName(navController.getContext(), menuItem.getItemId()), " as it cannot be found from the current destination ").append(navController.getCurrentDestination()).toString(), e);
            return false;
        }
    }

    @Override // futures.Processor
    public ListenableFuture apply(Object obj) {
        // Kind 19 ignores the input and hands back the session's existing future. Other kinds
        // treat the target as a TimedRequest.
        switch (this.kind) {
            case 19:
                return ((CaptureSession) this.target).sessionFuture;
            default:
                TimedRequest timedRequest = (TimedRequest) this.target;
                Boolean bool = (Boolean) obj;
                // Only an exact TRUE starts the timed step. A false or null input returns the
                // finished future Futures.DONE.
                if (Boolean.TRUE.equals(bool)) {
                    long j = timedRequest.timeout;
                    SessionConfigurator sessionConfigurator = timedRequest.configurator;
                    IdFunction idFunction = new IdFunction(22);
                    Set set = Registry.entries;
                    // The retry operation takes the request's timeout and is registered with the
                    // configurator before its future is returned, so the caller waits on work that
                    // has already been queued.
                    RetryOperation retryOperation = new RetryOperation(j, idFunction);
                    sessionConfigurator.register(retryOperation);
                    return retryOperation.future;
                }
                return Futures.DONE;
        }
    }

    @Override // capture.HistoryEntry
    public void process(ImageSource imageSource) {
        // Kind 4 feeds a counting analyzer. Every other kind treats the target as an image sink
        // with o and r methods.
        switch (this.kind) {
            case 4:
                CountedAnalyzer countedAnalyzer = (CountedAnalyzer) this.target;
                // pending is raised under the analyzer's lock, and analyze then runs outside it,
                // so the lock is held only for the increment.
                synchronized (countedAnalyzer.lock) {
                    countedAnalyzer.pending++;
                }
                countedAnalyzer.analyze(imageSource);
                return;
            default:
                h1_2 imageSink = (h1_2) this.target;
                try {
                    ImageProxy image = imageSource.acquireLatestImage();
                    // A null image and an IllegalStateException both become an
                    // ImageCaptureException with ERROR_UNKNOWN, sent to r. Only the caught
                    // exception is attached as the cause.
                    if (image != null) {
                        imageSink.o(image);
                        return;
                    } else {
                        imageSink.r(new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Failed to acquire latest image", null));
                        return;
                    }
                } catch (IllegalStateException e) {
                    imageSink.r(new ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Failed to acquire latest image", e));
                    return;
                }
        }
    }

    @Override // tasks.TaskCallable
    public Object create(Continuation continuation) {
        // Kind 8 returns the result of StorageRegistrar's a method for this continuation. Every
        // other kind returns the stored target unchanged and ignores the continuation.
        switch (this.kind) {
            case 8:
                return StorageRegistrar.a((StorageRegistrar) this.target, continuation);
            default:
                return this.target;
        }
    }

    @Override // camera.OrientationListener
    public void onOrientationChanged(OrientationState orientationState) {
        // The target maps each surface configuration to its processor, and every entry gets a new
        // rotation on each orientation change.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
            // The relative rotation is the sensor rotation minus the surface rotation, negated for
            // mirrored surfaces, then folded into 0 to 359. For example, sensor 90 and surface 270
            // give -180; the fold ((-180 % 360) + 360) % 360 gives 180. Mirrored, sensor 0 and
            // surface 90 give -(-90), which is 90.
            int i = orientationState.sensorRotation - ((SurfaceConfig) entry.getKey()).rotation;
            if (((SurfaceConfig) entry.getKey()).mirrored) {
                i = -i;
            }
            RectF rectF = Rects.DEFAULT;
            ((SurfaceProcessor) entry.getValue()).setRotation(((i % 360) + 360) % 360, -1);
        }
    }

    @Override // callbacks.EventCallback
    public Object get() {
        Object obj = this.target;
        // Each store branch opens a transaction and marks it successful only after its work
        // completes. An exception skips that mark, so endTransaction in finally rolls the changes
        // back.
        switch (this.kind) {
            // Kind 10 reads every row of log_event_dropped through a FailureListener built with
            // the store, an empty map and the overlay. The summary returned is whatever that
            // listener builds from the cursor.
            case 10: {
                StoreWithClocks storeWithClocks = (StoreWithClocks) (SqlStoreHolder) obj;
                int marker = DroppedEventsSummary.MARKER;
                LoadingOverlay loadingOverlay = new LoadingOverlay();
                loadingOverlay.first = null;
                loadingOverlay.items = new ArrayList<>();
                loadingOverlay.last = null;
                loadingOverlay.name = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = storeWithClocks.getDatabase();
                database.beginTransaction();
                DroppedEventsSummary summary;
                try {
                    summary = (DroppedEventsSummary) StoreWithClocks.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new FailureListener(storeWithClocks, map, loadingOverlay, 4));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return summary;
            }
            // Kind 11 expires old events. The cutoff is the current time minus maxAgeMillis: with
            // a clock at 10000 and a maximum age of 3000, events stamped before 7000 are removed.
            case 11: {
                StoreWithClocks storeWithClocks = (StoreWithClocks) (EventStore) obj;
                long d = storeWithClocks.clock.getTime() - storeWithClocks.config.maxAgeMillis;
                SQLiteDatabase database = storeWithClocks.getDatabase();
                database.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(d)};
                    // Expired rows are counted per transport_name before they are deleted. Because
                    // both steps run in one transaction, the counts recorded as MESSAGE_TOO_OLD
                    // describe the same rows the delete removes.
                    Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        while (rawQuery.moveToNext()) {
                            int i = rawQuery.getInt(0);
                            String string = rawQuery.getString(1);
                            storeWithClocks.recordDropped(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        // The cursor is closed in finally even if recording a drop throws, and
                        // that happens before the delete runs.
                        rawQuery.close();
                    }
                    // Returns the number of deleted rows, which is 0 when no event is older than
                    // the cutoff.
                    int delete = database.delete("events", "timestamp_ms < ?", strArr);
                    database.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    database.endTransaction();
                }
            }
            // Kind 12 clears all dropped-event counters and stamps last_metrics_upload_ms with the
            // current time. Running both in one transaction means neither change is kept without
            // the other.
            case 12: {
                StoreSource storeSource = (StoreSource) obj;
                StoreWithClocks storeWithClocks = (StoreWithClocks) (SqlStoreHolder) storeSource.store;
                SQLiteDatabase database = storeWithClocks.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + storeWithClocks.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            // Any other kind lists stored events with the IdFunction(12) selector and passes each
            // one to the uploader with arguments 1 and false. An empty list uploads nothing.
            default: {
                ReportsBinding reportsBinding = (ReportsBinding) obj;
                for (EventRecord eventRecord : (Iterable<EventRecord>) ((StoreWithClocks) (EventStore) reportsBinding.store).listEvents(new IdFunction(12))) {
                    ((BiometricChecker) reportsBinding.uploader).upload(eventRecord, 1, false);
                }
                return null;
            }
        }
    }

    @Override // deferred.ResultCallback
    public void onComplete(ResultFuture resultFuture) {
        // Both branches write the future's result into the same holder reference. Kind 20 casts it
        // to a PrimaryResult, and every other kind casts it to a SecondaryResult.
        switch (this.kind) {
            case 20:
                ((ResultHolder) this.target).ref.set((PrimaryResult) resultFuture.get());
                return;
            default:
                ((ResultHolder) this.target).ref.set((SecondaryResult) resultFuture.get());
                return;
        }
    }

    /**
     * Sends one batch as gzipped JSON by POST and turns the outcome into a BackendResponse holding
     * the status, an optional redirect URL and a wait time. Failures to connect or to write the
     * body become synthetic 500 or 400 responses instead of exceptions.
     */
    public BackendResponse sendRequest(BiometricChecker biometricChecker) throws IOException {
        CctBackend cctBackend = (CctBackend) this.target;
        URL url = (URL) biometricChecker.url;
        String tag = LogUtil.tag("CctTransportBackend");
        // Level 4 is Log.INFO, so the target URL is logged only when info logging is enabled for
        // the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(cctBackend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically; 301, 302 and 307 are returned to the caller
        // with their Location instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) biometricChecker.apiKey;
        // The API key header is sent only when a key is present.
        if (str != null) {
            connection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                // The JSON encoder writes through a buffered writer into the gzip stream, and the
                // flush pushes any buffered text into it. Closing the gzip stream finishes the
                // compressed body before the connection's output stream is closed.
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    AdapterNotifier adapterNotifier = cctBackend.encoder;
                    BatchPayload batchPayload = (BatchPayload) biometricChecker.payload;
                    JsonConfig jsonConfig = (JsonConfig) adapterNotifier.config;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    JsonEncoder jsonEncoder = new JsonEncoder(bufferedWriter, jsonConfig.encoders, jsonConfig.valueEncoders, jsonConfig.fallback, jsonConfig.ignoreNulls);
                    jsonEncoder.add(batchPayload);
                    jsonEncoder.finish();
                    jsonEncoder.writer.flush();
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                gZIPOutputStream.close();
            } catch (Throwable th3) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            // ConnectException and UnknownHostException are caught before the broader IOException
            // clause. This way a host that cannot be reached gives status 500, while encoding or
            // other write errors give 400.
            LogUtil.logError(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            LogUtil.logError(e2, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new BackendResponse(400, null, 0L);
        }
        // An IOException while reading the status or headers is not caught here and leaves the
        // method as an exception.
        int responseCode = connection.getResponseCode();
        Integer valueOf = Integer.valueOf(responseCode);
        String tag2 = LogUtil.tag("CctTransportBackend");
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", valueOf));
        }
        LogUtil.logValue(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        LogUtil.logValue(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // 301, 302 and 307 go straight to the redirect result; 200 is parsed; every other code is
        // returned with no URL and a wait of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode == 200) {
                InputStream inputStream = connection.getInputStream();
                try {
                    // The body is unzipped only when the server labels it gzip; otherwise the raw
                    // stream is read.
                    InputStream gZIPInputStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                    try {
                        // Only waitMillis is taken from the parsed body. Both streams are closed
                        // on success and on failure, and close errors are kept as suppressed.
                        BackendResponse backendResponse = new BackendResponse(responseCode, null, ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).waitMillis);
                        if (gZIPInputStream != null) {
                            gZIPInputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return backendResponse;
                    } catch (Throwable th) {
                        if (gZIPInputStream != null) {
                            try {
                                gZIPInputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                } catch (Throwable th3) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                    }
                    throw th3;
                }
            }
            return new BackendResponse(responseCode, null, 0L);
        }
        // The redirect target is parsed from the Location header and returned for the caller to
        // retry against.
        return new BackendResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
    }

    /**
     * Forwards cancellation to the ApplyWallsClickListener target.
     */
    @Override // cancel.CancelListener
    public void onCancel() {
        ApplyWallsClickListener applyWallsClickListener = (ApplyWallsClickListener) this.target;
        Intrinsics.checkNotNullParameter(applyWallsClickListener, "this$0");
        applyWallsClickListener.cancel();
    }

    @Override // resolver.Resolver
    public Object attachCompleter(Completer completer) {
        // The string each branch returns serves as the debug label of the future that owns this
        // completer. Each branch either stores the completer for later, schedules work that
        // completes it, or completes it at once.
        switch (this.kind) {
            // Kind 9 links the wrapped future to the completer through FutureHelper.propagate,
            // passing false, on a direct executor.
            case 9:
                ListenableFuture listenableFuture = (ListenableFuture) this.target;
                FutureHelper.propagate(false, listenableFuture, completer, ViewBindings.directExecutor());
                return "nonCancellationPropagating[" + listenableFuture + "]";
            // Kinds 14 and 15 only store the completer on the target, so the future stays pending
            // until the target completes it.
            case 14:
                FutureImpl futureImpl = (FutureImpl) this.target;
                futureImpl.completer = completer;
                return "SettableFuture hashCode: " + futureImpl.hashCode();
            case 15:
                ((SurfaceOutput) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            // Kind 23 parks the completer in an atomic holder, to be set when the next frame
            // arrives.
            case 23:
                ((ItemClickListener) this.target).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
            // Kind 25 does the session update on the configurator's executor, and the
            // LongPressTask given the completer is what finishes it.
            case 25:
                SessionConfigurator sessionConfigurator = (SessionConfigurator) this.target;
                sessionConfigurator.executor.execute(new LongPressTask(3, sessionConfigurator, completer));
                return "updateSessionConfigAsync";
            case 27:
                CaptureController captureController = (CaptureController) this.target;
                CaptureState captureState = captureController.camera.captureState;
                // When the camera is inactive, the future fails at once with CameraStateException
                // and no request is sent.
                if (!captureState.active) {
                    completer.setException(new CameraStateException("Camera is not active."));
                } else {
                    CaptureConfigBuilder captureConfigBuilder = new CaptureConfigBuilder();
                    captureConfigBuilder.templateType = captureState.template;
                    // The precapture request uses the camera's current template and the repeating
                    // flag. It sets CONTROL_AE_PRECAPTURE_TRIGGER to 1, the Camera2 start value,
                    // and completes the future through a callback of kind 1.
                    captureConfigBuilder.useRepeating = true;
                    CaptureRequestBuilder requestBuilder = CaptureRequestBuilder.create();
                    requestBuilder.insert(Camera2Option.keyFor(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1);
                    captureConfigBuilder.addOptions(new Camera2Option(Camera2Options.from(requestBuilder)));
                    captureConfigBuilder.addCallback(new CaptureCallbackImpl(completer, 1));
                    captureState.submitter.submitRequests(Collections.singletonList(captureConfigBuilder.build()));
                }
                // The precapture flag is set in both branches, including when the camera was
                // inactive and the future already failed.
                captureController.flags.precaptureTriggered = true;
                return "AePreCapture";
            // Kind 28 and any other kind without its own case add a capture callback of kind 0 to
            // the builder, so the future completes when the still capture reports back.
            default:
                ((CaptureConfigBuilder) this.target).addCallback(new CaptureCallbackImpl(completer, 0));
                return "submitStillCapture";
        }
    }

    @Override // OnSuccessListener
    public void onSuccess(Object obj) {
        // Every kind forwards the success value to the stored function unchanged.
        Function1 callback = (Function1) this.target;
        switch (this.kind) {
            case 0:
                callback.invoke(obj);
                return;
            case 1:
                callback.invoke(obj);
                return;
            case 2:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }

    /**
     * Stores the executor service as target with kind 21.
     */
    public DispatchAdapter(ExecutorService executorService, Dispatcher dispatcher) {
        this.target = executorService;
        this.kind = 21;
    }

    /**
     * Stores the capture config builder as target with kind 28, which sends attachCompleter to its
     * default branch.
     */
    public DispatchAdapter(TimedRequest timedRequest, CaptureConfigBuilder captureConfigBuilder) {
        this.target = captureConfigBuilder;
        this.kind = 28;
    }
}
