/*
 * Handles results for a ThirdFragment, with the variant choosing which. Variant 0 runs after a
 * field update: it shows a confirmation and copies a changed nombre or nombreEmpresa into the
 * project record through FirebaseRepo.saveProject. The other variant receives an availability
 * flag. While the fragment's binding still exists, it either warns that the ID is taken or writes
 * the value and attaches success and failure listeners.
 */
package app.ui2;

import com.example.obbevo.ThirdFragment;

import app.camera.ListenerAdapter;
import u3.HashUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveTask extends Lambda implements Function1 {
   public final int variant;
   public final ThirdFragment fragment;
   public final String campo;
   public final String uid;
   public final String valor;

   public SaveTask(ThirdFragment thirdFragment, String string, String string2, String string3, int variant) {
      super(1);
      this.variant = variant;
      this.fragment = thirdFragment;
      this.campo = string;
      this.uid = string2;
      this.valor = string3;
   }

   @Override
   public final Object invoke(Object object) {
      switch (this.variant) {
         case 0: {
            Void ignored = (Void)object;
            HashUtils.showMessage(this.fragment, "Datos actualizados", 0);
            // Only nombre and nombreEmpresa are copied, each into a different argument position
            // with a different trailing integer; any other field just gets the message.
            if (this.campo.equals("nombre")) {
               n8.d_2 rootRef = FirebaseRepo.database;
               FirebaseRepo.saveProject(this.uid, this.valor, null, null, null, 60);
            } else if (this.campo.equals("nombreEmpresa")) {
               n8.d_2 rootRef = FirebaseRepo.database;
               FirebaseRepo.saveProject(this.uid, null, null, this.valor, null, 46);
            }

            return Unit.INSTANCE;
         }
         default: {
            boolean disponible = (Boolean)object;
            // A null _binding drops the result with no message and no write.
            if (this.fragment._binding != null) {
               if (!disponible) {
                  HashUtils.showMessage(this.fragment, "Ese ID ya está en uso, elige otro.", 0);
               } else {
                  // In this variant campo is the child key and uid is the value stored at its
                  // username entry. valor goes to the success callback, and uid goes to the
                  // failure listener.
                  this.fragment
                     .usuariosRef
                     .child(this.campo)
                     .child("username")
                     .setValue(this.uid)
                     .addOnSuccessListener(new TaskResultListener(new ThirdFragmentCallback2(this.valor, this.fragment), 23))
                     .addOnFailureListener(new ListenerAdapter(27, this.uid, this.fragment));
               }
            }

            return Unit.INSTANCE;
         }
      }
   }
}
