// Smallest stand-in for a Firebase internal (firebase-common / -installations / -messaging are not served here) under a readable alias:
// firebase-common's LibraryVersion: a library name and its version.
package versions;

public class VersionInfo {
    public final String libraryName;
    public final String version;

    public VersionInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
