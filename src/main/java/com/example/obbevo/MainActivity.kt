/*
 * Hosts the app's navigation graph, bottom navigation bar, an update-download banner and a
 * biometric lock overlay. onCreate picks the start destination from whether FirebaseAuth has a
 * current user, wires the bottom bar to the NavController, and attaches a snapshot listener to the
 * user's "usuarios" document and a listener on FirebaseAuth. It also runs two remote-config
 * fetches, one for the version check and one for a notice. Shortcut and job extras are read from
 * the launch intent and again in onNewIntent, and each extra is removed once read. The lock is
 * rechecked in onCreate and onResume, while onDestroy detaches the two listeners using the userId
 * saved in onCreate.
 */
package com.example.obbevo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import common.AppUtils
import app.ui2.CallbackAdapter
import app.ui2.CursoRepository
import common.DestinationChangedListener
import app.ui2.DialogButtonListener
import common.DownloadProgressListener
import app.ui2.ErrorCallbackAdapter
import app.ui2.FunctionObserver
import app.ui2.HideLoadingCallback
import app.ui2.CallbackAdapter as InsetsListener
import app.ui2.MainMenuListener
import app.ui2.NavIconPositioner
import app.ui2.PreDrawPositionListener
import app.ui2.ProjectSyncHandler
import common.RemoteConfigDefaults
import app.ui2.SnapshotCallback
import app.ui2.TokenSync
import app.ui2.UpdateDialogHelper
import app.ui2.VersionCheckListener
import app.ui2.ViewClickAction
import app.ui3.MainBinding
import e.e_2
import h.i
import java.lang.ref.WeakReference

/**
 * Main host activity: bottom navigation, update banner and biometric lock.
 */
class MainActivity : i() {

    /**
     * Assigned in onCreate before any view access; reading it earlier throws, because it is
     * lateinit.
     */
    lateinit var binding: MainBinding

    /**
     * Taken from the NavHostFragment in onCreate; r(), the shortcut handler and the job handler
     * all navigate through it.
     */
    lateinit var navController: NavController

    /**
     * Read by updateBadgeVisibility, which shows the projects dot only while this is above zero.
     */
    var badgeCount = 0
    @JvmField
    var pendingRoute: String? = null
    /**
     * Used by updateNavHostPadding as the nav host's top padding on every destination except two;
     * it is zero until set.
     */
    var topPadding: Int = 0
    /**
     * Stored by handleJobIntent just before it pops back to FirstFragment.
     */
    var jobId: String? = null
    /**
     * Read by updateNavBlurVisibility together with the bar's visibility.
     */
    @JvmField
    var navBlurEnabled: Boolean = false
    var selectedItemId: Int = -1
    /**
     * Saved only when the snapshot listener is attached, so onDestroy can detach it from the same
     * document.
     */
    var userId: String? = null
    var userDocListener: SnapshotCallback? = null
    var authStateListener: TokenSync? = null
    /**
     * Center of the projects icon in binding.root coordinates, set by updateIndicatorPosition;
     * both stay null until layout has been measured.
     */
    @JvmField
    var indicatorX: Float? = null
    @JvmField
    var indicatorY: Float? = null

    /**
     * Launched from onCreate with POST_NOTIFICATIONS when that permission is missing.
     */
    val notificationPermissionLauncher = l(f.b_2(4), u9.o_2(6)) as e_2

