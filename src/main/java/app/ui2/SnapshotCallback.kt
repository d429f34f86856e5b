/*
 * Routes incoming results to one of several screens, chosen by the integer kind stored next to an
 * untyped target that each branch casts back to the type it expects. In b, every branch except
 * kind 0 walks the snapshot's children and decodes each one into a model class. The decoded items
 * then refresh a fragment's list, or fill a map and republish combined sorted courses, or go
 * sorted to a callback. Kind 0 instead loads the activity's profile picture. Callers must pair
 * kind and target correctly, since a mismatch fails at the cast.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.Toast
import com.example.obbevo.MainActivity
import com.example.obbevo.MisProyectosFragment
import com.example.obbevo.ProyectoEnCurso
import com.example.obbevo.Report
import com.example.obbevo.ReporteProblema
import com.example.obbevo.SoporteFragment
import com.example.obbevo.ObbevoJob
import com.example.obbevo.TrabajosFragment
import com.example.obbevo.UserReportsFragment
import java.util.Arrays
import java.util.Collections
import kotlin.math.abs

/**
 * kind selects the branch: 0 is MainActivity, 1 MisProyectosFragment, 2 a mutable map, 3 a
 * one-argument function, 4 SoporteFragment, 5 TrabajosFragment, and any other value
 * UserReportsFragment.
 */
