// androidx.biometric.BiometricPrompt.AuthenticationResult under its minified name (wraps the real result).
package r;

import androidx.biometric.BiometricPrompt;

public final class p_2 {
    public final BiometricPrompt.AuthenticationResult a;

    public p_2(BiometricPrompt.AuthenticationResult result) {
        this.a = result;
    }
}