    fun showBiometricPrompt() {
        // A nonzero result from canAuthenticate means weak biometrics are not usable. The app is
        // then marked unlocked and the overlay hidden, so such a device does not stay behind the
        // lock.
        if (BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != 0) {
            // No hay biometría disponible — desbloquear sin pedir auth
            AppUtils.unlocked = true
            binding.layoutBloqueoBiometrico.visibility = View.GONE
            return
        }

        val executor = h1.k_2.getMainExecutor(this)
        val callback = HideLoadingCallback(this)
        if (executor == null) {
            // Fails before any prompt is built if no executor was obtained.
            throw IllegalArgumentException("Executor must not be null.")
        }
        // BiometricPrompt(...).authenticate(promptInfo): checks the title, the negative text and the
        // authenticators, and shows the prompt through its own fragment.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Desbloquear Obbevo")
            .setNegativeButtonText("Cancelar")
            .build()
        BiometricPrompt(this, executor, callback).authenticate(promptInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fija el modo noche y lo aplica a los delegados ya creados
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        c.o_2.a(this, c.f0_2(), c.f0_2())

        super.onCreate(savedInstanceState)

        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The window resizes for the soft keyboard instead of panning.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Insets del sistema sobre la vista raíz
        v1.i0_2.u(binding.root, InsetsListener(this, 14))

        // The cast throws ClassCastException if that container holds another fragment type.
        val navHostFragment = m().findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // The graph is set only on first creation; after recreation the NavController restores its
        // graph and back stack itself, and setting it again would reset navigation.
        if (savedInstanceState == null) {
            val graph = navController.navInflater.inflate(R.navigation.nav_graph)
            // Elegir pantalla inicial según estado de autenticación
            if (FirebaseAuth.getInstance().f != null) {
                graph.setStartDestination(R.id.FirstFragment)
            } else {
                graph.setStartDestination(R.id.OnboardingFragment)
            }
            navController.setGraph(graph, null)
        }

        val bottomNav = binding.navView
        // The bar holds a single item-selected listener, so the one set further down replaces this
        // one.
        bottomNav.setOnItemSelectedListener(a2.b_2(navController, 5))
        // Held weakly so the destination listener does not keep the bar alive after its view is
        // gone.
        val weakNav = WeakReference(bottomNav)
        navController.addOnDestinationChangedListener(b3.a_2(weakNav, navController))

        val density = resources.displayMetrics.density
        // Example: density 2.75 gives 5.5, which toInt truncates to 5 px of top padding for every
        // item's label group.
        val yOffset = (2f * density).toInt()
        val navView = binding.navView
        val menuView = navView.getChildAt(0)
        // The menu is expected as the bar's first child; if it is not a ViewGroup, no padding is
        // changed.
        if (menuView is ViewGroup) {
            for (i in 0 until menuView.childCount) {
                val child = menuView.getChildAt(i)
                val labelGroup = child.findViewById<View>(R.id.navigation_bar_item_labels_group)
                labelGroup?.let {
                    it.setPadding(it.paddingLeft, yOffset, it.paddingRight, it.paddingBottom)
                }
            }
        }
        val currentUser = FirebaseAuth.getInstance().f
        if (currentUser != null) {
            val uid = (currentUser as k8.d_2).b.a
            // The listener and userId are stored only for a non-null uid, which onDestroy relies
            // on before detaching.
            if (uid != null) {
                this.userId = uid
                val listener = SnapshotCallback(this, 0)
                userDocListener = listener
                n8.f_2.b()
                    .e("usuarios")
                    .j(uid)
                    .b(listener)
            }
        }
        val tokenSync = TokenSync(this)
        authStateListener = tokenSync
        val auth = FirebaseAuth.getInstance()
        // Added to FirebaseAuth's listener list so onDestroy can remove the same instance; the
        // next line also hands it to the auth's executor.
        auth.d.add(tokenSync)
        auth.u_3.execute(g0.e_2(auth, tokenSync, 13, false))
        CursoRepository.cursoState.e(this, FunctionObserver(ProjectSyncHandler(this, 1), 1))

        binding.navView.viewTreeObserver.addOnPreDrawListener(
            PreDrawPositionListener(this)
        )

        binding.navView.addOnLayoutChangeListener(
            d7.a_2(this, 3)
        )

        j().addCallback(this, c.e0_2(this, 4))
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))

        // The same fade is used for pushing and popping screens chosen from the bar.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()
        binding.navView
            .setOnItemSelectedListener(app.camera.ListenerAdapter(24, this, navOptions))

        // ── Verificación de actualizaciones ──
        val updateDialogHelper = UpdateDialogHelper(this)
        // Both remote-config setups below are built the same way and run independently, each with
        // RemoteConfigDefaults as fallback values and its own completion listener.
        val mainRemoteConfig = x9.b_2.b()
        val mainRcSettings = e0.n_2()
        mainRcSettings.c = 0L
        mainRcSettings.b = 10L
        mainRemoteConfig.e(e0.n_2(mainRcSettings))
        mainRemoteConfig.g(RemoteConfigDefaults.create())
        mainRemoteConfig.a()
            .addOnCompleteListener(this, VersionCheckListener(mainRemoteConfig, updateDialogHelper))

        val mandatoryNoticeCallback = ProjectSyncHandler(this, 2)
        val noticeRemoteConfig = x9.b_2.b()
        val noticeRcSettings = e0.n_2()
        noticeRcSettings.c = 0L
        noticeRcSettings.b = 10L
        noticeRemoteConfig.e(e0.n_2(noticeRcSettings))
        noticeRemoteConfig.g(RemoteConfigDefaults.create())
        noticeRemoteConfig.a()
            .addOnCompleteListener(this, app.camera.ListenerAdapter(noticeRemoteConfig, mandatoryNoticeCallback) as com.google.android.gms.tasks.OnCompleteListener<Boolean>)

        // Runs after the graph is set, because both handlers may navigate.
        handleShortcutIntent(intent)
        handleJobIntent(intent)

        // ── Bloqueo biométrico ──────────────────────────────────────────────
        checkBiometricLock()

