// ktor's io.ktor.client.plugins.HttpClientPlugin under its minified name, installed into the
// la.e_2 stand-in: getKey as in ktor, a is prepare, b is install.
package ra;

import io.ktor.util.AttributeKey;
import kotlin.jvm.functions.Function1;

public interface r_2 {
    AttributeKey getKey();

    Object a(Function1 configure);

    void b(Object plugin, la.e_2 scope);
}
