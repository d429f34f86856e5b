/*
 * Holds five ThirdFragment callbacks in one Function1, chosen by mode. Modes 0 and 4 and above
 * show an "updated" toast, for the category or the cover. Mode 1 takes a checked button id and
 * switches the compliance view. Mode 2 sets the card's yellow background when w() returns true.
 * Mode 3 shows a list's size on the badge. Modes 0, 3 and above check that _binding is still set
 * before touching the UI.
 */
package app.ui2;

import android.view.View;
import app.ui3.ThirdBinding;

import com.example.obbevo.R;
import com.example.obbevo.ThirdFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;
import u3.HashUtils;

public final class ThirdFragmentCallback extends Lambda implements Function1 {
    public final ThirdFragment fragment;
    public final int mode;

    public ThirdFragmentCallback(ThirdFragment thirdFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = thirdFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                ThirdFragment thirdFragment = this.fragment;
                // The toast is skipped when _binding is null, so a result that arrives with no
                // view bound has no effect.
                if (thirdFragment._binding != null) {
                    HashUtils.showToast(thirdFragment, "Categoría actualizada", 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Only btnCumpEmpleador passes true. Any other checked id passes false to
                // updateCumplimientoUi.
                boolean esEmpleador = ((Number) obj).intValue() == R.id.btnCumpEmpleador;
                this.fragment.updateCumplimientoUi(esEmpleador);
                return Unit.INSTANCE;
            }
            case 2: {
                ThirdFragment thirdFragment = this.fragment;
                // Mode 2 goes ahead only when w() returns true.
                if (thirdFragment.w()) {
                    ThirdBinding thirdBinding = thirdFragment._binding;
                    thirdBinding.card.setBackgroundResource(R.drawable.bg_card_amarillo);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                List list = (List) obj;
                ThirdFragment thirdFragment = this.fragment;
                ThirdBinding thirdBinding = thirdFragment._binding;
                if (thirdBinding != null) {
                    // The badge hides for an empty list; otherwise it shows the item count.
                    thirdBinding.badge.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    ThirdBinding thirdBinding2 = thirdFragment._binding;
                    // The count text is set even when the badge is hidden. For example, a list of
                    // 3 items shows "3" and an empty list leaves "0" behind a GONE badge.
                    thirdBinding2.badge.setText(String.valueOf(list.size()));
                }
                return Unit.INSTANCE;
            }
            default: {
                ThirdFragment thirdFragment = this.fragment;
                if (thirdFragment._binding != null) {
                    HashUtils.showToast(thirdFragment, "Portada actualizada", 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
