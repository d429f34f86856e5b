// Thin stand-in for datastore 1.1's DataStoreImpl under its minified name (this build has datastore
// 1.0.0, whose implementation is private): the two entries the frames f2.r_2 and f2.s_2 resume into,
// handed on to a real androidx.datastore.core.DataStore: b reads the current data, c writes new data.
package f2;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

public final class c0_2 {
    private final DataStore<Object> store;

    public c0_2(DataStore<Object> store) {
        this.store = store;
    }

    public static Object b(c0_2 owner, Continuation<Object> continuation) {
        return FlowKt.first(owner.store.getData(), continuation);
    }

    public static Object c(c0_2 owner, final Object newData, Continuation<Object> continuation) {
        return owner.store.updateData(new Function2<Object, Continuation<? super Object>, Object>() {
            @Override
            public Object invoke(Object current, Continuation<? super Object> k) {
                return newData;
            }
        }, continuation);
    }
}
