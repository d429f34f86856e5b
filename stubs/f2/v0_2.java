// datastore-core's data-store state (SingleProcessDataStore's State) under its minified name: a is the
// version (hash) the state was read with.
package f2;

public abstract class v0_2 {
    public final int a;

    protected v0_2(int version) {
        this.a = version;
    }
}
