// ML Kit's component Provider under its minified name: get() gives the component it holds.
package n9;

public class b_2 {
    private final Object component;

    public b_2(Object component) {
        this.component = component;
    }

    public Object get() {
        return component;
    }
}
