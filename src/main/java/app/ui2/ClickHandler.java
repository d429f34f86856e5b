/*
 * Routes clicks from many screens through one listener. switching_field picks a branch, and the
 * three Object fields carry that branch's arguments, cast in onClick to the types the branch
 * expects. Branches edit screen state (removing a calculation group or legend entry, choosing an
 * opening type, storing client data) or navigate to an author's profile. Others start report
 * deletions through Task listeners, pass a chosen value to a callback, start an update download,
 * or open plan views. Most branches also dismiss the dialog or popup that hosts the clicked view.
 */
package app.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.h1_2;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.viewpager2.widget.ViewPager2;

import holders.GroupViews;
import app.nav.NavigationUtils;
import app.ui3.CalcVideoBinding;
import u3.HashUtils;

import com.example.obbevo.CalcVideoActivity;
import com.example.obbevo.CotizacionFragment;
import com.example.obbevo.MainActivity;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.R;
import com.example.obbevo.Report;
import com.example.obbevo.ReporteProblema;
import com.example.obbevo.SoporteFragment;
import com.example.obbevo.ObbevoJob;
import com.example.obbevo.UserReportsFragment;
import com.example.obbevo.VisorDiagramasActivity;
import com.example.obbevo.VisorPlanosDwgActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.io.File;
import kotlin.text.StringsKt;

