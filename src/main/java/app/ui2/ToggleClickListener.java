/*
 * Click handler for one button of a yes/no choice. Type 0 stores TRUE in the choice's answer and
 * any other type FALSE, then both buttons are restyled and onChanged is called.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.obbevo.tasks.ObbevoActionTask;

public final class ToggleClickListener implements View.OnClickListener {
    public final int type;
    public final YesNoChoiceView choice;
    public final ObbevoActionTask onChanged;
    public final TextView yesView;
    public final TextView noView;

    public ToggleClickListener(YesNoChoiceView yesNoChoiceView, ObbevoActionTask obbevoActionTask, TextView yesView, TextView noView, int type) {
        this.type = type;
        this.choice = yesNoChoiceView;
        this.onChanged = obbevoActionTask;
        this.yesView = yesView;
        this.noView = noView;
    }

    @Override
    public final void onClick(View view) {
        // The answer is set first, so styleButtons, which receives the choice, sees the new value.
        // A repeated click stores the same answer and still calls onChanged.
        switch (this.type) {
            case 0:
                this.choice.answer = Boolean.TRUE;
                YesNoChoiceView.styleButtons(this.yesView, this.choice, this.noView);
                this.onChanged.invoke();
                return;
            default:
                this.choice.answer = Boolean.FALSE;
                YesNoChoiceView.styleButtons(this.yesView, this.choice, this.noView);
                this.onChanged.invoke();
                return;
        }
    }
}
