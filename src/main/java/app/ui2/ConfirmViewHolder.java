/*
 * Row holder that looks up the confirm button once, when it is created. The lookup throws at once
 * if the inflated row has no such view, instead of failing later when the button is used.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmViewHolder extends e3.h1_2 {
    public final View confirmButton;

    public ConfirmViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.btnConfirmarAgregarHoja);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.confirmButton = findViewById;
    }
}
