// Stand-in for ktor's HttpClient as its plugin installer reads it (io.ktor.client.HttpClient is
// final and keeps its config internal) under its minified name: A the client's attributes (eb.f_2
// over io.ktor.util.Attributes), C its config, whose b holds each plugin's configuration by key.
package la;

import java.util.LinkedHashMap;

public final class e_2 {
    public final eb.f_2 A = new eb.f_2(io.ktor.util.AttributesJvmKt.Attributes(true));
    public final Config C = new Config();

    /** ktor's HttpClientConfig: b maps each plugin's key to its configure block. */
    public static final class Config {
        public final LinkedHashMap b = new LinkedHashMap();
    }
}
