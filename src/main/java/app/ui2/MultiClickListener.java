/*
 * Dispatches a click to one of five behaviours chosen by branch: a permission switch, a
 * favourite-tool toggle, a wall-material pick, a highlighted button choice, and sending a problem
 * report. The five Object fields carry different types in each branch, and each case casts them
 * back, so the values passed in must match the types that case expects or a ClassCastException
 * follows. Nothing is kept between clicks except what the referenced objects themselves hold.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.example.obbevo.AjustesPermisosActivity;
import com.example.obbevo.CalculadorasActivity;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.ThirdFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.core2.ActionLambda;
import u3.HashUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

// Click handler shared by several screens; the branch picks which behaviour runs.
public final class MultiClickListener implements View.OnClickListener {

    public final int branch;
    public final Object activity;
    public final Object launcher;
    public final Object permission;
    public final Object rationale;
    public final Object switchView;

    /**
     * This constructor always selects branch 0; its last two arguments are the launcher and then
     * the rationale, the reverse of the fourth and fifth positions in the general constructor.
     */
    public MultiClickListener(MaterialSwitch materialSwitch, AjustesPermisosActivity ajustesPermisosActivity, String str, ActivityResultLauncher<String> activityResultLauncher, String str2) {
        this.branch = 0;
        this.switchView = materialSwitch;
        this.activity = ajustesPermisosActivity;
        this.permission = str;
        this.launcher = activityResultLauncher;
        this.rationale = str2;
    }

    /**
     * General form: the arguments fill switchView, activity, permission, rationale and launcher in
     * that order, and i picks the case in onClick; any value other than 0 to 3 runs the report
     * case.
     */
    public MultiClickListener(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.branch = i;
        this.switchView = obj;
        this.activity = obj2;
        this.permission = obj3;
        this.rationale = obj4;
        this.launcher = obj5;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                MaterialSwitch materialSwitch = (MaterialSwitch) this.switchView;
                AjustesPermisosActivity ajustesPermisosActivity = (AjustesPermisosActivity) this.activity;
                String str = (String) this.permission;
                ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) this.launcher;
                String str2 = (String) this.rationale;
                int i2 = AjustesPermisosActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityResultLauncher, "$launcher");
                // isChecked is read when the listener runs, so it gives the switch state after the
                // tap; a result of 0 from checkSelfPermission is
                // PackageManager.PERMISSION_GRANTED.
                boolean z = materialSwitch.isChecked();
                boolean z2 = ContextCompat.checkSelfPermission(ajustesPermisosActivity, str) == 0;
                // Four cases: checked without permission launches the request; unchecked with
                // permission is undone below; checked with permission and unchecked without it
                // need nothing.
                if (!z || z2) {
                    if (!z && z2) {
                        // A granted permission cannot be revoked from here; keep the switch on and explain why
                        materialSwitch.setChecked(true);
                        ajustesPermisosActivity.onMultiClick(str2);
                        break;
                    }
                } else {
                    activityResultLauncher.launch(str);
                    break;
                }
                break;
            case 1:
                Set set = (Set) this.switchView;
                ToolEntry toolEntry = (ToolEntry) this.activity;
                SharedPreferences sharedPreferences = (SharedPreferences) this.permission;
                CalculadorasActivity calculadorasActivity = (CalculadorasActivity) this.rationale;
                List list = (List) this.launcher;
                int i3 = CalculadorasActivity.DEFAULT_VIEW;
                Intrinsics.checkNotNullParameter(set, "$favoritos");
                Intrinsics.checkNotNullParameter(toolEntry, "$h");
                Intrinsics.checkNotNullParameter(sharedPreferences, "$prefsFavoritos");
                Intrinsics.checkNotNullParameter(calculadorasActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "$grupos");
                String str3 = toolEntry.clave;
                // Set.add returns false when the key is already present, so one call toggles
                // membership: an absent key is added and a present key is removed.
                if (!set.add(str3)) {
                    set.remove(str3);
                }
                // apply writes the updated set asynchronously; the icon and the filtered list are
                // then refreshed from the in-memory set, so they show the change at once.
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                editorEdit.putStringSet("favoritos", set);
                editorEdit.apply();
                CalculadorasActivity.setFavoriteIcon(toolEntry.favBoton, set.contains(str3));
                CalculadorasActivity.filterTools(calculadorasActivity, list, set);
                break;
            case 2:
                Ref.ObjectRef objectRef = (Ref.ObjectRef) this.switchView;
                WallMaterial wallMaterial = (WallMaterial) this.activity;
                EditText editText = (EditText) this.permission;
                ArrayList arrayList = (ArrayList) this.rationale;
                ArrayList arrayList2 = (ArrayList) this.launcher;
                int i4 = PlanoEditorActivity.DEFAULT_VALUE;
                // The chosen material is stored in the shared ref before updateSelectionHighlight runs,
                // so the selection refresh sees it.
                objectRef.element = wallMaterial;
                Object[] objArr = new Object[1];
                objArr[0] = wallMaterial.thicknessCm;
                // Formats the thickness with no decimals, rounding half up: 11.6 becomes "12" and
                // 12.5 becomes "13".
                String str4 = String.format("%.0f", Arrays.copyOf(objArr, objArr.length));
                editText.setText(str4);
                PlanoEditorActivity.updateSelectionHighlight(arrayList, arrayList2, (WallMaterial) objectRef.element);
                break;
            case 3:
                MaterialButton materialButton = (MaterialButton) this.switchView;
                ViewGroup viewGroup = (ViewGroup) this.activity;
                View view2 = (View) this.permission;
                List list2 = (List) this.rationale;
                Intrinsics.checkNotNullParameter(materialButton, "$boton");
                Intrinsics.checkNotNullParameter(viewGroup, "$grupo");
                Intrinsics.checkNotNullParameter(view2, "$highlight");
                // Acts only when the button reads as not checked at click time; it then moves the
                // highlight to this button and passes the button's id to the callback stored in
                // launcher.
                if (!(materialButton.isChecked())) {
                    ActivityUtils.updateHighlight(viewGroup, view2, list2, materialButton.getId());
                    ((Function1) this.launcher).invoke(Integer.valueOf(materialButton.getId()));
                    break;
                }
                break;
            default:
                EditText editText2 = (EditText) this.switchView;
                j8.l_2 session = (j8.l_2) this.activity;
                EditText editText3 = (EditText) this.permission;
                ThirdFragment thirdFragment = (ThirdFragment) this.rationale;
                h.f_2 dialog = (h.f_2) this.launcher;
                // Report case: the description comes from the first EditText; the contact comes
                // from session when one exists (null turns into "") and from the contact field
                // otherwise.
                String strTextOf = HashUtils.textOf(editText2);
                String contact;
                if (session != null) {
                    contact = ((k8.d_2) session).b.f;
                    if (contact == null) {
                        contact = "";
                    }
                } else {
                    contact = HashUtils.textOf(editText3);
                }
                Intrinsics.checkNotNull(contact);
                // Validation order: an empty description is rejected first; a missing contact is
                // rejected only when there is no session, so with a session an empty contact still
                // goes through.
                if (strTextOf.length() != 0) {
                    if (session == null && contact.length() == 0) {
                        HashUtils.showToast(thirdFragment, "Escribe un correo o usuario de contacto", 0);
                        break;
                    } else {
                        // The display name is read from session and is "" without one; the report
                        // is sent with the fixed tag "perfil" and an ActionLambda built from the
                        // fragment and the dialog.
                        String displayName = session != null ? ((k8.d_2) session).b.a : null;
                        if (displayName == null) {
                            displayName = "";
                        }
                        ActivityUtils.enviarReporte(displayName, contact, strTextOf, "perfil", new ActionLambda(20, thirdFragment, dialog));
                        break;
                    }
                } else {
                    HashUtils.showToast(thirdFragment, "Describe el problema antes de enviar", 0);
                    break;
                }
        }
    }
}
