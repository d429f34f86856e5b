package s8;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

/**
 * UsernameStore.saveUser's transaction on usernames/{name}: the name is taken for uid when it is
 * free or already uid's; the callback gets whether it was.
 */
public final class n0_2 implements Transaction.Handler {
    private final String uid;
    private final kotlin.jvm.functions.Function1 callback;

    public n0_2(String uid, kotlin.jvm.functions.Function1 callback) {
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public Transaction.Result doTransaction(MutableData currentData) {
        Object owner = currentData.getValue();
        if (owner == null || uid.equals(owner)) {
            currentData.setValue(uid);
            return Transaction.success(currentData);
        }
        return Transaction.abort();
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
        callback.invoke(error == null && committed);
    }
}
