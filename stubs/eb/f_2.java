// ktor's io.ktor.util.Attributes under its minified name: a is computeIfAbsent, e put; each hands
// on to the real Attributes it wraps.
package eb;

import io.ktor.util.AttributeKey;
import io.ktor.util.Attributes;
import kotlin.jvm.functions.Function0;

public final class f_2 {
    private final Attributes attributes;

    public f_2(Attributes attributes) { this.attributes = attributes; }

    public Object a(AttributeKey key, Function0 block) { return attributes.computeIfAbsent(key, block); }

    public void e(AttributeKey key, Object value) { attributes.put(key, value); }
}
