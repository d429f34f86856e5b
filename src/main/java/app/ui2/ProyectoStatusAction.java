/*
 * Builds the bottom sheets for an ongoing project between two people. Each invoke shows one sheet
 * picked by mode, and each sheet's buttons hand the real work to another action class. The finish
 * proposal, the answer to a finish claim and the answer to an abandonment report take their
 * decision from buttons wired to ObbevoActionTask, ProyectoEstadoAction and DialogActionLambda.
 * The rating sheet builds yes/no questions that depend on which side the current user is on and
 * collects them into a list that SurveySubmitAction reads when the rating is sent. Views created
 * after a callback are reached through Ref.ObjectRef holders shared with that callback.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.obbevo.tasks.ObbevoActionTask;
import com.example.obbevo.ProyectoEnCurso;
import com.example.obbevo.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sheet actions for an ongoing project. Mode 0 proposes finishing, 2 answers the other side's
 * finish claim, and 4 opens the blind rating. Modes 1 and 3 both delegate to
 * showProyectoSheet. Any other mode answers an abandonment report.
 */
public final class ProyectoStatusAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Context context;
    public final ProyectoEnCurso proyecto;
    public final String name;
    public final View anchor;

    public ProyectoStatusAction(Context context, ProyectoEnCurso proyecto, String name, View anchor, int mode) {
        super(0);
        this.mode = mode;
        this.context = context;
        this.proyecto = proyecto;
        this.name = name;
        this.anchor = anchor;
    }

    /**
     * Reports that nombre abandoned the project: the reason (at least 10 letters, up to 300) is
     * stored, and nombre has 7 days to answer.
     */
    public static void showProyectoSheet(Context context, ProyectoEnCurso proyecto, String nombre, View ancla) {
        // campo is a holder rather than a plain variable so ObbevoActionHandler can be built with
        // it; the field is stored in it before the button is added.
        kotlin.jvm.internal.Ref.ObjectRef campo = new kotlin.jvm.internal.Ref.ObjectRef();
        SheetDialog hoja = new SheetDialog(context);
        hoja.setIcon(R.drawable.ic_nav_trabajos);
        hoja.setTitle("Reportar problema con ".concat(nombre));
        hoja.setMessage("Si " + nombre + " abandonó el proyecto, cuéntanos qué pasó. Tendrá 7 días para contestar; si no contesta, el reporte queda registrado.");
        campo.element = hoja.addInputField("¿Qué pasó?", 300, true);
        hoja.addToneButton("Reportar abandono", ButtonTone.ROJO, false, new ObbevoActionHandler(campo, hoja, proyecto, ancla, nombre));
        SheetDialog.addDismissButton$default(hoja, "Cancelar", null, 2);
        hoja.show();
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ProyectoEnCurso proyecto0 = this.proyecto;
                // checkNotNullParameter throws at once if the project or the anchor view is null,
                // before any sheet is built.
                Intrinsics.checkNotNullParameter(proyecto0, "p");
                View ancla = this.anchor;
                Intrinsics.checkNotNullParameter(ancla, "ancla");
                SheetDialog sheet0 = new SheetDialog(this.context);
                sheet0.setIcon(R.drawable.ic_check_circle);
                sheet0.setTitle("¿Ya terminó el proyecto?");
                String n0 = this.name;
                sheet0.setMessage(n0.concat(" tendrá 7 días para confirmarlo. Después los dos podrán calificarse."));
                // Only the green button acts, and mode 8 tells ObbevoActionTask which action to
                // run with the project, anchor and name.
                sheet0.addToneButton("Sí, marcar como finalizado", ButtonTone.VERDE, true, new ObbevoActionTask(proyecto0, ancla, n0, 8));
                SheetDialog.addDismissButton$default(sheet0, "Todavía no", null, 2);
                sheet0.show();
                break;
            case 1:
                String n1 = this.name;
                View ancla1 = this.anchor;
                showProyectoSheet(this.context, this.proyecto, n1, ancla1);
                break;
            case 2:
                ProyectoEnCurso proyecto2 = this.proyecto;
                Intrinsics.checkNotNullParameter(proyecto2, "p");
                View ancla2 = this.anchor;
                Intrinsics.checkNotNullParameter(ancla2, "ancla");
                SheetDialog sheet2 = new SheetDialog(this.context);
                sheet2.setIcon(R.drawable.ic_check_circle);
                sheet2.setTitle(this.name.concat(" dice que ya terminó"));
                sheet2.setMessage("\"" + proyecto2.getTitulo() + "\"\n\n¿Estás de acuerdo en que el proyecto terminó?");
                // Agreement and disagreement both go to ProyectoEstadoAction, told apart by modes
                // 4 and 5.
                sheet2.addToneButton("Sí, terminó", ButtonTone.VERDE, true, new ProyectoEstadoAction(proyecto2, ancla2, 4));
                sheet2.addToneButton("No estoy de acuerdo", ButtonTone.ROJO, true, new ProyectoEstadoAction(proyecto2, ancla2, 5));
                SheetDialog.addDismissButton$default(sheet2, "Decidir después", null, 2);
                sheet2.show();
                break;
            case 3:
                String n3 = this.name;
                View ancla3 = this.anchor;
                showProyectoSheet(this.context, this.proyecto, n3, ancla3);
                break;
            case 4:
                ProyectoEnCurso proyecto4 = this.proyecto;
                Intrinsics.checkNotNullParameter(proyecto4, "p");
                View ancla4 = this.anchor;
                Intrinsics.checkNotNullParameter(ancla4, "ancla");
                // mi is read from FirebaseAuth's current instance, or is the empty string when
                // that object is null; soyEmpleador and SurveySubmitAction both receive it as is.
                j8.l_2 actual = FirebaseAuth.getInstance().f;
                String str = null;
                if (actual != null) {
                    str = ((k8.d_2) actual).b.a;
                }
                String mi = str == null ? "" : str;
                // The employer is asked about deadlines, quality and treatment, and the other side
                // about payment, whether the job matched its description, and treatment; both
                // lists hold three questions in that order.
                List preguntas = proyecto4.soyEmpleador(mi) ? qb.i.l0(new String[]{"¿Cumplió con los tiempos acordados?", "¿El trabajo quedó bien hecho?", "¿Tuvo buen trato?"}) : qb.i.l0(new String[]{"¿Pagó lo acordado?", "¿El trabajo era como lo describió?", "¿Tuvo buen trato?"});
                // Both holders start empty: hoja is filled once the sheet exists and
                // vistaExplicacion only after the questions, so callbacks built in the loop reach
                // the input field only through this holder.
                kotlin.jvm.internal.Ref.ObjectRef vistaExplicacion = new kotlin.jvm.internal.Ref.ObjectRef();
                kotlin.jvm.internal.Ref.ObjectRef hoja = new kotlin.jvm.internal.Ref.ObjectRef();
                ArrayList choices = new ArrayList();
                Context context = this.context;
                LinearLayout format = new LinearLayout(context);
                // Orientation 1 is LinearLayout.VERTICAL, which stacks the questions top to
                // bottom.
                format.setOrientation(1);
                TextView infoText = new TextView(context);
                infoText.setText("Cuéntanos qué pasó (opcional, solo lo verá la otra persona al revelarse):");
                infoText.setTextColor(Color.parseColor("#A9B8C6"));
                infoText.setTextSize(12.0f);
                // The hint starts hidden, as does the input field below.
                infoText.setVisibility(View.GONE);

                // One YesNoChoiceView per question is added to choices in question order. All of
                // them share infoText and vistaExplicacion through their ObbevoActionTask.
                for (String pregunta : (List<String>) preguntas) {
                    // ObbevoActionTask mode 6 receives the same choices list that is still being
                    // filled, so by the time a question is answered the list holds every question.
                    YesNoChoiceView question = new YesNoChoiceView(context, pregunta, new ObbevoActionTask(choices, infoText, vistaExplicacion, 6));
                    choices.add(question);
                    format.addView(question.root);

                }
                // The hint is added after the questions so it sits beneath them.
                format.addView(infoText);
                SheetDialog sheetDialog = new SheetDialog(context);
                sheetDialog.setIcon(R.drawable.ic_check_circle);
                String nombre = this.name;
                sheetDialog.setTitle("Califica a ".concat(nombre));
                sheetDialog.setMessage("Es una calificación a ciegas: " + nombre + " no verá la tuya hasta que los dos hayan contestado o pasen 7 días.");
                sheetDialog.addContentView(format);

                hoja.element = sheetDialog;
                View entryExplicacion = sheetDialog.addInputField("¿Qué pasó?", 300, true);
                // The field is stored in the holder the question callbacks already share.
                vistaExplicacion.element = entryExplicacion;
                entryExplicacion.setVisibility(View.GONE);

                Object hojaValor = hoja.element;
                // hoja.element was set a few steps above, so this read returns that same sheet.
                if (hojaValor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hoja");
                    throw null;
                }
                SheetDialog buttonEntrySheet = (SheetDialog) hojaValor;
                // SurveySubmitAction gets the answers list, the sheet holder, the project, mi, the
                // explanation holder and the anchor.
                buttonEntrySheet.addToneButton("Enviar calificación", ButtonTone.CYAN, false, new SurveySubmitAction(choices, hoja, proyecto4, mi, vistaExplicacion, ancla4));
                SheetDialog.addDismissButton$default(buttonEntrySheet, "Después", null, 2);
                buttonEntrySheet.show();
                break;
            default:
                ProyectoEnCurso proyectoEnCurso5 = this.proyecto;
                Intrinsics.checkNotNullParameter(proyectoEnCurso5, "p");
                View ancla5 = this.anchor;
                Intrinsics.checkNotNullParameter(ancla5, "ancla");

                // Days left to answer: the report time plus 7 days (604800000 ms) minus now,
                // rounded up to whole days by adding 86399999 before dividing by 86400000. With
                // 2.5 days left (216000000 ms) this gives 3, 1 ms past the deadline gives 0, and 2
                // days past gives -1 by truncation, which the check below raises to 0.
                int diasQueda = (int) ((proyectoEnCurso5.getAbandonoTs() + 604800000L - System.currentTimeMillis() + 86399999L) / 86400000L);
                if (diasQueda < 0) {
                    diasQueda = 0;
                }
                SheetDialog sheetDialog5 = new SheetDialog(this.context);
                sheetDialog5.setIcon(R.drawable.ic_nav_trabajos);
                sheetDialog5.setTitle(this.name.concat(" reportó un abandono"));
                sheetDialog5.setMessage("\"" + proyectoEnCurso5.getAbandonoRazon() + "\"\n\nTienes " + diasQueda + " día(s) para contestar. Si no contestas, el reporte queda registrado.");
                // Accepting goes straight to ProyectoEstadoAction mode 3, while disputing opens a
                // further step through DialogActionLambda mode 3, which gets this sheet and the
                // context.
                sheetDialog5.addToneButton("Sí, tiene razón", ButtonTone.AMBAR, true, new ProyectoEstadoAction(proyectoEnCurso5, ancla5, 3));
                sheetDialog5.addToneButton("No es cierto (pedir revisión)", ButtonTone.ROJO, false, new DialogActionLambda(sheetDialog5, this.context, proyectoEnCurso5, ancla5, 3));
                SheetDialog.addDismissButton$default(sheetDialog5, "Contestar después", null, 2);
                sheetDialog5.show();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
