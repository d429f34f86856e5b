// androidx.appcompat.app.AppCompatActivity under its minified name: the app's activities extend it and call
// its members by their minified names, which hand on to the real ones.
package h;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class i extends AppCompatActivity {

    /** getSupportFragmentManager() */
    public final FragmentManager m() {
        return getSupportFragmentManager();
    }

    /** getOnBackPressedDispatcher() */
    public final OnBackPressedDispatcher j() {
        return getOnBackPressedDispatcher();
    }

    /** registerForActivityResult(contract, callback), the launcher under its minified name */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final e.e_2 l(ActivityResultContract contract, ActivityResultCallback callback) {
        return new e.e_2(registerForActivityResult(contract, callback));
    }

    /** onSupportNavigateUp(): subclasses override r() */
    public boolean r() {
        return super.onSupportNavigateUp();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        return r();
    }
}
