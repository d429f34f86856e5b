// androidx.lifecycle.ViewModel under its minified name.
package androidx.lifecycle;

public class g1_2 extends ViewModel {
}
