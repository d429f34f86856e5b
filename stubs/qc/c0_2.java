// kotlinx.coroutines.flow.StateFlowKt under its minified name: a is MutableStateFlow(value).
package qc;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class c0_2 {
    private c0_2() {}

    public static MutableStateFlow a(Object value) { return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value); }
}
