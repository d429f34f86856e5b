// androidx.activity.result.contract.ActivityResultContracts under its minified name: one contract class
// taking the kind of contract; each kind hands on to the real contract. The activity-for-result kinds
// deliver e.a_2 (ActivityResult with the fields the code reads).
package f;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class b_2 extends ActivityResultContract<Object, Object> {
    public final int a;
    private final ActivityResultContract<Object, Object> contract;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public b_2(int kind) {
        this.a = kind;
        ActivityResultContract real;
        switch (kind) {
            case 0: real = new ActivityResultContracts.GetContent(); break;
            case 1: real = new ActivityResultContracts.GetMultipleContents(); break;
            case 2: real = new ActivityResultContracts.OpenDocument(); break;
            case 4: real = new ActivityResultContracts.RequestPermission(); break;
            case 5: real = new ActivityResultContracts.StartActivityForResult(); break;
            case 6: real = new ActivityResultContracts.StartIntentSenderForResult(); break;
            case 7: real = new ActivityResultContracts.TakePicture(); break;
            default: throw new IllegalArgumentException("unknown contract kind " + kind);
        }
        this.contract = real;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (a == 5 || a == 6) {
            return new e.a_2(resultCode, intent);
        }
        return contract.parseResult(resultCode, intent);
    }
}
