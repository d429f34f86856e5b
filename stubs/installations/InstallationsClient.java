// Smallest stand-in for a Firebase internal (firebase-installations / -messaging are not served here) under a readable alias:
// Firebase Installations' FirebaseInstallations: the installation entry it last read, as a task.
package installations;

import com.google.android.gms.tasks.Task;

public class InstallationsClient {
    public Task<InstallationEntry> cachedResult;
}
