/*
 * Validates the project form when the publish button is tapped. If the form passes, it hands every
 * form view and the values read from them on to PublishProjectCallback. A signed-in user is
 * required and a state must be chosen; a title is required unless remoteFlag is set. Publishing
 * waits for the Task that reads the user's node under usuarios to succeed. Invalid input instead
 * gets a toast, and a missing state also opens the state spinner.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.obbevo.PublicarProyectoActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class PublishProjectClick implements View.OnClickListener {

    public final PublicarProyectoActivity activity;
    public final Spinner stateSpinner;
    public final EditText titleInput;
    public final Spinner categorySpinner;
    public final kotlin.jvm.internal.Ref.BooleanRef remoteFlag;
    public final Spinner modeSpinner;
    public final java.util.List tagsList;
    public final Spinner pricingSpinner;
    public final EditText priceInput;
    public final Spinner currencySpinner;
    public final EditText phoneInput;
    public final EditText emailInput;
    public final TextView errorView;

    public PublishProjectClick(PublicarProyectoActivity publicarProyectoActivity, Spinner spinner, EditText editText, Spinner spinner2, kotlin.jvm.internal.Ref.BooleanRef mutableFlag, Spinner spinner3, java.util.List list, Spinner spinner4, EditText editText2, Spinner spinner5, EditText editText3, EditText editText4, TextView view) {
        this.activity = publicarProyectoActivity;
        this.stateSpinner = spinner;
        this.titleInput = editText;
        this.categorySpinner = spinner2;
        this.remoteFlag = mutableFlag;
        this.modeSpinner = spinner3;
        this.tagsList = list;
        this.pricingSpinner = spinner4;
        this.priceInput = editText2;
        this.currencySpinner = spinner5;
        this.phoneInput = editText3;
        this.emailInput = editText4;
        this.errorView = view;
    }

    @Override
    public final void onClick(View view) {
        String objSelectedItem;
        int unusedCode = PublicarProyectoActivity.DEFAULT_ZERO;
        j8.l_2 user = FirebaseAuth.getInstance().f;
        PublicarProyectoActivity publicarProyectoActivity = this.activity;
        if (user == null) {
            Toast.makeText(publicarProyectoActivity, "Inicia sesión para publicar", Toast.LENGTH_SHORT).show();
            return;
        }
        Spinner spinner = this.stateSpinner;
        Object objSelectedItem2 = spinner.getSelectedItem();
        // Both no selection and the placeholder "Selecciona el estado…" end up as the empty
        // string, which fails the state check below.
        String strObj = "";
        if (objSelectedItem2 != null) {
            strObj = objSelectedItem2.toString();
            if (strObj != null) {
                if (strObj.equals("Selecciona el estado…")) {
                    strObj = null;
                }
                if (strObj == null) {
                    strObj = "";
                }
            } else {
                strObj = "";
            }
        }
        String strObj2 = this.titleInput.getText().toString();
        // Unlike the state spinner, this one is read without a null check, so it needs a selected
        // item.
        String strObj3 = this.categorySpinner.getSelectedItem().toString();
        boolean state = this.remoteFlag.element;

        // The mode spinner only counts for remote projects; otherwise an empty string is passed
        // on.
        if (state) {
            objSelectedItem = this.modeSpinner.getSelectedItem().toString();
        } else {
            objSelectedItem = "";
        }

        boolean z3 = strObj.length() > 0;
        // When remoteFlag is set, the title may be empty.
        boolean z4 = state || strObj2.length() > 0;

        if (z3 && z4) {
            Task taskD = n8.f_2.d().e("usuarios").j(((k8.d_2) user).b.a).d();
            // PublishProjectCallback also receives the user, and TaskResultListener mode 7 wraps
            // it as the only listener, added for success.
            PublishProjectCallback publishProjectCallback = new PublishProjectCallback(publicarProyectoActivity, this.tagsList, this.pricingSpinner, state, objSelectedItem, strObj3, strObj2, user, strObj, this.priceInput, this.currencySpinner, this.phoneInput, this.emailInput, this.errorView);
            TaskResultListener aVar = new TaskResultListener(publishProjectCallback, 7);
            taskD.addOnSuccessListener(aVar);
            return;
        }
        // Each failed check contributes its label, and a passed one contributes null.
        java.util.List items = qb.g_2.b0(new String[]{z3 ? null : "la ubicación (estado)", z4 ? null : "el título"});

        String strN0 = qb.h_2.N0(items, " y ", null, null, null, 62);
        String str2 = "Por favor llena: ".concat(strN0);
        // A missing state always replaces the joined text, so "Por favor llena: …" appears only
        // when just the title is missing. Example: state chosen, title empty and remoteFlag false
        // give that joined message.
        if (!z3) {
            str2 = z4 ? "No se puede publicar sin la ubicación: elige el estado donde se hará el trabajo." : "No se puede publicar sin la ubicación: elige el estado donde se hará el trabajo. También falta el título.";
        }

        Toast.makeText(this.activity, str2, Toast.LENGTH_LONG).show();
        // Opening the spinner puts the user straight onto the field that blocked publishing.
        if (!z3) {
            this.stateSpinner.performClick();
        }
    }
}
