/*
 * Holds every profile-screen view as a final public field, set once by a single constructor. The
 * constructor takes the root and then the child views in alphabetical order of their ids, storing
 * each without lookup or null check. After the one-to-one copies, a second block assigns thirty
 * alias fields from those same arguments, so several fields can name one widget. For example,
 * tvInfoName is also tvNombre and nameView, and tvProfileBioHeader is also tvDescripcion and
 * descriptionView. Because every alias is a plain copy, hiding or updating a view through any of
 * its names affects all of them, and a null argument makes every alias of it null.
 */
package app.ui3;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import com.example.obbevo.AnilloCumplimientoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Views of layout/fragment_third (the profile screen), one field per view id, in the order
 * ThirdFragment passes them. The profile's helper classes name some views by their role (e.g.
 * tvNombreCabecera for tvProfileName); those fields hold the same views.
 */
public final class ThirdBinding {
    public final ScrollView root;
    public final AnilloCumplimientoView anilloCumplimiento;
    public final LinearLayout bloqueProgresoNivel;
    /**
     * Buttons come in more than one type. Most are MaterialButton, btnLogout and btnReportUser are
     * plain Button, and btnBuscarActualizacion and btnInfoCumplimiento are only TextView. Code
     * calling MaterialButton methods must check which one it holds.
     */
    public final MaterialButton btnAdminDisputas;
    public final MaterialButton btnAdminUsers;
    public final MaterialButton btnAyudaReportarPerfil;
    public final TextView btnBuscarActualizacion;
    public final MaterialButton btnCumpEmpleador;
    public final MaterialButton btnCumpTecnico;
    public final TextView btnInfoCumplimiento;
    public final Button btnLogout;
    public final MaterialButton btnRepBad;
    public final MaterialButton btnRepGood;
    public final MaterialButton btnRepRegular;
    public final Button btnReportUser;
    public final MaterialButton btnSoporteReportes;
    public final LinearLayout cardSeguridad;
    /**
     * fabAjustesPerfil and fabEditPhoto are FrameLayouts, not button types, and have no alias.
     */
    public final FrameLayout fabAjustesPerfil;
    public final FrameLayout fabEditPhoto;
    /**
     * highlightCumplimiento is a plain View, and grupoBotonesCumplimiento holds this same view, so
     * that alias is typed only as View too.
     */
    public final View highlightCumplimiento;
    public final ImageView ivEditCiudad;
    public final ImageView ivEditCompany;
    public final ImageView ivEditName;
    public final ImageView ivEditPhone;
    public final ImageView ivEditUsername;
    public final ImageView ivProfileBadge;
    public final ImageView ivProfilePic;
    public final ImageView ivProfilePicFondo;
    public final LinearLayout layoutAdminTools;
    public final LinearLayout layoutPortafolio;
    public final LinearLayout llFotosTrabajo;
    public final ProgressBar pbProgresoNivel;
    /**
     * The biometric row and its switch are separate fields, and only the switch gets an alias,
     * biometricSwitch.
     */
    public final LinearLayout rowBloqueoBiometrico;
    public final LinearLayout rowEditCiudad;
    public final LinearLayout rowEditCompany;
    public final LinearLayout rowEditName;
    public final LinearLayout rowEditPassword;
    public final LinearLayout rowEditPhone;
    public final LinearLayout rowEditUsername;
    public final LinearLayout rowProfileCiudadHeader;
    public final MaterialSwitch switchBloqueoBiometrico;
    public final LinearLayout toggleCumplimiento;
    /**
     * tvBadgeSoporte is also reachable as tvBadgeNoLeidos, and tvBadgeDisputas is also reachable
     * as badge.
     */
    public final TextView tvBadgeDisputas;
    public final TextView tvBadgeSoporte;
    public final TextView tvCumpAlerta;
    public final TextView tvCumpConcretados;
    public final TextView tvCumpEnCurso;
    public final TextView tvCumpPersonas;
    public final TextView tvCumpProblemas;
    public final TextView tvHintPortafolio;
    public final TextView tvInfoName;
    public final TextView tvInfoUsername;
    public final TextView tvMensajeNivel;
    public final TextView tvNivelCumplimiento;
    public final TextView tvProfileBioHeader;
    public final TextView tvProfileCiudad;
    public final TextView tvProfileCiudadHeader;
    public final TextView tvProfileCompany;
    public final TextView tvProfileCompanyHeader;
    public final TextView tvProfileEmail;
    public final TextView tvProfileName;
    public final TextView tvProfilePhone;
    public final TextView tvProfileTitle;
    public final TextView tvProfileUsername;
    public final TextView tvProgresoNivel;
    public final TextView tvVersionApp;
    public final View viewSeparatorPassword;

