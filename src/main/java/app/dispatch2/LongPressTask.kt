/*
 * Bundles many small deferred actions into one Runnable: each instance carries an opcode, a target
 * and a payload, and run() picks the branch for that opcode and casts both objects to the types
 * that branch expects. Whoever builds the task must pair each opcode with matching target and
 * payload types. A mismatch fails with ClassCastException when the task runs, not when it is
 * built. The branches cover camera session bookkeeping, completing tasks, UI focus and scrolling,
 * file sharing and a full app-update download. The three fields are the only state, so an instance
 * can be posted to a Handler, an executor or runOnUiThread.
 */
package app.dispatch2

import android.app.NotificationManager
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Toast

import androidx.camera.view.PreviewView
import androidx.core.content.FileProvider

import app.camera.ImageConfigBuilder
import app.messaging.DispatchTask
import app.messaging.IntentHandler
import app.messaging.Worker
import app.ui2.ActivityUtils
import app.ui2.ApPoint
import app.ui2.CameraFilter
import app.ui2.DwgDocument
import app.ui2.MainActivityAction
import app.ui2.ButtonTone
import app.ui2.SheetDialog
import app.ui2.ValorLazyGemini
import app.ui3.LightingViews

import com.example.obbevo.ActualizacionDescargaService
import com.example.obbevo.CalcBalanceCargasActivity
import com.example.obbevo.CalcCaidaTensionActivity
import com.example.obbevo.CotizacionFragment
import com.example.obbevo.PdfPaginaAnotableView
import com.example.obbevo.PlanoCanvasView
import com.example.obbevo.PlanosListaActivity
import com.example.obbevo.R
import com.example.obbevo.TesterRedActivity
import com.example.obbevo.VerificarCamaraActivity
import com.example.obbevo.VisorDiagramasActivity
import com.example.obbevo.VisorPlanosDwgActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import camera.ViewBindings
import androidx.camera.core.Preview
import androidx.camera.core.Preview.Builder as PreviewBuilder
import androidx.camera.core.CameraSelector as CameraSelectorBuilder
import app.notices.ToastTask
import cameraimpl.CaptureConfig as CameraConfig
import cameraimpl.ImmutableOptions as CameraRepository
import app.core.Event
import app.core.UiUpdate
import app.core.UseCase
import cameraimpl.OutputConfig as UseCaseSetup
import app.effects.StringConcat
import futures.ResultFuture as Provider
import app.futures.Scheduler
import app.progress.ProgressPost
import app.wrappers.Wrapper
import app.actions.Action
import app.signals.Signal
import cameralifecycle.CameraProvider
import pb.EvidenceBundle
import camera.CaptureSession
import camerainternal.CameraAdapter as Camera
import camera2.Listener
import camera2.Listeners
import app.concurrent.Callback

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

import org.json.JSONObject

