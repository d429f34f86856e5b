/*
 * Receives the results of the plan list's launchers and routes each one to the activity, with the
 * mode saying which result type obj holds. Mode 0 takes the camera's Boolean success and imports
 * pendingCameraUri, 1 takes the camera permission answer, 2 an image Uri and 3 a PDF Uri. Any
 * other mode takes a document Uri and decides by its file name whether to import a PDF, convert a
 * DWG/DXF drawing on a background thread or refuse it. A null Uri in modes 2 and up is ignored.
 */
package app.ui2;

import android.database.Cursor;
import android.net.Uri;

import com.example.obbevo.PlanosListaActivity;
import tasks.BackgroundTask;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlanosListaResultCallback implements e.b_2 {
    public final int mode;
    public final PlanosListaActivity activity;

    public PlanosListaResultCallback(PlanosListaActivity planosListaActivity, int i) {
        this.mode = i;
        this.activity = planosListaActivity;
    }

    @Override
    public final void k(Object obj) {
        switch (this.mode) {
            case 0:
                PlanosListaActivity cameraActivity = this.activity;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Uri uri = cameraActivity.pendingCameraUri;
                // A null Boolean throws here; the photo is imported only when capture succeeded
                // and a target Uri was set.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue() && uri != null) {
                    cameraActivity.importImage(uri);
                    break;
                }
                break;
            case 1:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNull(bool2);
                if (!bool2.booleanValue()) {
                    this.activity.showMessage("Se necesita permiso de cámara");
                    break;
                } else {
                    this.activity.launchCamera();
                    break;
                }
            case 2:
                Uri uri2 = (Uri) obj;
                PlanosListaActivity imageActivity = this.activity;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                if (uri2 != null) {
                    imageActivity.importImage(uri2);
                    break;
                }
                break;
            case 3:
                Uri uri3 = (Uri) obj;
                PlanosListaActivity pdfActivity = this.activity;
                Intrinsics.checkNotNullParameter(pdfActivity, "this$0");
                if (uri3 != null) {
                    pdfActivity.importPdf(uri3);
                    break;
                }
                break;
            default:
                Uri uri4 = (Uri) obj;
                PlanosListaActivity planosListaActivity = this.activity;
                if (uri4 != null) {
                    String str = null;
                    try {
                        // The display name comes from the _display_name column of the first row,
                        // and a missing column or an empty cursor leaves it null.
                        Cursor query = planosListaActivity.getContentResolver().query(uri4, null, null, null, null);
                        if (query != null) {
                            String displayName;
                            try {
                                int columnIndex = query.getColumnIndex("_display_name");
                                displayName = columnIndex >= 0 && query.moveToFirst() ? query.getString(columnIndex) : null;
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    // On a read error the cursor and the error are passed to
                                    // e0.o_2.f before the error is rethrown; if it is an
                                    // Exception, the outer catch discards it and str stays null.
                                    e0.o_2.f(query, th);
                                    throw th2;
                                }
                            }
                            query.close();
                            str = displayName;
                        }
                    } catch (Exception unused) {
                    }
                    // The fallback name "Plano" has no known extension, so a file whose name could
                    // not be read is refused with the message below.
                    if (str == null) {
                        str = "Plano";
                    }
                    // Matching uses the lower-cased name, so "Casa.DXF" becomes "casa.dxf" and
                    // goes to the background task, while "a.Pdf" is imported as a PDF.
                    String lowerCase = str.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    if (StringsKt.endsWith(lowerCase, ".pdf", false)) {
                        planosListaActivity.importPdf(uri4);
                        break;
                    } else {
                        if (!StringsKt.endsWith(lowerCase, ".dwg", false) && !StringsKt.endsWith(lowerCase, ".dxf", false)) {
                            planosListaActivity.showMessage("Elige un archivo PDF o DWG/DXF");
                            break;
                        }
                        // DWG/DXF files are handed to BackgroundTask with the original-case name,
                        // on a new thread so the work stays off the caller's thread.
                        new Thread(new BackgroundTask(str, planosListaActivity, uri4, 13)).start();
                        break;
                    }
                }
                break;
        }
    }
}
