// Firebase components' provider of a lazily made instance (DispatchTask's default kind): Firebase
// is not served; the interface its callers read.
package providers;

public interface InstanceProvider {
    Object get();
}
