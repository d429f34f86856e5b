// androidx.activity.result.contract.ActivityResultContracts under another recovered name (f.b_2, by kind).
package contracts;

public class ResultContract extends f.b_2 {
    public ResultContract(int kind) {
        super(kind);
    }
}
