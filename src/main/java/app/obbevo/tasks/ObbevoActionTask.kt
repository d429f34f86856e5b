/*
 * Runs one deferred action chosen by kind, using the three untyped slots first, second and third
 * as arguments that each branch casts to its own types. Kinds 0 and 1 turn a certificate chain
 * into a cleaned chain through a CertPinner's chainCleaner. Kinds 2 through 6 update screens, and
 * kind 7 and every other kind write a technician request or a project update through
 * CursoRepository and report the outcome through a callback. Each branch returns Unit except the
 * two certificate branches, which return the chain.
 */
package app.obbevo.tasks

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui2.ToggleState
import app.ui2.YesNoChoiceView as ChecklistAnswer
import app.PlanChangeListener
import app.PlanSelection
import app.ui2.CursoRepository
import app.ui2.MixedListAdapter as ProjectStatusHelper
import app.ui2.SaveStatusCallback as ProjectUpdateCallback
import app.ui2.ProjectCreatedCallback as RequestResultCallback
import u.TaskListener
import app.ui2.BasicProfile as TechnicianItem
import com.example.obbevo.CalcVideoActivity
import com.example.obbevo.CotizacionFragment
import com.example.obbevo.PlanoEditorActivity
import com.example.obbevo.ProyectoEnCurso
import com.example.obbevo.ObbevoJob
import com.google.firebase.auth.FirebaseAuth
import app.core2.ActionLambda
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Ref
import holders.GroupViews

/**
 * Deferred actions selected by [kind]: certificate chain cleaning for pinning and
 * actions of the app's screens.
 */
class ObbevoActionTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // A cleaner is optional here: when the pinner has none, the received chain passes
                // through unchanged, and every element must then be an X509Certificate or the
                // map's cast throws.
                val chain = second as List<Certificate>
                val cleaner = (first as CertPinner).chainCleaner
                val cleaned = if (cleaner != null) cleaner.clean(third as String, chain) else chain
                return cleaned.map { it as X509Certificate }
            }
            1 -> {
                // Unlike kind 0, this branch requires a cleaner; a null chainCleaner fails here
                // before the handshake is read.
                val cleaner = (first as CertPinner).chainCleaner!!
                val chain = (second as TlsHandshake).peerCertificates()
                // The chain is cleaned against the host of the server address, using the peer
                // certificates from the handshake.
                return cleaner.clean((third as ServerAddress).url.host, chain)
            }
            2 -> {
                CalcVideoActivity.recalculateGroup(first as ToggleState, second as GroupViews, third as CalcVideoActivity)
                return Unit
            }
            3 -> {
                val fragment = first as CotizacionFragment
                val binding = fragment.viewBinding
                // With no binding, both fields stay untouched and no summary is recomputed.
                if (binding != null) {
                    binding.etServicioDescripcion.setText((second as EditText).text.toString().trim())
                    fragment.viewBinding!!.etTiempoEjecucion.setText((third as EditText).text.toString().trim())
                    fragment.actualizarResumenes()
                }
                return Unit
            }
            4 -> {
                // Confirms the project's resolution with the fixed status "sin_resolver" and an
                // empty fourth argument.
                ProjectStatusHelper.confirmResolution(
                    first as ProjectStatusHelper,
                    second as Context,
                    third as ProyectoEnCurso,
                    "sin_resolver",
                    ""
                )
                return Unit
            }
            5 -> {
                val selection = second as PlanSelection
                val activity = third as PlanoEditorActivity
                val listener = first as PlanChangeListener?
                if (listener != null) {
                    listener.onChange(selection.shape, activity.offsetX, activity.offsetY, activity.scaleX, activity.scaleY)
                } else {
                    PlanoEditorActivity.applySelection(listener, activity, selection)
                }
                return Unit
            }
            6 -> {
                val answers = first as ArrayList<ChecklistAnswer>
                val reasonLabel = second as TextView
                val reasonFieldRef = third as Ref.ObjectRef<EditText?>
                // The reason inputs are shown as soon as any answer is "no".
                val anyNo = answers.any { it.answer == false }
                // The label's visibility is set before the field is checked, so it is already
                // updated when an unset field throws.
                reasonLabel.visibility = if (anyNo) View.VISIBLE else View.GONE
                val reasonField = reasonFieldRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property campoRazon has not been initialized")
                reasonField.visibility = if (anyNo) View.VISIBLE else View.GONE
                return Unit
            }
            7 -> {
                val job = first as ObbevoJob
                val technician = second as TechnicianItem
                val technicianUid = technician.uid
                // The same callback reports every failure path below, so the view and technician
                // it holds see each outcome.
                val callback = RequestResultCallback(2, third as View, technician)
                val jobId = job.id
                val employerUid = FirebaseAuth.getInstance().currentUser?.uid
                // No request is written without a job id and a signed-in user; either one missing
                // reports failure right away.
                if (jobId != null && employerUid != null) {
                    val requestsRef = CursoRepository.enCursoRef
                    // push() creates a new child key under the requests node, and a null key is
                    // reported as a failure.
                    val key = requestsRef.push().getKey()
                    if (key == null) {
                        callback.invoke(false, null)
                    } else {
                        val request = mapOf(
                            "jobId" to jobId,
                            "titulo" to job.titulo.take(120),
                            "categoria" to job.categoria,
                            "empleadorId" to employerUid,
                            "tecnicoId" to technicianUid,
                            "estado" to "pendiente",
                            "creadoTs" to System.currentTimeMillis()
                        )
                        // On success, the new key is passed on with the callback; on failure, the
                        // callback receives the error.
                        requestsRef.child(key).setValue(request)
                            .addOnSuccessListener(TaskListener(ActionLambda(14, key, callback), 19))
                            .addOnFailureListener(TaskListener(callback, 20))
                    }
                } else {
                    callback.invoke(false, null)
                }
                return Unit
            }
            else -> {
                // Every kind above 7, and any negative kind, ends here and proposes finishing the
                // project.
                val project = first as ProyectoEnCurso
                // Uses the signed-in user's uid, or an empty string when nobody is signed in, as
                // propuestaFinalPor.
                val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
                val callback = ProjectUpdateCallback(second as View, third as String, 0)
                // Sets the project's estado to "finalizando" with the proposer and time, tagging
                // the update as "finalizar" for the save callback built from the view and label.
                CursoRepository.updateCurso(
                    project,
                    mapOf(
                        "estado" to "finalizando",
                        "propuestaFinalPor" to uid,
                        "propuestaFinalTs" to System.currentTimeMillis()
                    ),
                    "finalizar",
                    callback
                )
                return Unit
            }
        }
    }
}
