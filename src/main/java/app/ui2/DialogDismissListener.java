package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissListener implements View.OnClickListener {
   public final SheetDialog dialogHolder;
   public final Lambda callback;
   public final boolean dismissFirst;

   /**
    * The callback is stored under one type and cast back to the other on click, so the value
    * passed in must satisfy both casts.
    */
   public DialogDismissListener(boolean dismissFirst, SheetDialog dialogHolder, Function0 callback) {
      this.dismissFirst = dismissFirst;
      this.dialogHolder = dialogHolder;
      this.callback = (Lambda)callback;
   }

   @Override
   public final void onClick(View view) {
      // When requested, the dialog closes before the callback runs.
      if (this.dismissFirst) {
         this.dialogHolder.dialog.dismiss();
      }

      ((Function0)this.callback).invoke();
   }
}
