package app.ui2;

import android.widget.RadioGroup;

import com.example.obbevo.CalcVideoActivity;
import holders.GroupViews;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes every check change to CalcVideoActivity.recalculateGroup with the captured holder,
 * bundle and activity. The group and the checked id are not used.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ToggleState holder;
    public final GroupViews bundle;
    public final CalcVideoActivity activity;

    public RadioCheckListener(ToggleState comp, GroupViews b, CalcVideoActivity this$0) {
        this.holder = comp;
        this.bundle = b;
        this.activity = this$0;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        ToggleState comp = this.holder;
        GroupViews b = this.bundle;
        CalcVideoActivity this$0 = this.activity;
        int zero = CalcVideoActivity.ZERO;
        // These checks fail at once, naming the captured variable, if any of them is null.
        Intrinsics.checkNotNullParameter(comp, "$holder");
        Intrinsics.checkNotNullParameter(b, "$b");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CalcVideoActivity.recalculateGroup(comp, b, this$0);
    }
}
