// Smallest stand-in for a Firebase internal (firebase-common / -installations / -messaging are not served here) under a readable alias:
// firebase-common's LibraryVersionComponent.VersionExtractor by kind: 0 target SDK, 1 min SDK, 2 device type,
// 3 installer.
package firebasecore;

public class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}
