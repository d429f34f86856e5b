// androidx.biometric.BiometricManager under a recovered name: canAuthenticate() answers for weak (class 2)
// biometrics, as BiometricManager.canAuthenticate() does.
package a1;

import androidx.biometric.BiometricManager;

public final class BiometricChecker {
    private final BiometricManager manager;

    public BiometricChecker(y5.AuthStatusProvider injector) {
        this.manager = injector.a;
    }

    public int canAuthenticate() {
        return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
    }
}
