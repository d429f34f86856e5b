/*
 * Handles radio-group changes in the video calculator, with the behaviour fixed by mode. Mode 0
 * shows or hides the movement options and help. Modes 1 and 2 only ask the activity to refresh its
 * mode UI or its result. Any other mode shows or hides a group's activity field, based on the
 * checked button.
 */
package app.ui2;

import android.view.View;
import android.widget.RadioGroup;

import com.example.obbevo.CalcVideoActivity;
import com.example.obbevo.R;

import com.google.android.material.textfield.TextInputLayout;

import holders.GroupViews;

/**
 * The target's type depends on the mode: CalcVideoActivity for modes 0–2 and GroupViews otherwise.
 * A mismatch throws ClassCastException.
 */
public final class CalcVideoRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final Object target;
    public final int mode;

    public CalcVideoRadioListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int mode = this.mode;
        int targetVisibility;

        switch (mode) {
            case 0:
                CalcVideoActivity activity = (CalcVideoActivity) this.target;

                // Only rbMovimiento yields 1, which shows both views. Any other id hides them with
                // GONE, so they also stop taking up layout space.
                targetVisibility = checkedId == R.id.rbMovimiento ? 1 : 0;
                activity.binding.movimientoOptions.setVisibility(targetVisibility != 0 ? View.VISIBLE : View.GONE);
                activity.binding.movimientoHelp.setVisibility(targetVisibility != 0 ? View.VISIBLE : View.GONE);
                break;

            case 1:
                activity = (CalcVideoActivity) this.target;
                // Modes 1 and 2 ignore checkedId and leave the reaction to the activity.
                activity.updateModeUi();
                break;

            case 2:
                activity = (CalcVideoActivity) this.target;
                activity.updateResult();
                break;

            default:
                GroupViews binding = (GroupViews) this.target;

                // Only rbMovimientoGrupo shows the group's activity field. Any other choice hides
                // it with GONE.
                targetVisibility = checkedId == R.id.rbMovimientoGrupo ? 1 : 0;
                ((TextInputLayout) binding.activityLayout).setVisibility(targetVisibility != 0 ? View.VISIBLE : View.GONE);
        }

        return;
    }

}
