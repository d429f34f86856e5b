// Smallest stand-in for an internal of a crypto library not served here, under its minified name: the
// parameters a one-time signature's public key is checked against (a = bytes in each key row,
// c = number of rows).
package androidx.datastore.preferences.protobuf;

public final class l_2 {
    public final int a;
    public final int c;

    public l_2(int a, int c) {
        this.a = a;
        this.c = c;
    }
}
