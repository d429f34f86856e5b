/*
 * Builds a yes/no question block: the question text sits above a row of two choice buttons, and
 * everything is wrapped in an outer container exposed as root. The current choice lives in answer.
 * Each button gets a ToggleClickListener built with this view, the callback and both buttons,
 * using mode 0 for yes and 1 for no. styleButtons colours the pair from answer.
 */
package app.ui2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.obbevo.tasks.ObbevoActionTask;

public final class YesNoChoiceView {
    public final LinearLayout root;
    /**
     * Three states: null means no choice yet, TRUE means yes and FALSE means no; styleButtons
     * reads it to pick the button tones.
     */
    public Boolean answer;

    public YesNoChoiceView(Context context, String texto, ObbevoActionTask onAnswered) {
        Intrinsics.checkNotNullParameter(texto, "texto");
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(1);
        final TextView question = new TextView(context);
        question.setText(texto);
        question.setTextColor(-1);
        question.setTextSize(14.0f);
        content.addView(question);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(0);
        final TextView yesButton = YesNoChoiceView.createChoiceButton(context, "Sí");
        final TextView noButton = YesNoChoiceView.createChoiceButton(context, "No");
        yesButton.setOnClickListener(new ToggleClickListener(this, onAnswered, yesButton, noButton, 0));
        noButton.setOnClickListener(new ToggleClickListener(this, onAnswered, yesButton, noButton, 1));
        // Called once at build time while answer is still null, so both buttons start in the GRIS
        // tone.
        YesNoChoiceView.styleButtons(yesButton, this, noButton);
        RowParamsLambda params = new RowParamsLambda(density);
        // Each button gets this margin on the side that faces the other, so the gap is twice the
        // margin: at density 2.0 that is 10 px per side and 20 px in all. The int cast truncates,
        // e.g. 7.5 becomes 7 at density 1.5.
        int margin = (int) (5*density);
        // each button gets its own layout params instance
        LinearLayout.LayoutParams yesParams = (LinearLayout.LayoutParams) params.invoke();
        yesParams.setMarginEnd(margin);
        row.addView(yesButton, yesParams);
        LinearLayout.LayoutParams noParams = (LinearLayout.LayoutParams) params.invoke();
        noParams.setMarginStart(margin);
        row.addView(noButton, noParams);
        content.addView(row);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(1);
        container.addView(content);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, -2);
        // Bottom spacing scaled by density separates this block from whatever follows it in a
        // parent layout.
        containerParams.bottomMargin = (int) (14*density);
        container.setLayoutParams(containerParams);
        this.root = container;
    }

    public static TextView createChoiceButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(17);
        button.setTextSize(14.0f);
        button.setTypeface(button.getTypeface(), 1);
        button.setClickable(true);
        button.setFocusable(true);
        return button;
    }

    /**
     * Maps answer to tones: TRUE makes yes VERDE and no GRIS, FALSE makes yes GRIS and no ROJO,
     * and null leaves both GRIS; areEqual compares without failing when answer is null.
     */
    public static final void styleButtons(TextView yes, YesNoChoiceView view, TextView no) {
        ButtonTone c;
        ButtonTone c1;
        if (Intrinsics.areEqual(view.answer, Boolean.TRUE)) {
            c = ButtonTone.VERDE;
        } else {
            c = ButtonTone.GRIS;
        }
        yes.setBackgroundResource(c.backgroundRes);
        if (Intrinsics.areEqual(view.answer, Boolean.TRUE)) {
            c1 = ButtonTone.VERDE;
        } else {
            c1 = ButtonTone.GRIS;
        }
        yes.setTextColor(c1.textColor);
        if (Intrinsics.areEqual(view.answer, Boolean.FALSE)) {
            c = ButtonTone.ROJO;
        } else {
            c = ButtonTone.GRIS;
        }
        no.setBackgroundResource(c.backgroundRes);
        if (Intrinsics.areEqual(view.answer, Boolean.FALSE)) {
            c1 = ButtonTone.ROJO;
        } else {
            c1 = ButtonTone.GRIS;
        }
        no.setTextColor(c1.textColor);
    }
}
