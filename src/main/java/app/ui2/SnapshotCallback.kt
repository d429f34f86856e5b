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
 * Routes one listener's callbacks by kind. 0 handles MainActivity, 1 MisProyectosFragment, 2 a map
 * keyed by id, 3 a function, 4 SoporteFragment, 5 TrabajosFragment, and any other value
 * UserReportsFragment. target must match the type its kind casts to, or the first callback throws
 * ClassCastException.
 */
class SnapshotCallback(
    val target: Any,
    val kind: Int,
) : n8.q_2 {

    /**
     * A plain function always gets kind 3: a sorted list on success and an empty list on error.
     */
    constructor(callback: Function1<*, *>) : this(
        callback,
        3
    )

    @Suppress("UNCHECKED_CAST")
    override fun a(error: n8.b_2) {
        // Only kinds 1 and 3 react to errors. Every other kind does nothing.
        when (kind) {
            1 -> {
                val this_ = target as MisProyectosFragment
                // The toast is only shown while binding is non-null.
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
                val base64 = snapshot.a("profileImageBase64").d()?.toString()
                val urlPlaceholder = snapshot.a("profileImageUrl").d()?.toString()

                // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is
                // caught here, and undecodable bytes make decodeByteArray return null. Either way
                // the URL is tried next.
                val bitmap: Bitmap? = if (!base64.isNullOrEmpty()) {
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

                // With neither field usable, the image view keeps whatever it already showed.
                if (source != null) {
                    val imageView = this_.binding.ivPerfil
                    val imageLoader = i4.a_2.a(imageView.context)
                    val request = s4.h_2(imageView.context)
                    request.c = source
                    request.d = u4.a_2(imageView)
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
                val list = this_.jobList
                if (this_.binding != null) {
                    // The list is refilled in place, and the adapter is given this same list
                    // object.
                    list.clear()
                    val children = snapshot.c()
                    val iterator = children.b as Iterator<*>
                    while (iterator.hasNext()) {
                        val node = iterator.next() as a9.u_2
                        val ref = (children.c as n8.a_2).b.j(node.a.a)
                        val decoded = w8.b_2.b(a9.q_2.d(node.b).a.value, ObbevoJob::class.java) as ObbevoJob?
                        val job: ObbevoJob? = decoded?.copy(id = ref.k())
                        // add(0, …) reverses the snapshot order, so the last child appears first.
                        // Undecodable children are dropped, and the id comes from the child key.
                        if (job != null) list.add(0, job)
                    }
                    val adapter = this_.adapter
                    adapter.items = list
                    adapter.d()
                    val pages = this_.paginas
                    val mensaje = if (list.isEmpty())
                        "Aún no has publicado trabajos.\nCuando publiques uno, aparecerá aquí."
                    else ""
                    val messages = pages.messages
                    // Page 0 is only refreshed when its message actually changes. The message is
                    // empty whenever there are jobs.
                    if (messages[0] != mensaje) {
                        messages[0] = mensaje
                        pages.a.d(0, 1)
                    }
                }
            }
            2 -> {
                val this_ = target as MutableMap<Any?, Any?>
                // The map is cleared first, so children removed from the snapshot drop out.
                // Children with a null key or an undecodable value are skipped, and a repeated id
                // replaces the earlier entry.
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
                // The map plus operator keeps the right-hand value on duplicate keys, so
                // enCursoMap entries override rootRefMap entries with the same id.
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
                // The callback always receives a new list sorted with comparator 21.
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
                    // Lists with fewer than two reports are already in order.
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
                            // Only estado 1 counts as active. Each group is reversed by add(0, …),
                            // and active jobs are listed before all others.
                            if (job.estado == 1) activos.add(0, job)
                            else cerrados.add(0, job)
                        }
                    }
                    val newJobs = activos + cerrados
                    val diffCallback = s8.n0_2(jobs, newJobs)
                    val oldSize = jobs.size
                    val newSize = newJobs.size
                    // Myers diff between the shown and the new job list
                    val diagonals = ArrayList<e3.o_2>()
                    val pending = ArrayList<e3.n_2>()
                    val initialRange = e3.n_2()
                    initialRange.a = 0
                    initialRange.b = oldSize
                    initialRange.c = 0
                    initialRange.d = newSize
                    pending.add(initialRange)
                    // The work arrays hold one entry per diagonal of the edit graph, offset by max
                    // so negative diagonals fit. For example, old 3 and new 5 give max 3 + 5 + 2 =
                    // 10 and arrays of 20, so index max + k stays in range for every k the search
                    // reaches.
                    val max = oldSize + newSize + abs(oldSize - newSize)
                    val arraySize = max * 2
                    val forward = IntArray(arraySize)
                    val backward = IntArray(arraySize)
                    val rangePool = ArrayList<e3.n_2>()
                    while (pending.isNotEmpty()) {
                        // Ranges are taken last-in-first-out, and each is split around its middle
                        // snake until only empty-sided ranges remain.
                        val range = pending.removeAt(pending.size - 1)
                        val oldStart = range.a
                        val newStart = range.c
                        val oldLength = range.b - oldStart
                        val newLength = range.d - newStart
                        var snake: e3.o_2? = null
                        // A range with an empty side has no snake, and the object is returned to
                        // rangePool for reuse.
                        if (oldLength >= 1 && newLength >= 1) {
                            val delta = oldLength - newLength
                            // This bounds the number of rounds each search needs to meet the
                            // other. For example, lengths 4 and 3 give (4 + 3 + 1) / 2 = 4.
                            val maxStep = (oldLength + newLength + 1) / 2
                            val fillStart = max - maxStep - 1
                            val fillEnd = max + maxStep + 1
                            Arrays.fill(forward, fillStart, fillEnd, 0)
                            // The backward search starts from the end of the range, so its entries
                            // begin at oldLength. They are shifted by delta because backward
                            // diagonals are centred on delta, not on 0.
                            Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldLength)
                            // With an odd length difference, paths can only first overlap during a
                            // forward step, and with an even one during a backward step. That is
                            // why only one of the two loops checks for overlap.
                            val checkInForward = delta % 2 != 0
                            for (step in 0..maxStep) {
                                var k = -step
                                while (k <= step) {
                                    val x0: Int
                                    val moved: Boolean
                                    when {
                                        // On the lowest diagonal the path can only come from k +
                                        // 1, and on the highest only from k - 1. moved is true
                                        // when it came from k - 1, that is, when x advanced by one
                                        // outside a match.
                                        k == -step -> {
                                            x0 = forward[max + k + 1]; moved = false
                                        }
                                        k != step -> {
                                            if (forward[max + k - 1] < forward[max + k + 1]) {
                                                x0 = forward[max + k + 1]; moved = false
                                            } else {
                                                x0 = forward[max + k - 1] + 1; moved = true
                                            }
                                        }
                                        else -> {
                                            x0 = forward[max + k - 1] + 1; moved = true
                                        }
                                    }
                                    var x = x0
                                    var y = x0 - k
                                    // diffCallback.i(oldIndex, newIndex) is the match test: equal
                                    // items are followed along the diagonal as far as they go.
                                    while (x < oldLength && y < newLength && diffCallback.i(oldStart + x, newStart + y)) {
                                        x++; y++
                                    }
                                    forward[max + k] = x
                                    if (checkInForward && k >= delta - step + 1 && k <= delta + step - 1) {
                                        val backwardX = backward[max + k]
                                        if (x >= backwardX) {
                                            val found = e3.o_2()
                                            found.a = backwardX
                                            found.b = backwardX - k
                                            found.c = x - backwardX
                                            found.d = moved
                                            found.e = false
                                            snake = found
                                            break
                                        }
                                    }
                                    k += 2
                                }
                                if (snake != null) break
                                k = -step
                                while (k <= step) {
                                    val backwardK = k + delta
                                    val x0: Int
                                    val moved: Boolean
                                    when {
                                        backwardK == step + delta -> {
                                            x0 = backward[max + backwardK - 1]; moved = false
                                        }
                                        backwardK == -step + delta -> {
                                            x0 = backward[max + backwardK + 1] - 1; moved = true
                                        }
                                        backward[max + backwardK - 1] < backward[max + backwardK + 1] -> {
                                            x0 = backward[max + backwardK - 1]; moved = false
                                        }
                                        else -> {
                                            x0 = backward[max + backwardK + 1] - 1; moved = true
                                        }
                                    }
                                    var x = x0
                                    var y = x0 - backwardK
                                    while (x > 0 && y > 0 && diffCallback.i(oldStart + x - 1, newStart + y - 1)) {
                                        x--; y--
                                    }
                                    backward[max + backwardK] = x
                                    if (!checkInForward && backwardK >= -step && backwardK <= step) {
                                        val forwardX = forward[max + backwardK]
                                        if (forwardX >= x) {
                                            val found = e3.o_2()
                                            found.a = x
                                            found.b = x - backwardK
                                            found.c = forwardX - x
                                            found.d = moved
                                            found.e = true
                                            snake = found
                                            break
                                        }
                                    }
                                    k += 2
                                }
                                if (snake != null) break
                            }
                            // Only reached if the two searches never overlap, which the message
                            // puts down to the data changing during the diff.
                            if (snake == null) throw IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.")
                        }
                        if (snake != null) {
                            // A zero-length snake is not stored as a diagonal, but it still splits
                            // the range. Its coordinates are made absolute by adding the range
                            // start.
                            if (snake.c > 0) diagonals.add(snake)
                            snake.a += range.a
                            snake.b += range.c
                            val left = if (rangePool.isEmpty()) e3.n_2()
                                       else rangePool.removeAt(rangePool.size - 1)
                            left.a = range.a
                            left.c = range.c
                            // The left sub-range ends where the snake starts, minus the single
                            // non-diagonal step recorded by d and e. The right sub-range starts
                            // after the snake plus that same step, so no position is searched
                            // twice.
                            if (snake.e) { left.b = snake.a; left.d = snake.b }
                            else if (snake.d) { left.b = snake.a - 1; left.d = snake.b }
                            else { left.b = snake.a; left.d = snake.b - 1 }
                            pending.add(left)
                            if (snake.e) {
                                if (snake.d) { range.a = snake.a + snake.c + 1; range.c = snake.b + snake.c }
                                else { range.a = snake.a + snake.c; range.c = snake.b + snake.c + 1 }
                            } else { range.a = snake.a + snake.c; range.c = snake.b + snake.c }
                            pending.add(range)
                        } else {
                            rangePool.add(range)
                        }
                    }
                    Collections.sort(diagonals, e3.p_2.a)
                    val diffResult = e3.l_2(diffCallback, diagonals, forward, backward)
                    // The list is replaced after the diff, because the diff compared the old
                    // contents, and before dispatch, so the adapter already sees the new items
                    // when notified.
                    jobs.clear()
                    jobs.addAll(newJobs)
                    // Dispatch the computed changes to the adapter in batches
                    val batching = e3.c_2(w5.i(this_.adapter, 4))
                    val postponed = ArrayList<e3.m_2>()
                    // Diagonals are walked from last to first so changes are dispatched back to
                    // front. This keeps lower positions valid for the changes still to send.
                    var posX = diffResult.e
                    var posY = diffResult.f
                    for (index in diagonals.size - 1 downTo 0) {
                        val diagonal = diagonals[index]
                        val size = diagonal.c
                        val endX = diagonal.a + size
                        val endY = diagonal.b + size
                        val detectMoves = diffResult.g
                        if (endX < posX) {
                            val count = posX - endX
                            if (!detectMoves) {
                                batching.e(endX, count)
                            } else {
                                for (offset in count - 1 downTo 0) {
                                    val pos = endX + offset
                                    val status = forward[pos]
                                    // The low 5 bits of each status are a flag, and the higher
                                    // bits, shifted right by 5, are the value passed to e3.l_2.b.
                                    // Any flag other than 0, 2, 4, 8 or 16 throws.
                                    val flag = status and 0x1f
                                    when (flag) {
                                        0 -> {
                                            batching.e(pos, 1)
                                            // Every postponed entry after this removal shifts down
                                            // by one. The insert branch shifts them up by one.
                                            for (update in postponed) update.b--
                                        }
                                        4, 8 -> {
                                            val update = e3.l_2.b(status shr 5, postponed, false)
                                            batching.d(pos, update.b - 1)
                                            if (flag == 4) batching.b(update.b - 1, 1)
                                        }
                                        16 -> postponed.add(e3.m_2(pos, pos, true))
                                        else -> throw IllegalStateException("unknown flag for pos $pos ${java.lang.Long.toBinaryString(flag.toLong())}")
                                    }
                                }
                            }
                        }
                        if (endY < posY) {
                            val count = posY - endY
                            if (!detectMoves) {
                                batching.c(endX, count)
                            } else {
                                for (offset in count - 1 downTo 0) {
                                    val pos = endY + offset
                                    val status = diffResult.c[pos]
                                    val flag = status and 0x1f
                                    when (flag) {
                                        0 -> {
                                            batching.c(endX, 1)
                                            for (update in postponed) update.b++
                                        }
                                        4, 8 -> {
                                            batching.d(e3.l_2.b(status shr 5, postponed, true).b, endX)
                                            if (flag == 4) batching.b(endX, 1)
                                        }
                                        16 -> postponed.add(e3.m_2(pos, endX, false))
                                        else -> throw IllegalStateException("unknown flag for pos $pos ${java.lang.Long.toBinaryString(flag.toLong())}")
                                    }
                                }
                            }
                        }
                        for (offset in size - 1 downTo 0) {
                            val pos = diagonal.a + offset
                            // Only positions on a diagonal whose flag is 2 get an individual
                            // batching.b call.
                            if ((forward[pos] and 0x1f) == 2) {
                                batching.b(pos, 1)
                            }
                        }
                        posX = diagonal.a
                        posY = diagonal.b
                    }
                    batching.a()
                    val binding = this_.binding!!
                    // The empty state follows the replaced list.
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
                        // Only reports against reportedUid are kept. Every child is still decoded
                        // before the filter.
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
                    // Ids that are "anonimo" or empty are never looked up, and neither are already
                    // cached ones. distinct keeps each reporter to one fetch.
                    val pendingIds = ids.filter { it != "anonimo" && it.isNotEmpty() && !nameCache.containsKey(it) }
                    if (pendingIds.isEmpty()) {
                        // Nothing needs fetching, so the list is shown at once with the cached
                        // names.
                        this_.adapter.updateItems(reports, nameCache)
                    } else {
                        // Fetch the reporters whose names aren't cached before refreshing the list
                        var remaining = pendingIds.size
                        for (uid in pendingIds) {
                            val task = this_.database.e("usuarios").j(uid).d()
                            task.addOnSuccessListener { userSnapshot ->
                                    val name = userSnapshot.a("nombreUsuario").d() as? String
                                        ?: userSnapshot.a("nombre").d() as? String
                                        ?: "Usuario"
                                    this_.cachedReports[uid] = name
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
