/*
 * Zero-argument callback bound to a CalcVideoActivity. Mode 0 asks the activity to recompute its
 * result; any other mode sets the activity's suppressUpdates flag. Both branches return Unit.
 */
package app.ui2;

import com.example.obbevo.CalcVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalcVideoCallback extends Lambda implements Function0 {
   public final int mode;
   public final CalcVideoActivity activity;

   public CalcVideoCallback(CalcVideoActivity activity, int mode) {
      super(0);
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      CalcVideoActivity activity = this.activity;
      switch(mode) {
      case 0:
         activity.updateResult();
         return unit;
      default:
         // The flag is raised only when no update is running; if updatingResult is already true,
         // this call changes nothing.
         if (!activity.updatingResult) {
            activity.suppressUpdates = true;
         }

         return unit;
      }
   }
}
