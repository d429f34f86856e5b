// androidx.core.content.ContextCompat under its minified name (its statics, by their real names).
package h1;

import androidx.core.content.ContextCompat;

public class k_2 extends ContextCompat {
    protected k_2() {
    }
}
