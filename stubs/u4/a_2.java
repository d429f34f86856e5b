// Coil's ImageViewTarget (the Coil image loader is not served here; plain stand-in, see i4.a_2) under its
// minified name: the ImageView a loaded image is shown in.
package u4;

import android.widget.ImageView;

public class a_2 {
    public final ImageView view;

    public a_2(ImageView view) {
        this.view = view;
    }
}
