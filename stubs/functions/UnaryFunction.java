// kotlin.jvm.functions.Function1 under a readable recovered name.
package functions;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction<P, R> extends Function1<P, R> {
}
