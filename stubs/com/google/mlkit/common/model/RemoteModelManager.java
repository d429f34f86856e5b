// Stand-in for ML Kit's RemoteModelManager (not served here). No recognition model can be had, so
// none is ever downloaded: isModelDownloaded answers false and a download fails, which sends the
// callers down their own "model not downloaded" path.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RemoteModelManager {
    public Task<Boolean> isModelDownloaded(Object model) {
        return Tasks.forResult(Boolean.FALSE);
    }

    public Task<Void> download(Object model, DownloadConditions conditions) {
        return Tasks.forException(new IllegalStateException("No hay modelos de reconocimiento de escritura que descargar"));
    }
}
