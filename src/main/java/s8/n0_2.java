/*
 * Serves two unrelated jobs through one class, chosen by constructor. The two-list form answers
 * DiffUtil's questions by position, and the uid-and-callback form runs a Realtime Database
 * transaction and reports its outcome. Each form leaves the other's fields null, so an instance
 * must be used only in the role it was built for.
 */
package s8;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;

import androidx.recyclerview.widget.DiffUtil;

import com.example.obbevo.ObbevoJob;

import java.util.List;
import java.util.Objects;

/**
 * UsernameStore.saveUser's transaction on usernames/{name}: the name is taken for uid when it is
 * free or already uid's; the callback gets whether it was. Made with two lists, it is the jobs
 * list's diff callback instead: the same job by id, unchanged when equal.
 */
public final class n0_2 extends DiffUtil.Callback implements Transaction.Handler {
    private final String uid;
    private final kotlin.jvm.functions.Function1 callback;
    private final List oldItems;
    private final List newItems;

    public n0_2(List oldItems, List newItems) {
        this.uid = null;
        this.callback = null;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Jobs match by id through Objects.equals, so two null ids count as the same job.
        return Objects.equals(((ObbevoJob) oldItems.get(oldPosition)).getId(), ((ObbevoJob) newItems.get(newPosition)).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Relies on ObbevoJob's equals. For example, a job that keeps id a but has a new title is
        // the same item with new contents, so DiffUtil reports a change rather than a removal and
        // an insertion.
        return Objects.equals(oldItems.get(oldPosition), newItems.get(newPosition));
    }

    public n0_2(String uid, kotlin.jvm.functions.Function1 callback) {
        this.uid = uid;
        this.callback = callback;
        this.oldItems = null;
        this.newItems = null;
    }

    @Override
    public Transaction.Result doTransaction(MutableData currentData) {
        // The database may run this more than once, first on a cached value, so the decision rests
        // only on currentData.
        Object owner = currentData.getValue();
        // If the name is free (null) or already held by uid, uid is written and the transaction
        // commits. For example, a name held by uid A and saved again for A commits; a name held by
        // B aborts.
        if (owner == null || uid.equals(owner)) {
            currentData.setValue(uid);
            return Transaction.success(currentData);
        }
        return Transaction.abort();
    }

    @Override
    public void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData) {
        // The callback gets true only when there is no error and the transaction committed, so
        // both an abort and a database error give false.
        callback.invoke(error == null && committed);
    }
}
