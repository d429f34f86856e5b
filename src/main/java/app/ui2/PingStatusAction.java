package app.ui2;

import com.example.obbevo.PingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The three lambdas of PingActivity's {@code by viewModels()}: its ViewModelStore (kind 0), its default
 * factory (kind 1) and its default creation extras (any other kind).
 */
public final class PingStatusAction extends Lambda implements Function0 {

    public final int kind;

    public final PingActivity activity;

    public PingStatusAction(PingActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        PingActivity activity = this.activity;
        // 0 gives the target and 1 gives the count. Any other kind, not just 2, gives the
        // interval.
        switch (this.kind) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelProviderFactory();
            default:
                return activity.getDefaultViewModelCreationExtras();
            }
        }
    }