public final class ClickHandler implements View.OnClickListener {
    // Selects which of the screens sharing this listener is handled in onClick.
    public final int switching_field;
    /**
     * The meaning and type of first, second and third depend on switching_field. A mismatch fails
     * with ClassCastException when onClick casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler(Object first, Object second, Object third, int switching_field) {
        this.switching_field = switching_field;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Shortcut for branch 6: a dialog to close, a one-argument callback and the String passed to
     * it.
     */
    public ClickHandler(Dialog dialog, Function1 callback, String value) {
        this.switching_field = 6;
        this.first = dialog;
        this.second = callback;
        this.third = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                // Branch 0: deletes a calculation group from the video calculator screen.
                CalcVideoActivity calcVideoActivity = (CalcVideoActivity) this.first;
                GroupViews cardHolder = (GroupViews) this.second;
                ToggleState toggleState = (ToggleState) this.third;
                CalcVideoBinding calcVideoBinding = calcVideoActivity.binding;
                // The card is removed from the container and its state from the groups list before
                // renumbering, so the remaining groups are numbered without a gap.
                calcVideoBinding.groupsContainer.removeView((MaterialCardView) cardHolder.card);
                calcVideoActivity.groups.remove(toggleState);
                calcVideoActivity.renumberGroups();
                return;
            // Branch 1: copies the client billing dialog into the quotation fragment.
            case 1:
                final CotizacionFragment cotizacionFragment = (CotizacionFragment) this.first;
                final h1_2 dialogBinding = (h1_2) this.second;
                final AppCompatDialog clientDialog = (AlertDialog) this.third;
                // Each of the five text inputs in the dialog binding is read through
                // HashUtils.textOf into its matching client field of the fragment.
                cotizacionFragment.clienteRfc = HashUtils.textOf((TextInputEditText) dialogBinding.e);
                cotizacionFragment.clienteRazonSocial = HashUtils.textOf((TextInputEditText) dialogBinding.c);
                cotizacionFragment.clienteRegimen = HashUtils.textOf((TextInputEditText) dialogBinding.d);
                cotizacionFragment.clienteCodigoPostal = HashUtils.textOf((TextInputEditText) dialogBinding.b);
                cotizacionFragment.clienteUsoCfdi = HashUtils.textOf((TextInputEditText) dialogBinding.f);
                clientDialog.dismiss();
                // The summary is refreshed only after all five fields are stored, so it shows the
                // new values together.
                cotizacionFragment.actualizarResumenCliente();
                return;
            case 2:
                // Branch 2: opens the profile of a job's author from a job bottom sheet.
                final Context context = (Context) this.first;
                ObbevoJob obbevoJob = (ObbevoJob) this.second;
                AppCompatDialog jobDialog = (BottomSheetDialog) this.third;
                // When the auth instance's f field is null, the user gets a sign-in message and
                // the sheet stays open.
                if (FirebaseAuth.getInstance().f == null) {
                    ActivityUtils.showMessage(context, "Para ver perfiles de usuarios, necesitas iniciar sesión.");
                    return;
                }
                // An empty author id, or a context that is not an Activity, ends the click with no
                // navigation and no dismissal.
                if (obbevoJob.getAuthorId().length() > 0 && (context instanceof Activity)) {
                    try {
                        final NavController navController = NavigationUtils.findNavController((Activity) context);
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", obbevoJob.getAuthorId());
                        NavDestination destination = navController.getCurrentDestination();
                        // The navigation action depends on where the user is: FirstFragment and
                        // TrabajosFragment each have their own action to ThirdFragment. Any other
                        // destination navigates nowhere, yet the sheet is still dismissed.
                        final Integer destinationId = destination != null ? Integer.valueOf(destination.getId()) : null;
                        if (destinationId != null && destinationId.intValue() == R.id.FirstFragment) {
                            navController.navigate(R.id.action_FirstFragment_to_ThirdFragment, bundle, null);
                        } else if (destinationId != null && destinationId.intValue() == R.id.TrabajosFragment) {
                            navController.navigate(R.id.action_TrabajosFragment_to_ThirdFragment, bundle, null);
                        }
                        jobDialog.dismiss();
                        return;
                    } catch (Exception ignored) {
                        // A failure while finding the controller or navigating is swallowed, which
                        // leaves the sheet open.
                        return;
                    }
                }
                return;
            case 3:
                // Branch 3: removes an element type from the plan's legend.
                PlanoEditorActivity planoEditorActivity = (PlanoEditorActivity) this.first;
                ElementType elementType = (ElementType) this.second;
                LinearLayout linearLayout = (LinearLayout) this.third;
                PlanoProyecto planoProyecto = planoEditorActivity.proyecto;
                planoProyecto.leyenda.remove(elementType);
                // The project is flagged as changed before the type list is rebuilt from the
                // updated legend.
                planoEditorActivity.onProjectChanged();
                PlanoEditorActivity.rebuildTypeList(planoEditorActivity, linearLayout);
                return;
            case 4:
                // Branch 4: picks an opening type from the popup and switches the editor to
                // ABERTURA drawing mode.
                PlanoEditorActivity planoEditorActivity2 = (PlanoEditorActivity) this.first;
                String selectedId = (String) this.second;
                PopupWindow popupWindow = (PopupWindow) this.third;
                planoEditorActivity2.setOpeningType(selectedId);
                popupWindow.dismiss();
                planoEditorActivity2.setDrawMode(DrawMode.ABERTURA);
                return;
            case 5:
                // Branch 5: deletes a problem report from the support screen.
                SoporteFragment soporteFragment = (SoporteFragment) this.first;
                ReporteProblema reporteProblema = (ReporteProblema) this.second;
                Dialog dialog = (Dialog) this.third;
                // The delete Task is built from the reports reference and the report id. Success
                // goes to ReporteDeleteHandler and failure to the fragment, each wrapped in
                // TaskResultListener with its own selector.
                Task deleteTask = soporteFragment.reportesRef.j(reporteProblema.getId()).m(null);
                ReporteDeleteHandler reporteDeleteHandler = new ReporteDeleteHandler(soporteFragment, 0);
                deleteTask.addOnSuccessListener(new TaskResultListener(reporteDeleteHandler, 13)).addOnFailureListener(new TaskResultListener(soporteFragment, 14));
                // The dialog closes right away instead of waiting for the Task, so the result
                // handlers run after it is gone.
                dialog.dismiss();
                return;
            case 6:
                Dialog dialog2 = (Dialog) this.first;
                Function1 function1 = (Function1) this.second;
                String value = (String) this.third;
                // Branch 6 closes the dialog before invoking the callback, so any UI the callback
                // opens is not covered by it.
                dialog2.dismiss();
                function1.invoke(value);
                return;
            case 7:
                // Branch 7 follows branch 5 for the user reports screen, with its own reference,
                // handler and selectors.
                UserReportsFragment userReportsFragment = (UserReportsFragment) this.first;
                Report report = (Report) this.second;
                Dialog dialog3 = (Dialog) this.third;
                Task deleteTask2 = userReportsFragment.reportsRef.j(report.getId()).m(null);
                ReportDeleteHandler reportDeleteHandler = new ReportDeleteHandler(userReportsFragment, 0);
                deleteTask2.addOnSuccessListener(new TaskResultListener(reportDeleteHandler, 25)).addOnFailureListener(new TaskResultListener(userReportsFragment, 26));
                dialog3.dismiss();
                return;
            case 8:
                // Branch 8: handles the confirm button of the update dialog.
                AppCompatDialog updateDialog = (AlertDialog) this.first;
                UpdateDialogHelper updateDialogHelper = (UpdateDialogHelper) this.second;
                String url = (String) this.third;
                updateDialog.dismiss();
                AppCompatActivity hostActivity = (AppCompatActivity) updateDialogHelper.target;
                // Only MainActivity can download the APK itself. Any other host activity opens the
                // URL as a link.
                MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                if (mainActivity != null) {
                    mainActivity.startApkDownload(url);
                    return;
                } else {
                    ActivityUtils.openLink(hostActivity, url, null, null);
                    return;
                }
            case 9:
                // Branch 9: opens the current PDF page or zone for a material action. The dialog
                // is read through an ObjectRef and may still be null, so it is dismissed only when
                // present.
                Ref.ObjectRef dialogRef = (Ref.ObjectRef) this.first;
                VisorDiagramasActivity visorDiagramasActivity = (VisorDiagramasActivity) this.second;
                String modo = (String) this.third;
                AppCompatDialog optionsDialog = (AlertDialog) dialogRef.element;
                if (optionsDialog != null) {
                    optionsDialog.dismiss();
                }
                File file = visorDiagramasActivity.pdfFile;
                // Without a loaded PDF file, the click only closes the dialog.
                if (file != null) {
                    ViewPager2 viewPager2 = visorDiagramasActivity.pageViewPager;
                    int currentItem = viewPager2.getCurrentItem();
                    PdfRenderer pdfRenderer = visorDiagramasActivity.pdfRenderer;
                    // A missing renderer counts as zero pages, which skips the sheet suffix below.
                    int pageCount = pdfRenderer != null ? pdfRenderer.getPageCount() : 0;
                    RectF visibleRegion = visorDiagramasActivity.visibleRegion();
                    TextView textView = visorDiagramasActivity.titleView;
                    CharSequence text = textView.getText();
                    String trimmed = text != null ? StringsKt.trim(text.toString()).toString() : null;
                    String title = trimmed != null ? trimmed : "";
                    // A blank title or the bare "PDF" placeholder becomes "Plano". With 5 pages
                    // and item 2 shown, the title becomes "Plano (hoja 3)", since the sheet number
                    // is currentItem + 1.
                    if (StringsKt.isBlank(title) || title.equals("PDF")) {
                        title = "Plano";
                    }
                    if (pageCount > 1) {
                        title = title + " (hoja " + (currentItem + 1) + ")";
                    }
                    // When a visible region exists, the label is built from the title and "
                    // (zona)" through a1.f_2.j. Otherwise the title is used as the label.
                    String label = visibleRegion != null ? a1.f_2.j(title, " (zona)") : title;
                    // The page index, region, file, mode and label go into a new
                    // AbrirParaMaterialTask, which is handed to nc.g0_2.u together with a1_2.f of
                    // the activity.
                    nc.g0_2.u(a1_2.f(visorDiagramasActivity), null, new AbrirParaMaterialTask(currentItem, visibleRegion, visorDiagramasActivity, file, modo, label, null), 3);
                }
                return;
            default:
                // Default branch: the DWG plan viewer counterpart of branch 9. After the optional
                // dismissal it opens the layer picker.
                Ref.ObjectRef dialogRef2 = (Ref.ObjectRef) this.first;
                VisorPlanosDwgActivity visorPlanosDwgActivity = (VisorPlanosDwgActivity) this.second;
                String modo2 = (String) this.third;
                AppCompatDialog optionsDialog2 = (AlertDialog) dialogRef2.element;
                if (optionsDialog2 != null) {
                    optionsDialog2.dismiss();
                }
                // The callback keeps the viewer and the chosen mode, so the picked layer can be
                // combined with the mode once the picker returns.
                CapasMuroCallback optionCallback = new CapasMuroCallback(visorPlanosDwgActivity, modo2, 0);
                visorPlanosDwgActivity.showLayerPicker(ValorLazyGemini.SIN_ACCION_5, optionCallback);
                return;
        }
    }
}
