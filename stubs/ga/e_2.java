// ML Kit's RemoteModelManager under its minified name: a holds the model-manager providers by model
// class, a(model, conditions) is download.
package ga;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class e_2 extends ResultSink {
    public final Map<Class<?>, n9.b_2> a = new HashMap<>();

    public e_2() {
        a.put(ja.a_2.class, new n9.b_2(new com.google.mlkit.common.model.RemoteModelManager()));
    }

    public Task<Void> a(ja.a_2 model, b_2 conditions) {
        return download(model, conditions);
    }
}
