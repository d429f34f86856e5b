// Firebase Remote Config's fetch response (ConfigFetchHandler.FetchResponse) under its minified name; the
// Remote Config stand-in keeps no fetch pipeline, so only TaskResultListener.then names it.
package y9;

public class g_2 {
}
