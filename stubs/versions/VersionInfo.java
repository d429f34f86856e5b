// Smallest stand-in for a Firebase internal (private to, or named apart from, the served firebase-common / -components) under a readable alias:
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
