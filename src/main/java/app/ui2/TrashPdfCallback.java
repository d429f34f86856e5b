/*
 * Callback that receives a PdfDocument2 and opens a PapeleraPdfActivity's item options for it.
 * Both kind values run the same call, so kind does not change the outcome; the callback returns
 * Unit.
 */
package app.ui2;

import com.example.obbevo.PapeleraPdfActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TrashPdfCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PapeleraPdfActivity activity;

    public TrashPdfCallback(PapeleraPdfActivity papeleraPdfActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = papeleraPdfActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PdfDocument2 pdfDocument = (PdfDocument2) obj;
                // A null document fails this check before the activity is reached.
                Intrinsics.checkNotNullParameter(pdfDocument, "it");
                PapeleraPdfActivity.showItemOptions(this.activity, pdfDocument);
                return kotlin.Unit.INSTANCE;
            default:
                PdfDocument2 pdfDocument2 = (PdfDocument2) obj;
                Intrinsics.checkNotNullParameter(pdfDocument2, "it");
                PapeleraPdfActivity.showItemOptions(this.activity, pdfDocument2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
