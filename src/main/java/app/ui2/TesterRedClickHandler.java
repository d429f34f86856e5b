/*
 * Click listener for the network tester screen; mode picks the action run on the activity's
 * ProyectoViewModel. Modes 0 and 1 call stop() and then pass a coroutine object to nc.g0_2.u with
 * the view model's scope; mode 1 first reads name, vendor and email from the form. Mode 2 submits
 * a test with the stored gateway IP only when one is set and no test is running, and otherwise may
 * post an error event. Mode 3 submits without checks, and any other mode stops work and resets
 * proyecto and events.
 */
package app.ui2;

import android.text.Editable;
import android.view.View;

import com.example.obbevo.TesterRedActivity;

import app.connection.MultiStepCoroutine;
import app.core2.AdapterDetector;
import app.ui3.FormScreenBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the clicks of the network tester screen; {@code mode} selects the action.
 */
public final class TesterRedClickHandler implements View.OnClickListener {
    public final int mode;
    public final TesterRedActivity view;

    public TesterRedClickHandler(TesterRedActivity activity, int mode) {
        this.mode = mode;
        this.view = activity;
    }

    @Override
    public final void onClick(View clicked) {
        int i = this.mode;
        TesterRedActivity activity = this.view;
        switch (i) {
            case 0: {
                int index = TesterRedActivity.defaultIndex;
                ProyectoViewModel viewModel = activity.getViewModel();
                // stop() is called before the new submission in this mode, matching mode 1.
                viewModel.stop();
                nc.g0_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null,
                        new MultiStepCoroutine(viewModel, null, 5), 3);
                return;
            }
            case 1: {
                int index = TesterRedActivity.defaultIndex;
                FormScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable ename = binding.nameInput.getText();
                String str;
                String trimmed;
                // Null-safe read: a missing Editable gives null instead of an exception.
                if (ename != null && (str = ename.toString()) != null) {
                    trimmed = kotlin.text.StringsKt.trim(str).toString();
                } else {
                    trimmed = null;
                }
                // Blank or whitespace-only input counts as absent, so the default below applies.
                if (trimmed == null || trimmed.length() == 0) {
                    trimmed = null;
                }
                // An absent name falls back to "public"; e.g. "  lab " becomes "lab", and "   "
                // becomes "public".
                String accessType_host = trimmed == null ? "public" : trimmed;
                FormScreenBinding binding_vendor = activity.binding;
                if (binding_vendor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String vendorName = binding_vendor.suggestionInput.getText().toString();
                SwitchVendor vendor;
                // Exact, case-sensitive match on the selected text; any other text, including
                // empty, maps to GENERICO.
                switch (vendorName) {
                    case "Aruba/HP":
                        vendor = SwitchVendor.ARUBA_HP;
                        break;
                    case "Cisco":
                        vendor = SwitchVendor.CISCO;
                        break;
                    case "Grandstream":
                        vendor = SwitchVendor.GRANDSTREAM;
                        break;
                    case "Ubiquiti":
                        vendor = SwitchVendor.UBIQUITI;
                        break;
                    default:
                        vendor = SwitchVendor.GENERICO;
                        break;
                }
                FormScreenBinding binding_email = activity.binding;
                if (binding_email == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable eemail = binding_email.emailInput.getText();
                String email;
                String emailText;
                if (eemail != null && (email = eemail.toString()) != null) {
                    emailText = kotlin.text.StringsKt.trim(email).toString();
                } else {
                    emailText = null;
                }
                // Unlike the name, a blank email becomes an empty string rather than a default.
                String emailText_nonnull = emailText == null ? "" : emailText;
                ProyectoViewModel viewModel2 = activity.getViewModel();
                viewModel2.stop();
                nc.g0_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), null,
                        new AdapterDetector(viewModel2, emailText_nonnull, accessType_host, vendor, null), 3);
                return;
            }
            case 2: {
                int index = TesterRedActivity.defaultIndex;
                ProyectoViewModel viewModel3 = activity.getViewModel();
                RedInfo networkInfo = viewModel3.proyecto;
                String string;
                if (networkInfo != null) {
                    string = networkInfo.ipGateway;
                } else {
                    string = null;
                }
                // A null gateway means the project is unset or has no ipGateway, for instance
                // after the default mode cleared it, so an error event is posted instead of a
                // test.
                if (string == null) {
                    kotlinx.coroutines.flow.MutableStateFlow events = viewModel3.events;
                    String string2 = "Primero detecta la red: presiona \"Buscar Puerto\" o \"Rastreo por Pitido\" al menos una vez para que la app conozca la IP del switch.";
                    events.setValue(new ErrorMessage(string2));
                } else if (!(Boolean) viewModel3.testRunning.getValue()) {
                    nc.g0_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), null,
                            new androidx.lifecycle.o0_2(viewModel3, string, null, 19), 3);
                }
                return;
            }
            case 3: {
                int index = TesterRedActivity.defaultIndex;
                ProyectoViewModel viewModel4 = activity.getViewModel();
                nc.g0_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel4), null,
                        new androidx.lifecycle.o0_2(viewModel4, null, 20), 3);
                return;
            }
            default: {
                int index = TesterRedActivity.defaultIndex;
                activity.getViewModel().stop();
                ProyectoViewModel viewModel5 = activity.getViewModel();
                viewModel5.stop();
                // With proyecto cleared, mode 2 posts its error until proyecto is set again;
                // events is then set to FallbackItem.INSTANCE.
                viewModel5.proyecto = null;
                kotlinx.coroutines.flow.MutableStateFlow events = viewModel5.events;
                events.setValue(FallbackItem.INSTANCE);
                return;
            }
        }
    }
}
