// Firebase Realtime Database's QuerySpec (stand-in com.google.firebase.database.core.view.QuerySpec)
// under its minified name.
package x8;

import com.google.firebase.database.core.view.QuerySpec;

public class h_2 extends QuerySpec {
    public h_2(QuerySpec spec) {
        super(spec);
    }
}
