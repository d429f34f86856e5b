// Coil's CircleCropTransformation (the Coil image loader is not served here; plain stand-in, see i4.a_2)
// under its minified name: crops an image to the largest centred circle.
package v4;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class a_2 {
    public Bitmap transform(Bitmap input) {
        int size = Math.min(input.getWidth(), input.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(output);
        canvas.translate((size - input.getWidth()) / 2f, (size - input.getHeight()) / 2f);
        canvas.drawCircle(input.getWidth() / 2f, input.getHeight() / 2f, size / 2f, paint);
        return output;
    }
}
