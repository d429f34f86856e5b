/*
 * Builds a welcome message for a newly activated user as a nested map. It hands the map to a
 * channel that is resolved once, from the name correos_salientes, when the class initialises and
 * is then reused by every call.
 */
package app.ui2;

import com.example.techub.User;

import java.util.Map;

import eg.StringConcat;
import u.MessageFormat;
import pb.g_2;

public abstract class WelcomeEmail {
   public static final n8.d_2 emailChannel;

   // Queues the welcome mail as a pending entry for delivery.
   public static void sendWelcomeEmail(User user) {
      // The record has the keys to, message.subject, message.text, timestamp and status. The text
      // fills in the user's name, uid, username and company. trimIndent removes the indentation
      // the lines share and drops the blank first and last lines of the literal. timestamp is read
      // with System.currentTimeMillis at call time.
      Map message = qb.w_2.B0(new g_2[]{new g_2("to", user.getEmail()), new g_2("message", qb.w_2.B0(new g_2[]{new g_2("subject", StringConcat.h("\u00a1Bienvenido a Ampliora, ", user.getUsername(), "!")), new g_2("text", kotlin.text.StringsKt.trimIndent(MessageFormat.h("\n                    Hola ", user.getNombre(), ",\n                    \n                    \u00a1Bienvenido a la comunidad oficial de Ampliora! \n                    \n                    Tu cuenta ha sido activada correctamente:\n                    \u2022 ID de Usuario: ", user.getUid(), "\n                    \u2022 Nombre de usuario: @").append(user.getUsername()).append("\n                    \u2022 Empresa: ").append(user.getNombreEmpresa()).append("\n                    \n                    Estamos emocionados de que formes parte de nuestra red de t\u00e9cnicos.\n                    \n                    Atentamente,\n                    El equipo de Ampliora.\n                ").toString()))})), new g_2("timestamp", System.currentTimeMillis()), new g_2("status", "pending")});
      n8.d_2 channel = emailChannel;
      channel.l().m(message);
   }

   static {
      n8.d_2 reference = n8.f_2.d().e("correos_salientes");
      emailChannel = reference;
   }
}
