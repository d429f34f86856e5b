/*
 * Click handler for NotificacionesActivity. Mode 0 just closes the screen; any other mode returns
 * to MainActivity with the "abrir_en_curso" extra set to true, then closes.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.example.obbevo.MainActivity;
import com.example.obbevo.NotificacionesActivity;

public final class NotificationsClickListener implements View.OnClickListener {
   public final int mode;
   public final NotificacionesActivity activity;

   public NotificationsClickListener(NotificacionesActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      NotificacionesActivity activity = this.activity;
      switch(mode) {
      case 0:
         activity.finish();
         return;
      default:
         // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing MainActivity
         // in the task.
         activity.startActivity(new Intent(activity, MainActivity.class).putExtra("abrir_en_curso", true)
               .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
         activity.finish();
         return;
      }
   }
}
