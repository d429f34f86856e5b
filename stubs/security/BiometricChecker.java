// Stand-in for appcompat's ActionMenuView as its menu callback sees it (the listener field is
// private there): the item-click listener a selected menu item is handed to.
package security;

public final class BiometricChecker {
    public widgets.MenuItemClickListener itemClickListener;
}
