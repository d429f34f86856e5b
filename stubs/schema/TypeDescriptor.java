// Smallest stand-in for an internal of a library not served here, under a readable alias:
// the descriptor that selects a cache's map.
package schema;

public class TypeDescriptor {
}
