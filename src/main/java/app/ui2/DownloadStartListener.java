/*
 * Receives WebView download requests and wraps each one in an ObbevoActionHandler. On API levels
 * below 29 without the storage permission, it parks the handler on the activity and asks for the
 * permission through the activity's fileLauncher. Otherwise it runs the handler at once.
 */
package app.ui2;

import android.os.Build;
import android.webkit.DownloadListener;

import androidx.core.content.ContextCompat;

import com.example.obbevo.BrowserActivity;

public final class DownloadStartListener implements DownloadListener {
    public final BrowserActivity activity;

    public DownloadStartListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int i = BrowserActivity.DEFAULT_VALUE;

        BrowserActivity browserActivity = this.activity;
        ObbevoActionHandler pendingDownload = new ObbevoActionHandler(browserActivity, url, userAgent, contentDisposition, mimeType, 0);
        // Before Android 10 the download needs the storage permission first
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(browserActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // The pending download is kept here so the permission result can run it later. The
            // field holds one handler, so a second request made before the answer replaces the
            // first.
            browserActivity.storage = pendingDownload;
            browserActivity.fileLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }
        pendingDownload.invoke();
    }
}
