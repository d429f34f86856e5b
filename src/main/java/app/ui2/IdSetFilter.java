package app.ui2;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate over PlanAnnotation that returns true when the shape's id is in ids. Both variant branches
 * behave the same.
 */
public final class IdSetFilter extends Lambda implements Function1 {

    public final int variant;

    public final Set ids;

    public IdSetFilter(Set set, int i) {
        super(1);
        this.variant = i;
        this.ids = set;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (this.variant) {
            case 0:
                // An argument that is not a PlanAnnotation throws ClassCastException.
                PlanAnnotation it = (PlanAnnotation) arg0;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(this.ids.contains(it.id));
            default:
                PlanAnnotation it2 = (PlanAnnotation) arg0;
                Intrinsics.checkNotNullParameter(it2, "it");
                return Boolean.valueOf(this.ids.contains(it2.id));
        }
    }
}
