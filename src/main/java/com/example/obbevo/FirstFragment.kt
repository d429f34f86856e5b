/*
 * Builds the home screen. It inflates and checks each required view, runs a banner pager whose
 * page delay depends on whether the page holds a video, and shows up to five jobs in a horizontal
 * snapping carousel whose cards are scaled and lowered by their distance from the center. The job
 * list is filled by a live Firebase listener through loadJobs and can gain one entry in onResume
 * from FirebaseRepo.currentJob. Both paths write the shared jobs list in place and then notify the
 * adapter. Timers and database listeners are registered in onViewCreated and removed in
 * onDestroyView, after which binding is null and the view-dependent methods return early.
 */
package com.example.obbevo

import app.camera.ListenerAdapter
import a7.g_2 as AlertDialogBuilder
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings as ViewLookup
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import app.carousel.LayoutChangeListener
import e3.d0_2 as TrabajosSnapHelper
import h.AlertController
import pager.PageChangeCallback
import app.ui2.BannerItem
import app.ui2.CallbackAdapter
import app.ui2.CursoRepository as CloudRepository
import app.ui2.DataListener
import app.ui2.DialogButtonListener
import app.ui2.FirebaseRepo
import app.ui2.FunctionObserver
import app.ui2.HomeFeedAdapter
import app.ui2.HomeMenuClickListener
import app.ui2.HomeUiCallback
import app.ui2.LayoutRestoreRunnable
import app.ui2.PlanoClickListener
import app.ui2.RecyclerScrollListener
import app.ui2.HomeTickRunnable as TickRunnable
import app.ui2.ViewClickAction
import app.ui3.FirstBinding as SettingsViews
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs

class FirstFragment : Fragment() {

    /**
     * Holds the views only between onCreateView and onDestroyView, so code that can run outside
     * that window reads it through a null check.
     */
    @JvmField var binding: SettingsViews? = null

    lateinit var snapHelper: TrabajosSnapHelper

    lateinit var layoutManager: LinearLayoutManager
    /**
     * Backing list of the carousel adapter. It is mutated in place by loadJobs and onResume, so
     * each change is followed by a notify call on adapter.
     */
    @JvmField val jobs = ArrayList<ObbevoJob>()
    lateinit var adapter: HomeFeedAdapter
    /**
     * Adapter position the carousel is restored to. loadJobs sets it near Int.MAX_VALUE / 2, and
     * onResume rounds it down to a multiple of the job count.
     */
    @JvmField var scrollPosition = 0
    /**
     * Makes the jump to the middle position in loadJobs happen once per fragment instance, not on
     * every database update.
     */
    var autoScrollStarted = false

    /**
     * All three timers are posted on this main-thread handler, so onDestroyView can cancel them
     * through it.
     */
    val handler = Handler(Looper.getMainLooper())
    var banners: List<BannerItem> = emptyList()
    var storeListener: DataListener? = null
    var userListener: DataListener? = null
    var userUid: String? = null

    /**
     * These must stay the same instances for the whole fragment, because removeCallbacks only
     * cancels the exact Runnable that was posted.
     */
    val autoSlideRunnable = TickRunnable(this, 0)
    val timeoutRunnable = TickRunnable(this, 1)
    val startRunnable = TickRunnable(this, 2)

