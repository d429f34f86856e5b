/*
 * Bundles many unrelated callbacks behind one class: the `kind` tag chooses the constructor's
 * setup and some branches, and `target` holds the object each interface method casts to. These
 * callbacks cover capture-to-JPEG packet conversion, horizontal RecyclerView bounds, menu and
 * activity-result callbacks, task continuations, token callbacks, sync-tree visits, idle
 * connection cleanup and a monotonic load-state flow. An instance is only usable through the
 * methods that match what its constructor put in `target`; any other call fails with a
 * ClassCastException. A few paths nest adapters: convertYuvToImage expects `target` to be a
 * kind-14 adapter holding the JPEG metadata quirk.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import cache.Entry;
import cache.EntryKey;
import cache.EntryResult;
import cache.EntryStore;

import camera.CaptureFailedException;
import camera.DispatchRunnable;
import camera.FrameImage;
import camera.StateObservable;
import camera.SurfaceRequestHandle;
import camera.SurfaceRequestListener;
import camera.UseCaseTarget;
import camera.ViewBindings;

import capture.CaptureInput;

import codec.EncodeException;

import com.google.android.gms.common.api.internal.i0_2;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import compat.ContextHelper;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import config.EntryLookup;
import cameraoptions.TargetOptions;

import connection.PersistentLink;
import connection.TokenCallback;

import database.DataNode;

import device.CameraHandle;
import device.CaptureResultInfo;
import device.DeferredCallback;
import device.MutableOptionBundle;
import device.ObserverTask;
import device.ObserverWrapper;
import device.OptionBundle;
import device.OptionKey;
import device.OptionSet;
import device.OptionSource;
import device.QuirkSet;
import device.SyncHolder;

import encoding.NavigationUtils;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import fragments.LaunchedFragmentInfo;
import androidx.fragment.app.Fragment;
import fragments.ScreenManager;

import futures.FutureListener;
import futures.ListFuture;

import helpers.NavigationHelper;

import imaging.ExifData;
import imaging.Transforms;

import keys.CacheKey;

import listview.BoundsCallback;

import loadstate.FinishedStatus;
import loadstate.IdleStatus;
import loadstate.LoadStatus;
import loadstate.NotStartedStatus;
import loadstate.ProgressStatus;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import metadata.ExifStreamReader;

import net.Connection;


import kotlin.jvm.internal.Intrinsics;

import preview.ImplementationMode;
import preview.PreviewImpl;
import preview.SurfacePreview;
import preview.TexturePreview;

import processing.ImagePacket;

import query.QuerySpec;
import query.QueryView;

import quirks.JpegMetadataQuirk;

import recaptcha.TokenCall;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import scheduling.TaskQueue;
import scheduling.TaskRunner;

import schema.TypeDescriptor;

import security.BiometricChecker;

import signin.Credential;
import signin.TokenResult;

import signinimpl.UserRecordImpl;

import sync.ChildFolder;
import sync.ConnectionPool;
import sync.ListenProvider;
import sync.NodePath;
import sync.QueryTree;
import sync.Repository;
import sync.SyncTree;
import sync.TreeCallback;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

import tokens.TokenChangeListener;

import ui.ActivityDelegate;

import widgets.MenuItemClickListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackAdapter implements RemoteCall, FutureListener, OptionSource, BoundsCallback, Resolver, MenuPresenter.Callback, Continuation, MenuBuilder.Callback, SurfaceRequestListener, TokenCallback, ActivityResultCallback, TokenChangeListener, TreeCallback {
    /**
     * Set once by the constructor; visit branches on 26 and then branches on 15, and every other
     * value takes their default branch.
     */
    public final int kind;
    /**
     * Untyped payload whose runtime type is fixed by the constructor and cast by each callback;
     * kind 18 leaves it null.
     */
    public Object target;

    /**
     * Kind-8 adapter over a public key: every row must be non-null, the row count must equal
     * params.c and each row's length must equal params.a. For example, with c = 3 and a = 32 a
     * 3×32 array passes, while a 3×31 one throws "wrong publicKey format".
     */
    public CallbackAdapter(androidx.datastore.preferences.protobuf.l_2 params, byte[][] publicKey) {
        this.kind = 8;
        if (params == null) {
            throw new NullPointerException("params == null");
        }
        int index = 0;
        // The null check covers all rows before the count check, so a null row is reported even
        // when the row count is also wrong.
        for (int i = 0; i < publicKey.length; i++) {
            if (publicKey[i] == null) {
                throw new NullPointerException("publicKey byte array == null");
            }
        }
        if (publicKey.length != params.c) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        while (index < publicKey.length) {
            if (publicKey[index].length != params.a) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
            index++;
        }
        // The key is stored only after every check passed, through NavigationHelper.deepCopy
        // rather than by plain assignment.
        this.target = NavigationHelper.deepCopy(publicKey);
    }

    /**
     * Compresses the crop region of the frame to JPEG at input.jpegQuality and the packet's
     * rotation, then parses Exif back out of the produced bytes. The returned packet's size and
     * crop are the crop rect moved to the origin: a crop of (100, 50, 740, 530) gives size 640×480
     * and crop (0, 0, 640, 480).
     */
    public static ImagePacket convertToJpegImage(CaptureInput input) throws CaptureFailedException {
        int format;
        ImagePacket packet = input.packet;
        FrameImage image = (FrameImage) packet.data;
        Rect cropRect = packet.cropRect;
        // The nested try blocks keep encoding failures and Exif parsing failures apart, so each
        // becomes a CaptureFailedException with its own message.
        try {
            byte[] jpegBytes = NavigationUtils.compressToJpeg(image, cropRect, input.jpegQuality, packet.rotationDegrees);
            try {
                ExifData exif = new ExifData(new ExifStreamReader(new ByteArrayInputStream(jpegBytes)));
                int width = cropRect.width();
                int height = cropRect.height();
                Rect outputRect = new Rect(0, 0, cropRect.width(), cropRect.height());
                RectF normalizedRect = Transforms.NORMALIZED_RECT;
                int rotationDegrees = packet.rotationDegrees;
                Matrix matrix = new Matrix(packet.transform);
                // Rebases the transform onto the crop's top-left corner to match the output, which
                // starts at the crop origin; without it, mapped points would be off by (left,
                // top).
                matrix.postTranslate(-cropRect.left, -cropRect.top);
                CaptureResultInfo captureResult = packet.captureResult;
                // 256 is the same format tag that convertYuvToImage writes and that process sends
                // to convertYuvToImage.
                format = 256;
                return new ImagePacket(jpegBytes, exif, format, new Size(width, height), outputRect, rotationDegrees, matrix, captureResult);
            } catch (IOException e) {
                throw new CaptureFailedException("Failed to extract Exif from YUV-generated JPEG", e);
            }
        } catch (EncodeException e) {
            throw new CaptureFailedException("Failed to encode the image to JPEG.", e);
        }
    }

    /**
     * Failures reported to this listener are ignored; only onSuccess acts.
     */
    @Override
    public final void onFailure(Throwable error) {
    }

    /**
     * onTokenReady and onError complete the same TaskCompletionSource, so only one of them may
     * reach a given adapter, because a second completion is rejected.
     */
    @Override
    public final void onTokenReady(String token) {
        ((TaskCompletionSource) this.target).setResult(token);
    }

    @Override
    public final View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public final int getChildEnd(View view) {
        // Child end edge including its margin: a decorated right edge of 300 with a right margin
        // of 8 gives 308.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin;
    }

    /**
     * Marks the lookup active and searches the store by the key's name while holding the store's
     * monitor, so both steps are atomic for other code that locks the store. Returns null when no
     * entry has that name.
     */
    public EntryResult findEntry() {
        EntryLookup lookup = (EntryLookup) this.target;
        EntryStore store = (EntryStore) lookup.store;
        Entry entry;
        synchronized (store) {
            lookup.setActive(true);
            entry = store.find(((EntryKey) lookup.key).name);
        }
        if (entry != null) {
            return new EntryResult(entry);
        }
        return null;
    }

    /**
     * Evicts each connection that has no calls: it is dropped from the pool's queue, flagged
     * noNewExchanges and its socket closed. Connections that still carry calls stay.
     */
    public void closeIdleConnections() {
        ConnectionPool pool = (ConnectionPool) this.target;
        Iterator iterator = ((ConcurrentLinkedQueue) pool.connections).iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "connections.iterator()");
        while (iterator.hasNext()) {
            Connection connection = (Connection) iterator.next();
            Intrinsics.checkNotNullExpressionValue(connection, "connection");
            // The socket is captured under the connection's lock but closed after leaving it, so
            // the lock is not held while the socket closes.
            Socket socket = null;
            synchronized (connection) {
                if (connection.calls.isEmpty()) {
                    iterator.remove();
                    connection.noNewExchanges = true;
                    socket = connection.socket;
                    Intrinsics.checkNotNull(socket);
                }
            }
            if (socket != null) {
                okhttp3.internal.Util.closeQuietly(socket);
            }
        }
        // Once no connection is left, the pool's pending cleanup tasks are cancelled.
        if (((ConcurrentLinkedQueue) pool.connections).isEmpty()) {
            ((TaskQueue) pool.cleanupQueue).cancelAll();
        }
    }

    /**
     * Two-level lookup from descriptor to inner map to key; a missing descriptor and a missing key
     * both give null.
     */
    public Object getCachedValue(TypeDescriptor descriptor, CacheKey key) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Map map = (Map) ((ConcurrentHashMap) this.target).get(descriptor);
        Object value = map != null ? map.get(key) : null;
        if (value == null) {
            return null;
        }
        return value;
    }

    /**
     * Reads the flow that the kind-9 constructor starts at NotStartedStatus.
     */
    public LoadStatus getCurrentState() {
        return (LoadStatus) ((MutableStateFlow) this.target).getValue();
    }

    /**
     * A holder appearing in the list: it is kept from recycling while the list's item animator
     * (a DefaultItemAnimator translates it from a known, different previous position, or fades it
     * in) animates it; pending animations then run on the next frame.
     */
    public final void animateChange(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        // The holder is made non-recyclable before the animator runs, and the pending animations
        // are posted for the next frame only when the animator asks for it by returning true.
        RecyclerView recyclerView = (RecyclerView) this.target;
        holder.setIsRecyclable(false);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator.animateAppearance(holder, preInfo, postInfo)) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    /**
     * A holder leaving the list: the item animator translates it to its new position, or fades
     * it out when it did not move; pending animations then run on the next frame.
     */
    public final void animateMove(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        holder.setIsRecyclable(false);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator.animateDisappearance(holder, preInfo, postInfo)) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    /**
     * Copies plane 0 of the frame into a byte array. When the nested adapter holds the JPEG
     * metadata quirk, the bytes are also trimmed by scanning the JPEG marker structure. Exif is
     * taken unchanged from the input packet and must be non-null, or requireNonNull throws.
     */
    public ImagePacket convertYuvToImage(CaptureInput input) {
        ImagePacket packet = input.packet;
        CallbackAdapter quirkHolder = (CallbackAdapter) this.target;
        FrameImage image = (FrameImage) packet.data;
        int start = 0;
        byte[] bytes;
        if (((JpegMetadataQuirk) quirkHolder.target) != null) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            int capacity = buffer.capacity();
            bytes = new byte[capacity];
            buffer.rewind();
            buffer.get(bytes);
            int searchIndex = 2;
            int markerIndex = 2;
            // Walks the JPEG segments; without a start-of-scan marker the data is cut at the next start-of-image marker.
            while (true) {
                // Each segment is skipped by its big-endian two-byte length plus 2 for the marker
                // itself. For example, length bytes 0 and 16 at index 2 move the walk to 2 + 16 +
                // 2 = 20.
                if (markerIndex + 4 <= capacity && bytes[markerIndex] == -1) {
                    if (bytes[markerIndex + 1] != -38) {
                        markerIndex += (((bytes[markerIndex + 2] & 255) << 8) | (bytes[markerIndex + 3] & 255)) + 2;
                        continue;
                    }
                } else {
                    // Looks for the next start-of-image pair from offset 2; when none is found,
                    // start becomes -1 and the full copied buffer is kept untrimmed.
                    while (true) {
                        int next = searchIndex + 1;
                        if (next > capacity) {
                            start = -1;
                            break;
                        }
                        if (bytes[searchIndex] == -1 && bytes[next] == -40) {
                            start = searchIndex;
                            break;
                        }
                        searchIndex = next;
                    }
                    if (start == -1) {
                        break;
                    }
                }
                // Keeps the bytes from start up to the buffer's limit, not its capacity; start is
                // 0 when the walk reached the scan marker.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
                break;
            }
        } else {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            bytes = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(bytes);
        }
        ExifData exif = packet.exif;
        Objects.requireNonNull(exif);
        return new ImagePacket(bytes, exif, 256, packet.size, packet.cropRect, packet.rotationDegrees, packet.transform, packet.captureResult);
    }

    /**
     * Lets the state only move forward, using a compare-and-set loop. From NotStarted or Idle, any
     * new state is accepted; from Progress, only a higher level replaces it (level 2 then 1 stays
     * 2, level 2 then 3 becomes 3); Finished is never replaced. Any other LoadStatus subtype
     * throws NoWhenBranchMatchedException.
     */
    public void updateState(LoadStatus newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        MutableStateFlow holder = (MutableStateFlow) this.target;
        Object expected;
        Object updated;
        do {
            expected = holder.getValue();
            LoadStatus current = (LoadStatus) expected;
            updated = current;
            if (!(updated instanceof IdleStatus) && !Intrinsics.areEqual(updated, NotStartedStatus.INSTANCE)) {
                if (updated instanceof ProgressStatus) {
                    if (newState.level > current.level) {
                        updated = newState;
                    }
                } else if (!(updated instanceof FinishedStatus)) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                updated = newState;
            }
        } while (!holder.compareAndSet(expected, updated));
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((ActivityDelegate) this.target).closeActionMenu(menu);
    }

    /**
     * Sends the telemetry held in `target` through the service, then completes the task with null.
     * A RemoteException from the service call propagates and leaves the source uncompleted here.
     */
    @Override
    public void accept(Object client, Object completionSource) throws RemoteException {
        zap serviceClient = (zap) client;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        zai service = (zai) serviceClient.getService();
        TelemetryData telemetryData = (TelemetryData) this.target;
        service.zae(telemetryData);
        source.setResult(null);
    }

    /**
     * Wires a camera surface request into the preview view and always finishes on the main thread.
     */
    @Override
    public final void onSurfaceRequested(SurfaceRequestHandle request) {
        // A call from another thread is reposted to the main executor through a DispatchRunnable
        // that carries this adapter and the request, and then returns.
        if (!ViewBindings.isMainThread()) {
            ContextHelper.getMainExecutor(((PreviewView) this.target).getContext()).execute(new DispatchRunnable(28, this, request));
            return;
        }
        support.Diagnostics.debug("PreviewView", "Surface requested by Preview.");
        CameraHandle cameraHandle = request.camera;
        ((PreviewView) this.target).A = cameraHandle.getInfo();
        request.setTransformListener(ContextHelper.getMainExecutor(((PreviewView) this.target).getContext()), new DeferredCallback(this, cameraHandle, request, 6));
        PreviewView previewView = (PreviewView) this.target;
        PreviewImpl implementation = previewView.b;
        ImplementationMode mode = previewView.a;
        // An existing SurfacePreview is reused only when PreviewView.b(request, mode) is false.
        // Otherwise a new implementation replaces it: a TexturePreview when that check is true,
        // else a SurfacePreview.
        if (!(implementation instanceof SurfacePreview) || PreviewView.b(request, mode)) {
            PreviewView previewView2 = (PreviewView) this.target;
            if (PreviewView.b(request, previewView2.a)) {
                TexturePreview texturePreview = new TexturePreview((PreviewView) this.target, ((PreviewView) this.target).c);
                texturePreview.surfaceDetached = false;
                texturePreview.pendingFrameCallback = new AtomicReference<>();
                previewView2.b = texturePreview;
            } else {
                previewView2.b = new SurfacePreview((PreviewView) this.target, ((PreviewView) this.target).c);
            }
        }
        // The observer is built from the implementation chosen above, so it must be created after
        // that choice.
        i0_2 streamStateObserver = new i0_2(cameraHandle.getInfo(), ((PreviewView) this.target).e, ((PreviewView) this.target).b);
        ((PreviewView) this.target).f.set(streamStateObserver);
        StateObservable observable = cameraHandle.getStateObservable();
        Executor mainExecutor = ContextHelper.getMainExecutor(((PreviewView) this.target).getContext());
        // Registers the observer under the observers map's lock; an earlier wrapper for the same
        // observer is deactivated before it is replaced, and the swap task runs on the direct
        // executor.
        synchronized (((HashMap) observable.observers)) {
            ObserverWrapper previous = (ObserverWrapper) ((HashMap) observable.observers).get(streamStateObserver);
            if (previous != null) {
                previous.active.set(false);
            }
            ObserverWrapper wrapper = new ObserverWrapper(mainExecutor, streamStateObserver);
            ((HashMap) observable.observers).put(streamStateObserver, wrapper);
            ViewBindings.directExecutor().execute(new ObserverTask(observable, previous, wrapper, 1));
        }
        ((PreviewView) this.target).b.attachSurface(request, new DeferredCallback(this, streamStateObserver, cameraHandle, 7));
    }

    /**
     * Results are matched to launches last-in-first-out through pollLast. With nothing pending,
     * the result is logged and dropped; a record whose fragment is no longer found is also only
     * logged.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        ScreenManager manager = (ScreenManager) this.target;
        LaunchedFragmentInfo info = (LaunchedFragmentInfo) manager.launchedFragments.pollLast();
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = info.who;
        int requestCode = info.requestCode;
        Fragment screen = manager.store.findByWho(who);
        if (screen != null) {
            screen.onActivityResult(requestCode, activityResult.getResultCode(), activityResult.getData());
        } else {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        }
    }

    @Override
    public final OptionSet getOptions() {
        // Gives the empty option set whatever `target` holds.
        return OptionBundle.EMPTY;
    }

    @Override
    public final int getChildStart(View view) {
        return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Override
    public void onError(String message) {
        ((TaskCompletionSource) this.target).setException(new Exception(message));
    }

    /**
     * Success runs the stored Runnable; the result value is not used.
     */
    @Override
    public void onSuccess(Object result) {
        ((Runnable) this.target).run();
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // A second attach fails this check, so a ListFuture gets at most one completer; the
        // returned string only labels the future.
        ViewBindings.checkState("The result can only set once!", ((ListFuture) this.target).completer == null);
        ((ListFuture) this.target).completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * Kind 26 folds the node into the ChildFolder state at the target path extended by the child
     * path. Other kinds tear down listeners on a SyncTree: at the root, or for a tree without a
     * complete view, every query view's listen is stopped; otherwise only the complete view's
     * listen is stopped.
     */
    @Override
    public Object visit(NodePath path, Object node, Object state) {
        switch (this.kind) {
            case 26: {
                DataNode dataNode = (DataNode) node;
                return ((ChildFolder) state).fold(((NodePath) this.target).child(path), dataNode);
            }
            default: {
                QueryTree tree = (QueryTree) node;
                SyncTree syncTree = (SyncTree) this.target;
                ListenProvider listenProvider = syncTree.listenProvider;
                if (path.isEmpty() || !tree.hasCompleteView()) {
                    ArrayList views = tree.getQueryViews();
                    int size = views.size();
                    int index = 0;
                    while (index < size) {
                        Object view = views.get(index);
                        index++;
                        QuerySpec spec = ((QueryView) view).spec;
                        QuerySpec listenSpec = SyncTree.queryForListening(spec);
                        // Tags are removed for the original spec, while the stop call uses its
                        // listening form from queryForListening.
                        syncTree.removeTags(spec);
                        listenProvider.stopListening(listenSpec);
                    }
                    return null;
                }
                QuerySpec spec = tree.getCompleteView().spec;
                QuerySpec listenSpec = SyncTree.queryForListening(spec);
                syncTree.removeTags(spec);
                listenProvider.stopListening(listenSpec);
                return null;
            }
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((ActivityDelegate) this.target).window.getCallback();
        if (callback != null) {
            // The window callback is told the submenu opened when one exists; the method returns
            // true either way.
            callback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    @Override
    public final int getParentStart() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    /**
     * Kind 15 exchanges the task's token result through FirebaseAuth for the app named in the
     * stored record; getResult throws if that task failed. Other kinds run the stored TokenCall.
     */
    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 15: {
                TokenResult result = (TokenResult) task.getResult();
                FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseApp.getInstance(((UserRecordImpl) this.target).appName));
                String token = result.token;
                com.google.android.gms.common.internal.h0_2.h(token);
                com.google.android.gms.common.internal.h0_2.e(token);
                return auth.e.zza(auth.a, (Credential) null, token);
            }
            default: {
                TokenCall call = (TokenCall) this.target;
                if (task.isSuccessful()) {
                    return call.execute((String) task.getResult());
                }
                Exception exception = task.getException();
                com.google.android.gms.common.internal.h0_2.h(exception);
                // On failure the error is logged and the call still executes with the fixed string
                // "NO_RECAPTCHA", so the continuation always returns the call's result.
                Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
                return call.execute("NO_RECAPTCHA");
            }
        }
    }

    // Converts the captured image into a JPEG packet; the source image is always closed.
    public Object process(Object value) {
        try {
            CaptureInput input = (CaptureInput) value;
            ImagePacket packet = input.packet;
            ImagePacket result;
            try {
                int format = packet.format;
                // Format 35 goes through compressToJpeg; format 256 already holds encoded bytes
                // that only need copying; any other format is rejected.
                if (format == 35) {
                    result = convertToJpegImage(input);
                } else if (format == 256) {
                    result = convertYuvToImage(input);
                } else {
                    throw new IllegalArgumentException("Unexpected format: " + format);
                }
            } finally {
                ((FrameImage) packet.data).close();
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the new App Check token on the persistent link and, only while connected, acts on it:
     * a non-null token triggers a refresh, and a null one sends "unappcheck" with an empty body.
     */
    @Override
    public final void onTokenChanged(String token) {
        Repository repository = (Repository) this.target;
        repository.logger.debug(null, "App check token changed, triggering app check token refresh");
        PersistentLink link = repository.connection;
        link.logger.debug(null, "App check token refreshed.");
        link.appCheckToken = token;
        if (link.isConnected()) {
            if (token != null) {
                link.refreshAppCheckToken(false);
            } else {
                support.Diagnostics.checkState(link.isConnected(), "Must be connected to send unauth.");
                support.Diagnostics.checkState(link.appCheckToken == null, "App check token must not be set.");
                link.sendAction("unappcheck", false, Collections.EMPTY_MAP, null);
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Without a registered item click listener the selection is reported as not handled.
        MenuItemClickListener listener = (MenuItemClickListener) ((BiometricChecker) this.target).itemClickListener;
        if (listener != null) {
            return listener.onMenuItemClick(menuItem);
        }
        return false;
    }

    @Override
    public final int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // Usable end edge: a width of 1080 with right padding of 16 gives 1064.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    /**
     * General form: the caller supplies the object that later casts expect, such as a Runnable for
     * onSuccess or a TaskCompletionSource for the token callbacks.
     */
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the default `target` for a kind: 4 a SyncHolder, 5 the map for getCachedValue, 9 the
     * state flow for updateState, 10 a ConnectionPool, and 18 nothing. Every other kind builds a
     * mutable option bundle for UseCaseTarget.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.target = new SyncHolder(new Object());
                break;
            case 5:
                this.target = new ConcurrentHashMap(16);
                break;
            case 9:
                this.target = StateFlowKt.MutableStateFlow(NotStartedStatus.INSTANCE);
                break;
            case 10:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                this.target = new ConnectionPool(TaskRunner.INSTANCE);
                break;
            case 18:
                break;
            default:
                OptionBundle bundle = MutableOptionBundle.create();
                this.target = bundle;
                OptionKey classKey = TargetOptions.TARGET_CLASS;
                Object configuredName = null;
                Object configuredClass = null;
                try {
                    configuredClass = bundle.get(classKey);
                } catch (IllegalArgumentException ignored) {
                }
                Class targetClass = (Class) configuredClass;
                // A preset target class other than UseCaseTarget is rejected; the class is then
                // written explicitly.
                if (targetClass != null && !targetClass.equals(UseCaseTarget.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
                }
                MutableOptionBundle options = (MutableOptionBundle) this.target;
                options.put(TargetOptions.TARGET_CLASS, UseCaseTarget.class);
                OptionKey nameKey = TargetOptions.TARGET_NAME;
                try {
                    configuredName = options.get(nameKey);
                } catch (IllegalArgumentException ignored) {
                }
                // An unnamed target gets the canonical class name plus "-" and a random UUID, so
                // two such bundles get different names.
                if (configuredName == null) {
                    String name = UseCaseTarget.class.getCanonicalName() + "-" + UUID.randomUUID();
                    options.put(TargetOptions.TARGET_NAME, name);
                }
                break;
        }
    }

    /**
     * Kind 14 holds whatever quirkSet returns for JpegMetadataQuirk, possibly null, as
     * convertYuvToImage checks. Every other kind wraps a new kind-14 adapter, which is the nesting
     * convertYuvToImage casts through.
     */
    public CallbackAdapter(QuirkSet quirkSet, int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.target = (JpegMetadataQuirk) quirkSet.get(JpegMetadataQuirk.class);
                break;
            default:
                this.target = new CallbackAdapter(quirkSet, 14);
                break;
        }
    }

    /**
     * Kind 22 holds an emoji helper created for the given field.
     */
    public CallbackAdapter(EditText editText) {
        this.kind = 22;
        this.target = new EmojiEditTextHelper(editText);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
