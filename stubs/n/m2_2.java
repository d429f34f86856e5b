// androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener under its minified name.
package n;

import androidx.appcompat.widget.PopupMenu;

public interface m2_2 extends PopupMenu.OnMenuItemClickListener {
}
