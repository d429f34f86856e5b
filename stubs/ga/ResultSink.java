// ML Kit's RemoteModelManager under a readable alias: deliver(model, conditions) is download.
package ga;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;

import ja.InkModel;

public class ResultSink extends RemoteModelManager {
    public Task<Void> deliver(InkModel model, DownloadConditions conditions) {
        return download(model, conditions);
    }
}
