// Firebase Auth's ActionCodeSettings.Builder (stand-in, see j8.a_2) under its minified name, as
// sendPasswordResetEmail builds it with no continue URL; kind is the number R8 merged it under.
package r7;

public class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
