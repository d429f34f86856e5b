// androidx.appcompat.widget.PopupMenu under a recovered name, with its fields as the inlined show() code
// reads them: b = its menu (m.MenuBuilder), c = its popup helper (m.MenuPopupHelper), d = the item-click
// listener. Hands on to a real PopupMenu.
package a1;

import android.content.Context;
import android.view.View;

public class PopupMenu {
    public final androidx.appcompat.widget.PopupMenu a;
    public final m.MenuBuilder b;
    public final m.MenuPopupHelper c;
    public androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener d;

    public PopupMenu(Context context, View anchor) {
        this.a = new androidx.appcompat.widget.PopupMenu(context, anchor);
        this.b = new m.MenuBuilder(a.getMenu());
        this.c = new m.MenuPopupHelper(this, anchor);
    }
}
