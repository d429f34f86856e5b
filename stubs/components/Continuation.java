// Smallest stand-in for a Firebase components internal (not served here) under a readable alias: the
// component container handed to a registrar's factory.
package components;

public interface Continuation {
}
