// Stand-in for fragment's package-private FragmentManager.LaunchedFragmentInfo: which fragment
// (by its internal "who" id) launched an activity for result, and with which request code.
package fragments;

public final class LaunchedFragmentInfo {
    public final String who;
    public final int requestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