        // Consulta el campo bloqueadoHasta del usuario
        val authUser = FirebaseAuth.getInstance().f
        // The "bloqueadoHasta" field of the user's document is fetched once; success and failure
        // both go to the same handler.
        if (authUser != null) {
            val authUid = (authUser as k8.d_2).b.a
            if (authUid != null) {
                val blockedHandler = app.http.DispatchLambda(this, 7)
                val task = n8.f_2.d()
                    .e("usuarios")
                    .j(authUid)
                    .j("bloqueadoHasta")
                    .d()
                val successCallback = app.ui2.AuthCallbackAdapter(blockedHandler, 0)
                task.addOnSuccessListener(listeners.SuccessListenerAdapter(successCallback, 13))
                    .addOnFailureListener(ErrorCallbackAdapter(blockedHandler, 0))
            }
        }


        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices are never
        // asked.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (h1.k_2.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.a(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onDestroy() {
        // The auth listener is removed before super.onDestroy and the document listener after it.
        // If userId is null, return@let leaves only the let block, and nothing is detached.
        authStateListener?.let { listener ->
            FirebaseAuth.getInstance().d.remove(listener)
        }
        super.onDestroy()
        userDocListener?.let { listener ->
            val uid = userId ?: return@let
            n8.f_2.b()
                .e("usuarios")
                .j(uid)
                .g(listener)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later getIntent calls see the new extras.
        setIntent(intent)
        handleShortcutIntent(intent)
        handleJobIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the overlay comes back unless
        // AppUtils.unlocked is already true.
        checkBiometricLock()
    }

    fun checkBiometricLock() {
        val prefs = getSharedPreferences(
            "AjustesSeguridad",
            Context.MODE_PRIVATE
        )
        val lockEnabled = prefs.getBoolean("bloqueo_biometrico_activo", false)
        // Example: the lock is enabled and not yet unlocked, but no user is signed in; the check
        // falls through and the overlay is hidden.
        if (lockEnabled && !AppUtils.unlocked) {
            val fbUser = FirebaseAuth.getInstance().f
            if (fbUser != null) {
                binding.layoutBloqueoBiometrico.visibility = View.VISIBLE
                binding.layoutBloqueoBiometrico.setOnClickListener(MainMenuListener(this, 0))
                showBiometricPrompt()
                return
            }
        }
        binding.layoutBloqueoBiometrico.visibility = View.GONE
    }

    override fun r(): Boolean {
        // Up navigation goes through the graph first and falls back to super only when the
        // controller cannot go up.
        return navController.navigateUp() || super.r()
    }

    fun showAuthRequiredDialog(message: String) {
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.layout_dialog_auth_required, null)

        val builder = a7.g_2(this)
        (builder.c as h.b_2).r = dialogView
        val dialog = builder.d()

        // A transparent window background lets the inflated layout's own shape show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogView.findViewById<TextView>(R.id.tvDialogMessage).text = message

        dialogView.findViewById<TextView>(R.id.btnDialogLogin)
            .setOnClickListener(ViewClickAction(19, dialog, this))

        dialogView.findViewById<Button>(R.id.btnDialogCancel)
            .setOnClickListener(DialogButtonListener(dialog, 4))

