/*
 * Returns one TesterRedActivity-owned object per call, chosen by kind: 0 the 'TesterRedPrefs'
 * SharedPreferences in mode 0, 1 the default ViewModel provider factory, 2 the ViewModelStore, and
 * any other value the default creation extras.
 */
package app.ui2;

import com.example.obbevo.TesterRedActivity;

public final class TesterRedProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction; every value above 2 behaves like 3.
     */
    public final int kind;
    public final TesterRedActivity activity;

    public TesterRedProvider(TesterRedActivity testerRedActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = testerRedActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TesterRedActivity testerRedActivity = this.activity;
        switch (i) {
            case 0:
                return testerRedActivity.getSharedPreferences("TesterRedPrefs", 0);
            case 1:
                return testerRedActivity.getDefaultViewModelProviderFactory();
            case 2:
                return testerRedActivity.getViewModelStore();
            default:
                return testerRedActivity.getDefaultViewModelCreationExtras();
        }
    }
}
