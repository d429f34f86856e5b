// Firebase Auth's ActionCodeSettings.Builder (stand-in) under its minified name; the int is the
// kind of the R8-merged class and selects nothing here (the stand-in sends no mail).
package r7;

public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
