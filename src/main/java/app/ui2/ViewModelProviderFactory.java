/*
 * Zero-argument supplier that hands SecondFragment objects belonging to its host activity. Kind 0
 * returns the ViewModelStore, kind 1 the default CreationExtras and any other kind the default
 * factory. Every call goes through requireActivity, which throws IllegalStateException while the
 * fragment is not attached. The values are fetched on each call and are not cached.
 */
package app.ui2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.example.obbevo.SecondFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's ViewModel store, creation extras or factory, depending on kind.
public final class ViewModelProviderFactory extends Lambda implements Function0 {

    public final int kind;
    public final SecondFragment fragment;

    public ViewModelProviderFactory(SecondFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
                // Kotlin's check throws right here if the platform returned null, instead of
                // failing later inside ViewModelProvider.
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default: {
                ViewModelProvider.Factory b10 =
                        this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(b10, "requireActivity().defaultViewModelProviderFactory");
                return b10;
            }
        }
    }
}