    /**
     * Scale at the exact center and at one card width away; applyCarouselEffect interpolates
     * between them, and offsetDp is the downward shift in dp at the far end.
     */
    val centerScale = 1.05f
    val edgeScale = 0.86f
    val offsetDp = 22f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_first, container, false)

        // Busca una vista hija obligatoria; si falta, falla indicando el ID
        fun <T : View> findRequiredView(id: Int): T {
            // The cast is unchecked here, so a view of another type than T fails with
            // ClassCastException at the call site, not inside this function.
            @Suppress("UNCHECKED_CAST")
            return ViewLookup.findChildViewById(root, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )
        }

        // Arguments are positional and must follow the SettingsViews constructor order. A missing
        // ID throws before the assignment, so binding stays null on failure.
        binding = SettingsViews(
            root as CoordinatorLayout,
            findRequiredView<ImageView>(R.id.btnCerrarAvisoVerificacion),
            findRequiredView<ImageButton>(R.id.btnNotificacionesFirst),
            findRequiredView<LinearLayout>(R.id.btnPublicarInicio),
            findRequiredView<TextView>(R.id.btnReenviarVerificacion),
            findRequiredView<LinearLayout>(R.id.cardAsistenteWifi),
            findRequiredView<LinearLayout>(R.id.cardCrearCotizacion),
            findRequiredView<LinearLayout>(R.id.cardLectorPdf),
            findRequiredView<LinearLayout>(R.id.cardPingEscaner),
            findRequiredView<LinearLayout>(R.id.cardProyectosEnCurso),
            findRequiredView<LinearLayout>(R.id.cardVisorPlanosDwg),
            findRequiredView<LinearLayout>(R.id.ivPerfil),
            // layoutSaludo solo se comprueba; no forma parte del binding
            findRequiredView<ImageView>(R.id.ivPerfilIcon).also {
                findRequiredView<LinearLayout>(R.id.layoutSaludo)
            },
            findRequiredView<LinearLayout>(R.id.layoutVerificarCorreo),
            findRequiredView<NestedScrollView>(R.id.nsvFirst),
            findRequiredView<RecyclerView>(R.id.rvTrabajosPrincipal),
            findRequiredView<TabLayout>(R.id.tlIndicator),
            findRequiredView<TextView>(R.id.tvSaludoNombre),
            findRequiredView<TextView>(R.id.tvSubProyectosEnCurso),
            findRequiredView<TextView>(R.id.tvTituloProyectosEnCurso),
            findRequiredView<ViewPager2>(R.id.vpBanner)
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Limpiamos los relojes
        handler.removeCallbacks(startRunnable)
        handler.removeCallbacks(autoSlideRunnable)
        handler.removeCallbacks(timeoutRunnable)

        // Removal uses the same listener instances stored when they were added; a new instance
        // would leave the old one registered.
        storeListener?.let {
            FirebaseRepo.projectsRef.removeEventListener(it)
        }

        // Removed only when both the listener and the uid are set, which onViewCreated does
        // together for a signed-in user.
        userListener?.let { listener ->
            userUid?.let { uid ->
                FirebaseDatabase.getInstance()
                    .getReference("usuarios")
                    .child(uid)
                    .removeEventListener(listener)
            }
        }

        // Cleared last, so the early returns in onResume, applyCarouselEffect and loadJobs stop
        // later view access.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Consumes FirebaseRepo.currentJob once. It is cleared before the duplicate check, so a
        // job already in the list is discarded rather than kept for the next resume.
        val vBinding = binding ?: return
        val recentJob = FirebaseRepo.currentJob ?: return
        FirebaseRepo.currentJob = null

        val jobYaExiste = jobs.any { it.id == recentJob.id }
        if (jobYaExiste) return

        // The new job goes first, and dropping the last one when size exceeds five keeps the same
        // cap as take(5) in loadJobs.
        jobs.add(0, recentJob)
        if (jobs.size > 5) {
            jobs.removeAt(jobs.size - 1)
        }

        adapter.notifyDataSetChanged()

        if (jobs.isNotEmpty()) {
            val rv = vBinding.listRecycler
            // Rounds down so that scrollPosition % jobs.size is 0; for example, 13 with 5 jobs
            // becomes 10.
            val centro = scrollPosition - (scrollPosition % jobs.size)
            scrollPosition = centro

            rv.post(LayoutRestoreRunnable(this, rv, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // 1. Configuración del Banner
        banners = listOf(
            BannerItem(R.drawable.banner_bolsa_de_trabajo, 0),
            BannerItem(R.drawable.perfil_verificado, 0),
            BannerItem(R.drawable.encuentra_colaboradores, 0),
            BannerItem(R.drawable.banner_impulsa_obbevo, 0),
            BannerItem(0, R.raw.banner_video)
        )

        val bannerAdapter = HomeFeedAdapter(banners, 0)
        // Safe to force here because onCreateView has just assigned binding.
        val b = binding!!

        b.pager.adapter = bannerAdapter
        b.tabStrip.removeAllTabs()
        // One tab per banner, so the indicator always has banners.size tabs.
        for (i in banners.indices) {
            b.tabStrip.addTab(b.tabStrip.newTab())
        }

        val pageCallback = PageChangeCallback(this, 1)
        b.pager.registerOnPageChangeCallback(pageCallback)

        // With five banners, 500 % 5 is 0, so the pager starts at page 500, whose banner index 500
        // % 5 is 0. getDelayForPage applies the same modulo and gives 9000 ms for that image
        // banner.
        val startIndex = 500 - (500 % banners.size)
        b.pager.setCurrentItem(startIndex, false)

        val delayInicial = getDelayForPage(startIndex)
        handler.postDelayed(autoSlideRunnable, delayInicial)

        // 2. Configuración del RecyclerView
        adapter = HomeFeedAdapter(2, jobs)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        b.listRecycler.layoutManager = layoutManager
        b.listRecycler.adapter = adapter

        // 3. Animaciones y Efectos snap
        snapHelper = TrabajosSnapHelper(0)
        snapHelper.attachToRecyclerView(b.listRecycler)

        val rv = b.listRecycler
        rv.addOnScrollListener(RecyclerScrollListener(this, 0))
        rv.addOnLayoutChangeListener(LayoutChangeListener(this, 2))
        val clickExternoWrapper = PlanoClickListener(this)
        rv.addOnChildAttachStateChangeListener(clickExternoWrapper)

        b.listRecycler.addOnScrollListener(RecyclerScrollListener(this, 1))

        // 5. Saludo del Usuario
        val user = FirebaseAuth.getInstance().currentUser
        // Without a signed-in user the greeting comes from greeting() alone. With a user, a live
        // listener on usuarios/<uid> is added, and the uid is kept so onDestroyView can remove it.
        if (user == null) {
            b.firstInput.text = greeting()
        } else {
            userListener = DataListener(this, 0)
            userUid = user.uid
            FirebaseDatabase.getInstance()
                .getReference("usuarios")
                .child(user.uid)
                .addValueEventListener(userListener!!)
        }

        // 6. Abrir el proyecto pendiente indicado por la actividad
        val ctx = activity as? MainActivity
        // jobId is read and reset on the activity before the lookup, so the pending project is
        // requested at most once, even if the view is recreated.
        ctx?.let {
            val id = it.jobId
            it.jobId = null

            // A one-time get() rather than a listener, so nothing needs removing in onDestroyView.
            id?.let { jobId: String ->
                FirebaseDatabase.getInstance()
                    .getReference("proyectos")
                    .child(jobId)
                    .get()
                    .addOnSuccessListener(CallbackAdapter(HomeUiCallback(this, 0), 0))
            }
        }

        // 7. Ocultar BottomNavigationView al hacer scroll hacia abajo
        val bottomNavView = activity?.findViewById<View>(R.id.nav_view)

        // The scroll hook is installed only when nav_view exists and uses CoordinatorLayout params
        // with HideBottomViewOnScrollBehavior; any other setup leaves the content scroll without
        // this listener.
        if (bottomNavView != null) {
            val params = bottomNavView.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                val behavior = params.behavior

                if (behavior is HideBottomViewOnScrollBehavior<*>) {
                    val scrollListener = ListenerAdapter(21, behavior, bottomNavView)
                    b.contentScroll.setOnScrollChangeListener(scrollListener)
                }
            }
        }

        // 8. Navegación de todos los botones del Home
        b.notificationsButton.setOnClickListener(HomeMenuClickListener(this, 2))
        b.featureCard.setOnClickListener(HomeMenuClickListener(this, 4))

        FirebaseAuth.getInstance().currentUser?.let {
            it.uid?.let { uid ->
                CloudRepository.listenToUser(uid)
            }
        }

        val lifecycleOwner = viewLifecycleOwner
        val callbackSubs = HomeUiCallback(this, 2)
        // Observed with viewLifecycleOwner, so the observation follows the view's lifetime rather
        // than the fragment's.
        CloudRepository.state.observe(lifecycleOwner, FunctionObserver(callbackSubs, 0))
        b.leftColumn.setOnClickListener(HomeMenuClickListener(this, 5))
        b.menuCard.setOnClickListener(HomeMenuClickListener(this, 6))
        b.sectionItem.setOnClickListener(HomeMenuClickListener(this, 7))
        b.shortcutCard.setOnClickListener(HomeMenuClickListener(this, 8))
        b.sectionView.setOnClickListener(HomeMenuClickListener(this, 9))
        b.sectionEntry.setOnClickListener(HomeMenuClickListener(this, 10))
        b.toolCard.setOnClickListener(HomeMenuClickListener(this, 0))
        b.titleText.setOnClickListener(HomeMenuClickListener(this, 1))
        b.headerView.setOnClickListener(HomeMenuClickListener(this, 3))

        // 9. Lectura de trabajos en vivo desde Firebase
        storeListener = DataListener(this, 1).also {
            FirebaseRepo.projectsRef.addValueEventListener(it)
        }

        handler.post(startRunnable)
        // Both are cancelled in onDestroyView; if the view is destroyed within 9000 ms, the
        // delayed one never runs.
        handler.postDelayed(timeoutRunnable, 9000)
    }

    /**
     * Recomputes scale and vertical offset for each attached child from the distance between its
     * horizontal center and the RecyclerView's center.
     */
    fun applyCarouselEffect() {
        val binding = binding ?: return
        val recyclerView = binding.listRecycler
        val recyclerCenterX = recyclerView.width / 2f
        val density = resources.displayMetrics.density
        val maxUp = offsetDp * density

        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)

            // With one or no job, or a child not yet measured, the card is reset to plain size,
            // which also avoids dividing by a zero width below.
            if (jobs.size <= 1 || child.width == 0) {
                child.scaleX = 1f
                child.scaleY = 1f
                child.translationY = 0f
                continue
            }

            val childCenterX = (child.left + child.right) / 2f
            val distance = abs(childCenterX - recyclerCenterX)
            // Distance is measured in card widths and clamped, so a card one full width or more
            // from center gets the edge values.
            val fraction = (distance / child.width).coerceIn(0f, 1f)

            // Example: recycler width 1000 and a 300-wide card centered at 650 give distance 150
            // and fraction 0.5, so scale is 1.05 + (0.86 - 1.05) * 0.5 = 0.955 and, at density 2,
            // translationY is 0.5 * 22 * 2 = 22 px.
            val scale = centerScale + (edgeScale - centerScale) * fraction

            child.scaleX = scale
            child.scaleY = scale
            child.translationY = fraction * maxUp
        }
    }

    /**
     * Treats position as an index into the repeating banner list. Position 504 maps to index 4,
     * the video banner, and waits 12000 ms; image pages and an empty list wait 9000 ms.
     */
    fun getDelayForPage(position: Int): Long {
        return if (banners.isNotEmpty() && banners[position % banners.size].videoRes != 0)
            12000L
        else
            9000L
    }

    fun showAuthDialog(message: String) {
        val dials = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_dialog_auth_required, null)

        val dialog = AlertDialogBuilder(requireContext()).apply {
            (params as AlertController).r = dials
        }.create()

        // The transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dials.findViewById<TextView>(R.id.tvDialogMessage).text = message

        dials.findViewById<TextView>(R.id.btnDialogLogin).setOnClickListener(
            ViewClickAction(13, dialog, this)
        )

        dials.findViewById<Button>(R.id.btnDialogCancel).setOnClickListener(
            DialogButtonListener(dialog, 2)
        )

        dialog.show()
    }

    /**
     * Rebuilds jobs from a full snapshot: active jobs first, then the rest, at most five in all.
     * Expired active jobs are also written back to the database.
     */
    fun loadJobs(snapshot: DataSnapshot) {
        val vBinding = binding ?: return
        val ahoraMillis = System.currentTimeMillis()
        val nuevosJobsConId = mutableListOf<ObbevoJob>()
        val nuevosJobsSinId = mutableListOf<ObbevoJob>()

        // Each accepted job is inserted at index 0, so each group ends up in reverse snapshot
        // order. Children that don't map to ObbevoJob are skipped.
        for (child in snapshot.children) {
            val node = child.ref

            val job = child.getValue(ObbevoJob::class.java)?.copy(id = node.key)
                ?: continue

            // Un trabajo activo ya vencido pasa a inactivo, también en la base de datos
            if (job.fechaExpiracion != 0L && job.fechaExpiracion < ahoraMillis && job.estado == 1) {
                // The write does not wait for completion. The local copy is marked 0 and goes to
                // the inactive group. A fechaExpiracion of 0 skips the expiry check.
                node.child("estado").setValue(0)

                nuevosJobsSinId.add(0, job.copy(estado = 0))
                continue
            }

            if (job.estado == 1) {
                nuevosJobsConId.add(0, job)
            } else {
                nuevosJobsSinId.add(0, job)
            }
        }

        // Example: three active and four inactive jobs give the three active ones followed by the
        // first two inactive ones.
        val listaCombinada = nuevosJobsConId.plus(nuevosJobsSinId)
            .take(5)

        // Refilled in place because adapter holds this same list instance.
        jobs.clear()
        jobs.addAll(listaCombinada)

        adapter.notifyDataSetChanged()

        // The jump needs at least two jobs; with a single job it waits for a later snapshot that
        // brings more.
        if (!autoScrollStarted && jobs.size > 1) {
            autoScrollStarted = true

            val centroDeles = (Int.MAX_VALUE / 2)
            // Int.MAX_VALUE / 2 is 1073741823. With 4 jobs the remainder is 3, so scrollPosition
            // becomes 1073741820, the same kind of multiple that onResume computes.
            scrollPosition = centroDeles - (centroDeles % jobs.size)

            val rv = vBinding.listRecycler
            rv.post(LayoutRestoreRunnable(this, rv, 1))
        }
    }

    companion object {
        fun greeting(): String {
            // h is matched against two ranges: 5 to 11 gives the morning text, 12 to 18 the
            // afternoon text, and anything else, such as 3 or 22, the night text.
            val h = Calendar.getInstance().get(11)
            return when {
                h in 5..11 -> "Buenos días"
                h in 12..18 -> "Buenas tardes"
                else -> "Buenas noches"
            }
        }
    }
}
