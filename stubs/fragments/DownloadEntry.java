// fragment's FragmentManager under a recovered name: isLoggingEnabled hands on to the real one.
package fragments;

import androidx.fragment.app.FragmentManager;

public final class DownloadEntry {
    private DownloadEntry() {
    }

    public static boolean isLoggingEnabled(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
