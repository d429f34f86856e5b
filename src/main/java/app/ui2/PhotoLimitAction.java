/*
 * Handler for an add-photo action that caps the photos list at three. It works out how many slots
 * remain and passes that count, with a loader for the picked images, to the onPick callback. When
 * there is no callback or no free slot, it only writes a message into the sheet dialog held by the
 * shared ref.
 */
package app.ui2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PhotoLimitAction extends Lambda implements Function0 {
    public final Context context;
    public final TextView counter;
    public final ArrayList photos;
    public final Function2 onPick;
    public final LinearLayout container;
    /**
     * This ref is filled after the action is built. It must hold the dialog before invoke runs, or
     * the message branches throw for the uninitialized "hoja".
     */
    public final kotlin.jvm.internal.Ref.ObjectRef sheet;
    public final float scale;

    public PhotoLimitAction(Function2 function2, kotlin.jvm.internal.Ref.ObjectRef mutableHolder, ArrayList arrayList, Context context, TextView textView, LinearLayout linearLayout, float f) {
        super(0);
        this.onPick = function2;
        this.sheet = mutableHolder;
        this.photos = arrayList;
        this.context = context;
        this.counter = textView;
        this.container = linearLayout;
        this.scale = f;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2 function2 = this.onPick;
        kotlin.jvm.internal.Ref.ObjectRef mutableHolder = this.sheet;
        if (function2 == null) {
            SheetDialog sheetDialog = (SheetDialog) mutableHolder.element;
            if (sheetDialog != null) {
                sheetDialog.h("No se pudo abrir la galería desde aquí.");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("hoja");
                throw null;
            }
        } else {
            ArrayList arrayList = this.photos;
            // at most three photos in total
            int size = 3 - arrayList.size();
            if (size <= 0) {
                SheetDialog sheetDialog2 = (SheetDialog) mutableHolder.element;
                if (sheetDialog2 != null) {
                    sheetDialog2.h("Ya tienes 3 fotos.");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("hoja");
                    throw null;
                }
            } else {
                // The loader gets the same slot count plus the list, counter view, container and
                // scale that this action holds.
                function2.invoke(Integer.valueOf(size), new ImagePreviewLoader(size, this.context, arrayList, this.counter, this.container, this.scale));
            }
        }
        return Unit.INSTANCE;
    }
}
