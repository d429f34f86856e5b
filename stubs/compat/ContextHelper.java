// AndroidX ContextCompat (androidx.core.content.ContextCompat) under a readable alias name.
package compat;

import androidx.core.content.ContextCompat;

public class ContextHelper extends ContextCompat {
    protected ContextHelper() {
    }
}