class SnapshotCallback(
    val target: Any,
    val kind: Int,
) : n8.q_2 {

    /**
     * Wraps a bare function as kind 3, so it receives a sorted ProyectoEnCurso list from b and an
     * empty list from a.
     */
    constructor(callback: Function1<*, *>) : this(
        callback,
        3
    )

    @Suppress("UNCHECKED_CAST")
    override fun a(error: n8.b_2) {
        when (kind) {
            1 -> {
                val this_ = target as MisProyectosFragment
                if (this_.binding != null) {
                    Toast.makeText(this_.T(), "Error: " + error.b, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                (target as (Any?) -> Unit)(emptyList<Any?>())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(snapshot: n8.a_2) {
        when (kind) {
            0 -> {
                val this_ = target as MainActivity
                // Both values are turned into strings, and a null value leaves the string null,
                // which the isNullOrEmpty checks below treat like an empty one.
                val base64 = snapshot.a("profileImageBase64").d()?.toString()
                val urlPlaceholder = snapshot.a("profileImageUrl").d()?.toString()

                val bitmap: Bitmap? = if (!base64.isNullOrEmpty()) {
                    // Bad Base64 or any other exception yields null. BitmapFactory.decodeByteArray
                    // also returns null for bytes it can't decode, so either case falls through to
                    // the URL.
                    try {
                        val bytes = Base64.decode(base64, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }

                // The embedded image wins; the URL is only used when it can't be decoded
                val source: Any? = when {
                    bitmap != null -> bitmap
                    !urlPlaceholder.isNullOrEmpty() -> urlPlaceholder
                    else -> null
                }

                // With neither source no request is built, and the navigation image keeps whatever
                // it already shows.
                if (source != null) {
                    val imageView = this_.binding.ivFotoPerfilNav
                    // The loader and request use the image view's context, the request targets
                    // Coil's ImageViewTarget around that view, and a ProfileImageListener bound to
                    // this activity is attached. source is a Bitmap or a String depending on the
                    // choice above.
                    val imageLoader = i4.a_2.a(imageView.context)
                    val request = s4.h_2(imageView.context)
                    request.c = source
                    request.d = coil.target.ImageViewTarget(imageView)
                    request.p = null
                    request.q = null
                    request.r = null
                    request.k = false
                    request.f = h6.a_2.d0(arrayOf(v4.a_2()).toList())
                    request.e = ProfileImageListener(this_)
                    imageLoader.b(request.a())
                }
            }
            1 -> {
                val this_ = target as MisProyectosFragment
                val list = this_.jobs
                // Results that arrive while the fragment has no binding are dropped; otherwise the
                // shared jobs list is rebuilt from scratch.
                if (this_.binding != null) {
                    list.clear()
                    val children = snapshot.c()
                    val iterator = children.b as Iterator<*>
                    while (iterator.hasNext()) {
                        val node = iterator.next() as a9.u_2
                        val ref = (children.c as n8.a_2).b.j(node.a.a)
                        // Each decoded job is copied with its id replaced by the child's key.
                        val decoded = w8.b_2.b(a9.q_2.d(node.b).a.value, ObbevoJob::class.java) as ObbevoJob?
                        val job: ObbevoJob? = decoded?.copy(id = ref.k())
                        // Inserting at index 0 reverses the iteration order: children A, B, C
                        // leave the list as C, B, A. Entries that decode to null are skipped.
                        if (job != null) list.add(0, job)
                    }
                    val adapter = this_.jobsAdapter
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                    val pages = this_.pagerAdapter
                    val mensaje = if (list.isEmpty())
                        "Aún no has publicado trabajos.\nCuando publiques uno, aparecerá aquí."
                    else ""
                    @Suppress("UNCHECKED_CAST") val messages = pages.labels as Array<String>
                    // Slot 0 of the labels array holds the empty-state message, which is blank
                    // when jobs exist. It is rewritten and that page rebound only when the text
                    // changes, so repeated snapshots with the same emptiness cause no rebind.
                    if (messages[0] != mensaje) {
                        messages[0] = mensaje
                        pages.notifyItemRangeChanged(0, 1)
                    }
                }
            }
            2 -> {
                val this_ = target as MutableMap<Any?, Any?>
                // The map is emptied first, so keys absent from this snapshot disappear. Children
                // with a null key or a null decode are dropped, and a duplicate id keeps the last
                // one seen.
                this_.clear()
                val children = snapshot.c()
                val iterator = children.b as Iterator<*>
                while (iterator.hasNext()) {
                    val node = iterator.next() as a9.u_2
                    val ref = (children.c as n8.a_2).b.j(node.a.a)
                    val indexed = a9.q_2.d(node.b)
                    val key = ref.k()
                    val curso: ProyectoEnCurso? = if (key != null) {
                        val decoded = w8.b_2.b(indexed.a.value, ProyectoEnCurso::class.java) as ProyectoEnCurso?
                        decoded?.copy(id = key)
                    } else null
                    if (curso != null) {
                        this_[curso.id] = curso
                    }
                }
                // Map plus keeps the right-hand value on duplicate keys, so an id present in both
                // maps comes from enCursoMap. The merged values are sorted with SortComparator(22)
                // and passed to the notifier.
                val combined = CursoRepository.rootRefMap + CursoRepository.enCursoMap
                val sorted = combined.values.sortedWith(SortComparator(22))
                CursoRepository.notifier.i(sorted)
            }
            3 -> {
                val this_ = target as (Any?) -> Unit
                val children = snapshot.c()
                val list = ArrayList<ProyectoEnCurso>()
                val iterator = children.b as Iterator<*>
                while (iterator.hasNext()) {
                    val node = iterator.next() as a9.u_2
                    val ref = (children.c as n8.a_2).b.j(node.a.a)
                    val indexed = a9.q_2.d(node.b)
                    val key = ref.k()
                    val curso: ProyectoEnCurso? = if (key != null) {
                        val decoded = w8.b_2.b(indexed.a.value, ProyectoEnCurso::class.java) as ProyectoEnCurso?
                        decoded?.copy(id = key)
                    } else null
                    if (curso != null) {
                        list.add(curso)
                    }
                }
                // Unlike kind 2 this keeps no state: the list is built fresh, sorted with
                // SortComparator(21) and handed straight to the function.
                this_(list.sortedWith(SortComparator(21)))
            }
            4 -> {
                val this_ = target as SoporteFragment
                if (this_.binding != null) {
                    val list = ArrayList<ReporteProblema>()
                    val children = snapshot.c()
                    val iterator = children.b as Iterator<*>
                    while (iterator.hasNext()) {
                        val node = iterator.next() as a9.u_2
                        (children.c as n8.a_2).b.j(node.a.a)
                        val problema = w8.b_2.b(a9.q_2.d(node.b).a.value, ReporteProblema::class.java) as ReporteProblema?
                        if (problema != null) {
                            list.add(problema)
                        }
                    }
                    // Reports are sorted with SortComparator(23) when there are two or more.
                    // tvEmpty then shows only when nothing decoded.
                    if (list.size > 1) {
                        list.sortWith(SortComparator(23))
                    }
                    val binding = this_.binding!!
                    binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    val adapter = this_.adapter
                    adapter.items = list
                    adapter.d()
                    // Mark unseen reports as seen the first time the list is shown
                    if (!this_.loaded) {
                        this_.loaded = true
                        for (problema in list) {
                            // Reports with an empty id are skipped, and each other unseen report
                            // gets its visto child under reportesRef written as true.
                            if (!problema.visto && problema.id.isNotEmpty()) {
                                this_.reportesRef.j(problema.id).j("visto").m(true)
                            }
                        }
                    }
                }
            }
            5 -> {
                val this_ = target as TrabajosFragment
                val jobs = this_.jobs
                if (this_.binding != null) {
                    val activos = ArrayList<ObbevoJob>()
                    val cerrados = ArrayList<ObbevoJob>()
                    val children = snapshot.c()
                    val iterator = children.b as Iterator<*>
                    while (iterator.hasNext()) {
                        val node = iterator.next() as a9.u_2
                        val ref = (children.c as n8.a_2).b.j(node.a.a)
                        val decoded = w8.b_2.b(a9.q_2.d(node.b).a.value, ObbevoJob::class.java) as ObbevoJob?
                        val job: ObbevoJob? = decoded?.copy(id = ref.k())
                        if (job != null) {
                            // Jobs with estado 1 are active and all others closed, each group
                            // reversed by the index-0 insert. Children J1(1), J2(0), J3(1) give
                            // activos [J3, J1] and cerrados [J2], so the new list is J3, J1, J2.
                            if (job.estado == 1) activos.add(0, job)
                            else cerrados.add(0, job)
                        }
                    }
                    val newJobs = activos + cerrados
                    // jobs is handed to the diff callback and then cleared and refilled, so the
                    // diff must be computed before the clear, while jobs still holds the items the
                    // adapter shows.
                    val diffCallback = s8.n0_2(jobs, newJobs)
                    // Myers diff between the shown and the new job list
                    val diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(diffCallback)
                    jobs.clear()
                    jobs.addAll(newJobs)
                    // Dispatch the computed changes to the adapter in batches
                    diffResult.dispatchUpdatesTo(this_.adapter)
                    val binding = this_.binding!!
                    // The empty state follows the replaced list, so it appears only when both
                    // groups are empty.
                    binding.emptyState.visibility = if (jobs.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val this_ = target as UserReportsFragment
                if (this_.binding != null) {
                    val reports = ArrayList<Report>()
                    val children = snapshot.c()
                    val iterator = children.b as Iterator<*>
                    while (iterator.hasNext()) {
                        val node = iterator.next() as a9.u_2
                        (children.c as n8.a_2).b.j(node.a.a)
                        val report = w8.b_2.b(a9.q_2.d(node.b).a.value, Report::class.java) as Report?
                        if (report == null) continue
                        // Only reports whose reportedUserId equals this fragment's reportedUid are
                        // kept; reports that decode to null are skipped.
                        if (report.reportedUserId == this_.reportedUid) {
                            reports.add(report)
                        }
                    }
                    if (reports.size > 1) {
                        reports.sortWith(SortComparator(24))
                    }
                    val binding = this_.binding!!
                    binding.tvEmpty.visibility = if (reports.isEmpty()) View.VISIBLE else View.GONE

                    val nameCache = this_.cachedReports
                    val ids = reports.map { it.reporterUserId }.distinct()
                    // Reporter ids are deduplicated, then "anonimo", empty ids and ids already in
                    // cachedReports are excluded. If none remain, the adapter is updated at once
                    // from the cache.
                    val pendingIds = ids.filter { it != "anonimo" && it.isNotEmpty() && !nameCache.containsKey(it) }
                    if (pendingIds.isEmpty()) {
                        this_.adapter.updateItems(reports, nameCache)
                    } else {
                        // Fetch the reporters whose profiles aren't cached before refreshing the list
                        var remaining = pendingIds.size
                        // remaining is shared by all listeners and counts down on success and on
                        // failure alike, so updateItems runs once the last fetch finishes. With
                        // three pending ids, two successes and one failure, the third callback
                        // brings it to 0. A failed fetch or a null user simply stays out of the
                        // cache.
                        for (uid in pendingIds) {
                            val task = this_.database.e("usuarios").j(uid).d()
                            task.addOnSuccessListener { userSnapshot ->
                                    // The list's rows read the reporter's profile (name, username, photo)
                                    val user = userSnapshot.e(com.example.techub.User::class.java)
                                    // cachedReports is keyed by reporter uid and kept on the
                                    // fragment, so later snapshots don't fetch these ids again.
                                    if (user != null) this_.cachedReports[uid] = user
                                    remaining--
                                    if (remaining <= 0) {
                                        this_.adapter.updateItems(reports, this_.cachedReports)
                                    }
                                }
                                .addOnFailureListener {
                                    remaining--
                                    if (remaining <= 0) {
                                        this_.adapter.updateItems(reports, this_.cachedReports)
                                    }
                                }
                        }
                    }

                    // Mark unseen reports as seen the first time the list is shown
                    if (!this_.loaded) {
                        // This marking runs right away and does not wait for the profile fetches
                        // above.
                        this_.loaded = true
                        for (report in reports) {
                            if (!report.visto && report.id.isNotEmpty()) {
                                this_.reportsRef.j(report.id).j("visto").m(true)
                            }
                        }
                    }
                }
            }
        }
    }
}
