// appcompat's PopupMenu.OnMenuItemClickListener under a readable alias.
package menus;

import androidx.appcompat.widget.PopupMenu;

public interface DialogStyle extends PopupMenu.OnMenuItemClickListener {
}
