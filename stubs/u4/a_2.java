// Coil's ImageViewTarget (io.coil-kt:coil 2.6.0) under its minified name: the ImageView a loaded image is shown in.
package u4;

import android.widget.ImageView;

import coil.target.ImageViewTarget;

public class a_2 extends ImageViewTarget {
    public a_2(ImageView view) {
        super(view);
    }
}
