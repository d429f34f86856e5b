/*
 * Submit action for a three-question project survey shown in a SheetDialog. It refuses to send
 * until every YesNoChoiceView in answers has an answer and says so in the sheet. Otherwise it
 * builds an EncuestaProyecto, closes the sheet and sends one map through CursoRepository.rootRef.
 * That map holds the survey entry under encuestas and a timestamp on the project's enCurso entry.
 * The sheet and reason field are read from ObjectRef holders when invoke runs, so both must be set
 * by then.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;

import com.example.obbevo.EncuestaProyecto;
import com.example.obbevo.ProyectoEnCurso;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SurveySubmitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final java.util.ArrayList answers;
    public final kotlin.jvm.internal.Ref.ObjectRef sheetRef;
    public final ProyectoEnCurso project;
    public final String userId;
    public final kotlin.jvm.internal.Ref.ObjectRef reasonRef;
    public final View view;

    public SurveySubmitAction(ArrayList answers, kotlin.jvm.internal.Ref.ObjectRef mutableHolder, ProyectoEnCurso proyectoEnCurso, String string, kotlin.jvm.internal.Ref.ObjectRef mutableHolder2, View view) {
        super(0);
        this.answers = answers;
        this.sheetRef = mutableHolder;
        this.project = proyectoEnCurso;
        this.userId = string;
        this.reasonRef = mutableHolder2;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        java.util.ArrayList answersList = this.answers;
        kotlin.jvm.internal.Ref.ObjectRef mutableHolder = this.sheetRef;
        ProyectoEnCurso proyectoEnCurso = this.project;
        String string = this.userId;
        kotlin.jvm.internal.Ref.ObjectRef mutableHolder2 = this.reasonRef;
        View view = this.view;

        boolean hasNull = false;
        // Any unanswered view blocks submission; answers must hold at least three views, and only
        // indexes 0 to 2 are sent.
        if (!answersList.isEmpty()) {
            Iterator it = answersList.iterator();
            while (it.hasNext()) {
                if (((YesNoChoiceView) it.next()).answer == null) {
                    hasNull = true;
                    break;
                }
            }
        }
        if (hasNull) {
            SheetDialog sheetDialog = (SheetDialog) mutableHolder.element;
            if (sheetDialog != null) {
                sheetDialog.setMessage("Contesta las 3 preguntas para poder enviar.");
                // Returns with the sheet still open so the user can finish answering.
                return kotlin.Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("hoja");
            throw null;
        }

        String sobre = proyectoEnCurso.otraParte(string);

        Boolean ans0 = ((YesNoChoiceView) answersList.get(0)).answer;
        Intrinsics.checkNotNull(ans0);
        boolean res0 = ans0;

        Boolean ans1 = ((YesNoChoiceView) answersList.get(1)).answer;
        Intrinsics.checkNotNull(ans1);
        boolean res1 = ans1;

        Boolean ans2 = ((YesNoChoiceView) answersList.get(2)).answer;
        Intrinsics.checkNotNull(ans2);
        boolean res2 = ans2;

        EditText razonInput = (EditText) mutableHolder2.element;
        if (razonInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("campoRazon");
            throw null;
        }
        String razon = razonInput.getText().toString();

        // The 0L timestamp is not sent; the map below uses currentTimeMillis for ts.
        EncuestaProyecto encuesta = new EncuestaProyecto(sobre, res0, res1, res2, razon, 0L);

        SheetDialog sheetDialog = (SheetDialog) mutableHolder.element;
        if (sheetDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hoja");
            throw null;
        }
        // The sheet closes before the write starts, so the outcome is reported through
        // SaveResultMessage on the given view rather than in the sheet.
        sheetDialog.dismiss();

        n8.d_2 dataNode = CursoRepository.rootRef;

        SaveResultMessage saveResultMessage = new SaveResultMessage(view, 0);
        long currentTimeMillis = System.currentTimeMillis();
        // The marker key depends on the caller's role: encuestaEmpleadorTs when
        // soyEmpleador(userId) holds, otherwise encuestaTecnicoTs.
        String str = proyectoEnCurso.soyEmpleador(string) ? "encuestaEmpleadorTs" : "encuestaTecnicoTs";
        pb.g_2[] entries = new pb.g_2[2];

        String str2 = u.o_2.e("encuestas/", proyectoEnCurso.getId(), "/", string);

        pb.g_2[] fields = new pb.g_2[7];
        fields[0] = new pb.g_2("sobre", proyectoEnCurso.otraParte(string));

        Boolean p1 = encuesta.getP1();
        fields[1] = new pb.g_2("p1", p1);

        Boolean p2 = encuesta.getP2();
        fields[2] = new pb.g_2("p2", p2);

        Boolean p3 = encuesta.getP3();
        fields[3] = new pb.g_2("p3", p3);

        String veredicto = encuesta.getVeredicto();
        fields[4] = new pb.g_2("veredicto", veredicto);

        // The reason is trimmed, then cut to 300 characters; a 350-character reason keeps its
        // first 300 after trimming.
        String trimmedReason = StringsKt.trim(encuesta.getRazon()).toString();
        String truncatedReason = StringsKt.take(trimmedReason, 300);

        pb.g_2 razonEntry = new pb.g_2("razon", truncatedReason);
        // The same currentTimeMillis goes into ts and into the enCurso marker, so both record the
        // same moment.
        pb.g_2 tsEntry = new pb.g_2("ts", Long.valueOf(currentTimeMillis));

        fields[5] = razonEntry;
        fields[6] = tsEntry;
        java.util.Map mapData = qb.w_2.B0(fields);

        entries[0] = new pb.g_2(str2, mapData);

        String str3 = u.o_2.e("enCurso/", proyectoEnCurso.getId(), "/", str);
        entries[1] = new pb.g_2(str3, Long.valueOf(currentTimeMillis));

        // Both keys travel in one map passed to a single n call. Success goes through
        // ResultCallback mode 3 wrapped in CallbackAdapter 26; failure goes straight to
        // CallbackAdapter 27 with saveResultMessage.
        Task task = dataNode.n(qb.w_2.B0(entries));
        ResultCallback resultCallback = new ResultCallback(saveResultMessage, 3);
        task.addOnSuccessListener(new CallbackAdapter(resultCallback, 26))
             .addOnFailureListener(new CallbackAdapter(saveResultMessage, 27));

        return kotlin.Unit.INSTANCE;
    }
}
