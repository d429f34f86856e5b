// Firebase Realtime Database's DatabaseReference (stand-in com.google.firebase.database.DatabaseReference) under a readable alias name;
// document = child and set = setValue, the names the profile writes use.
package n8;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

public class DataNode extends n8.DatabaseReference {
    protected DataNode(Repo repo, QuerySpec spec) {
        super(repo, spec);
    }

    public n8.d_2 document(String pathString) {
        return child(pathString);
    }

    public Task<Void> set(Object value) {
        return setValue(value);
    }
}