    // The same views under the names the profile's helper classes use.
    public final TextView tvDescripcion;
    /**
     * descriptionView and tvDescripcion both hold tvProfileBioHeader, and tvNombre and nameView
     * hold tvInfoName. tvNombreCabecera holds tvProfileName, so the body name and the header name
     * are two different views.
     */
    public final TextView descriptionView;
    public final TextView tvNombre;
    public final TextView nameView;
    public final TextView tvNombreCabecera;
    /**
     * The username aliases follow the same split: tvUsername and userIdView hold tvInfoUsername,
     * and tvUsernameCabecera holds tvProfileUsername.
     */
    public final TextView tvUsername;
    public final TextView userIdView;
    public final TextView tvUsernameCabecera;
    /**
     * tvEmail holds tvProfileEmail and is its only alias. tvTelefono and phoneView both hold
     * tvProfilePhone.
     */
    public final TextView tvEmail;
    public final TextView tvTelefono;
    public final TextView phoneView;
    /**
     * Company and city each have a body pair and a header. tvEmpresa and companyView hold
     * tvProfileCompany, and tvEmpresaCabecera holds tvProfileCompanyHeader. tvCiudad and cityView
     * hold tvProfileCiudad, tvCiudadCabecera holds tvProfileCiudadHeader, and layoutCiudadCabecera
     * holds the row rowProfileCiudadHeader.
     */
    public final TextView tvEmpresa;
    public final TextView companyView;
    public final TextView tvEmpresaCabecera;
    public final TextView tvCiudad;
    public final TextView cityView;
    public final TextView tvCiudadCabecera;
    public final LinearLayout layoutCiudadCabecera;
    /**
     * layoutFotosTrabajo holds llFotosTrabajo, seccionFotosTrabajo holds layoutPortafolio, and
     * tvSinFotos holds the hint text tvHintPortafolio.
     */
    public final LinearLayout layoutFotosTrabajo;
    public final LinearLayout seccionFotosTrabajo;
    public final TextView tvSinFotos;
    /**
     * The image aliases map ivVerificado to ivProfileBadge, ivPortada to ivProfilePicFondo and
     * ivPerfil to ivProfilePic.
     */
    public final ImageView ivVerificado;
    public final ImageView ivPortada;
    public final ImageView ivPerfil;
    public final TextView tvBadgeNoLeidos;
    /**
     * card is typed TextView because it holds btnBuscarActualizacion, which is a TextView. It is
     * not one of the layout's card containers such as cardSeguridad.
     */
    public final TextView card;
    public final TextView badge;
    /**
     * biometricSwitch is the same MaterialSwitch as switchBloqueoBiometrico, so a checked-change
     * listener set through either name replaces one set through the other.
     */
    public final MaterialSwitch biometricSwitch;
    /**
     * layoutCumplimientoPrincipal holds toggleCumplimiento, and grupoBotonesCumplimiento holds
     * highlightCumplimiento.
     */
    public final LinearLayout layoutCumplimientoPrincipal;
    public final View grupoBotonesCumplimiento;