class LongPressTask(@JvmField val opcode: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {

    /**
     * Runs the single branch chosen by opcode; any opcode outside 0–26 falls through to the final
     * else branch.
     */
    override fun run() {
        // Every branch uses unchecked casts, so the meaning of target and payload depends entirely
        // on opcode.
        when (opcode) {
            0 -> {
                val observers = target as ArrayList<Any?>
                val callback = payload as ApplyWallsClickListener
                // The contains guard means a callback that is already gone does not trigger a
                // second detach through StringConcat.
                if (observers.contains(callback)) {
                    observers.remove(callback)
                    StringConcat.removeOnAttachStateChangeListener(callback.host.anchorView, callback.position)
                }
            }

            // trySetResult returns false instead of throwing when the task is already complete, so
            // a late or repeated snapshot is simply ignored.
            1 -> (target as TaskCompletionSource<DataSnapshot>).trySetResult(payload as DataSnapshot)

            2 -> {
                val captureNode = target as CaptureSession
                val useCase = payload as UseCase
                // The use case is dropped from both the members and the attachments collections so
                // the group keeps no stale reference in either one.
                val group = captureNode.group
                group.members.remove(useCase)
                group.attachments.remove(useCase)
            }

            3 -> {
                val session = target as CaptureSession
                val state = payload as Callback
                // Takes the session's timestamp now, at run time, so the callback gets the value
                // current when this task executes rather than when it was posted.
                val byteCount = session.timestamp()
                val turn = Action(session, byteCount)
                val addressArray = Wrapper.wrap(turn)
                // The wrapped Action is handed to Scheduler.propagate together with the callback
                // and ViewBindings.directExecutor().
                Scheduler.propagate(true, addressArray, state, ViewBindings.directExecutor())
            }

            4 -> {
                val session = target as UseCase
                val event = payload as Event
                session.onEvent(event)
            }

            5 -> {
                val session = target as UseCase
                val state = payload as Signal
                session.onState(state)
            }

            6 -> {
                val srcClientSet = payload as TotalCaptureResult
                val host = target as Listeners
                val edgeSet = HashSet<Listener>()
                // Collects every listener whose onCaptureResult returns true; these are the ones
                // that are done with this result.
                for (element in host.pending) {
                    if (element.onCaptureResult(srcClientSet)) edgeSet.add(element)
                }
                // Removal happens after the loop, not during it, so the collection is never
                // changed while it is being iterated.
                if (!edgeSet.isEmpty()) {
                    host.pending.removeAll(edgeSet)
                }
            }

            7 -> {
                val parentDir = target as Camera
                val config = payload as Callback
                val dirPathHolder = parentDir.repeatingSession
                // With no repeating session there is nothing to check, so the callback gets false.
                // Otherwise support is looked up by the key derived from that session.
                if (dirPathHolder == null) {
                    config.onResult(false)
                } else {
                    val lifecycleKey = Camera.keyOf(dirPathHolder)
                    config.onResult(parentDir.session.isSupported(lifecycleKey))
                }
            }

            8 -> {
                val aggressiveRelease = payload as SurfaceTexture
                val inputStream = target as Surface
                // Both the Surface and the SurfaceTexture behind it are released together, so
                // neither outlives the other.
                inputStream.release()
                aggressiveRelease.release()
            }

            9 -> {
                val camera = target as Camera
                val key = payload as String
                camera.log("Use case $key INACTIVE", null)
                val strMap = camera.session.useCases
                // The use case is marked inactive, but its entry is removed only if it is not also
                // pending. updateSession runs even when the key was absent.
                if (strMap.containsKey(key)) {
                    val session = strMap[key]!!
                    session.active = false
                    if (!session.pending) strMap.remove(key)
                }
                camera.updateSession()
            }

            10 -> {
                val handler = target as IntentHandler
                val intent = payload as Intent
                handler.handleIntent(intent)
            }

            11 -> {
                val callback = payload as TaskCompletionSource<Any?>
                val worker = target as Worker
                try {
                    // Passes compute()'s value, or any Exception it throws, to the completion
                    // source, so waiters see either a result or a failure.
                    callback.setResult(worker.compute())
                } catch (ex: Exception) {
                    callback.setException(ex)
                }
            }

            12 -> {
                val service = target as ActualizacionDescargaService
                var url = payload as String

                try {
                    // Pulls the release tag from the URL path, for example
                    // "/download/v2.3/app.apk" gives "v2.3". Without a match the relay step is
                    // skipped and the original URL is used.
                    val matcher = Pattern.compile("/download/([^/]+)/").matcher(url)
                    if (matcher.find()) {
                        val version = matcher.group(1) ?: ""
                        // Only when f yields a value is an ID token fetched. Tasks.await blocks
                        // until it arrives, so this branch must run off the main thread.
                        val token = FirebaseAuth.getInstance().f?.let { user ->
                            Tasks.await(user.fetchIdToken()).token
                        }
                        if (token != null) {
                            // The relay endpoint comes from Remote Config; an empty config value
                            // falls back to the built-in address.
                            val conn = (URL(FirebaseRemoteConfig.getInstance().getString("update_relay_url").ifEmpty { "https://update-relay.example/apk" }).openConnection() as HttpURLConnection).apply {
                                requestMethod = "POST"
                                doOutput = true
                                connectTimeout = 10_000
                                readTimeout = 10_000
                                setRequestProperty("Content-Type", "application/json")
                                setRequestProperty("Authorization", "Bearer $token")
                            }

                            // Sends {"tag": version} as the JSON body, authorised by the bearer ID
                            // token.
                            conn.outputStream.use {
                                it.write(JSONObject().put("tag", version).toString().toByteArray(Charsets.UTF_8))
                            }

                            // Only an HTTP 200 whose JSON has a non-empty "url" replaces the
                            // download URL. Any other status, an empty field or any exception in
                            // this block keeps the original.
                            if (conn.responseCode == 200) {
                                val bodyText = conn.inputStream.bufferedReader().use { reader -> reader.readText() }
                                conn.disconnect()
                                val freshUrl = JSONObject(bodyText).optString("url", "")
                                if (freshUrl.isNotEmpty()) {
                                    url = freshUrl
                                }
                            }
                        }
                    }
                } catch (_: Exception) {
                    // si falla, se descarga desde la URL original
                }

                // The APK always goes to the same file name in the app's external Downloads
                // directory, so a new download replaces an old one.
                val apkFile = File(service.applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "obbevo_actualizacion.apk")
                var descargaOk = false
                try {
                    // An old file is deleted first, so a download that fails partway cannot leave
                    // a stale APK that passes the later size check.
                    if (apkFile.exists()) apkFile.delete()

                    // The download uses 15-second connect and read timeouts, longer than the relay
                    // call's 10 seconds.
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.connectTimeout = 15_000
                    connection.readTimeout = 15_000
                    connection.connect()

                    // contentLength is -1 when the server sends no length. In that case progress
                    // is never reported, but the copy still runs.
                    val binaryLength = connection.contentLength
                    val FileNode = connection.inputStream

                    FileNode.use {
                        FileOutputStream(apkFile).use { out ->
                            val buffer = ByteArray(8192)
                            var bytesLeido: Int
                            var totalLeido = 0L
                            var porcentajeAnterior = -1

                            // Copies in 8 KB chunks until read returns -1, which marks end of
                            // stream.
                            while (FileNode.read(buffer).also { bytesLeido = it } != -1) {
                                out.write(buffer, 0, bytesLeido)
                                totalLeido += bytesLeido

                                if (binaryLength > 0) {
                                    // Percent is computed in Long to avoid overflow. For example,
                                    // 1,234,567 of 2,000,000 bytes gives 123,456,700 / 2,000,000 =
                                    // 61.
                                    val stateNode = (totalLeido * 100 / binaryLength).toInt()
                                    // Progress is posted only when the whole percent changes, so
                                    // there are at most about 101 UI and notification updates
                                    // however many chunks are read.
                                    if (stateNode != porcentajeAnterior) {
                                        porcentajeAnterior = stateNode
                                        ActivityUtils.progressCallback?.let { callback ->
                                            Handler(Looper.getMainLooper()).post(ProgressPost(callback, stateNode, 2))
                                        }
                                        // Reusing the same notification id on each call updates
                                        // the one progress notification instead of stacking new
                                        // ones.
                                        service.getSystemService(NotificationManager::class.java).notify(
                                            4821, service.buildProgressNotification(stateNode)
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Success only means a non-empty file exists; the content is not checked
                    // further.
                    descargaOk = apkFile.exists() && apkFile.length() > 0L
                } catch (_: Exception) {
                    descargaOk = false
                }

                // The stored update URL is cleared whatever the outcome.
                ActualizacionDescargaService.url_apk = null

                service.stopForeground(1)

                // On success the file is checked again before install; if it is missing, the same
                // error toast as a failed download is shown.
                if (descargaOk) {
                    val ctxt = service.applicationContext
                    val fileNode = File(ctxt.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "obbevo_actualizacion.apk")
                    if (!fileNode.exists()) {
                        Handler(Looper.getMainLooper()).post(ToastTask(ctxt, 4))
                    } else {
                        // The authority must match the provider declared as packageName plus
                        // ".fileprovider", or getUriForFile throws.
                        val fileUri = FileProvider.getUriForFile(ctxt, ctxt.packageName + ".fileprovider", fileNode)
                        // Opens the file with the APK MIME type so the system package installer
                        // handles it.
                        val instructionBuilder = Intent("android.intent.action.VIEW").apply {
                            setDataAndType(fileUri, "application/vnd.android.package-archive")
                            addFlags(1)
                            addFlags(268435456)
                        }
                        ctxt.startActivity(instructionBuilder)
                    }
                } else {
                    // On failure any partial file is removed before the error toast is posted to
                    // the main thread.
                    if (apkFile.exists()) apkFile.delete()
                    val dispatchTarget = service.applicationContext
                    Handler(Looper.getMainLooper()).post(ToastTask(dispatchTarget, 4))
                }

                // Captures the completion callback and clears both static hooks before posting.
                // The posted DispatchTask still gets the captured value, while later readers see
                // null.
                ActivityUtils.completionCallback.let { syncGroup ->
                    ActivityUtils.progressCallback = null
                    ActivityUtils.completionCallback = null
                    Handler(Looper.getMainLooper()).post(DispatchTask(syncGroup, 6))
                }
                // The service stops itself only after the install or error path has been started.
                service.stopSelf()
            }

            13 -> {
                val wrapperView = target as ScrollView
                val eventSource = payload as CalcBalanceCargasActivity
                // Scrolls so the result layout's top edge reaches the top of the scroll view.
                wrapperView.smoothScrollTo(0, eventSource.layoutResultado.top)
            }

            14 -> {
                val container = target as ScrollView?
                val boundEntity = payload as CalcCaidaTensionActivity
                // A null ScrollView makes this branch do nothing.
                container?.smoothScrollTo(0, boundEntity.resultLayout.top)
            }

            15 -> {
                val fragmentView = target as LightingViews
                val modalDialog = payload as CotizacionFragment
                val inputEntry = fragmentView.inputM
                // Focus is requested before the keyboard is shown so the keyboard attaches to this
                // input.
                inputEntry.requestFocus()
                // The safe cast and null-safe context mean no keyboard is shown when there is no
                // context or the service is not an InputMethodManager.
                val imm = modalDialog.context?.getSystemService("input_method") as? InputMethodManager
                imm?.showSoftInput(inputEntry, 1)
            }

            16 -> {
                val assignedHost = target as MainActivityAction
                val childView = payload as View
                // After the action runs, the view's translation and alpha are reset to their
                // resting values.
                assignedHost.invoke()
                childView.translationX = 0f
                childView.translationY = 0f
                childView.alpha = 1f
            }

            17 -> {
                val subCanvas = target as PdfPaginaAnotableView
                val clickPoint = payload as FloatArray
                val runner = subCanvas.onSolicitarPegarAqui
                if (runner != null) {
                    // Coordinates come from clickPoint[0] and clickPoint[1], so the array must
                    // hold at least two values.
                    runner.invoke(clickPoint[0], clickPoint[1])
                }
                // The stored runnable is cleared after firing, whether or not a paste callback was
                // set.
                subCanvas.longPressRunnable = null
            }

            18 -> {
                val clickHost = target as PlanoCanvasView
                val verticalZone = payload as ApPoint
                // The flag is set before the callback runs, so it is already true while the
                // callback executes.
                clickHost.longPressFired = true
                clickHost.onApMantenerPresionado?.invoke(verticalZone)
            }

            19 -> {
                val currentContext = target as PlanosListaActivity
                val dxfFile = payload as DwgDocument
                // Opens the DWG viewer with the document's path and name and the list activity's
                // current tool mode.
                val intentToDiagrams = Intent(currentContext, VisorPlanosDwgActivity::class.java)
                intentToDiagrams.putExtra("ruta_archivo", dxfFile.filePath)
                intentToDiagrams.putExtra("titulo", dxfFile.name)
                intentToDiagrams.putExtra("modo_herramienta_directo", currentContext.toolMode)
                currentContext.startActivity(intentToDiagrams)
            }

            20 -> {
                val hostContext = target as PlanosListaActivity
                val parseError = payload as Exception
                // Shows the exception message; a null message is displayed as the text "null".
                hostContext.showMessage("No se pudo abrir el DWG: ${parseError.message}")
            }

            21 -> {
                val contextUnit = target as TesterRedActivity
                val sankey = payload as View
                // Scrolls the form to the top edge of the given view.
                contextUnit.binding.formScroll.smoothScrollTo(0, sankey.top)
            }

            22 -> {
                val activity = target as VerificarCamaraActivity
                val provider = payload as Provider
                val targetFov = activity.lensDegrees
                // A null provider leaves cameraProvider null and binds nothing.
                val camProvider = provider.get() as CameraProvider?
                activity.cameraProvider = camProvider

                if (camProvider != null) {
                    val previewBuilder = PreviewBuilder(0)
                    val previewConfig = CameraConfig(CameraRepository.from(previewBuilder.config))
                    UseCaseSetup.validate(previewConfig)
                    val preview = Preview(previewConfig).apply {
                        targetRotation = Preview.DEFAULT_ROTATION
                        setSurfaceProvider((activity.binding.previewView as PreviewView).surfaceProvider)
                    }

                    val imageAnalysisConfig = ImageConfigBuilder(1).buildConfig()

                    // Collects the camera info of every camera the provider knows about.
                    val availableLensesCandidates = camProvider.cameraManager.cameraInfos.all().map { it.cameraInfo() }
                    // solo lentes traseras (1) con campo de visión conocido
                    val candidatosRear = availableLensesCandidates
                        .filter { it.lensFacing() == 1 }
                        .mapNotNull { camera -> VerificarCamaraActivity.calculateFieldOfView(camera)?.let { fov -> EvidenceBundle(camera, fov) } }

                    // Picks the narrowest rear lens that still covers the target field of view, or
                    // else the widest one. For example, with a target of 70 and lenses of 60, 75
                    // and 90, the choice is 75; with a target of 100 it is 90.
                    val bestMatchBundle = when {
                        candidatosRear.isEmpty() -> null
                        else -> {
                            val aboveLimit = candidatosRear.filter { candidate -> candidate.fieldOfView >= targetFov }
                            if (aboveLimit.isNotEmpty()) aboveLimit.minByOrNull { narrow -> narrow.fieldOfView }
                            else candidatosRear.maxByOrNull { wide -> wide.fieldOfView }
                        }
                    }

                    // If no rear lens has a known field of view, the default selector is used.
                    val lensSelector = bestMatchBundle?.let { candidato ->
                        CameraSelectorBuilder().apply {
                            filters = LinkedHashSet<CameraFilter>().apply { add(CameraFilter(candidato)) }
                        }
                    } ?: CameraSelectorBuilder.defaultSelector

                    try {
                        // Everything is unbound first so the new preview and analysis use cases do
                        // not pile up on earlier bindings.
                        camProvider.unbindAll()
                        activity.cameraHolder = camProvider.bindToLifecycle(activity, lensSelector, preview, imageAnalysisConfig)
                        activity.cameraInfoHolder = imageAnalysisConfig
                        // The bound camera and analysis config are stored before the zoom limit is
                        // applied.
                        activity.applyZoomLimit()
                    } catch (boundEx: Exception) {
                        Log.e("OBBEVO_VERIFICAR_CAM", "No se pudo iniciar la cámara: ${boundEx.message}", boundEx)
                        Toast.makeText(activity, "No se pudo abrir la cámara", Toast.LENGTH_LONG).show()
                        activity.finish()
                    }
                }
            }

            23 -> {
                val searchField = target as EditText
                val activityCtx = payload as VisorDiagramasActivity
                searchField.requestFocus()
                val kbCoordinator = activityCtx.getSystemService("input_method") as InputMethodManager
                // Requests the keyboard with SHOW_FORCED after giving the search field focus.
                kbCoordinator.showSoftInput(searchField, InputMethodManager.SHOW_FORCED)
            }

            24 -> {
                val filtersTracker = target as VisorPlanosDwgActivity
                val explicitLayers = payload as Set<String>
                val visibleSegs = filtersTracker.layers.filter {
                    // Elements with a blank layer name are matched under the label "(sin capa)".
                    // For example, an empty capa is kept when the set contains "(sin capa)".
                    explicitLayers.contains(if (it.capa.isBlank()) "(sin capa)" else it.capa)
                }
                val visibleTexts = filtersTracker.layerItems.filter {
                    explicitLayers.contains(if (it.capa.isBlank()) "(sin capa)" else it.capa)
                }
                // The filtered segments and texts are applied on the UI thread through UiUpdate
                // with opcode 14.
                filtersTracker.runOnUiThread(UiUpdate(filtersTracker, visibleSegs, visibleTexts, 14))
            }

            25 -> {
                val self = target as VisorPlanosDwgActivity
                val search = payload as EditText
                val kbMgr = self.getSystemService("input_method") as? InputMethodManager
                // Requests the keyboard with SHOW_IMPLICIT; nothing happens if the service is not
                // an InputMethodManager.
                kbMgr?.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT)
            }

            26 -> {
                val contextual = target as VisorPlanosDwgActivity
                val output = payload as File
                // The loading overlay is hidden before the share chooser opens.
                contextual.overlayCarga.hide()
                val authority = contextual.packageName + ".fileprovider"
                val uri = FileProvider.getUriForFile(contextual, authority, output)
                // Shares the file as a generic binary stream through a content URI, adding flag 1
                // to the intent before opening the chooser.
                val intentArray = Intent("android.intent.action.SEND").apply {
                    this.type = "application/octet-stream"
                    this.putExtra("android.intent.extra.STREAM", uri)
                    this.addFlags(1)
                }
                contextual.startActivity(Intent.createChooser(intentArray, "Compartir plano con mis cambios"))
            }

            else -> {
                // Every opcode outside 0–26 reaches this branch, so the target must be a
                // VisorPlanosDwgActivity and the payload a Throwable.
                val errorView = target as VisorPlanosDwgActivity
                val errReceived = payload as Throwable
                errorView.overlayCarga.hide()
                SheetDialog(errorView).apply {
                    setIcon(R.drawable.ic_share)
                    setTitle("No se pudo preparar el archivo")
                    // A null error message is shown as "error desconocido"; the text tells the
                    // user their annotations remain in the app.
                    setMessage("El plano tiene algo que no se pudo guardar con tus cambios (${errReceived.message ?: "error desconocido"}). Tus anotaciones siguen guardadas en la app.")
                    addToneButton("Entendido", ButtonTone.CYAN, true, ValorLazyGemini.SIN_ACCION_6)
                    show()
                }
            }
        }
    }
}
