/*
 * Runs one of three job actions, picked by kind, as a Kotlin no-argument function that returns
 * Unit. Kinds 0 and 1 build a Play services Task keyed by the job's id and send both its success
 * and its failure into a JobContactsAction made from the same context, job and anchor view; when
 * the job has no id they do nothing. Any other kind opens a SheetDialog that asks for an @usuario
 * name and hands the search to an ObbevoActionHandler.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import app.ui.ActionLambda2;
import com.example.obbevo.R;
import com.example.obbevo.ObbevoJob;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class JobActionFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch of invoke: 0, 1, or any other value for the username search.
     */
    public final int kind;
    public final Context context;
    public final View jobActionAnchor;
    public final ObbevoJob jobForAction;

    public JobActionFunction(Context context, ObbevoJob obbevoJob, View view, int i) {
        super(0);
        this.kind = i;
        this.context = context;
        this.jobForAction = obbevoJob;
        this.jobActionAnchor = view;
    }

    /**
     * Shortcut for kind 0 that takes the job before the context.
     */
    public JobActionFunction(ObbevoJob obbevoJob, Context context, View view) {
        super(0);
        this.kind = 0;
        this.jobForAction = obbevoJob;
        this.context = context;
        this.jobActionAnchor = view;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ObbevoJob job1 = this.jobForAction;
                String id1 = job1.getId();
                if (id1 != null) {
                    JobContactsAction callback1 = new JobContactsAction(this.context, job1, this.jobActionAnchor, 0);
                    // The Task comes from FirebaseRepo.projectsRef, the job id, the key "estado"
                    // and the value 0; success reaches callback1 through an ActionLambda2 of kind
                    // 27, and failure reaches it directly.
                    Task task1 = FirebaseRepo.projectsRef.j(id1).j("estado").m(0);
                    ActionLambda2 functionWrapper = new ActionLambda2(callback1, 27);
                    task1.addOnSuccessListener(new CallbackAdapter(functionWrapper, 3)).addOnFailureListener(new CallbackAdapter(callback1, 4));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                View view2 = this.jobActionAnchor;
                // Only this branch checks the anchor, so a null view throws here before any Task
                // is built.
                Intrinsics.checkNotNullParameter(view2, "ancla");
                ObbevoJob job2 = this.jobForAction;
                String id2 = job2.getId();
                if (id2 != null) {
                    JobContactsAction callback2 = new JobContactsAction(this.context, job2, view2, 1);
                    // The Task is built from CursoRepository.rootRef, the key "contactosTrabajo"
                    // and the job id, and both outcomes end in callback2.
                    Task task = CursoRepository.rootRef.j("contactosTrabajo").j(id2).d();
                    ResultCallback resultCallback = new ResultCallback(callback2, 2);
                    task.addOnSuccessListener(new CallbackAdapter(resultCallback, 29)).addOnFailureListener(new TaskResultListener(callback2, 0));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.internal.Ref.ObjectRef inputHolder = new kotlin.jvm.internal.Ref.ObjectRef();
                Context dialogContext = this.context;
                SheetDialog sheetDialogBuilder = new SheetDialog(dialogContext);
                sheetDialogBuilder.setIcon(R.drawable.ic_nav_trabajos);
                sheetDialogBuilder.setTitle("Buscar por nombre de usuario");
                sheetDialogBuilder.setMessage("Escribe el nombre de usuario de la persona que contrataste (el que aparece como @usuario en su perfil).");
                // The input field goes into a Ref holder that the Buscar handler captures, so the
                // handler reaches the field created here.
                inputHolder.element = sheetDialogBuilder.addInputField("@usuario", 40, false);
                sheetDialogBuilder.addToneButton("Buscar", ButtonTone.CYAN, false, new ObbevoActionHandler(inputHolder, sheetDialogBuilder, dialogContext, this.jobForAction, this.jobActionAnchor, 2));
                SheetDialog.addButtonDefaults(sheetDialogBuilder, "Cancelar", null, 2);
                sheetDialogBuilder.show();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
