// androidx.fragment.app.Fragment under a recovered name, with the members the code calls by their minified
// names: S() is requireActivity(), T() is requireContext().
package app.dispatch2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentHost extends Fragment {
    public final FragmentActivity S() {
        return requireActivity();
    }

    public final Context T() {
        return requireContext();
    }
}
