/*
 * Serves as a Play services task success and failure listener, as an activity-result callback
 * through k, and as a success continuation through then, all in one object. Each method reads kind
 * to choose a branch and casts target to the type that branch expects. Success results mostly pass
 * unchanged to the target's invoke. Failures become a fallback value or a toast. Activity results
 * either start a job with a picked Uri or load a chosen project photo into the publishing screen.
 */
package app.ui2;

import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.obbevo.PublicarProyectoActivity;
import com.example.obbevo.R;
import com.example.obbevo.SoporteFragment;
import com.example.obbevo.UserReportsFragment;
import com.example.obbevo.VisorPlanosDwgListaActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.core2.ActionLambda;
import app.ui.BindAction;
import y2.UserLookupListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * The pairing of kind and target set at construction decides which callbacks can run without a
 * ClassCastException.
 */
public final class TaskResultListener implements OnFailureListener, OnSuccessListener, e.b_2, SuccessContinuation {
    public final Object target;
    public final int kind;

    public TaskResultListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A bare Function1 always becomes kind 2, whose failure branch passes Boolean.FALSE to it.
     */
    public TaskResultListener(kotlin.jvm.functions.Function1 function1) {
        this.kind = 2;
        this.target = function1;
    }

    @Override
    public void k(Object activityResult) {
        switch (this.kind) {
            // Any kind other than 6 treats the result as a Uri; a null Uri does nothing, and
            // otherwise a job is started with the activity and the Uri.
            default: {
                VisorPlanosDwgListaActivity visorPlanosDwgListaActivity = (VisorPlanosDwgListaActivity)this.target;
                Uri uri = (Uri)activityResult;
                int marker = VisorPlanosDwgListaActivity.defaultSort;
                if (uri != null) {
                    nc.g0_2.u(androidx.lifecycle.a1_2.f(visorPlanosDwgListaActivity), null, new androidx.lifecycle.p0_2(visorPlanosDwgListaActivity, uri, null, 7), 3);
                }
                break;
            }
            case 6: {
                final Intent intent;
                final PublicarProyectoActivity publicarProyectoActivity = (PublicarProyectoActivity)this.target;
                final e.a_2 activityResult2 = (e.a_2)activityResult;
                final int marker = PublicarProyectoActivity.DEFAULT_ZERO;
                // -1 is Activity.RESULT_OK; any other result, a missing intent or an intent with
                // no data Uri leaves the screen unchanged.
                if (activityResult2.a == -1 && (intent = activityResult2.b) != null) {
                    final Uri data = intent.getData();
                    if (data != null) {
                        // A null result from decodeScaledJpeg is reported with a short toast, and
                        // nothing else changes.
                        final byte[] decodeScaledJpeg = ObbevoHelpers.decodeScaledJpeg(publicarProyectoActivity, data, 1080, 80);
                        if (decodeScaledJpeg == null) {
                            Toast.makeText(publicarProyectoActivity, "Error al procesar la foto", Toast.LENGTH_SHORT).show();
                        } else {
                            // Flag 2 is Base64.NO_WRAP, so the stored string has no line breaks.
                            // The same string is the one loadImage later reads from ciudad.
                            final String string = Base64.encodeToString(decodeScaledJpeg, 2);
                            Intrinsics.checkNotNullExpressionValue(string, "encodeToString(...)");
                            publicarProyectoActivity.ciudad = string;
                            final ImageView imageView = (ImageView)publicarProyectoActivity.findViewById(R.id.ivFotoProyectoPreview);
                            // This hides the placeholder and shows both the remove button and
                            // the preview.
                            publicarProyectoActivity.findViewById(R.id.layoutFotoProyectoPlaceholder).setVisibility(View.GONE);
                            publicarProyectoActivity.findViewById(R.id.btnQuitarFotoProyecto).setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.VISIBLE);
                            ObbevoHelpers.loadImage(imageView, publicarProyectoActivity.ciudad, null, R.mipmap.ic_launcher_obbevo, false);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(final Exception ex) {
        switch (this.kind) {
            default: {
                // The default failure branch shows a toast from UserReportsFragment; kind 14 shows
                // the same text from SoporteFragment.
                Toast.makeText(((UserReportsFragment)this.target).T(), "No se pudo eliminar el reporte", Toast.LENGTH_SHORT).show();
                break;
            }
            case 0: {
                ((JobContactsAction)this.target).invoke(qb.q_2.a);
                break;
            }
            case 2: {
                ((kotlin.jvm.functions.Function1)this.target).invoke(Boolean.FALSE);
                break;
            }
            case 4: {
                ((ObbevoJobSearchAction)this.target).invoke(null);
                break;
            }
            case 14: {
                Toast.makeText(((SoporteFragment)this.target).T(), "No se pudo eliminar el reporte", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        // Each success kind casts the target to its own type. Kinds not listed fall through to
        // ReportDeleteHandler (the user-report delete, kind 25).
        switch (this.kind) {

            case 1: {
                ((ActionLambda)this.target).invoke(o);
                break;
            }
            // Kind 3 forwards into ResultCallback.invoke, where that callback's own kind decides
            // what the value means.
            case 3: {
                ((ResultCallback)this.target).invoke(o);
                break;
            }
            case 5: {
                ((BindAction)this.target).invoke(o);
                break;
            }
            case 7: {
                final int marker = PublicarProyectoActivity.DEFAULT_ZERO;
                ((PublishProjectCallback)this.target).invoke(o);
                break;
            }
            case 8: {
                // Kinds 8 and 9 share a callback type; other kinds also pair up the same way: 1,
                // 11 and 19; 5 and 16; 10 and 12.
                final int marker = PublicarProyectoActivity.DEFAULT_ZERO;
                ((LocationSpinnerCallback)this.target).invoke(o);
                break;
            }
            case 9: {
                final int marker = PublicarProyectoActivity.DEFAULT_ZERO;
                ((LocationSpinnerCallback)this.target).invoke(o);
                break;
            }
            case 10: {
                ((RegistroResultHandler)this.target).invoke(o);
                break;
            }
            case 11: {
                ((ActionLambda)this.target).invoke(o);
                break;
            }
            case 12: {
                ((RegistroResultHandler)this.target).invoke(o);
                break;
            }
            case 13: {
                ((ReporteDeleteHandler)this.target).invoke(o);
                break;
            }
            case 15: {
                ((AuthCallbackAdapter)this.target).invoke(o);
                break;
            }
            case 16: {
                ((BindAction)this.target).invoke(o);
                break;
            }
            case 17: {
                ((DiagramCallback)this.target).invoke(o);
                break;
            }
            case 18: {
                ((ThirdFragmentCallback)this.target).invoke(o);
                break;
            }
            case 19: {
                ((ActionLambda)this.target).invoke(o);
                break;
            }
            case 20: {
                ((SaveTask)this.target).invoke(o);
                break;
            }
            case 21: {
                ((ThirdFragmentCallback2)this.target).invoke(o);
                break;
            }
            case 22: {
                ((ThirdFragmentCallback)this.target).invoke(o);
                break;
            }
            case 23: {
                ((ThirdFragmentCallback2)this.target).invoke(o);
                break;
            }
            case 24: {
                ((UserLookupListener)this.target).invoke(o);
                break;
            }
            default: {
                ((ReportDeleteHandler)this.target).invoke(o);
                break;
            }
        }
    }

    @Override
    public final Task then(Object then) {
        // The incoming value is ignored, and an already completed task holding the stored target
        // is returned, so the chain continues with that value.
        y9.g_2 taskValue = (y9.g_2)this.target;
        y9.e_2 taskInput = (y9.e_2)then;
        return Tasks.forResult(taskValue);
    }
}
