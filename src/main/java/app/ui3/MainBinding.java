/*
 * Serves two screens through one class. The static inflate factory builds the main screen by
 * inflating the layout and finding each view by id. The public constructor stores the conduit
 * calculator's views as given. Each path fills only its own fields and leaves the other group
 * null. After the main lookup, each found view is copied into one or more alias fields, so the
 * aliases are only as valid as the ids they were found by.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.example.obbevo.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of activity_main (MainActivity), and (second constructor) view holder of
 * activity_calc_conduit (power-wire conduit fill): scrollContainer and resultCard are the root and
 * the result card under the names the scroll-to-result task uses.
 * In activity_main, helpers read some views under a second name
 * (bottomNavigation = navView, loadingLayout = layoutBloqueoBiometrico, updateBanner =
 * bannerActualizacion ...); both names hold the same view.
 */
public final class MainBinding {
    /**
     * Fields are not final, so any holder can reassign a primary name without its aliases
     * following.
     */
    public CoordinatorLayout root;
    public FragmentContainerView navHostFragment;
    public BottomNavigationView navView;
    public LinearLayout layoutBloqueoBiometrico;
    public View puntoProyectosNav;
    public ImageView ivFotoPerfilNav;
    public LinearLayout bannerActualizacion;
    public ImageView ivIconoBannerActualizacion;
    public ProgressBar progresoBannerActualizacion;
    public TextView tvBannerActualizacion;
    public ImageView btnCerrarBannerActualizacion;
    public ImageView navBackground;
    public View navBlur;

    // The same views under the names the helpers use.
    public View bottomNavigation;
    public BottomNavigationView bottomNav;
    public FragmentContainerView fragmentContainer;
    public ImageView bottomImage;
    public View navIndicator;
    public View navBadge;
    public View loadingLayout;
    public View containerLayout;
    public View loadingOverlay;
    public View bannerLayout;
    public View updateBanner;
    public View updateIcon;
    public View updateProgress;
    public TextView updateText;
    public View closeButton;

    /**
     * Calls findViewById on the inflated root for each id. A missing id yields null in that field
     * and, through the copies below, in every alias of it.
     */
    private MainBinding(CoordinatorLayout root) {
        this.root = root;
        navHostFragment = root.findViewById(R.id.nav_host_fragment);
        navView = root.findViewById(R.id.nav_view);
        layoutBloqueoBiometrico = root.findViewById(R.id.layoutBloqueoBiometrico);
        puntoProyectosNav = root.findViewById(R.id.puntoProyectosNav);
        ivFotoPerfilNav = root.findViewById(R.id.ivFotoPerfilNav);
        bannerActualizacion = root.findViewById(R.id.bannerActualizacion);
        ivIconoBannerActualizacion = root.findViewById(R.id.ivIconoBannerActualizacion);
        progresoBannerActualizacion = root.findViewById(R.id.progresoBannerActualizacion);
        tvBannerActualizacion = root.findViewById(R.id.tvBannerActualizacion);
        btnCerrarBannerActualizacion = root.findViewById(R.id.btnCerrarBannerActualizacion);
        navBackground = root.findViewById(R.id.navBackground);
        navBlur = root.findViewById(R.id.navBlur);
        // Chained assignment puts navView into both bottomNavigation and bottomNav. The same
        // pattern below gives layoutBloqueoBiometrico three aliases and bannerActualizacion two.
        bottomNavigation = bottomNav = navView;
        fragmentContainer = navHostFragment;
        bottomImage = navBackground;
        // navIndicator holds ivFotoPerfilNav and navBadge holds puntoProyectosNav.
        navIndicator = ivFotoPerfilNav;
        navBadge = puntoProyectosNav;
        loadingLayout = containerLayout = loadingOverlay = layoutBloqueoBiometrico;
        bannerLayout = updateBanner = bannerActualizacion;
        updateIcon = ivIconoBannerActualizacion;
        updateProgress = progresoBannerActualizacion;
        updateText = tvBannerActualizacion;
        closeButton = btnCerrarBannerActualizacion;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root has no parent and
     * the caller must attach it itself. The cast assumes the layout's root element is a
     * CoordinatorLayout; otherwise a ClassCastException is thrown here.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return new MainBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    // activity_calc_conduit
    public ScrollView scrollContainer;
    public View resultCard;
    public View btnCalcularConduit, cardResultadoConduit, conduitFillView, etCantidadCables, etCantidadCables2,
            spinnerCalibreCable, spinnerCalibreCable2, spinnerDiametroTuberia, spinnerTipoTuberia, tvEstadoOcupacion,
            tvRecomendacionConduit, tvResultadoOcupacion;

    /**
     * Stores the conduit views without lookup and sets scrollContainer and resultCard too. Every
     * activity_main field, including root, stays null.
     */
    public MainBinding(ScrollView root, View btnCalcularConduit, View cardResultadoConduit, View conduitFillView,
                       View etCantidadCables, View etCantidadCables2, View spinnerCalibreCable, View spinnerCalibreCable2,
                       View spinnerDiametroTuberia, View spinnerTipoTuberia, View tvEstadoOcupacion,
                       View tvRecomendacionConduit, View tvResultadoOcupacion) {
        this.scrollContainer = root;
        // The result card is held both here and as cardResultadoConduit.
        this.resultCard = cardResultadoConduit;
        this.btnCalcularConduit = btnCalcularConduit;
        this.cardResultadoConduit = cardResultadoConduit;
        this.conduitFillView = conduitFillView;
        this.etCantidadCables = etCantidadCables;
        this.etCantidadCables2 = etCantidadCables2;
        this.spinnerCalibreCable = spinnerCalibreCable;
        this.spinnerCalibreCable2 = spinnerCalibreCable2;
        this.spinnerDiametroTuberia = spinnerDiametroTuberia;
        this.spinnerTipoTuberia = spinnerTipoTuberia;
        this.tvEstadoOcupacion = tvEstadoOcupacion;
        this.tvRecomendacionConduit = tvRecomendacionConduit;
        this.tvResultadoOcupacion = tvResultadoOcupacion;
    }
}
