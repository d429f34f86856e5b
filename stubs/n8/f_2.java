// Firebase Realtime Database's FirebaseDatabase (stand-in com.google.firebase.database.FirebaseDatabase) under its minified name: b, d = getInstance, e = getReference, a = start the repo (field c).
package n8;

public class f_2 extends FirebaseDatabase {
    protected f_2(com.google.firebase.database.FirebaseDatabase main) {
        super(main);
    }

    /**
     * Each call wraps anew, so unlike Firebase, instances and field c aren't shared.
     */
    public static f_2 getInstance() {
        return new f_2(com.google.firebase.database.FirebaseDatabase.getInstance());
    }

    public s8.p_2 c;

    public static f_2 b() {
        return getInstance();
    }

    public static f_2 d() {
        return getInstance();
    }

    public d_2 e(String path) {
        return getReference(path);
    }

    public void a() {
        getReference();
        c = (s8.p_2) repo;
    }
}
