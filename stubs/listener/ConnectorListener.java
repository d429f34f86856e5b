// Firebase's listener handed to a connector registration (DispatchTask's default kind): Firebase
// is not served; the interface its callers pass.
package listener;

public interface ConnectorListener {
}
