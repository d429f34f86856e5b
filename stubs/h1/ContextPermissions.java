// androidx.core.content.ContextCompat under a recovered name (its statics, by their real names).
package h1;

import androidx.core.content.ContextCompat;

public class ContextPermissions extends ContextCompat {
    protected ContextPermissions() {
    }
}
