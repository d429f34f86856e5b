/*
 * Holds the home screen's views as final fields that the constructor fills once, storing each
 * argument without lookup or null check. Most fields do not share the name of the parameter they
 * come from. For example, the btnCerrarAvisoVerificacion argument ends up in headerView and
 * cardPingEscaner ends up in shortcutCard, so a maintainer must go by the assignments, not by
 * matching names. Five extra fields repeat views already held elsewhere, so changing a view
 * through either field changes the same widget.
 */
package app.ui3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout/fragment_first (the home screen), in the order FirstFragment passes them, under
 * the names FirstFragment uses. The home's helper classes name some of them by position instead
 * (actionJ, actionL, captionG, captionH, secondInput); those fields hold the same views.
 */
public final class FirstBinding {
    public final CoordinatorLayout root;
    public final ImageView headerView;
    public final ImageButton notificationsButton;
    public final LinearLayout leftColumn;
    public final TextView titleText;
    public final LinearLayout sectionView;
    public final LinearLayout sectionItem;
    public final LinearLayout sectionEntry;
    public final LinearLayout shortcutCard;
    public final LinearLayout featureCard;
    public final LinearLayout toolCard;
    public final LinearLayout menuCard;
    public final ImageView ivPerfilIcon;
    public final LinearLayout layoutVerificarCorreo;
    public final NestedScrollView contentScroll;
    public final RecyclerView listRecycler;
    public final TabLayout tabStrip;
    public final TextView firstInput;
    public final TextView tvSubProyectosEnCurso;
    public final TextView tvTituloProyectosEnCurso;
    public final ViewPager2 pager;

    /**
     * actionJ and notificationsButton hold the same button, and actionL and featureCard hold the
     * same card. actionJ and actionL are typed only as View, so callers using them get no
     * ImageButton or LinearLayout methods without a cast.
     */
    public final View actionJ;
    public final View actionL;
    public final TextView captionG;
    public final TextView captionH;
    public final LinearLayout secondInput;

    /**
     * Parameters arrive in the alphabetical order of the layout ids, while the fields are named by
     * role, so the mapping from one to the other lives only in the assignments below.
     */
    public FirstBinding(CoordinatorLayout root, ImageView btnCerrarAvisoVerificacion, ImageButton btnNotificacionesFirst,
            LinearLayout btnPublicarInicio, TextView btnReenviarVerificacion, LinearLayout cardAsistenteWifi,
            LinearLayout cardCrearCotizacion, LinearLayout cardLectorPdf, LinearLayout cardPingEscaner,
            LinearLayout cardProyectosEnCurso, LinearLayout cardVisorPlanosDwg, LinearLayout ivPerfil,
            ImageView ivPerfilIcon, LinearLayout layoutVerificarCorreo, NestedScrollView nsvFirst,
            RecyclerView rvTrabajosPrincipal, TabLayout tlIndicator, TextView tvSaludoNombre,
            TextView tvSubProyectosEnCurso, TextView tvTituloProyectosEnCurso, ViewPager2 vpBanner) {
        this.root = root;
        this.headerView = btnCerrarAvisoVerificacion;
        this.notificationsButton = btnNotificacionesFirst;
        this.leftColumn = btnPublicarInicio;
        this.titleText = btnReenviarVerificacion;
        this.sectionView = cardAsistenteWifi;
        this.sectionItem = cardCrearCotizacion;
        this.sectionEntry = cardLectorPdf;
        this.shortcutCard = cardPingEscaner;
        this.featureCard = cardProyectosEnCurso;
        this.toolCard = cardVisorPlanosDwg;
        this.menuCard = ivPerfil;
        this.ivPerfilIcon = ivPerfilIcon;
        this.layoutVerificarCorreo = layoutVerificarCorreo;
        this.contentScroll = nsvFirst;
        this.listRecycler = rvTrabajosPrincipal;
        this.tabStrip = tlIndicator;
        this.firstInput = tvSaludoNombre;
        this.tvSubProyectosEnCurso = tvSubProyectosEnCurso;
        this.tvTituloProyectosEnCurso = tvTituloProyectosEnCurso;
        this.pager = vpBanner;
        // These five lines give views that are already stored a second name. captionG, captionH
        // and secondInput repeat tvSubProyectosEnCurso, tvTituloProyectosEnCurso and
        // layoutVerificarCorreo.
        this.actionJ = btnNotificacionesFirst;
        this.actionL = cardProyectosEnCurso;
        this.captionG = tvSubProyectosEnCurso;
        this.captionH = tvTituloProyectosEnCurso;
        this.secondInput = layoutVerificarCorreo;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }
}
