// ktor's date headers (the names whose values ktor forwards one by one when it merges request headers)
// under a readable alias; the names come from io.ktor.http.HttpHeaders.
package headers;

import io.ktor.http.HttpHeaders;
import java.util.Set;

public final class MultiValueHeaders {
    private MultiValueHeaders() {}

    public static final Set<String> names = kotlin.collections.SetsKt.setOf(HttpHeaders.INSTANCE.getDate(),
            HttpHeaders.INSTANCE.getExpires(), HttpHeaders.INSTANCE.getLastModified(),
            HttpHeaders.INSTANCE.getIfModifiedSince(), HttpHeaders.INSTANCE.getIfUnmodifiedSince());
}
