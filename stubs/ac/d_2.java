// kotlin.io's File.copyTo under its minified name: R(source, target) copies the file, replacing
// a target that is already there, and returns the target.
package ac;

import java.io.File;

public final class d_2 {
    private d_2() {
    }

    public static File R(File source, File target) {
        return kotlin.io.FilesKt.copyTo(source, target, true, 8192);
    }
}
