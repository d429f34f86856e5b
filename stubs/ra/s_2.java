// ktor's HttpClientPluginKt under its minified name: a is PLUGIN_INSTALLED_LIST, the key of the
// installed-plugins registry; hands on to the real key.
package ra;

import io.ktor.util.AttributeKey;

public final class s_2 {
    public static final AttributeKey a = io.ktor.client.plugins.HttpClientPluginKt.getPLUGIN_INSTALLED_LIST();

    private s_2() {}
}
