/*
 * Runs one of several sheet and browser actions, chosen by variant, as a zero-argument function
 * over five untyped slots. Variant 0 enqueues a browser download, 1 saves a quote concept, 2
 * checks a username and 3 swaps a sheet for the hired confirmation. Variant 4 records a project
 * abandonment, and any other variant saves evidence. Each branch casts the slots to the types it
 * expects and always returns Unit. Validation failures keep the sheet open with a message, and
 * accepted input dismisses it before any asynchronous save.
 */
package app.ui2

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout

import com.example.obbevo.BrowserActivity
import com.example.obbevo.CotizacionFragment
import com.example.obbevo.ProyectoEnCurso
import com.example.obbevo.ObbevoJob
import app.ui3.LightingViews
import u3.HashUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ObbevoActionHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val variant: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * This constructor reorders its arguments into the slots that variant 4 reads: the reference
     * first, the message text second, the sheet third, the project fourth and the view fifth.
     */
    constructor(subject: Ref.ObjectRef<*>, aux: SheetDialog, project: ProyectoEnCurso, view: View, value: String) : this(subject, value, aux, project, view, 4)

    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val activity = first as BrowserActivity
                val url = second as String
                val userAgent = third as String
                val contentDisposition = fourth as String
                val mime = fifth as String?
                try {
                    // The file name is derived from the URL, content disposition and MIME type. It
                    // serves as both the notification title and the name inside the public
                    // Downloads directory.
                    val fileName = URLUtil.guessFileName(url, contentDisposition, mime)
                    val request = DownloadManager.Request(Uri.parse(url))
                    request.addRequestHeader("User-Agent", userAgent)
                    request.setTitle(fileName)
                    request.setDescription("Descarga desde el navegador de Obbevo")
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        fileName
                    )
                    // A MIME type is set only when one was supplied and is non-blank.
                    if (!mime.isNullOrBlank()) request.setMimeType(mime)
                    val dm = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val downloadId = dm.enqueue(request)

                    // The new entry is inserted at index 0, so the saved list keeps the newest
                    // download first together with its id from the download manager.
                    val list = activity.loadDownloads()
                    list.add(0, DescargaEntry(fileName, System.currentTimeMillis(), downloadId))
                    activity.saveDownloads(list)

                    Toast.makeText(activity, "Descargando: " + fileName, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Toast.makeText(activity, "No se pudo iniciar la descarga: " + e.message, Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            1 -> {
                val dialog = third as SheetDialog
                val fragment = second as CotizacionFragment
                val dialogView = first as LightingViews
                val tone = fifth as kotlin.jvm.internal.Ref.BooleanRef
                val nuevo = CotizacionFragment.leerConceptoDeHoja(dialogView, tone)
                val et = dialogView.inputM
                // A blank name leaves the sheet open with an error on the input field.
                if (nuevo.name.isBlank()) {
                    et.error = "Escribe qué vas a cobrar"
                    et.requestFocus()
                } else {
                    val binding = fragment.viewBinding
                    val list = fragment.conceptos
                    // Without a binding there is nothing to redraw, so the sheet closes without
                    // storing the concept.
                    if (binding == null) {
                        dialog.dismiss()
                    } else {
                        val existing = fourth as EditableConcept?
                        val idx = if (existing != null) list.indexOf(existing) else -1
                        if (idx >= 0) list[idx] = nuevo else list.add(nuevo)
                        dialog.dismiss()
                        fragment.renderConceptos()
                        val b = fragment.viewBinding!!
                        val root: DrawerLayout = b.root
                        ObbevoHelpers.showSnackbar(root, if (idx >= 0) "Concepto guardado" else "Concepto agregado", ButtonTone.VERDE)
                    }
                }
                return Unit
            }
            2 -> {
                // An unset reference fails the same way a lateinit property would.
                val field = ((first as Ref.ObjectRef<*>).element ?: throw UninitializedPropertyAccessException(
                    "lateinit property campo has not been initialized"
                )) as EditText
                val username = field.text.toString()
                val answer = ObbevoJobSearchAction(second as SheetDialog, third as Context, fourth as ObbevoJob, fifth as View, 1)
                // usernames are stored trimmed, without a leading "@" and in lower case
                val texto = username.trim().removePrefix("@").lowercase()
                // An empty name answers null at once, without starting any task.
                if (texto.isEmpty()) {
                    answer(null)
                } else {
                    val task: Task<*> = CursoRepository.db.j("usernames").j(texto).d()
                    val found = ResultCallback(answer, 1)
                    // On success the result passes through ResultCallback variant 1 before
                    // reaching the answer. On failure the answer is given directly through
                    // TaskResultListener variant 4.
                    task.addOnSuccessListener(TaskResultListener(found, 3)).addOnFailureListener(TaskResultListener(answer, 4))
                }
                return Unit
            }
            3 -> {
                (first as SheetDialog).dismiss()
                ObbevoHelpers.showConfirmHiredDialog(second as Context, third as ObbevoJob, fourth as View, fifth as BasicProfile)
                return Unit
            }
            4 -> {
                val dialog = third as SheetDialog
                val field = ((first as Ref.ObjectRef<*>).element ?: throw UninitializedPropertyAccessException(
                    "lateinit property campo has not been initialized"
                )) as EditText
                val txt = HashUtils.textOf(field)
                // The length test runs on the untrimmed text. A short reason keeps the sheet open
                // with a hint.
                if (txt.length < 10) {
                    dialog.setMessage("Escribe al menos una frase de qué pasó (mínimo 10 letras).")
                } else {
                    dialog.dismiss()
                    val curso = fourth as ProyectoEnCurso
                    val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
                    val done = SaveStatusCallback(fifth as View, second as String, 1)
                    // The stored reason is trimmed and cut to 300 characters, and the timestamp is
                    // taken when this runs.
                    CursoRepository.updateCurso(
                        curso,
                        mapOf(
                            "estado" to "abandono",
                            "abandonoPor" to uid,
                            "abandonoTs" to System.currentTimeMillis(),
                            "abandonoRazon" to txt.trim().take(300)
                        ),
                        "abandono",
                        done
                    )
                }
                return Unit
            }
            else -> {
                val hoja = (third as Ref.ObjectRef<*>).element ?: throw UninitializedPropertyAccessException(
                    "lateinit property hoja has not been initialized"
                )
                val texto = (first as EditText).text.toString().trim()
                val fotos = second as ArrayList<*>
                // Evidence needs at least one photo or some non-blank text, otherwise the sheet
                // stays open.
                if (fotos.isEmpty() && texto.isBlank()) {
                    (hoja as SheetDialog).setMessage("Agrega al menos una foto o un texto.")
                } else {
                    (hoja as SheetDialog).dismiss()
                    val curso = fourth as ProyectoEnCurso
                    val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
                    val saved = SaveResultMessage(fifth as View, 8)
                    // At most the first 3 photos and 500 characters of text are stored.
                    val map = mapOf(
                        "fotos" to fotos.take(3),
                        "texto" to texto.take(500),
                        "ts" to System.currentTimeMillis()
                    )
                    val task: Task<*> = CursoRepository.db.j("evidencia").j(curso.id).j(uid).m(map)
                    val onSaved = ResultCallback(saved, 4)
                    // On success, variant 24 routes the result through ResultCallback into the
                    // message. On failure, variant 25 calls SaveResultMessage with false.
                    task.addOnSuccessListener(CallbackAdapter(onSaved, 24)).addOnFailureListener(CallbackAdapter(saved, 25))
                }
                return Unit
            }
        }
    }
}
