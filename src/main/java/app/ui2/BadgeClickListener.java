/*
 * Click listener for two badges that forwards every captured view, color and flag to
 * PublicarProyectoActivity.updateTipoToggle. The two branches differ only in the final boolean
 * argument, which kind chooses. Instances hold no logic of their own; all state changes happen
 * inside that static method. The shared BooleanRef lets several listeners built over the same box
 * observe one value.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.obbevo.PublicarProyectoActivity;

public final class BadgeClickListener implements View.OnClickListener {

    /**
     * Selects the trailing argument for updateTipoToggle: 0 passes false, and every other value,
     * negative included, passes true.
     */
    public final int kind;

    /**
     * Kotlin mutable boolean box; listeners built with the same instance see each other's writes
     * to it.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef esPersonalSeleccionado;

    public final View personalBadge;

    public final TextView personalBadgeText;

    public final int activeTextColor;

    public final View personalOptions;

    public final ColorStateList colorBadgeGrisInactivo;

    public final View collaboratorBadge;

    public final TextView collaboratorBadgeText;

    public final View collaboratorOptions;

    public final ColorStateList colorBadgePersonal;

    public final ColorStateList colorBadgeColaborador;

    public final View periodicityRow;

    public final View periodicityLabel;

    public final Spinner periodicitySpinner;

    /**
     * Passed through unchanged along with the spinner; this class never reads the array itself.
     */
    public final String[] opcionesPeriodicidad;

    @Override
    public final void onClick(View view) {
        // Every field is copied into a local first, so both branches build their argument lists
        // from the same values.
        int currentKind = this.kind;
        View badge = this.personalBadge;
        TextView badgeText = this.personalBadgeText;
        int textColor = this.activeTextColor;
        View options = this.personalOptions;
        ColorStateList inactiveColor = this.colorBadgeGrisInactivo;
        View otherBadge = this.collaboratorBadge;
        TextView otherBadgeText = this.collaboratorBadgeText;
        View otherOptions = this.collaboratorOptions;
        ColorStateList personalColor = this.colorBadgePersonal;
        ColorStateList collaboratorColor = this.colorBadgeColaborador;
        View row = this.periodicityRow;
        View label = this.periodicityLabel;
        Spinner spinner = this.periodicitySpinner;
        String[] periodicityOptions = this.opcionesPeriodicidad;
        kotlin.jvm.internal.Ref.BooleanRef selectedFlag = this.esPersonalSeleccionado;
        // Both branches pass the personal views first and the collaborator views second, in the
        // same positions. Reordering the arguments in one branch but not the other would make the
        // two kinds disagree.
        switch (currentKind) {
            case 0:
                PublicarProyectoActivity.updateTipoToggle(selectedFlag, badge, badgeText, textColor, options, inactiveColor, otherBadge, otherBadgeText, otherOptions, personalColor, collaboratorColor, row, label, spinner, periodicityOptions, false);
                return;
            default:
                PublicarProyectoActivity.updateTipoToggle(selectedFlag, badge, badgeText, textColor, options, inactiveColor, otherBadge, otherBadgeText, otherOptions, personalColor, collaboratorColor, row, label, spinner, periodicityOptions, true);
                return;
        }
    }

    /**
     * Parameter order differs from the field declaration order, with kind last. The constructor
     * only stores references and does no null checks.
     */
    public BadgeClickListener(kotlin.jvm.internal.Ref.BooleanRef esPersonalSeleccionado, View personalBadge, TextView personalBadgeText, int activeTextColor, View personalOptions, ColorStateList colorBadgeGrisInactivo, View collaboratorBadge, TextView collaboratorBadgeText, View collaboratorOptions, ColorStateList colorBadgePersonal, ColorStateList colorBadgeColaborador, View periodicityRow, View periodicityLabel, Spinner periodicitySpinner, String[] opcionesPeriodicidad, int kind) {
        this.kind = kind;
        this.esPersonalSeleccionado = esPersonalSeleccionado;
        this.personalBadge = personalBadge;
        this.personalBadgeText = personalBadgeText;
        this.activeTextColor = activeTextColor;
        this.personalOptions = personalOptions;
        this.colorBadgeGrisInactivo = colorBadgeGrisInactivo;
        this.collaboratorBadge = collaboratorBadge;
        this.collaboratorBadgeText = collaboratorBadgeText;
        this.collaboratorOptions = collaboratorOptions;
        this.colorBadgePersonal = colorBadgePersonal;
        this.colorBadgeColaborador = colorBadgeColaborador;
        this.periodicityRow = periodicityRow;
        this.periodicityLabel = periodicityLabel;
        this.periodicitySpinner = periodicitySpinner;
        this.opcionesPeriodicidad = opcionesPeriodicidad;
    }
}
