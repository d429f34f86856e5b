// Smallest stand-in for a Firebase internal (firebase-installations / -messaging are not served here) under a readable alias:
// Firebase Installations' PersistedInstallationEntry: the installation id kept on the device.
package installations;

public class InstallationEntry {
    public final String firebaseInstallationId;

    public InstallationEntry(String firebaseInstallationId) {
        this.firebaseInstallationId = firebaseInstallationId;
    }
}
