// ktor's unsafe header names (io.ktor.http.HttpHeaders.UnsafeHeadersList) under a readable alias.
package client;

import java.util.List;

public final class RestrictedHeaders {
    private RestrictedHeaders() {}

    public static final List<String> names = io.ktor.http.HttpHeaders.INSTANCE.getUnsafeHeadersList();
}
