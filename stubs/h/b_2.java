// androidx.appcompat.app.AlertController.AlertParams under its minified name: the parameters the code writes
// before an alert dialog is built (a7.g_2 hands them on to the real AlertDialog).
package h;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b_2 {
    public final Context a;
    /** title */
    public CharSequence d;
    /** message */
    public CharSequence f;
    /** cancelable */
    public boolean l = true;
    /** list items */
    public CharSequence[] o;
    /** list item click listener */
    public DialogInterface.OnClickListener q;
    /** custom view */
    public View r;
    /** single-choice list */
    public boolean s;
    /** checked item of a single-choice list */
    public int t = -1;

    public b_2(Context context) {
        this.a = context;
    }
}
