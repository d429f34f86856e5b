// Library code merged by the minifier into one class, under its minified name: androidx.biometric's
// BiometricPrompt.AuthenticationCallback (the app's callbacks extend it; B(result) is
// onAuthenticationSucceeded), navigation-fragment's NavHostFragment.findNavController (t) and Kotlin's
// enumEntries (q).
package a;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class a_2 extends BiometricPrompt.AuthenticationCallback {

    public void B(r.p_2 result) {
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        B(new r.p_2(result));
    }

    /** NavHostFragment.findNavController(fragment) */
    public static NavController t(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** enumEntries(values) */
    public static <E extends Enum<E>> EnumEntries<E> q(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
