/*
 * Shows a user's profile screen, either the signed-in user's own profile or another user's profile
 * named by the "uid" argument, backed by the Firebase Realtime Database node usuarios/{uid}.
 * onCreateView resolves every required view into a ThirdBinding. onViewCreated then picks the own
 * or visitor layout, attaches a live profile listener and, for admins, a live disputes listener.
 * onDestroyView detaches both listeners before dropping the binding. Listener objects built with
 * this fragment share its public fields, such as the two project statistics that
 * updateCumplimientoUi turns into the compliance ring, level text and progress hint. The remaining
 * methods build edit, category and full-screen image dialogs, and shrink picked photos into JPEG
 * bytes.
 */
package com.example.obbevo

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.graphics.drawable.toDrawable
import app.dispatch2.FragmentHost as Fragment
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import app.anim.RingAnimationListener

import androidx.appcompat.app.AppCompatActivity as BaseActivity

import app.camera.ListenerAdapter

import f.b_2 as ActivityBinding

import java.io.ByteArrayOutputStream
import java.util.Locale

import app.ui2.ActionClickListener
import app.ui2.ActivityUtils
import app.ui2.AdminEmails
import app.ui2.ClickHandler as CategoryClickListener
import app.ui2.CursoRepository
import app.ui2.EstadisticasProyectos
import app.ui2.Calificacion as EstadoCumplimiento
import app.ui2.FotoResultListener
import app.ui2.ManejadorEventos
import app.ui2.NumericInputFilter
import app.ui2.ProfileRenderer
import app.ui2.DiagramCallback as ReputationSuccessCallback
import app.ui2.ThirdFragmentClickListener as TargetUserClickListener
import app.ui2.TaskResultListener
import app.ui2.ObbevoHelpers
import app.ui2.ThirdFragmentCallback
import app.ui2.ThirdFragmentClickListener2 as ThirdFragmentClickListener
import app.ui2.LayerCheckedListener as ToggleListener

import app.ui3.ThirdBinding

/**
 * Views exist only between onCreateView and onDestroyView, and both listeners registered in
 * onViewCreated are tied to that same span, so work that touches views must respect it.
 */
class ThirdFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that may run after the view is gone
     * must test this field rather than read binding.
     */
    @JvmField var _binding: ThirdBinding? = null

    lateinit var auth: FirebaseAuth

    /**
     * Holds the "uid" argument as read in onViewCreated. It stays null when the own profile is
     * opened without arguments.
     */
    var uid: String? = null

    /** Listener en tiempo real de usuarios/{uid}. */
    var profileListener: ProfileRenderer? = null

    /** Nodo usuarios/{uid} al que se añadió profileListener. */
    private var profileUid: String? = null

    /** Consulta y listener en vivo registrados para el administrador; se retiran en onDestroyView. */
    var pendingRequest: Pair<Query, ValueEventListener>? = null

    /** Fuentes de la foto de perfil mostrada, para verla a pantalla completa. */
    @JvmField var profileImageUrl: String? = null
    @JvmField var profileImageBase64: String? = null

    var savedName: String? = null
    var savedCompany: String? = null

    /** true si es el perfil propio; false si es el de otro usuario. */
    @JvmField var isOwnProfile = false

    @JvmField var pendingRating: Int? = null
    /**
     * Read by updateCumplimientoUi when isVisitant is false. Null there is painted as all-zero
     * counts.
     */
    @JvmField var otherCumplimiento: EstadisticasProyectos? = null
    /**
     * Read by updateCumplimientoUi when isVisitant is true. A null value also falls back to zeros.
     */
    @JvmField var ownCumplimiento: EstadisticasProyectos? = null

    /**
     * Created once per instance. The profile listener, its removal in onDestroyView and
     * saveReputacion all address children of this same reference.
     */
    @JvmField val usuariosRef = FirebaseDatabase.getInstance().getReference("usuarios")

    /**
     * Its size, not the size of categoriasMostradas, sets how many entries copyCategoriasMostradas
     * returns.
     */
    @JvmField var categorias: List<String> = emptyList()

    /** Etiquetas mostradas por posición; se copian en copyCategoriasMostradas(). */
    @JvmField var categoriasMostradas: List<String> = categorias

    /**
     * The three launchers share one contract object and one result listener class. They differ
     * only in the integer given to FotoResultListener, and are registered as field initializers at
     * construction time.
     */
    @JvmField val pickImageLauncher = registerForActivityResult(ActivityBinding(5), FotoResultListener(this, 2))

    @JvmField val takePhotoLauncher = registerForActivityResult(ActivityBinding(5), FotoResultListener(this, 3))

    @JvmField val cropImageLauncher = registerForActivityResult(ActivityBinding(5), FotoResultListener(this, 6))

    /**
     * Non-null view of _binding. It throws NullPointerException if read before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, and the root must be a ScrollView because it is cast when the
        // binding is built.
        val view = inflater.inflate(R.layout.fragment_third, container, false)

        // Busca cada vista obligatoria del layout; si falta alguna, informa su ID.
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val anilloCumplimiento = required<AnilloCumplimientoView>(R.id.anilloCumplimiento)
        val bloqueProgresoNivel = required<LinearLayout>(R.id.bloqueProgresoNivel)
        val btnAdminDisputas = required<MaterialButton>(R.id.btnAdminDisputas)
        val btnAdminUsers = required<MaterialButton>(R.id.btnAdminUsers)
        val btnAyudaReportarPerfil = required<MaterialButton>(R.id.btnAyudaReportarPerfil)
        val btnBuscarActualizacion = required<TextView>(R.id.btnBuscarActualizacion)
        val btnCumpEmpleador = required<MaterialButton>(R.id.btnCumpEmpleador)
        val btnCumpTecnico = required<MaterialButton>(R.id.btnCumpTecnico)
        val btnInfoCumplimiento = required<TextView>(R.id.btnInfoCumplimiento)
        val btnLogout = required<Button>(R.id.btnLogout)
        val btnRepBad = required<MaterialButton>(R.id.btnRepBad)
        val btnRepGood = required<MaterialButton>(R.id.btnRepGood)
        val btnRepRegular = required<MaterialButton>(R.id.btnRepRegular)
        val btnReportUser = required<Button>(R.id.btnReportUser)
        val btnSoporteReportes = required<MaterialButton>(R.id.btnSoporteReportes)
        val cardSeguridad = required<LinearLayout>(R.id.cardSeguridad)
        val fabAjustesPerfil = required<FrameLayout>(R.id.fabAjustesPerfil)
        val fabEditPhoto = required<FrameLayout>(R.id.fabEditPhoto)
        val highlightCumplimiento = required<View>(R.id.highlightCumplimiento)
        val ivEditCiudad = required<ImageView>(R.id.ivEditCiudad)
        val ivEditCompany = required<ImageView>(R.id.ivEditCompany)
        val ivEditName = required<ImageView>(R.id.ivEditName)
        val ivEditPhone = required<ImageView>(R.id.ivEditPhone)
        val ivEditUsername = required<ImageView>(R.id.ivEditUsername)
        // These results are discarded; the calls only make inflation fail when the layout lacks
        // these IDs.
        required<ImageView>(R.id.ivIconCiudad)
        required<ImageView>(R.id.ivIconCompany)
        required<ImageView>(R.id.ivIconName)
        required<ImageView>(R.id.ivIconPass)
        required<ImageView>(R.id.ivIconPhone)
        required<ImageView>(R.id.ivIconUsername)
        val ivProfileBadge = required<ImageView>(R.id.ivProfileBadge)
        val ivProfilePic = required<ImageView>(R.id.ivProfilePic)
        val ivProfilePicFondo = required<ImageView>(R.id.ivProfilePicFondo)
        val layoutAdminTools = required<LinearLayout>(R.id.layoutAdminTools)
        required<LinearLayout>(R.id.layoutCumplimiento)
        val layoutPortafolio = required<LinearLayout>(R.id.layoutPortafolio)
        val llFotosTrabajo = required<LinearLayout>(R.id.llFotosTrabajo)
        val pbProgresoNivel = required<ProgressBar>(R.id.pbProgresoNivel)
        val rowBloqueoBiometrico = required<LinearLayout>(R.id.rowBloqueoBiometrico)
        val rowEditCiudad = required<LinearLayout>(R.id.rowEditCiudad)
        val rowEditCompany = required<LinearLayout>(R.id.rowEditCompany)
        val rowEditName = required<LinearLayout>(R.id.rowEditName)
        val rowEditPassword = required<LinearLayout>(R.id.rowEditPassword)
        val rowEditPhone = required<LinearLayout>(R.id.rowEditPhone)
        val rowEditUsername = required<LinearLayout>(R.id.rowEditUsername)
        required<LinearLayout>(R.id.rowEmail)
        val rowProfileCiudadHeader = required<LinearLayout>(R.id.rowProfileCiudadHeader)
        required<View>(R.id.sep2)
        required<View>(R.id.sepCompany)
        val switchBloqueoBiometrico = required<MaterialSwitch>(R.id.switchBloqueoBiometrico)
        val toggleCumplimiento = required<LinearLayout>(R.id.toggleCumplimiento)
        val tvBadgeDisputas = required<TextView>(R.id.tvBadgeDisputas)
        val tvBadgeSoporte = required<TextView>(R.id.tvBadgeSoporte)
        val tvCumpAlerta = required<TextView>(R.id.tvCumpAlerta)
        val tvCumpConcretados = required<TextView>(R.id.tvCumpConcretados)
        val tvCumpEnCurso = required<TextView>(R.id.tvCumpEnCurso)
        val tvCumpPersonas = required<TextView>(R.id.tvCumpPersonas)
        val tvCumpProblemas = required<TextView>(R.id.tvCumpProblemas)
        val tvHintPortafolio = required<TextView>(R.id.tvHintPortafolio)
        val tvInfoName = required<TextView>(R.id.tvInfoName)
        required<TextView>(R.id.tvInfoSectionHeader)
        val tvInfoUsername = required<TextView>(R.id.tvInfoUsername)
        val tvMensajeNivel = required<TextView>(R.id.tvMensajeNivel)
        val tvNivelCumplimiento = required<TextView>(R.id.tvNivelCumplimiento)
        val tvProfileBioHeader = required<TextView>(R.id.tvProfileBioHeader)
        val tvProfileCiudad = required<TextView>(R.id.tvProfileCiudad)
        val tvProfileCiudadHeader = required<TextView>(R.id.tvProfileCiudadHeader)
        val tvProfileCompany = required<TextView>(R.id.tvProfileCompany)
        val tvProfileCompanyHeader = required<TextView>(R.id.tvProfileCompanyHeader)
        val tvProfileEmail = required<TextView>(R.id.tvProfileEmail)
        val tvProfileName = required<TextView>(R.id.tvProfileName)
        val tvProfilePhone = required<TextView>(R.id.tvProfilePhone)
        val tvProfileTitle = required<TextView>(R.id.tvProfileTitle)
        val tvProfileUsername = required<TextView>(R.id.tvProfileUsername)
        val tvProgresoNivel = required<TextView>(R.id.tvProgresoNivel)
        val tvVersionApp = required<TextView>(R.id.tvVersionApp)
        val viewSeparatorPassword = required<View>(R.id.viewSeparatorPassword)

        // The arguments are positional, so their order must match the ThirdBinding constructor.
        // Swapping two views of the same type would still compile but bind the wrong widget.
        _binding = ThirdBinding(
            view as ScrollView, anilloCumplimiento, bloqueProgresoNivel,
            btnAdminDisputas, btnAdminUsers, btnAyudaReportarPerfil, btnBuscarActualizacion,
            btnCumpEmpleador, btnCumpTecnico, btnInfoCumplimiento, btnLogout,
            btnRepBad, btnRepGood, btnRepRegular, btnReportUser,
            btnSoporteReportes, cardSeguridad, fabAjustesPerfil, fabEditPhoto,
            highlightCumplimiento, ivEditCiudad, ivEditCompany, ivEditName, ivEditPhone,
            ivEditUsername, ivProfileBadge, ivProfilePic, ivProfilePicFondo, layoutAdminTools,
            layoutPortafolio, llFotosTrabajo, pbProgresoNivel, rowBloqueoBiometrico, rowEditCiudad,
            rowEditCompany, rowEditName, rowEditPassword, rowEditPhone,
            rowEditUsername, rowProfileCiudadHeader, switchBloqueoBiometrico, toggleCumplimiento,
            tvBadgeDisputas, tvBadgeSoporte, tvCumpAlerta, tvCumpConcretados, tvCumpEnCurso,
            tvCumpPersonas, tvCumpProblemas, tvHintPortafolio, tvInfoName, tvInfoUsername,
            tvMensajeNivel, tvNivelCumplimiento, tvProfileBioHeader, tvProfileCiudad, tvProfileCiudadHeader,
            tvProfileCompany, tvProfileCompanyHeader, tvProfileEmail, tvProfileName, tvProfilePhone,
            tvProfileTitle, tvProfileUsername, tvProgresoNivel, tvVersionApp, viewSeparatorPassword
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val listenerPair = pendingRequest
        // The pair exists only for admins viewing their own profile. Removing it stops the
        // disputes callback from writing into a destroyed view, and nulling it prevents a stale
        // second removal.
        if (listenerPair != null) listenerPair.first.removeEventListener(listenerPair.second)
        pendingRequest = null
        // Uses the uid stored in onViewCreated, so the listener is removed from the node it
        // was added to.
        profileListener?.let { renderer ->
            val uidFinal = profileUid
            if (uidFinal != null) usuariosRef.child(uidFinal).removeEventListener(renderer)
        }
        // Cleared last, because the steps above may still need fragment state. After this, binding
        // throws and updateCumplimientoUi returns early.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // auth is lateinit, so any use before this line throws
        // UninitializedPropertyAccessException.
        auth = FirebaseAuth.getInstance()

        // Si llega un uid por argumentos, mostramos el perfil de ese usuario.
        uid = arguments?.getString("uid")
        val currentUser = auth.currentUser
        val currentUid = currentUser?.uid
        // Example: argument "abc" with signed-in uid "abc" is the own profile, argument "abc" with
        // signed-in uid "xyz" is a visitor view, and no argument is always the own profile.
        isOwnProfile = uid == null || uid == currentUid
        val targetUid = uid ?: currentUid

        // Reached only with no argument and nobody signed in. The flags clear the task so Back
        // cannot return here, and the early return leaves no listener registered, so onDestroyView
        // has nothing to remove.
        if (targetUid == null) {
            val goLogin = Intent(requireContext(), MainActivity::class.java)
            goLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(goLogin)
            return
        }

        // Escucha en tiempo real los datos del perfil.
        val renderer = ProfileRenderer(this, 1)
        profileListener = renderer
        // Stored beside the listener so that onDestroyView detaches from the exact node it was
        // added to, even if uid is reassigned later.
        profileUid = targetUid
        usuariosRef.child(targetUid).addValueEventListener(profileListener!!)

        // Selector técnico / empleador de la sección Cumplimiento de Proyectos
        val buttons = listOf(binding.btnCumpTecnico, binding.btnCumpEmpleador)
        // R.id.btnCumpTecnico is passed as the initially selected segment; the callback receives
        // later selection changes.
        ActivityUtils.setupSegmentedToggle(
            binding.toggleCumplimiento,
            binding.highlightCumplimiento,
            buttons,
            R.id.btnCumpTecnico,
            ThirdFragmentCallback(this, 1)
        )
        binding.btnInfoCumplimiento.setOnClickListener(ThirdFragmentClickListener(this, 12))

        // Runs before any statistics have been loaded, reading otherCumplimiento because
        // isVisitant is false. Until that field is set, the ring, counters and hints show zeros.
        updateCumplimientoUi(isVisitant = false) // paints the initial state

        // Loads data for targetUid, not for the signed-in user, so a visitor sees the visited
        // user's records. The same two toggle buttons are handed to the handler.
        CursoRepository.loadUserCursos(targetUid, ManejadorEventos(3, this, buttons))

        if (isOwnProfile) {
            // Vista propia ('Mi Perfil')
            binding.tvProfileTitle.setText("Mi Perfil")
            binding.fabEditPhoto.visibility = View.VISIBLE
            binding.fabAjustesPerfil.visibility = View.VISIBLE
            binding.btnLogout.visibility = View.VISIBLE
            binding.btnBuscarActualizacion.visibility = View.VISIBLE
            binding.btnReportUser.visibility = View.GONE
            // The version label is a literal string here; it is not read from the package info.
            binding.tvVersionApp.setText("Obbevo v1.2.121")
            binding.btnBuscarActualizacion.setBackgroundResource(R.drawable.bg_card_verde)

            // The cast throws if the host activity is not an AppCompatActivity. Passing the
            // activity to addOnCompleteListener makes the completion listener activity-scoped, so
            // the Tasks API drops it when that activity stops.
            val appVersion = requireActivity() as BaseActivity
            val checkListener = ThirdFragmentCallback(this, 2)

            // Remote Config: ajustes, valores por defecto y fetchAndActivate
            val rc = FirebaseRemoteConfig.getInstance()
            // A minimum fetch interval of 0 means every fetchAndActivate goes to the server
            // instead of reusing cached values, and a fetch gives up after 10 seconds. The
            // settings and defaults calls are asynchronous and are not awaited before the fetch
            // starts.
            rc.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0L)
                    .setFetchTimeoutInSeconds(10L)
                    .build()
            )
            rc.setDefaultsAsync(ObbevoHelpers.remoteConfigDefaults())
            // The adapter is cast unchecked to OnCompleteListener<Boolean>, the type
            // fetchAndActivate's task expects. It receives the config instance and the check
            // callback.
            @Suppress("UNCHECKED_CAST") rc.fetchAndActivate().addOnCompleteListener(appVersion, ListenerAdapter(rc, checkListener) as com.google.android.gms.tasks.OnCompleteListener<Boolean>)

            // La fila de contraseña solo se muestra si el proveedor es "password".
            val providerData = auth.currentUser?.providerData
            // Every entry of providerData is checked. The password row and its
            // separator show only when one of them is "password".
            val hasPassword = providerData?.any { it.providerId == "password" } == true
            // Example: an account signed in only with Google hides both views, while an account
            // that also has email and password shows them.
            if (hasPassword) {
                binding.rowEditPassword.visibility = View.VISIBLE
                binding.viewSeparatorPassword.visibility = View.VISIBLE
            } else {
                binding.rowEditPassword.visibility = View.GONE
                binding.viewSeparatorPassword.visibility = View.GONE
            }

            // Acciones del perfil propio
            binding.fabEditPhoto.setOnClickListener(ThirdFragmentClickListener(this, 1))
            binding.fabAjustesPerfil.setOnClickListener(ThirdFragmentClickListener(this, 3))
            binding.tvProfileBioHeader.setOnClickListener(ThirdFragmentClickListener(this, 4))
            binding.rowEditName.setOnClickListener(ThirdFragmentClickListener(this, 5))
            binding.rowEditUsername.setOnClickListener(ThirdFragmentClickListener(this, 6))
            binding.rowEditCompany.setOnClickListener(ThirdFragmentClickListener(this, 7))
            binding.rowEditCiudad.setOnClickListener(ThirdFragmentClickListener(this, 8))
            binding.rowEditPhone.setOnClickListener(ThirdFragmentClickListener(this, 9))
            binding.rowEditPassword.setOnClickListener(ThirdFragmentClickListener(this, 10))
            binding.btnLogout.setOnClickListener(ThirdFragmentClickListener(this, 11))
            binding.btnBuscarActualizacion.setOnClickListener(ThirdFragmentClickListener(this, 2))

            binding.rowBloqueoBiometrico.visibility = View.VISIBLE

            // Bloqueo biométrico: el interruptor refleja y guarda la preferencia.
            val prefsAjustes = requireContext().getSharedPreferences("AjustesSeguridad", Context.MODE_PRIVATE)
            // The listener is detached before restoring the saved value, so setChecked does not
            // fire ToggleListener and write the preference straight back. It is attached again
            // afterwards. The switch reads false when the key has never been saved.
            binding.switchBloqueoBiometrico.setOnCheckedChangeListener(null)
            binding.switchBloqueoBiometrico.setChecked(prefsAjustes.getBoolean("bloqueo_biometrico_activo", false))
            binding.switchBloqueoBiometrico.setOnCheckedChangeListener(ToggleListener(1, this, prefsAjustes))

        } else {
            // Vista visitante (perfil de otro usuario)
            binding.tvProfileTitle.setText("Perfil de Usuario")
            binding.fabEditPhoto.visibility = View.GONE
            binding.fabAjustesPerfil.visibility = View.GONE
            binding.rowBloqueoBiometrico.visibility = View.GONE
            binding.btnLogout.visibility = View.GONE
            binding.rowEditPassword.visibility = View.GONE
            binding.viewSeparatorPassword.visibility = View.GONE
            binding.btnBuscarActualizacion.visibility = View.GONE
            binding.btnReportUser.visibility = View.VISIBLE
            // The report button is bound to the visited user's uid. This constructor takes (uid,
            // fragment), while the rating buttons below use (fragment, uid, number).
            binding.btnReportUser.setOnClickListener(TargetUserClickListener(targetUid, this))

            // Sin interacción: el visitante ve, no edita
            binding.rowEditName.isClickable = false; binding.rowEditName.background = null
            binding.rowEditUsername.isClickable = false; binding.rowEditUsername.background = null
            binding.rowEditCompany.isClickable = false; binding.rowEditCompany.background = null
            binding.rowEditCiudad.isClickable = false; binding.rowEditCiudad.background = null
            binding.rowEditPhone.isClickable = false; binding.rowEditPhone.background = null
            binding.tvProfileBioHeader.isClickable = false; binding.tvProfileBioHeader.background = null
            for (icon in listOf(binding.ivEditName, binding.ivEditUsername, binding.ivEditCompany, binding.ivEditCiudad, binding.ivEditPhone)) icon.visibility = View.GONE
            // For visitors the whole security card is hidden; the own-profile branch leaves its
            // visibility as the layout defines it.
            binding.cardSeguridad.visibility = View.GONE
        }

        // Herramientas de administración
        if (AdminEmails.isAllowed(currentUser?.email)) {
            binding.layoutAdminTools.visibility = View.VISIBLE

            if (isOwnProfile) {
                binding.btnAdminUsers.visibility = View.VISIBLE
                binding.btnAdminUsers.setOnClickListener(ThirdFragmentClickListener(this, 14))
                binding.btnSoporteReportes.setOnClickListener(ThirdFragmentClickListener(this, 15))

                // Lectura única del nodo /reportesProblema.
                val reportsRef = FirebaseDatabase.getInstance().getReference("reportesProblema")
                // A single-value read fires once and then removes itself, so unlike pendingRequest
                // it is not tracked for removal in onDestroyView.
                val counter = ProfileRenderer(this, 0)
                reportsRef.addListenerForSingleValueEvent(counter)

                binding.btnAdminDisputas.setOnClickListener(ThirdFragmentClickListener(this, 16))
                // observeDisputas returns the query and the listener it registered. Keeping them
                // here is what lets onDestroyView remove the live listener.
                pendingRequest = CursoRepository.observeDisputas(ThirdFragmentCallback(this, 3))
                binding.btnAyudaReportarPerfil.setOnClickListener(ThirdFragmentClickListener(this, 17))

            } else {
                // Only btnAdminUsers is hidden on other users' profiles. The other admin buttons
                // keep the visibility the layout gives them, without click listeners.
                binding.btnAdminUsers.visibility = View.GONE
            }

            // The three rating buttons are wired for any admin, on the own profile or a visited
            // one. Each is bound to targetUid with its own number: 3, 4 or 0.
            binding.btnRepGood.setOnClickListener(TargetUserClickListener(this, targetUid, 3))
            binding.btnRepRegular.setOnClickListener(TargetUserClickListener(this, targetUid, 4))
            binding.btnRepBad.setOnClickListener(TargetUserClickListener(this, targetUid, 0))
        }

        // Set in both modes, after the branch-specific setup.
        binding.ivProfilePic.setOnClickListener(ThirdFragmentClickListener(this, 0))
    }

    /** Guarda la reputación del usuario indicado en usuarios/{uid}/reputacion. */
    fun saveReputacion(rating: Int, targetUid: String) {
        // setValue replaces any previous value at usuarios/{targetUid}/reputacion. On success, the
        // callback gets the uid and the rating that was written.
        usuariosRef.child(targetUid).child("reputacion").setValue(rating)
            .addOnSuccessListener(TaskResultListener(ReputationSuccessCallback(this, targetUid, rating, 1), 17))
            .addOnFailureListener(FotoResultListener(this, 1))
    }

    /** Copia las etiquetas mostradas, una por categoría; las posiciones que faltan quedan vacías. */
    fun copyCategoriasMostradas(): ArrayList<String> {
        // Example: categorias has 3 entries and categoriasMostradas has 2, so the result is ["a",
        // "b", ""]. Extra displayed labels beyond categorias.size are dropped.
        val size = categorias.size
        val copia = ArrayList<String>(size)
        for (index in 0 until size) {
            copia.add(categoriasMostradas.getOrElse(index) { "" })
        }
        return copia
    }

    // ——————— COMPRESIÓN Y UTILIDADES ———————

    fun loadScaledImageBytes(uri: Uri, targetSize: Int, quality: Int): ByteArray? {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        val context = requireContext()
        // 1. Bounds only pass to check dimension
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            // If openInputStream returns null, nothing is decoded and the dimensions stay unset.
            // The second open below then also yields null, so the method returns null.
            context.contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, options)
            }
        } catch (e: Exception) {
            return null
        }

        // 2. Calcular factor de escalado (potencia de 2)
        var scaleFactor = 1
        val photoW = options.outWidth
        val photoH = options.outHeight

        // Doubling continues only while both halved sides stay at or above targetSize. Example: a
        // 4000x3000 photo with targetSize 1000 gives scaleFactor 2, because at 4 the height would
        // be 750. It decodes at about 2000x1500, so the shorter side never drops below the target.
        while ((photoW / (scaleFactor * 2)) >= targetSize && (photoH / (scaleFactor * 2)) >= targetSize) {
            scaleFactor *= 2
        }

        // 3. Decodificar con el factor de escalado
        val outOptions = BitmapFactory.Options().apply {
            // inSampleSize tells the decoder to keep one pixel out of every scaleFactor in each
            // direction, so memory shrinks by the square of that factor.
            inSampleSize = scaleFactor
        }

        return try {
            val finalBitmap = context.contentResolver.openInputStream(uri)?.use { input ->
                BitmapFactory.decodeStream(input, null, outOptions)
            }
            if (finalBitmap != null) {
                val baos = ByteArrayOutputStream()
                // quality is the JPEG setting from 0 to 100. The bitmap is recycled right after
                // compression, since only the bytes are returned.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                finalBitmap.recycle()
                baos.toByteArray()
            } else null
        } catch (e: Exception) {
            null
        }
    }

    // ——————— DIÁLOGOS ———————

    /** Diálogo con una fila por categoría; al tocar una se entrega a [onSelected]. */
    fun showCategoryDialog(onSelected: (String) -> Unit, title: String?): Dialog {
        // The dialog is returned without calling show(); callers decide when to display it.
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_elegir_categoria_foto)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        if (title != null) {
            dialog.findViewById<TextView>(R.id.tvTituloCategoriaFoto).text = title
        }

        val density = resources.displayMetrics.density
        val container = dialog.findViewById<LinearLayout>(R.id.layoutCategoriasFoto)
        // A fixed six rows are read from ActivityUtils.categorias at indices 0 to 5, so that list
        // must hold at least six entries or this throws IndexOutOfBoundsException.
        for (index in 0 until 6) {
            val categoria = ActivityUtils.categorias[index]
            val row = LinearLayout(requireContext())
            row.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            // Converts dp to pixels. Example: at density 2.0 this gives 40 px horizontally and 28
            // px vertically. The vertical value is reused below as the label's start margin.
            val padH = (20 * density).toInt()
            val padV = (14 * density).toInt()
            row.setPadding(padH, padV, padH, padV)
            row.isClickable = true
            row.isFocusable = true
            val outValue = TypedValue()
            // Resolves the theme's selectableItemBackground, so the row shows the platform's
            // standard press feedback.
            requireContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            row.setBackgroundResource(outValue.resourceId)

            // Punto de color de la categoría
            val dot = View(requireContext())
            val dotSize = (12 * density).toInt()
            dot.layoutParams = LinearLayout.LayoutParams(dotSize, dotSize)
            val circle = GradientDrawable()
            circle.shape = GradientDrawable.OVAL
            circle.setColor(ActivityUtils.colorCategoria(categoria))
            dot.background = circle

            val label = TextView(requireContext())
            // Zero width with weight 1 makes the label take all the row width left after the dot.
            val labelParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
            labelParams.marginStart = padV
            label.layoutParams = labelParams
            label.text = categoria
            label.setTextColor(Color.WHITE)
            label.textSize = 15.0f

            row.addView(dot)
            row.addView(label)
            // The listener gets the dialog, the callback and this row's category name, so each row
            // reports its own category.
            row.setOnClickListener(CategoryClickListener(dialog, onSelected, categoria))
            container.addView(row)
        }
        return dialog
    }

    /**
     * Diálogo de edición de un campo del perfil.
     * - Título con mayúscula inicial.
     * - "nombre" usa un filtro de entrada y un máximo de 40 caracteres.
     * - Descripción: multilínea.
     * - Los textos de relleno arrancan vacíos; los valores reales se precargan.
     */
    fun showEditFieldDialog(field: String, currentValue: String) {
        // Example: "ciudad" becomes "Ciudad" and the title reads "Editar Ciudad", while
        // "descripcion" maps to "Editar Bio". Locale.ROOT keeps the capitalization independent of
        // the device language.
        val dialogTitle = when (field) {
            "descripcion" -> "Bio"
            "nombreEmpresa" -> "Nombre de Empresa"
            else -> field.replaceFirstChar { it.uppercase(Locale.ROOT) }
        }

        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_editar_campo_perfil)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())

        val tvTitle = dialog.findViewById<TextView>(R.id.tvEditarCampoTitulo)
        val etInput = dialog.findViewById<EditText>(R.id.etEditarCampoValor)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancelarEditarCampo)
        val btnSave = dialog.findViewById<Button>(R.id.btnGuardarEditarCampo)

        tvTitle.text = "Editar $dialogTitle"

        // Los textos de relleno no se precargan.
        val isPlaceholder = currentValue.startsWith("T\u00e9cnico profesional")
                || currentValue == "No registrado"
                || currentValue == "Toca para agregar una breve descripci\u00f3n de tu trabajo"
        etInput.setText(if (isPlaceholder) "" else currentValue)
        if (field == "nombre") {
            // setFilters replaces any filters already on the field. LengthFilter(40) cuts input
            // beyond 40 characters.
            etInput.setFilters(arrayOf(
                NumericInputFilter(0),
                InputFilter.LengthFilter(40)
            ))
        }

        // Descripción: multilínea.
        if (field == "descripcion") {
            // This replaces the field's input type with multi-line text that capitalizes
            // sentences; the field shows between 2 and 5 lines.
            etInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            etInput.minLines = 2
            etInput.maxLines = 5
        }

        etInput.requestFocus()

        btnCancel.setOnClickListener { dialog.dismiss() }
        // Saving is handled by the listener, which gets the input, this fragment, the field key
        // and the dialog.
        btnSave.setOnClickListener(ActionClickListener(etInput, this, field, dialog, 7))

        dialog.show()

        // Enfoque automático con teclado
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    /** Muestra una imagen a pantalla completa desde una URL o un Base64. */
    fun showFullScreenImage(url: String?, base64: String?) {
        // Null and empty are treated the same; with neither source present, no dialog is created.
        if (url.isNullOrEmpty() && base64.isNullOrEmpty()) return

        // Uses the platform full-screen black theme with no title bar instead of the default
        // dialog theme.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar)
        dialog.setContentView(R.layout.layout_full_screen_image)

        val iv = dialog.findViewById<ImageView>(R.id.ivFullScreen)
        val btnClose = dialog.findViewById<MaterialButton>(R.id.btnCloseFullScreen)

        // The loader gets both sources plus ic_user_profile as its fallback drawable.
        ObbevoHelpers.loadImage(
            iv,
            url,
            base64,
            R.drawable.ic_user_profile,
            false
        )

        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
        val size = dialog.window
        if (size != null) {
            // -1 is MATCH_PARENT for width and height. It is applied after show() so the window
            // fills the screen.
            size.setLayout(
                -1,
                -1
            )
        }
    }

    fun updateCumplimientoUi(isVisitant: Boolean) {
        // Returns early when the view is gone, so asynchronous callbacks can call this at any
        // time.
        if (_binding == null) return
        // Example: isVisitant true reads ownCumplimiento, and false reads otherCumplimiento. A
        // null choice becomes an EstadisticasProyectos with all six values zero.
        val e = (if (isVisitant) ownCumplimiento else otherCumplimiento) ?: EstadisticasProyectos(0, 0, 0, 0, 0, 0)
        val n = e.personasDistintas

        // Colores del anillo según la posición (ordinal) del nivel en EstadoCumplimiento.
        val (from, to) = when (e.calificacion().ordinal) {
            2    -> Color.parseColor("#00E5FF") to Color.parseColor("#2196F3")
            3    -> Color.parseColor("#FFD27A") to Color.parseColor("#FF9800")
            4    -> Color.parseColor("#FF8A80") to Color.parseColor("#E53935")
            else -> Color.parseColor("#8FA3B5") to Color.parseColor("#4F6B85")
        }

        // Anillo: % de cumplimiento, animado hasta el nuevo valor.
        binding.anilloCumplimiento.run {
            percentage = e.porcentajeCumplimiento()
            startColor = from; endColor = to; updateGradient()
            // Cancels a running animation so two animators never fight over progress. The new one
            // starts from the current progress, so repeated updates continue smoothly.
            animator?.cancel()
            // Example: 85 gives 0.85, 130 is clamped to 1.0, and a null percentage animates to 0.
            val target = (percentage ?: 0).coerceIn(0, 100) / 100.0f
            val anim = ValueAnimator.ofFloat(progress, target)
            anim.duration = 700L
            anim.interpolator = DecelerateInterpolator()
            anim.addUpdateListener(RingAnimationListener(this, 3))
            anim.start()
            animator = anim
        }

        // Nivel
        val (nivelTexto, tone) = ActivityUtils.nivelYTono(e)
        binding.tvNivelCumplimiento.text = nivelTexto
        binding.tvNivelCumplimiento.setBackgroundResource(tone.backgroundRes)
        binding.tvNivelCumplimiento.setTextColor(tone.textColor)

        // Mensaje según desempeño.
        val tecnico = if (isVisitant) "A\u00fan sin proyectos cerrados. Cada trabajo que cierres bien con alguien suma a tu historial."
                      else     "A\u00fan sin proyectos cerrados. Cada trabajo que termines bien suma a tu historial."
        // Only ordinals 0 to 4 are handled. Any other ordinal throws NoWhenBranchMatchedException,
        // so a new EstadoCumplimiento constant needs a branch here.
        binding.tvMensajeNivel.text = when (e.calificacion().ordinal) {
            0 -> tecnico
            // Ordinal 1 splits on the project total: below 3 it asks for more closed projects, and
            // otherwise it asks for a second distinct person.
            1 ->
                if (e.total() < 3) "Vas construyendo tu historial. Tu nivel aparece al cerrar 3 proyectos."
                else "Buen porcentaje, pero hace falta haber trabajado con 2 personas distintas para mostrar tu nivel."
            2 -> if (isVisitant) "Cumples lo acordado con quienes contratas. Los t\u00e9cnicos lo ven en tu perfil." else "Terminas bien tus proyectos. Quienes te contratan lo ven en tu perfil."
            3 -> "Algunos proyectos terminaron con problemas. Cuida el cumplimiento para subir de nivel."
            4 -> "Varios proyectos terminaron mal o se abandonaron. Cumplir los pr\u00f3ximos mejora tu nivel."
            else -> throw NoWhenBranchMatchedException()
        }

        binding.tvCumpConcretados.text = e.concretados.toString()
        binding.tvCumpEnCurso.text     = e.enCurso.toString()
        binding.tvCumpProblemas.text   = e.conProblema.toString()
        binding.tvCumpPersonas.text    = n.toString()

        // Próximo nivel: qué falta (proyectos cerrados o personas distintas).
        val progreso = when {
            e.total() < 3 -> {
                val x = e.total() * 100 / 3
                Pair(x, "${e.total()} de 3 proyectos cerrados para mostrar el nivel")
            }
            e.calificacion() == EstadoCumplimiento.EN_CONSTRUCCION && n < 2 -> {
                val x = n * 100 / 2
                Pair(x, "$n de 2 personas distintas para mostrar el nivel")
            }
            else -> null
        }
        if (progreso == null) {
            binding.bloqueProgresoNivel.visibility = View.GONE
        } else {
            binding.bloqueProgresoNivel.visibility = View.VISIBLE
            binding.pbProgresoNivel.progress = progreso.first
            binding.tvProgresoNivel.text = progreso.second
        }

        // Nota de abandonos / disputas perdidas: solo se muestra si existen.
        val notas = mutableListOf<String>()
        // Exactly one uses the singular form. Example: 2 abandonos and 1 lost dispute show "2
        // abandonos · 1 disputa perdida"; with both at zero, the alert is hidden.
        if (e.abandonos > 0)       notas += if (e.abandonos == 1) "1 abandono" else "${e.abandonos} abandonos"
        if (e.disputasPerdidas > 0) notas += if (e.disputasPerdidas == 1) "1 disputa perdida" else "${e.disputasPerdidas} disputas perdidas"
        if (notas.isEmpty()) {
            binding.tvCumpAlerta.visibility = View.GONE
        } else {
            binding.tvCumpAlerta.visibility = View.VISIBLE
            binding.tvCumpAlerta.text = notas.joinToString(" \u00b7 ")
        }
    }
}
