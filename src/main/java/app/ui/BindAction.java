package app.ui;

import android.view.View;

import com.example.obbevo.CalcVideoActivity;
import com.example.obbevo.R;

import app.ui2.ToggleState;
import holders.GroupViews;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * One-argument callbacks of the app merged into one class: kind picks the behaviour, first to
 * third are what it captured.
 */
public final class BindAction implements Function1<Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public BindAction(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 3: {
                // A camera group's compression toggle: the H.265+ note shows only for H.265+, then
                // the group's suggested bitrate is worked out again.
                GroupViews views = (GroupViews) this.first;
                views.h265PlusWarning.setVisibility(((Integer) value) == R.id.btnCompH265PlusGrupo ? View.VISIBLE : View.GONE);
                CalcVideoActivity.recalculateGroup((ToggleState) this.second, views, (CalcVideoActivity) this.third);
                return Unit.INSTANCE;
            }
            case 15: {
                // One contact check of several: the first that finds the user answers true; when
                // every check found nothing (or failed), the answer is false.
                Ref.BooleanRef finished = (Ref.BooleanRef) this.second;
                if (!finished.element) {
                    if (((com.google.firebase.database.DataSnapshot) value).exists()) {
                        finished.element = true;
                        ((Function1) this.first).invoke(Boolean.TRUE);
                    } else {
                        d0.f0_2.contactCheckDone((Function1) this.first, finished, (Ref.IntRef) this.third);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("BindAction: unknown kind " + this.kind);
        }
    }
}
