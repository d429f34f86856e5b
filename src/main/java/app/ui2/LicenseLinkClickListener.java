/*
 * One click handler class serves two buttons of the given activity, chosen by the action code
 * passed at construction. Code 0 closes the activity, and any other value opens a web page in
 * whichever app handles a VIEW intent.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.obbevo.LicenciasActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseLinkClickListener implements View.OnClickListener {
   public final int action;
   public final LicenciasActivity activity;

   public LicenseLinkClickListener(LicenciasActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      LicenciasActivity screen = this.activity;
      switch(this.action) {
      case 0:
         // A null activity fails here with an exception instead of at the later call.
         Intrinsics.checkNotNullParameter(screen, "this$0");
         screen.finish();
         return;
      default:
         Intrinsics.checkNotNullParameter(screen, "this$0");
         screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/example-user/acadrust")));
         return;
      }
   }
}
