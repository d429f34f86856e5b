// Firebase Remote Config's stored config (ConfigContainer) under its minified name; the Remote Config
// stand-in keeps no fetch pipeline, so only TaskResultListener.then names it.
package y9;

public class e_2 {
}
