/*
 * Handles taps in the dialogs of the plan list in PlanosListaActivity for a single PlanoProyecto.
 * The constructor used sets the mode. The activity-first constructor gives mode 0, which acts on
 * the options list: index 0 opens a rename dialog with a prefilled field, and index 1 opens a
 * delete confirmation. That confirmation is wired to a new instance built with the plan-first
 * constructor, mode 1, which removes the plan's files and stored record and then reloads the list.
 * The typed name on Guardar goes to DialogClickListener4.
 */
package app.ui2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import eg.StringConcat;
import h.AlertParams;
import h7.MaterialAlertDialogBuilder;

public final class PlanoListDialogListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors to 0 or 1. Any value other than 0 runs the deletion branch.
     */
    public final int UNLOCK_TAPS;
    public final PlanosListaActivity activity;
    public final PlanoProyecto plano;

    public PlanoListDialogListener(PlanosListaActivity planosListaActivity, PlanoProyecto planoProyecto) {
        this.UNLOCK_TAPS = 0;
        this.activity = planosListaActivity;
        this.plano = planoProyecto;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.UNLOCK_TAPS) {
            case 0:
                int flag = PlanosListaActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.plano, "$plano");
                // Only option indices 0 and 1 do anything; any other value of which returns
                // without a dialog.
                if (which != 0) {
                    if (which == 1) {
                        MaterialAlertDialogBuilder deleteBuilder = new MaterialAlertDialogBuilder(this.activity);
                        // The builder's c is cast to AlertParams, and its d and f receive the
                        // heading and the confirmation text naming the plan.
                        AlertParams deleteParams = (AlertParams) deleteBuilder.c;
                        deleteParams.d = "Eliminar plano";
                        String s = StringConcat.h("¿Seguro que quieres eliminar \"", this.plano.nombre, "\"? Esta acción no se puede deshacer.");
                        deleteParams.f = s;
                        String Eliminar = "Eliminar";
                        // The swapped argument order selects the plan-first constructor, so the
                        // listener given with Eliminar runs the deletion branch rather than
                        // reopening this menu.
                        PlanoListDialogListener planoListDialogListener = new PlanoListDialogListener(this.plano, this.activity);

                        deleteBuilder.p(Eliminar, planoListDialogListener);

                        // Cancelar gets a null listener, so tapping it runs no code from this
                        // class.
                        deleteBuilder.o("Cancelar", null);
                        deleteBuilder.l();
                    }
                } else {
                    EditText editText = new EditText(this.activity);
                    editText.setHint("Nombre del plano");
                    editText.setTextColor(-1);
                    editText.setHintTextColor(Color.parseColor("#8E8E93"));
                    editText.setBackgroundResource(R.drawable.bg_input_field_pill);
                    // Padding is given in dp, scaled by display density and truncated to int. At
                    // density 2.625, 18 dp becomes 47 px and 14 dp becomes 36 px.
                    float f = editText.getResources().getDisplayMetrics().density;
                    int horizontal = (int)(18.0f * f);
                    int vertical = (int)(14.0f * f);
                    editText.setPadding(horizontal, vertical, horizontal, vertical);
                    // The field starts with the current name, so the user edits it rather than
                    // retyping it.
                    editText.setText(this.plano.nombre);
                    MaterialAlertDialogBuilder renameBuilder = new MaterialAlertDialogBuilder(this.activity);
                    AlertParams renameParams = (AlertParams) renameBuilder.c;
                    renameParams.d = "Renombrar plano";
                    // The field is wrapped in a vertical LinearLayout with 24 dp side, 8 dp top
                    // and 4 dp bottom padding, and that layout is assigned to r.
                    LinearLayout linearLayout = new LinearLayout(this.activity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    float density = linearLayout.getResources().getDisplayMetrics().density;
                    int padding1 = (int)(24.0f * density);
                    int top = (int)(8.0f * density);
                    int padding3 = (int)(4.0f * density);
                    linearLayout.setPadding(padding1, top, padding1, padding3);
                    linearLayout.addView(editText);
                    renameParams.r = linearLayout;
                    // The field object itself, not its text at this moment, is passed with variant
                    // 5, so whatever is typed before Guardar is reachable from
                    // DialogClickListener4.
                    DialogClickListener4 dialogClickListener4 = new DialogClickListener4(editText, this.plano, this.activity, 5);
                    renameBuilder.p("Guardar", dialogClickListener4);
                    renameBuilder.o("Cancelar", null);
                    renameBuilder.l();
                }
                return;


            default:
                int defaultFlag = PlanosListaActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.plano, "$plano");
                // The result of File.delete is ignored, so a file that is already gone does not
                // stop the rest of the removal.
                new File(this.plano.imagenPath).delete();
                // An empty coverage-map path means there is no such file, so no File is built for
                // it.
                if (this.plano.mapaCoberturaPath.length() > 0) {
                    new File(this.plano.mapaCoberturaPath).delete();
                }
                // The stored record is removed by planoId after the files, then loadPlanos
                // rebuilds the list so the deleted plan disappears from it.
                editor.ProjectStorage.delete(this.activity, this.plano.planoId);
                this.activity.loadPlanos();
        }
    }



    /**
     * The plan-first signature sets mode 1, and it is used for the Eliminar button of the
     * confirmation dialog.
     */
    public PlanoListDialogListener(PlanoProyecto planoProyecto, PlanosListaActivity planosListaActivity) {
        this.UNLOCK_TAPS = 1;
        this.plano = planoProyecto;
        this.activity = planosListaActivity;
    }

}
