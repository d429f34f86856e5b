// Stand-in for ktor-client-okhttp's opened response of a stream session (internal to the engine)
// under its minified name: close hands on to okhttp3.Response.close.
package app.core2;

import okhttp3.Response;

public final class j0_2 {
    private final Response response;

    public j0_2(Response response) { this.response = response; }

    public void close() { response.close(); }
}
