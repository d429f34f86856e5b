// datastore-core's data-store state holding read data (State.Data) under its minified name.
package f2;

public class d_2 extends v0_2 {
    public final Object b;

    public d_2(Object value, int version) {
        super(version);
        this.b = value;
    }
}
