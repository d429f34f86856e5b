// androidx.core.content.ContextCompat under a recovered name (its statics, by their real names).
package compat;

import androidx.core.content.ContextCompat;

public class ContextHelper extends ContextCompat {
    protected ContextHelper() {
    }
}
