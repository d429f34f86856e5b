// ML Kit's MlKitContext under a readable alias; hands on to the stand-in.
package ha;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public class ComponentHolder extends MlKitContext {
}
