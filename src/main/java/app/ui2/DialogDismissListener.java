/*
 * Click handler that can dismiss the holder's dialog and then runs a callback. Dismissal comes
 * first, so the callback runs after the dialog has been told to close. The clicked view itself is
 * ignored.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogDismissListener implements View.OnClickListener {
   public final SheetDialog dialogHolder;
   public final Function0 callback;
   public final boolean dismissFirst;

   public DialogDismissListener(boolean dismissFirst, SheetDialog dialogHolder, Function0 callback) {
      this.dismissFirst = dismissFirst;
      this.dialogHolder = dialogHolder;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      if (this.dismissFirst) {
         this.dialogHolder.dialog.dismiss();
      }

      ((Function0)this.callback).invoke();
   }
}
