// androidx.activity.result.contract.ActivityResultContracts under another recovered name (f.b_2, by kind).
package f;

public class PermissionContract extends f.b_2 {
    public PermissionContract(int kind) {
        super(kind);
    }
}
