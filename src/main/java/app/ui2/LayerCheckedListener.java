/*
 * Checked-change listener whose kind decides what first and second hold and how the new state is
 * applied. Kind 0 and the default toggle a name in a set; 1 saves a biometric lock preference; 2
 * shows or hides a PageItem in the diagram viewer; 3 updates and persists a plan layer's
 * visibility. Both objects are cast per kind, so a mismatched pair throws ClassCastException on
 * the first change.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import a1.BiometricChecker;
import app.ui3.ThirdBinding;
import com.example.obbevo.ThirdFragment;
import com.example.obbevo.VisorDiagramasActivity;
import com.example.obbevo.VisorPlanosDwgActivity;
import kotlin.jvm.internal.Intrinsics;
import u3.HashUtils;
import y5.AuthStatusProvider;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;

public final class LayerCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final Object first;

    public final Object second;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int currentKind = this.kind;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (currentKind) {
            case 0:
                Set set = (Set) firstArg;
                String str = (String) secondArg;
                if (isChecked) {
                    set.add(str);
                    return;
                } else {
                    set.remove(str);
                    return;
                }
            case 1: {
                ThirdFragment fragment = (ThirdFragment) firstArg;
                SharedPreferences preferences = (SharedPreferences) secondArg;
                if (isChecked) {
                    // The lock can only be enabled when a fingerprint or face is enrolled
                    Context context = fragment.T();
                    // A nonzero result means authentication is not available. The switch is turned
                    // back off and the method returns before anything is saved.
                    if (new BiometricChecker(new AuthStatusProvider(context, 2)).canAuthenticate() != 0) {
                        HashUtils.showToast(fragment, "Este dispositivo no tiene huella o rostro configurado.", 1);
                        ThirdBinding binding = fragment._binding;
                        Intrinsics.checkNotNull(binding);
                        binding.biometricSwitch.setChecked(false);
                        return;
                    }
                }
                // Reached when disabling, or when the check passes; the value is stored under
                // bloqueo_biometrico_activo.
                preferences.edit().putBoolean("bloqueo_biometrico_activo", isChecked).apply();
                if (isChecked) {
                    // Turning the lock on clears the shared unlocked flag; turning it off leaves
                    // that flag unchanged.
                    common.AppUtils.unlocked = false;
                }
                return;
            }
            case 2: {
                PageItem layer = (PageItem) firstArg;
                VisorDiagramasActivity activity = (VisorDiagramasActivity) secondArg;
                // Visibility is set before pushing state so the page view gets the new value, then
                // annotations are saved.
                layer.visible = isChecked;
                activity.pushStateToPageView();
                activity.saveAnnotations();
                return;
            }
            case 3: {
                VisorPlanosDwgActivity activity = (VisorPlanosDwgActivity) firstArg;
                String layerName = (String) secondArg;
                Boolean visible = isChecked;
                LinkedHashMap visibility = activity.layerVisibility;
                // The map keeps every layer with true or false, and the plan is redrawn before
                // anything is written.
                visibility.put(layerName, visible);
                activity.redrawPlan();
                // Persist the hidden layers of the current plan
                if (!StringsKt.isBlank(activity.planKey)) {
                    LinkedHashMap hidden = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) visibility.entrySet()) {
                        // Keeps only layers set to false; for {A=true, B=false, C=false}, the
                        // saved set is built from B and C.
                        if (!(Boolean) entry.getValue()) {
                            hidden.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Set hiddenNames = qb.h_2.k1(hidden.keySet());
                    // Stored in the VisorPlanosDwgCapas preferences file under the plan key,
                    // replacing that key's previous set.
                    activity.getSharedPreferences("VisorPlanosDwgCapas", 0).edit().putStringSet(activity.planKey, hiddenNames)
                            .apply();
                }
                return;
            }
            default: {
                // Casts to LinkedHashSet, so unlike kind 0, a Set of another class fails here.
                Set layers = (LinkedHashSet) firstArg;
                String layerName = (String) secondArg;
                if (isChecked) {
                    layers.add(layerName);
                } else {
                    layers.remove(layerName);
                }
                return;
            }
        }
    }

    public LayerCheckedListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