    /**
     * Every parameter is required in position. Many share the TextView, MaterialButton or
     * LinearLayout types, so a swapped pair compiles and binds the wrong view without any error.
     */
    public ThirdBinding(ScrollView root,
            AnilloCumplimientoView anilloCumplimiento,
            LinearLayout bloqueProgresoNivel,
            MaterialButton btnAdminDisputas,
            MaterialButton btnAdminUsers,
            MaterialButton btnAyudaReportarPerfil,
            TextView btnBuscarActualizacion,
            MaterialButton btnCumpEmpleador,
            MaterialButton btnCumpTecnico,
            TextView btnInfoCumplimiento,
            Button btnLogout,
            MaterialButton btnRepBad,
            MaterialButton btnRepGood,
            MaterialButton btnRepRegular,
            Button btnReportUser,
            MaterialButton btnSoporteReportes,
            LinearLayout cardSeguridad,
            FrameLayout fabAjustesPerfil,
            FrameLayout fabEditPhoto,
            View highlightCumplimiento,
            ImageView ivEditCiudad,
            ImageView ivEditCompany,
            ImageView ivEditName,
            ImageView ivEditPhone,
            ImageView ivEditUsername,
            ImageView ivProfileBadge,
            ImageView ivProfilePic,
            ImageView ivProfilePicFondo,
            LinearLayout layoutAdminTools,
            LinearLayout layoutPortafolio,
            LinearLayout llFotosTrabajo,
            ProgressBar pbProgresoNivel,
            LinearLayout rowBloqueoBiometrico,
            LinearLayout rowEditCiudad,
            LinearLayout rowEditCompany,
            LinearLayout rowEditName,
            LinearLayout rowEditPassword,
            LinearLayout rowEditPhone,
            LinearLayout rowEditUsername,
            LinearLayout rowProfileCiudadHeader,
            MaterialSwitch switchBloqueoBiometrico,
            LinearLayout toggleCumplimiento,
            TextView tvBadgeDisputas,
            TextView tvBadgeSoporte,
            TextView tvCumpAlerta,
            TextView tvCumpConcretados,
            TextView tvCumpEnCurso,
            TextView tvCumpPersonas,
            TextView tvCumpProblemas,
            TextView tvHintPortafolio,
            TextView tvInfoName,
            TextView tvInfoUsername,
            TextView tvMensajeNivel,
            TextView tvNivelCumplimiento,
            TextView tvProfileBioHeader,
            TextView tvProfileCiudad,
            TextView tvProfileCiudadHeader,
            TextView tvProfileCompany,
            TextView tvProfileCompanyHeader,
            TextView tvProfileEmail,
            TextView tvProfileName,
            TextView tvProfilePhone,
            TextView tvProfileTitle,
            TextView tvProfileUsername,
            TextView tvProgresoNivel,
            TextView tvVersionApp,
            View viewSeparatorPassword) {
        this.root = root;
        this.anilloCumplimiento = anilloCumplimiento;
        this.bloqueProgresoNivel = bloqueProgresoNivel;
        this.btnAdminDisputas = btnAdminDisputas;
        this.btnAdminUsers = btnAdminUsers;
        this.btnAyudaReportarPerfil = btnAyudaReportarPerfil;
        this.btnBuscarActualizacion = btnBuscarActualizacion;
        this.btnCumpEmpleador = btnCumpEmpleador;
        this.btnCumpTecnico = btnCumpTecnico;
        this.btnInfoCumplimiento = btnInfoCumplimiento;
        this.btnLogout = btnLogout;
        this.btnRepBad = btnRepBad;
        this.btnRepGood = btnRepGood;
        this.btnRepRegular = btnRepRegular;
        this.btnReportUser = btnReportUser;
        this.btnSoporteReportes = btnSoporteReportes;
        this.cardSeguridad = cardSeguridad;
        this.fabAjustesPerfil = fabAjustesPerfil;
        this.fabEditPhoto = fabEditPhoto;
        this.highlightCumplimiento = highlightCumplimiento;
        this.ivEditCiudad = ivEditCiudad;
        this.ivEditCompany = ivEditCompany;
        this.ivEditName = ivEditName;
        this.ivEditPhone = ivEditPhone;
        this.ivEditUsername = ivEditUsername;
        this.ivProfileBadge = ivProfileBadge;
        this.ivProfilePic = ivProfilePic;
        this.ivProfilePicFondo = ivProfilePicFondo;
        this.layoutAdminTools = layoutAdminTools;
        this.layoutPortafolio = layoutPortafolio;
        this.llFotosTrabajo = llFotosTrabajo;
        this.pbProgresoNivel = pbProgresoNivel;
        this.rowBloqueoBiometrico = rowBloqueoBiometrico;
        this.rowEditCiudad = rowEditCiudad;
        this.rowEditCompany = rowEditCompany;
        this.rowEditName = rowEditName;
        this.rowEditPassword = rowEditPassword;
        this.rowEditPhone = rowEditPhone;
        this.rowEditUsername = rowEditUsername;
        this.rowProfileCiudadHeader = rowProfileCiudadHeader;
        this.switchBloqueoBiometrico = switchBloqueoBiometrico;
        this.toggleCumplimiento = toggleCumplimiento;
        this.tvBadgeDisputas = tvBadgeDisputas;
        this.tvBadgeSoporte = tvBadgeSoporte;
        this.tvCumpAlerta = tvCumpAlerta;
        this.tvCumpConcretados = tvCumpConcretados;
        this.tvCumpEnCurso = tvCumpEnCurso;
        this.tvCumpPersonas = tvCumpPersonas;
        this.tvCumpProblemas = tvCumpProblemas;
        this.tvHintPortafolio = tvHintPortafolio;
        this.tvInfoName = tvInfoName;
        this.tvInfoUsername = tvInfoUsername;
        this.tvMensajeNivel = tvMensajeNivel;
        this.tvNivelCumplimiento = tvNivelCumplimiento;
        this.tvProfileBioHeader = tvProfileBioHeader;
        this.tvProfileCiudad = tvProfileCiudad;
        this.tvProfileCiudadHeader = tvProfileCiudadHeader;
        this.tvProfileCompany = tvProfileCompany;
        this.tvProfileCompanyHeader = tvProfileCompanyHeader;
        this.tvProfileEmail = tvProfileEmail;
        this.tvProfileName = tvProfileName;
        this.tvProfilePhone = tvProfilePhone;
        this.tvProfileTitle = tvProfileTitle;
        this.tvProfileUsername = tvProfileUsername;
        this.tvProgresoNivel = tvProgresoNivel;
        this.tvVersionApp = tvVersionApp;
        this.viewSeparatorPassword = viewSeparatorPassword;
        // From here each line stores an argument that is already kept above under an extra name.
        // Each line reads a parameter, not a field, so the order of these lines does not matter.
        this.tvDescripcion = tvProfileBioHeader;
        this.descriptionView = tvProfileBioHeader;
        this.tvNombre = tvInfoName;
        this.nameView = tvInfoName;
        this.tvNombreCabecera = tvProfileName;
        this.tvUsername = tvInfoUsername;
        this.userIdView = tvInfoUsername;
        this.tvUsernameCabecera = tvProfileUsername;
        this.tvEmail = tvProfileEmail;
        this.tvTelefono = tvProfilePhone;
        this.phoneView = tvProfilePhone;
        this.tvEmpresa = tvProfileCompany;
        this.companyView = tvProfileCompany;
        this.tvEmpresaCabecera = tvProfileCompanyHeader;
        this.tvCiudad = tvProfileCiudad;
        this.cityView = tvProfileCiudad;
        this.tvCiudadCabecera = tvProfileCiudadHeader;
        this.layoutCiudadCabecera = rowProfileCiudadHeader;
        this.layoutFotosTrabajo = llFotosTrabajo;
        this.seccionFotosTrabajo = layoutPortafolio;
        this.tvSinFotos = tvHintPortafolio;
        this.ivVerificado = ivProfileBadge;
        this.ivPortada = ivProfilePicFondo;
        this.ivPerfil = ivProfilePic;
        this.tvBadgeNoLeidos = tvBadgeSoporte;
        this.card = btnBuscarActualizacion;
        this.badge = tvBadgeDisputas;
        this.biometricSwitch = switchBloqueoBiometrico;
        this.layoutCumplimientoPrincipal = toggleCumplimiento;
        this.grupoBotonesCumplimiento = highlightCumplimiento;
    }

    /**
     * Returns the ScrollView passed to the constructor, the same object as the root field.
     */
    public ScrollView getRoot() {
        return root;
    }
}
