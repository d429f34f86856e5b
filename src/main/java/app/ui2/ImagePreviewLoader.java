/*
 * Takes a list of picked image URIs and compresses each one into JPEG bytes, which are stored as
 * Base64 text in the shared images list. It then rebuilds the preview row from the whole list. The
 * label and the thumbnails are both refreshed from that list after every call, so earlier photos
 * stay visible alongside new ones.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreviewLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Context context;
    public final ArrayList images;
    public final TextView label;
    public final LinearLayout container;
    public final float density;

    public ImagePreviewLoader(int kind, Context context, ArrayList images, TextView label,
            LinearLayout container, float density) {
        super(1);
        this.kind = kind;
        this.context = context;
        this.images = images;
        this.label = label;
        this.container = container;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Uri> uris = (List<Uri>) obj;
        Intrinsics.checkNotNullParameter(uris, "uris");
        Context context = this.context;
        ArrayList arrayList = this.images;
        // Only the URIs returned by qb.h_2.a1 for this kind are processed. A URI whose
        // decodeScaledJpeg result is null is skipped and adds nothing.
        for (Object uri : (Iterable) qb.h_2.a1((Iterable) uris, this.kind)) {
            byte[] bs = app.ui2.ObbevoHelpers.decodeScaledJpeg(context, (Uri) uri, 1100, 65);
            if (bs != null) {
                // Flag 2 is Base64.NO_WRAP, so the stored string has no line breaks.
                String encodeToString = Base64.encodeToString(bs, 2);
                Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
                arrayList.add(encodeToString);
            }
        }
        // Counts every stored image, not just the ones added by this call, and shows the count
        // against a total of 3.
        this.label.setText(arrayList.size() + " de 3 fotos");
        LinearLayout linearLayout = this.container;
        // Clearing first stops thumbnails from being duplicated when the row is rebuilt from the
        // full list.
        linearLayout.removeAllViews();
        ArrayList arrayList2 = this.images;
        float f = this.density;
        for (Object obj2 : arrayList2) {
            byte[] decoded = Base64.decode((String) obj2, 0);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            ImageView imageView = new ImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(decodeByteArray);
            CardView cardView = new CardView(this.context, null);
            cardView.setRadius(12 * f);
            cardView.setCardElevation(0.0f);
            cardView.addView(imageView);
            // Sizes scale with screen density. At 2.0, each thumbnail is 128 by 128 pixels, with a
            // 24 pixel corner radius and 16 pixel top and end margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (64 * f),
                    (int) (64 * f));
            layoutParams.topMargin = (int) (f * 8);
            layoutParams.setMarginEnd(layoutParams.topMargin);
            linearLayout.addView(cardView, layoutParams);
        }
        return kotlin.Unit.INSTANCE;
    }

}
