package app.ui2;

import android.os.Bundle;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.example.obbevo.R;
import com.example.obbevo.ThirdFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Answer of the report access check (kind 0): with access the report form opens for the profile's
 * user ("reportedUid"); without it the user is told why.
 */
public final class AccesoCallback extends Lambda implements Function1 {
    public final ThirdFragment fragment;
    public final String reportedUid;
    public final int kind;

    public AccesoCallback(ThirdFragment fragment, String reportedUid, int kind) {
        super(1);
        this.fragment = fragment;
        this.reportedUid = reportedUid;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object permitido) {
        if (!fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        if ((Boolean) permitido) {
            Bundle args = new Bundle();
            args.putString("reportedUid", reportedUid);
            NavHostFragment.findNavController(fragment).navigate(R.id.action_ThirdFragment_to_ReportFragment, args);
        } else {
            Toast.makeText(fragment.requireContext(),
                    "Solo puedes reportar a usuarios con los que has trabajado en un proyecto.", Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
