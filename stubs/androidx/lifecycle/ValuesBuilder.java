// ktor's StringValuesBuilderImpl (io.ktor.util, served) under a readable alias; appendAll(values, name) is its
// appendAll(name, values) with the arguments in the order the recovered code passes them.
package androidx.lifecycle;

import java.util.List;

public class ValuesBuilder extends io.ktor.util.StringValuesBuilderImpl {
    public final void appendAll(List<String> values, String name) {
        appendAll(name, values);
    }
}
