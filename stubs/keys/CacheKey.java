// Smallest stand-in for an internal of a library not served here, under a readable alias:
// the key of a cached value.
package keys;

public class CacheKey {
}
