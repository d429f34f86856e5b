// androidx.activity.result.contract.ActivityResultContracts under another recovered name (f.b_2, by kind).
package app.result;

public class ActivityBinding extends f.b_2 {
    public ActivityBinding(int kind) {
        super(kind);
    }
}
