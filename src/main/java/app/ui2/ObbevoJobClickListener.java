/*
 * Click listener for a job post row whose behaviour is fixed by the constructor used: the
 * two-argument one sets mode 0 and the three-argument one sets mode 1. Mode 0 starts a request
 * from CursoRepository.rootRef keyed by "contactosTrabajo" and the job's id, and routes both
 * success and failure to one JobContactsAction built with the row's view and context. Mode 1 asks
 * in a sheet whether to close the post, and only its red "Sí, cerrar" button runs
 * JobActionFunction.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import com.example.obbevo.R;
import com.example.obbevo.ObbevoJob;
import kotlin.jvm.internal.Intrinsics;

public final class ObbevoJobClickListener implements View.OnClickListener {
    public final int mode;
    public final ProjectViewHolder holder;
    public final ObbevoJob job;

    public ObbevoJobClickListener(ProjectViewHolder visitor, ObbevoJob job) {
        this.mode = 0;
        this.holder = visitor;
        this.job = job;
    }
    public ObbevoJobClickListener(MixedListAdapter adapter, ProjectViewHolder visitor, ObbevoJob job) {
        this.mode = 1;
        this.holder = visitor;
        this.job = job;

    }
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The row's own item view supplies the context and is handed on to the action.
                View view2 = this.holder.itemView;
                Context context = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ObbevoJob obbevoJob = this.job;
                String aliasId = obbevoJob.getId();
                // A job without an id does nothing on tap.
                if (aliasId != null) {
                    JobContactsAction action = new JobContactsAction(context, obbevoJob, view2, 1);
                    // Success passes through ResultCallback and CallbackAdapter before reaching
                    // action, while failure reaches it through TaskResultListener.
                    CursoRepository.rootRef.j("contactosTrabajo").j(aliasId).d().addOnSuccessListener(new CallbackAdapter(new ResultCallback(action, 2), 29))
                            .addOnFailureListener(new TaskResultListener(action, 0));
                }
                break;
            default:
                View view3 = this.holder.itemView;
                Context context2 = view3.getContext();
                Intrinsics.checkNotNull(context2);
                SheetDialog sheetDialog = new SheetDialog(context2);
                sheetDialog.setIcon(R.drawable.ic_nav_trabajos);
                sheetDialog.setTitle("¿Cerrar esta publicación?");
                sheetDialog.setMessage("Ya no será visible para nuevos contactos. Enseguida te preguntaremos si contrataste a alguien.");
                ObbevoJob obbevoJob2 = this.job;
                sheetDialog.addToneButton("Sí, cerrar", ButtonTone.ROJO, true, new JobActionFunction(obbevoJob2, context2, view3));
                SheetDialog.addDismissButton$default(sheetDialog, "Cancelar", null, 2);
                sheetDialog.show();
                break;
        }
    }

}
