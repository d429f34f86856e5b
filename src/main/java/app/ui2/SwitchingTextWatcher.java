/*
 * Sends text edits from several screens to one reaction each, chosen by an integer kind fixed at
 * construction and an untyped target cast to match it. afterTextChanged covers every kind except
 * 0, and onTextChanged covers only kind 0, which filters the admin user list on each change. Kinds
 * 3, 4 and the default store the text as a search string and reload a list, kind 5 saves trimmed
 * text to shared preferences, kind 1 refreshes a summary and kind 2 runs a plain callback. A kind
 * that does not match its target fails with ClassCastException at the cast.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import com.example.obbevo.AdminUsersFragment;
import com.example.obbevo.CalcBalanceCargasActivity;
import com.example.obbevo.LectorPdfListaActivity;
import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.TesterRedActivity;
import com.example.obbevo.VisorPlanosDwgListaActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SwitchingTextWatcher implements TextWatcher {
    /**
     * Chooses the branch in both callbacks: 0 to 5 have their own cases, and any other value, such
     * as 6 or -1, takes the default branch of afterTextChanged.
     */
    public final int kind;
    /**
     * Every branch casts this without a type check, so its runtime type must match the kind.
     */
    public final Object target;

    public SwitchingTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onEditableChanged(Editable editable) {
    }

    private final void onEditStepB(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepC(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepD(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepE(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepF(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepG(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepH(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepI(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepJ(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepK(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepL(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepM(int start, int before, int count, CharSequence text) {
    }

    private final void onEditStepN(int start, int before, int count, CharSequence text) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        // Fallback used when the editable or its text is null, so a search field is set to ""
        // rather than keeping old text.
        String str = "";
        Object obj = this.target;
        switch (kind) {
            // Kind 0 acts in onTextChanged instead, so nothing happens after the edit.
            case 0:
                break;
            case 1:
                // The summary is refreshed only when circuits exist; both paths return without
                // reading the editable.
                if (!((CalcBalanceCargasActivity) obj).circuitos.isEmpty()) {
                    ((CalcBalanceCargasActivity) obj).actualizarResumen();
                    return;
                }
                return;
            case 2:
                ((Function0) obj).invoke();
                return;
            case 3:
                LectorPdfListaActivity lectorPdfListaActivity = (LectorPdfListaActivity) obj;
                if (editable != null) {
                    str = editable.toString();
                    if (str == null) {
                        str = "";
                    }
                }
                // The search text is stored before refreshList so that the reload filters by the
                // new value.
                lectorPdfListaActivity.searchText = str;
                lectorPdfListaActivity.refreshList();
                return;
            case 4:
                PlanosListaActivity planosListaActivity = (PlanosListaActivity) obj;
                if (editable != null) {
                    str = editable.toString();
                    if (str == null) {
                        str = "";
                    }
                }
                // As with kind 3, the query is set first so that loadPlanos uses it.
                planosListaActivity.searchQuery = str;
                planosListaActivity.loadPlanos();
                return;
            case 5:
                TesterRedActivity testerRedActivity = (TesterRedActivity) obj;
                int defaultIndex = TesterRedActivity.defaultIndex;
                // The preferences come from a held value through getValue, and the next line
                // throws if it is null.
                SharedPreferences sharedPreferences = (SharedPreferences) testerRedActivity.prefs.getValue();
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "access$getPrefs(...)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                String text;
                String trimmed;
                if (editable != null && (text = editable.toString()) != null) {
                    trimmed = StringsKt.trim(text).toString();
                } else {
                    trimmed = null;
                }
                // The value passes through trim before saving; a null editable saves "" under
                // the same key.
                edit.putString("mac_manual_guardada", trimmed != null ? trimmed : str);
                // apply writes in the background, so saving on each change does not block the text
                // callback.
                edit.apply();
                return;
            default:
                // Any kind outside 0 to 5 lands here, so a target of another type fails at this
                // cast.
                VisorPlanosDwgListaActivity visorPlanosDwgListaActivity = (VisorPlanosDwgListaActivity) obj;
                if (editable != null) {
                    String text2 = editable.toString();
                    if (text2 != null) {
                        str = text2;
                    }
                }
                visorPlanosDwgListaActivity.searchQuery = str;
                visorPlanosDwgListaActivity.refreshList();
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // Filters on each change; String.valueOf turns a null sequence into the text
                // "null".
                UserAdapter usersAdapter = ((AdminUsersFragment) this.target).adapter;
                if (usersAdapter != null) {
                    usersAdapter.filterUsers(String.valueOf(charSequence));
                    return;
                } else {
                    // An adapter that was never assigned raises Kotlin's uninitialized-property
                    // exception here.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            default:
                return;
        }
    }

    /**
     * Builds the kind-2 watcher, pairing the callback with the only branch that invokes a
     * Function0.
     */
    public SwitchingTextWatcher(Function0 callback) {
        this.kind = 2;
        this.target = callback;
    }
}
