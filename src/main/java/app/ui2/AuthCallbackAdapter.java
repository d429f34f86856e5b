/*
 * Turns a single result object into a call on the stored callback, with the variant choosing how.
 * Variant 0 reads a block timestamp and reports whether the account is blocked, with a Spanish
 * message. Variant 1 passes phone and email strings. Variant 2 passes an EncuestaProyecto when b()
 * holds and null otherwise, and the default passes TRUE.
 */
package app.ui2;

import com.example.obbevo.EncuestaProyecto;

import eg.StringConcat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AuthCallbackAdapter extends Lambda implements Function1 {
   public final int variant;
   /**
    * The callback is stored as Lambda and cast back to Function2 in variants 0 and 1 or to
    * Function1 otherwise, so the constructor used must match the variant.
    */
   public final Lambda callback;

   public AuthCallbackAdapter(Function2 function2, int variant) {
      super(1);
      this.variant = variant;
      this.callback = (Lambda)function2;
   }

   public AuthCallbackAdapter(Function1 function1, int variant) {
      super(1);
      this.variant = variant;
      this.callback = (Lambda)function1;
   }

   @Override
   public final Object invoke(Object object) {
      String mensaje;
      switch (this.variant) {
         case 0: {
            Long guardado = (Long)((n8.a_2)object).e(long.class);
            // A missing value becomes 0, which is never later than now, so the account counts as
            // not blocked. Long.MAX_VALUE marks a permanent block; any later-than-now value is a
            // temporary block, formatted in local date and time.
            long bloTs = (guardado == null ? Long.valueOf(0L) : guardado).longValue();
            long now = System.currentTimeMillis();
            if (bloTs == Long.MAX_VALUE || bloTs > now) {
               if (bloTs == Long.MAX_VALUE) {
                  mensaje = "Tu cuenta ha sido bloqueada permanentemente.";
               } else {
                  mensaje = StringConcat.concat(
                     "Tu cuenta está bloqueada temporalmente hasta el ",
                     new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(bloTs)),
                     "."
                  );
               }

               ((Function2)this.callback).invoke(Boolean.TRUE, mensaje);
            } else {
               ((Function2)this.callback).invoke(Boolean.FALSE, "");
            }

            return Unit.INSTANCE;
         }
         case 1: {
            n8.a_2 snapshot = (n8.a_2)object;
            String tel = (String)snapshot.a("telefono").e(String.class);
            // A missing phone or email becomes an empty string, so the callback never receives
            // null for either.
            String telefono = tel == null ? "" : tel;
            String cor = (String)snapshot.a("correo").e(String.class);
            String correo = cor != null ? cor : "";
            ((Function2)this.callback).invoke(telefono, correo);
            return Unit.INSTANCE;
         }
         case 2: {
            n8.a_2 snapshot = (n8.a_2)object;
            EncuestaProyecto valor;
            if (snapshot.b()) {
               valor = (EncuestaProyecto)snapshot.e(EncuestaProyecto.class);
            } else {
               valor = null;
            }

            ((Function1)this.callback).invoke(valor);
            return Unit.INSTANCE;
         }
         default: {
            // The Void argument is ignored; reaching this branch alone yields TRUE.
            Void ignored = (Void)object;
            ((Function1)this.callback).invoke(Boolean.TRUE);
            return Unit.INSTANCE;
         }
      }
   }
}
