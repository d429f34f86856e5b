/*
 * Supplies a value lazily through a no-argument function, so the caller pays for it only when it
 * is needed.
 */
package producers;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.example.obbevo.R;

import kotlin.jvm.functions.Function0;

/**
 * Values made on demand, chosen by kind: 21 is the large icon of a new-job notification when its
 * category has no picture of its own.
 */
public final class Producer implements Function0 {
    public final Context context;
    public final int kind;

    public Producer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind, not just 21, decodes the icon, and each call decodes it again.
        // decodeResource returns null when the resource can't be decoded.
        switch (this.kind) {
            case 21:
            default:
                return BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_notificacion_grande);
        }
    }
}
