// androidx.lifecycle.MutableLiveData (with a first value) under its minified name.
package androidx.lifecycle;

public class h0_2 extends f0_2 {
    public h0_2(Object value) {
        super(value);
    }
}
