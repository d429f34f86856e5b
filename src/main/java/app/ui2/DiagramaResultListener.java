/*
 * Dispatches results that come back to VisorDiagramasActivity; caseId decides how obj is cast and
 * what follows. Cases 0 and 1 take a Uri from obj, and case 2 takes a Boolean with the activity's
 * photoUri. Each of these hands an AttachmentImportCoroutine, with mode 0 or 1, to nc.g0_2.u
 * together with the activity, but only while pdfFile exists on disk. Case 3 answers the camera
 * permission request. Case 4 uses a chosen destination path. The default case reads the
 * hubo_cambios and pagina_destino extras.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.example.obbevo.VisorDiagramasActivity;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recibe los resultados de permisos y actividades lanzadas desde VisorDiagramasActivity.
 */
public final class DiagramaResultListener implements e.b_2 {
    /**
     * Picks the branch in k and thus the runtime type expected for obj; a mismatch throws
     * ClassCastException.
     */
    public final int caseId;
    public final VisorDiagramasActivity activity;

    public DiagramaResultListener(VisorDiagramasActivity visorDiagramasActivity, int i) {
        this.caseId = i;
        this.activity = visorDiagramasActivity;
    }

    @Override
    public final void k(Object obj) {
        int i = this.caseId;
        VisorDiagramasActivity visorDiagramasActivity = this.activity;
        switch (i) {
            case 0:
                final Uri uri = (Uri) obj;
                int i2 = VisorDiagramasActivity.REQUEST_BASE;
                // A null Uri ends the case without any action or message.
                if (uri != null) {
                    final VisorDiagramasActivity visorDiagramasActivity2 = this.activity;
                    final File file = visorDiagramasActivity2.pdfFile;
                    // With no PDF file, or one deleted from disk, there is nothing to attach to,
                    // so the case ends silently.
                    if (file == null || !file.exists()) {
                        break;
                    }

                    // The final 0 is the mode given to AttachmentImportCoroutine; case 1 passes 1
                    // for the same Uri and file inputs.
                    nc.g0_2.u(androidx.lifecycle.a1_2.f(visorDiagramasActivity2), null, new AttachmentImportCoroutine(visorDiagramasActivity2, uri, file, null, 0), 3);
                }
                break;
            case 1:
                final Uri uri2 = (Uri) obj;
                int i3 = VisorDiagramasActivity.REQUEST_BASE;
                if (uri2 != null) {
                    final VisorDiagramasActivity visorDiagramasActivity3 = this.activity;
                    final File file2 = visorDiagramasActivity3.pdfFile;
                    if (file2 == null || !file2.exists()) {
                        break;
                    }

                    nc.g0_2.u(androidx.lifecycle.a1_2.f(visorDiagramasActivity3), null, new AttachmentImportCoroutine(visorDiagramasActivity3, uri2, file2, null, 1), 3);
                }
                break;
            case 2:
                Boolean bool = (Boolean) obj;
                int i4 = VisorDiagramasActivity.REQUEST_BASE;
                final VisorDiagramasActivity visorDiagramasActivity4 = this.activity;
                // The photo Uri comes from the activity, not from obj, so it must have been set
                // before this result arrives; obj only supplies a Boolean flag.
                final Uri uri3 = visorDiagramasActivity4.photoUri;
                // A null flag throws NullPointerException here instead of counting as false.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue() && uri3 != null) {
                    final File file3 = visorDiagramasActivity4.pdfFile;
                    if (file3 == null || !file3.exists()) {
                        break;
                    }

                    // Mode 0 is reused, so a photo goes through the same import path as a Uri from
                    // case 0.
                    nc.g0_2.u(androidx.lifecycle.a1_2.f(visorDiagramasActivity4), null, new AttachmentImportCoroutine(visorDiagramasActivity4, uri3, file3, null, 0), 3);
                }
                break;
            case 3:
                Boolean bool2 = (Boolean) obj;
                int i5 = VisorDiagramasActivity.REQUEST_BASE;
                Intrinsics.checkNotNullParameter(visorDiagramasActivity, "this$0");
                Intrinsics.checkNotNull(bool2);
                // On true the activity's takePhoto runs; on false only a short toast explains that
                // camera permission is needed.
                if (bool2.booleanValue()) {
                    visorDiagramasActivity.takePhoto();
                    break;
                } else {
                    Toast.makeText(visorDiagramasActivity, "Se necesita permiso de cámara", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 4:
                e.a_2 activityResult = (e.a_2) obj;
                int i6 = VisorDiagramasActivity.REQUEST_BASE;
                Intent intent = activityResult.b;
                // A missing Intent or a missing ruta_destino_elegida extra leaves the path null,
                // which skips the case.
                String stringExtra = intent != null ? intent.getStringExtra("ruta_destino_elegida") : null;
                // Requires field a to equal -1 and a non-null path. Unlike the import cases,
                // pdfFile is only null-checked, not checked for existence, before NoteTextTask
                // gets it with mode 1.
                if (activityResult.a == -1 && stringExtra != null) {
                    final VisorDiagramasActivity visorDiagramasActivity6 = this.activity;
                    final File file4 = visorDiagramasActivity6.pdfFile;
                    if (file4 != null) {
                        nc.g0_2.u(androidx.lifecycle.a1_2.f(visorDiagramasActivity6), null, new NoteTextTask(visorDiagramasActivity6, stringExtra, file4, null, 1), 3);
                        break;
                    } else {
                        break;
                    }
                }
                break;
            default:
                e.a_2 activityResult2 = (e.a_2) obj;
                int i7 = VisorDiagramasActivity.REQUEST_BASE;
                Intent intent2 = activityResult2.b;
                // A missing Intent counts as no changes.
                final boolean booleanExtra = intent2 != null ? intent2.getBooleanExtra("hubo_cambios", false) : false;
                // hasExtra keeps an absent page apart from page 0: pagina_destino=4 gives 4, no
                // extra gives null, and an explicit 0 gives 0.
                final Integer valueOf = (intent2 == null || !intent2.hasExtra("pagina_destino")) ? null : Integer.valueOf(intent2.getIntExtra("pagina_destino", 0));
                // Without changes, a reported page is shown at once with no animation; with
                // neither changes nor a page, nothing happens.
                if (!booleanExtra) {
                    if (valueOf != null) {
                        ViewPager2 viewPager2 = visorDiagramasActivity.pageViewPager;
                        if (viewPager2 != null) {
                            viewPager2.setCurrentItem(valueOf.intValue(), false);
                            break;
                        } else {
                            // A null pageViewPager means the activity was not set up yet, so the
                            // uninitialized-property error is thrown.
                            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                            throw null;
                        }
                    }
                } else {
                    // With changes, the page is not set here; the possibly null target goes to the
                    // androidx.lifecycle.o0_2 task instead.
                    nc.g0_2.u(androidx.lifecycle.a1_2.f(visorDiagramasActivity), null, new androidx.lifecycle.o0_2(visorDiagramasActivity, valueOf, null, 23), 3);
                    break;
                }
                break;
        }
    }
}