        dialog.show()
    }

    fun updateNavHostPadding(destinationId: Int?) {
        // Example: on cotizacionFragment or OnboardingFragment the top padding is 0; on any other
        // destination, or null, it is topPadding.
        val noSafeTop = (destinationId == R.id.cotizacionFragment || destinationId == R.id.OnboardingFragment)
        binding.navHostFragment.setPadding(
            binding.navHostFragment.paddingLeft,
            if (noSafeTop) 0 else topPadding,
            binding.navHostFragment.paddingRight,
            binding.navHostFragment.paddingBottom
        )
    }

    fun updateBadgeVisibility() {
        binding.puntoProyectosNav.visibility =
            if (badgeCount > 0 && binding.navView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    fun updateNavBlurVisibility() {
        // The overlay is shown and the indicator recomputed only when both conditions hold;
        // otherwise it is hidden.
        if (navBlurEnabled && binding.navView.visibility == View.VISIBLE) {
            binding.ivFotoPerfilNav.visibility = View.VISIBLE
            updateIndicatorPosition()
        } else {
            binding.ivFotoPerfilNav.visibility = View.GONE
        }
    }

    fun updateIndicatorPosition() {
        val item = binding.navView.findViewById<View>(R.id.navigation_proyectos) ?: return

        // Three paths: if the item is not laid out, a listener waits for it; if the overlay is not
        // laid out, a listener waits for that; otherwise the position is computed now.
        if (v1.f0_2.c(item) && !item.isLayoutRequested) {
            val overlay: View = binding.ivFotoPerfilNav
            if (v1.f0_2.c(overlay) && !overlay.isLayoutRequested) {
                // El layout está listo — localiza el ícono dentro del ítem
                val icon = item.findViewById<View>(com.google.android.material.R.id.navigation_bar_item_icon_view)
                // A zero-size icon is skipped in favor of the item-based fallback below.
                if (icon != null && icon.width > 0 && icon.height > 0) {
                    val (iconX, iconY) = getOffsetInAncestor(this, icon, binding.root)
                    indicatorX = icon.width / 2f + iconX
                    indicatorY = icon.height / 2f + iconY
                    return
                }
                // Fallback: centro horizontal del ítem, ~32% desde arriba
                val (itemX, itemY) = getOffsetInAncestor(this, item, binding.root)
                indicatorX = item.width / 2f + itemX
                // Example: an item 120×80 at offset (240, 1700) gives indicatorX 60 + 240 = 300
                // and indicatorY 25.6 + 1700 = 1725.6.
                indicatorY = item.height * 0.32f + itemY
                return
            }
            overlay.addOnLayoutChangeListener(NavIconPositioner(item, this))
            return
        }
        item.addOnLayoutChangeListener(NavIconPositioner(this, item, 0))
    }

    fun startApkDownload(urlApk: String) {
        // Resets the banner to fully visible at rest, with no click action and no close button,
        // and starts the progress bar at 0.
        binding.bannerActualizacion.visibility        = View.VISIBLE
        binding.bannerActualizacion.alpha             = 1f
        binding.bannerActualizacion.translationX      = 0f
        binding.bannerActualizacion.translationY      = 0f
        binding.bannerActualizacion.setOnClickListener(null) // sin acción durante la descarga
        binding.ivIconoBannerActualizacion.visibility      = View.GONE
        binding.progresoBannerActualizacion.visibility    = View.VISIBLE
        binding.progresoBannerActualizacion.progress      = 0
        binding.tvBannerActualizacion.text     = "Descargando actualización…"
        binding.btnCerrarBannerActualizacion.visibility       = View.GONE

        // The download reports progress to DownloadProgressListener, and the ProjectSyncHandler
        // instance receives its result.
        AppUtils.downloadApk(
            this,
            urlApk,
            ProjectSyncHandler(this, 0),
            DownloadProgressListener(this, 0)
        )
    }

    fun handleShortcutIntent(intent: Intent?) {
        intent ?: return
        val destino = intent.getStringExtra("shortcut_destino") ?: return
        // The extra is removed before the sign-in check, so a recreated activity or a later
        // sign-in does not replay the shortcut.
        intent.removeExtra("shortcut_destino")

        val fbUser = FirebaseAuth.getInstance().f
        if (fbUser == null) {
            showAuthRequiredDialog("Para usar esta herramienta, necesitas iniciar sesión.")
            return
        }
        // Any destination other than the three listed is ignored.
        when (destino) {
            "cuantificador" ->
                startActivity(Intent(this, CuantificadorActivity::class.java))

            "cotizacion" ->
                navController.navigate(
                    R.id.cotizacionFragment, null, null
                )
            "wifi" -> {
                startActivity(
                    Intent(this, PlanosListaActivity::class.java)
                )
            }
        }
    }

    fun handleJobIntent(intent: Intent?) {
        intent ?: return

        // ── Desde notificación: abrir en curso ───────────────────
        if (intent.getBooleanExtra("abrir_en_curso", false)) {
            intent.removeExtra("abrir_en_curso")
            CursoRepository.openInProgress = true
            // Setting selectedItemId fires the bar's item-selected listener, which performs the
            // navigation.
            binding.navView.selectedItemId = R.id.navigation_proyectos
            return
        }

        // ── Navegar a FirstFragment con jobId ──
        val incomingJobId = intent.getStringExtra("jobId") ?: return
        intent.removeExtra("jobId")  // evitar re-trigger en recreations
        this.jobId = incomingJobId
        // Pops back to FirstFragment and keeps it on the stack; if it is not on the back stack,
        // nothing is popped.
        navController.popBackStack(R.id.FirstFragment, false)
    }

    companion object {
        const val NO_FLAGS = 0

        /** Suma los desplazamientos de [from] hasta llegar a [ancestor] o a la raíz. */
        @JvmStatic
        fun getOffsetInAncestor(activity: MainActivity, from: View, ancestor: View): FloatArray {
            var x = 0f
            var y = 0f
            var v: View? = from
            while (v != null && v !== ancestor) {
                x += v.left
                y += v.top
                val p = v.parent
                v = p as? View
            }
            return floatArrayOf(x, y)
        }
    }
}
