package app.ui2;

import android.view.View;

import cc.a_2;
import dc.l_2;

public final class DialogDismissListener implements View.OnClickListener {
   public final SheetDialog dialogHolder;
   public final l_2 callback;
   public final boolean dismissFirst;

   /**
    * The callback is stored under one type and cast back to the other on click, so the value
    * passed in must satisfy both casts.
    */
   public DialogDismissListener(boolean dismissFirst, SheetDialog dialogHolder, a_2 callback) {
      this.dismissFirst = dismissFirst;
      this.dialogHolder = dialogHolder;
      this.callback = (l_2)callback;
   }

   @Override
   public final void onClick(View view) {
      // When requested, the dialog closes before the callback runs.
      if (this.dismissFirst) {
         this.dialogHolder.dialog.dismiss();
      }

      ((a_2)this.callback).invoke();
   }
}
