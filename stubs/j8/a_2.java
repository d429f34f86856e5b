// Firebase Auth's ActionCodeSettings (stand-in) under its minified name, made from its builder.
package j8;

public class a_2 {
    public final Object builder;
    /** The request type: 1 is a password reset. */
    public int B;

    public a_2(Object builder) {
        this.builder = builder;
    }
}
