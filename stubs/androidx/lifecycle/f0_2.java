// androidx.lifecycle.MutableLiveData under its minified name: e(owner, observer) is observe(owner, observer), i(value) is setValue(value).
package androidx.lifecycle;

public class f0_2 extends MutableLiveData<Object> {
    public f0_2() {
    }

    public f0_2(Object value) {
        super(value);
    }

    public final void e(LifecycleOwner owner, Observer<Object> observer) {
        observe(owner, observer);
    }

    public final void i(Object value) {
        setValue(value);
    }
}
