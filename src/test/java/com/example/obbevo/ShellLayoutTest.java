package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.ui2.NumericInputFilter;
import app.ui3.MainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app shell's layout, bottom navigation and navigation graph, and the account form rules. */
@RunWith(RobolectricTestRunner.class)
public class ShellLayoutTest {

    @Test
    public void mainLayoutHostsTheGraphTheScreensNavigate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_Obbevo);
        MainBinding binding = MainBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.root);

        assertEquals(4, binding.navView.getMenu().size());
        assertNotNull(binding.navView.getMenu().findItem(R.id.navigation_proyectos));
        // The helpers reach the same views under their own names.
        assertSame(binding.navView, binding.bottomNavigation);
        assertSame(binding.layoutBloqueoBiometrico, binding.loadingLayout);
        assertSame(binding.bannerActualizacion, binding.updateBanner);
        // the profile photo and the dot sit on the bar's Proyectos icon: they draw above the bar
        assertTrue(binding.ivFotoPerfilNav.getZ() > binding.navView.getZ());
        assertTrue(binding.puntoProyectosNav.getZ() > binding.navView.getZ());

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController controller = host.getNavController();
        NavGraph graph = controller.getNavInflater().inflate(R.navigation.nav_graph);
        // Every action the screens navigate by leads where its name says.
        int[][] actions = {
                {R.id.OnboardingFragment, R.id.action_OnboardingFragment_to_LoginFragment, R.id.LoginFragment},
                {R.id.LoginFragment, R.id.action_LoginFragment_to_FirstFragment, R.id.FirstFragment},
                {R.id.LoginFragment, R.id.action_LoginFragment_to_RegistroFragment, R.id.RegistroFragment},
                {R.id.RegistroFragment, R.id.action_RegistroFragment_to_FirstFragment, R.id.FirstFragment},
                {R.id.RegistroFragment, R.id.action_RegistroFragment_to_LoginFragment, R.id.LoginFragment},
                {R.id.FirstFragment, R.id.action_FirstFragment_to_ThirdFragment, R.id.ThirdFragment},
                {R.id.TrabajosFragment, R.id.action_TrabajosFragment_to_ThirdFragment, R.id.ThirdFragment},
                {R.id.misProyectosFragment, R.id.action_misProyectosFragment_to_ThirdFragment, R.id.ThirdFragment},
                {R.id.ThirdFragment, R.id.action_ThirdFragment_to_ReportFragment, R.id.ReportFragment},
                {R.id.ThirdFragment, R.id.action_ThirdFragment_to_adminUsersFragment, R.id.adminUsersFragment},
                {R.id.ThirdFragment, R.id.action_ThirdFragment_to_soporteFragment, R.id.soporteFragment},
                {R.id.adminUsersFragment, R.id.action_adminUsersFragment_to_ThirdFragment, R.id.ThirdFragment},
                {R.id.adminUsersFragment, R.id.action_adminUsersFragment_to_userReportsFragment, R.id.userReportsFragment},
        };
        for (int[] a : actions) {
            NavAction action = graph.findNode(a[0]).getAction(a[1]);
            assertEquals(a[2], action.getDestinationId());
        }
        // Signing in or registering clears the way back to the signed-out screens.
        NavAction signedIn = graph.findNode(R.id.LoginFragment).getAction(R.id.action_LoginFragment_to_FirstFragment);
        assertEquals(R.id.nav_graph, signedIn.getNavOptions().getPopUpToId());
        assertNotNull(graph.findNode(R.id.cotizacionFragment));
    }

    @Test
    public void nameAndUserFieldsDropCharactersTheyDoNotTake() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditText nombre = new EditText(activity);
        nombre.setFilters(new InputFilter[]{new NumericInputFilter(0), new InputFilter.LengthFilter(40)});
        nombre.setText("José O'Neil-Díaz 3");
        assertEquals("José O'Neil-Díaz ", nombre.getText().toString());
        EditText usuario = new EditText(activity);
        usuario.setFilters(new InputFilter[]{new NumericInputFilter(1)});
        usuario.setText("ana.pérez_7!");
        assertEquals("anapérez_7", usuario.getText().toString());
    }
}
