/*
 * Result callbacks for ThirdFragment, with kind picking the result type. Kind 0 receives whether
 * the viewer may report a user, kind 1 runs after an ID update succeeds, and any other kind runs
 * after a link was sent. The string field carries different data per kind: the uid to report, the
 * value passed to removeUsername, or text shown in a toast.
 */
package app.ui2;

import android.os.Bundle;
import android.widget.Toast;

import com.example.obbevo.R;
import com.example.obbevo.ThirdFragment;

import a.NavigationHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import u3.HashUtils;

public final class ThirdFragmentCallback2 extends Lambda implements Function1 {
    public final int kind;
    public final ThirdFragment fragment;
    public final String uid;

    public ThirdFragmentCallback2(ThirdFragment thirdFragment, String str, int i) {
        super(1);
        this.kind = i;
        this.fragment = thirdFragment;
        this.uid = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        String str = this.uid;
        ThirdFragment thirdFragment = this.fragment;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // With a null binding, the result is ignored and nothing navigates or shows a
                // dialog.
                if (thirdFragment._binding != null) {
                    if (booleanValue) {
                        // When reporting is allowed, the uid travels to the report screen as the
                        // "reportedUid" argument.
                        Bundle bundle = new Bundle();
                        bundle.putString("reportedUid", str);
                        NavigationHelper.t(thirdFragment).navigate(R.id.action_ThirdFragment_to_ReportFragment, bundle, null);
                        return unit;
                    }
                    // When reporting is not allowed, a sheet explains why.
                    SheetDialog hoja = new SheetDialog(thirdFragment.T());
                    hoja.g(R.drawable.ic_nav_trabajos);
                    hoja.j("Solo puedes reportar a quien conociste en Fixora");
                    hoja.h("Para evitar reportes falsos, solo puedes reportar a alguien con quien tuviste contacto real: le escribiste por una de sus publicaciones, te escribió por una tuya, o tuvieron un proyecto en curso.");
                    SheetDialog.c(hoja, "Entendido", null, 2);
                    hoja.i();
                    return unit;
                }
                return unit;
            case 1:
                Void updateResult = (Void) obj;
                n8.DatabaseReference reference = UsernameStore.usernameNode;
                // The success value carries no data. The string is passed to removeUsername, then
                // HashUtils.q is called with "ID actualizado".
                UsernameStore.removeUsername(str);
                HashUtils.q(thirdFragment, "ID actualizado", 0);
                return unit;
            default:
                Void sendResult = (Void) obj;
                // A long toast names the string the link was sent to.
                Toast.makeText(thirdFragment.T(), "Enlace enviado a " + str, Toast.LENGTH_LONG).show();
                return unit;
        }
    }

    /**
     * Shorthand for kind 1 that takes the string first.
     */
    public ThirdFragmentCallback2(String str, ThirdFragment thirdFragment) {
        super(1);
        this.kind = 1;
        this.uid = str;
        this.fragment = thirdFragment;
    }
}
