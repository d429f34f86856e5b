// ML Kit's model manager for ink models under its minified name; hands on to the RemoteModelManager
// stand-in (no model is ever downloaded).
package ia;

import com.google.mlkit.common.model.RemoteModelManager;

public class c_2 extends RemoteModelManager {
}
