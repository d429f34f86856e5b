// Smallest stand-in (its library is not served here) under a readable alias: a marker of the shared
// listener; no caller calls a member of it.
package listeners;

public interface AdapterListener {
}
