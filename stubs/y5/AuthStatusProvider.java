// androidx.biometric.BiometricManager's default injector under a recovered name, taking the kind: it gives
// the BiometricManager of a context (kind 2). Unknown kinds throw.
package y5;

import android.content.Context;

import androidx.biometric.BiometricManager;

public final class AuthStatusProvider {
    public final BiometricManager a;

    public AuthStatusProvider(Context context, int kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("unknown injector kind " + kind);
        }
        this.a = BiometricManager.from(context);
    }
}
