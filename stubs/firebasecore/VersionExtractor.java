// Smallest stand-in for a Firebase internal (private to, or named apart from, the served firebase-common / -components) under a readable alias:
// firebase-common's LibraryVersionComponent.VersionExtractor by kind: 0 target SDK, 1 min SDK, 2 device type,
// 3 installer.
package firebasecore;

public class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}
