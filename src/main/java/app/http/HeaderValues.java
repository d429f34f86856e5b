/*
 * Only declares the contract. Callers visit each name with its values through a two-argument
 * callback, or ask for just a name's first value.
 */
package app.http;

import java.util.Set;

import kotlin.jvm.functions.Function2;

/** Header names with their lists of values, as AbstractHeaders keeps them. */
public interface HeaderValues {
    Set entries();

    boolean isImmutable();

    void forEachEntry(Function2 action);

    String firstValue(String name);

    boolean isEmpty();
}
