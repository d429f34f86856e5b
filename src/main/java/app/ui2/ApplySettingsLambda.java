/*
 * Forwards a five-argument settings callback to PlanoEditorActivity.applyApSettings. The
 * constructor captures $alturaMontaje, the activity, the scale factor, the shared $ap holder and
 * the ApPoint, and apply adds those captured values to the five arguments it receives.
 */
package app.ui2;

import com.example.obbevo.PlanoEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ApplySettingsLambda extends kotlin.jvm.internal.Lambda implements kotlin.Function {
    public final double $alturaMontaje;
    public final PlanoEditorActivity activity;
    public final float $scaleFactor;
    public final kotlin.jvm.internal.Ref.ObjectRef $ap;
    public final ApPoint $apPoint;

    public ApplySettingsLambda(double d, PlanoEditorActivity planoEditorActivity, float f, kotlin.jvm.internal.Ref.ObjectRef mutableHolder, ApPoint apPoint) {
        super(5);
        this.$alturaMontaje = d;
        this.activity = planoEditorActivity;
        this.$scaleFactor = f;
        this.$ap = mutableHolder;
        this.$apPoint = apPoint;
    }

    /**
     * The first, second and fifth arguments are cast to String and the Float and Double are
     * unboxed, so a null number throws before any check. Each string is then checked as non-null,
     * and in the forwarded call $alturaMontaje comes after the two numbers, with the resolution
     * string last.
     */
    public final void apply(Object obj, Object obj2, Float f, Double d, Object obj3) {
        String str4 = (String) obj;
        String str5 = (String) obj2;
        float fFloatValue = f.floatValue();
        double dDoubleValue = d.doubleValue();
        String str6 = (String) obj3;
        Intrinsics.checkNotNullParameter(str4, "nuevaFrecuencia");
        Intrinsics.checkNotNullParameter(str5, "nuevaMarca");
        Intrinsics.checkNotNullParameter(str6, "nuevaResolucion");
        ApPoint apPoint = this.$apPoint;
        double d2 = this.$alturaMontaje;
        PlanoEditorActivity.applyApSettings(this.activity, this.$scaleFactor, this.$ap, apPoint, str4, str5, fFloatValue, dDoubleValue, d2, str6);
    }
}
