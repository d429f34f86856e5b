/*
 * Fills a LinearLayout from a Pair. The second element is a comment shown in quotes, and the first
 * is an iterable of Base64 strings, each decoded into an ImageView. A null pair shows a
 * placeholder message instead.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class EvidenceRenderer extends Lambda implements Function1 {
   public final LinearLayout layout;
   public final Context context;
   public final float density;

   public EvidenceRenderer(LinearLayout layout, Context context, float density) {
      super(1);
      this.layout = layout;
      this.context = context;
      this.density = density;
   }

   @Override
   public final Object invoke(Object value) {
      Pair evidence = (Pair)value;
      LinearLayout container = this.layout;
      // Existing children are removed first, so each call replaces what the previous one drew
      // rather than appending to it.
      container.removeAllViews();
      Context context = this.context;
      if (evidence == null) {
         TextView emptyText = new TextView(context);
         emptyText.setText("No subió evidencia.");
         emptyText.setTextColor(Color.parseColor("#8FA3B5"));
         emptyText.setTextSize(13.0F);
         container.addView(emptyText);
      } else {
         Object comment = evidence.getSecond();
         // A blank comment adds no text view at all.
         if (!StringsKt.isBlank((CharSequence)comment)) {
            TextView commentText = new TextView(context);
            commentText.setText("\"" + comment + "\"");
            commentText.setTextColor(Color.parseColor("#D5D5D8"));
            commentText.setTextSize(13.0F);
            // The 8dp bottom padding is converted with the screen density; at density 2.5 that is
            // 20 px.
            commentText.setPadding(0, 0, 0, (int)(8 * this.density));
            container.addView(commentText);
         }

         // each entry is a Base64-encoded image
         for (String encoded : (Iterable<String>)evidence.getFirst()) {
            // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
            // IllegalArgumentException, which is not caught here.
            byte[] bytes = Base64.decode(encoded, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Bytes that BitmapFactory cannot decode give null, and that entry is skipped without
            // any message.
            if (bitmap != null) {
               ImageView image = new ImageView(context);
               image.setImageBitmap(bitmap);
               image.setAdjustViewBounds(true);
               // The image takes the full width (MATCH_PARENT) with wrap-content height, and
               // adjustViewBounds keeps its aspect ratio at that width.
               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
               params.bottomMargin = (int)(8 * this.density);
               container.addView(image, params);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
