/*
 * One long-press listener reused across many lists. The kind decides how target (the owning
 * adapter, activity or fragment) and payload (the pressed row's item) are cast and used. Kinds 0,
 * 4, 5, 8, 9 and the default pass the item to a callback held by the target; kinds 1 to 3 ask for
 * delete confirmation; kinds 6 and 7 open a popup menu for a network device. Every branch returns
 * true, so the long press is consumed and no click follows it.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.CalcBalanceCargasActivity;
import com.example.obbevo.CotizacionFragment;
import com.example.obbevo.CuantificadorActivity;
import com.example.obbevo.Report;
import com.example.obbevo.ReporteProblema;
import com.example.techub.User;

import app.camera.ListenerAdapter;
import app.ui.ActionLambda;
import a1.PopupMenu;
import eg.StringConcat;
import m.MenuBuilder;
import m.MenuPopupHelper;
import u.MapItemListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The kind must match the target and payload types its branch expects; a mismatch fails with
     * ClassCastException on the first long press.
     */
    public LongClickHandler(int id, Object itemAdapter, Object reporte) {
        this.kind = id;
        this.target = itemAdapter;
        this.payload = reporte;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View anchor) {
        int i = this.kind;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                UserAdapter this$0 = (UserAdapter) obj2;
                User user = (User) obj;
                this$0.onUserLongClick.invoke(user);
                return true;
            case 1:
                CalcBalanceCargasActivity this$02 = (CalcBalanceCargasActivity) obj2;
                SavedBalanceProject nombre = (SavedBalanceProject) obj;
                int i4 = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                String panel = nombre.boardName;
                String nombreMostrado = nombre.projectName;
                // The display name starts as the project name and is rebuilt with the board name
                // only when the board name is non-empty.
                if (panel.length() > 0) {
                    nombreMostrado = a1.f_2.k(nombreMostrado, " \u2014 ", panel);
                }
                h7.b_2 builder = new h7.b_2(this$02);
                h.b_2 params = (h.b_2) builder.c;
                params.d = "Eliminar tablero";
                params.f = StringConcat.h("¿Seguro que quieres eliminar \"", nombreMostrado, "\"? Esta acción no se puede deshacer.");
                // The delete listener receives both the display name and the project itself.
                builder.p("Eliminar", new DialogClickListener4(this$02, nombreMostrado, nombre));
                builder.o("Cancelar", null);
                builder.l();
                return true;
            case 2:
                CotizacionFragment this$03 = (CotizacionFragment) obj2;
                SavedQuote quote = (SavedQuote) obj;
                SheetDialog hoja = new SheetDialog(this$03.T());
                hoja.j("¿Eliminar esta cotización?");
                hoja.h("\"" + quote.title + "\" se borrará de tus guardadas. Esto no se puede deshacer.");
                // Only the red Eliminar button carries the delete action, through ActionLambda
                // kind 11 with the fragment and the quote.
                hoja.addToneButton("Eliminar", ButtonTone.ROJO, true, new ActionLambda(11, this$03, quote));
                SheetDialog.c(hoja, null, null, 3);
                hoja.i();
                return true;
            case 3:
                CuantificadorActivity this$04 = (CuantificadorActivity) obj2;
                SavedProject proyecto = (SavedProject) obj;
                int i6 = CuantificadorActivity.DEFAULT_INDEX;
                a7.g_2 builder2 = new a7.g_2(this$04);
                h.b_2 params2 = (h.b_2) builder2.c;
                params2.d = "Eliminar proyecto";
                params2.f = StringConcat.h("¿Seguro que quieres eliminar \"", proyecto.title, "\"? Esta acción no se puede deshacer.");
                builder2.k("Eliminar", new DialogClickListener(0, this$04, proyecto));
                builder2.i("Cancelar", null);
                builder2.l();
                return true;
            case 4:
                ItemAdapter this$05 = (ItemAdapter) obj2;
                DwgDocument doc = (DwgDocument) obj;
                Intrinsics.checkNotNullParameter(doc, "$doc");
                ((DocumentoAccionesListener) this$05.extra).invoke(doc);
                return true;
            case 5:
                DocumentListAdapter this$06 = (DocumentListAdapter) obj2;
                PdfDocument2 doc2 = (PdfDocument2) obj;
                Intrinsics.checkNotNullParameter(doc2, "$doc");
                // In selection mode the long press is still consumed but does nothing.
                if (!this$06.selectionMode) {
                    ((Function1) this$06.clickHandler).invoke(doc2);
                }
                return true;
            case 6:
                ItemAdapter this$07 = (ItemAdapter) obj2;
                DiscoveredDevice dispositivo = (DiscoveredDevice) obj;
                Intrinsics.checkNotNull(anchor);
                PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
                // LinkedHashMap keeps the actions in the order the menu items are added.
                LinkedHashMap actions = new LinkedHashMap();
                MenuBuilder menu = (MenuBuilder) popupMenu.b;
                // Menu item ids serve both as keys into actions and as display order. Copy IP is
                // always 1, and the optional items take the next free numbers. Example: no MAC but
                // a serial gives serial 2 and Ping 3; with both present, MAC is 2, serial 3 and
                // Ping 4.
                menu.a(0, 1, 1, "Copiar IP");
                actions.put(1, new ResultCallbackAction(this$07, dispositivo, 0));
                String str = dispositivo.mac;
                int i2;
                if (str != null) {
                    menu.a(0, 2, 2, "Copiar MAC");
                    actions.put(2, new ModeClickAction(this$07, str, 0));
                    i2 = 3;
                } else {
                    i2 = 2;
                }
                String str2 = dispositivo.serie;
                if (str2 != null) {
                    menu.a(0, i2, i2, "Copiar número de serie");
                    actions.put(Integer.valueOf(i2), new ModeClickAction(this$07, str2, 1));
                    i2++;
                }
                menu.a(0, i2, i2, "Hacer Ping");
                actions.put(Integer.valueOf(i2), new ResultCallbackAction(this$07, dispositivo, 1));
                popupMenu.d = new MapItemListener(actions, 26);
                MenuPopupHelper menuPopupHelper = (MenuPopupHelper) popupMenu.c;
                if (!menuPopupHelper.b()) {
                    if (menuPopupHelper.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    menuPopupHelper.d(0, 0, false, false);
                }
                return true;
            case 7:
                HostAdapter this$08 = (HostAdapter) obj2;
                NetworkHost dispositivo2 = (NetworkHost) obj;
                Intrinsics.checkNotNull(anchor);
                PopupMenu popupMenu2 = new PopupMenu(anchor.getContext(), anchor);
                MenuBuilder menu2 = (MenuBuilder) popupMenu2.b;
                // Here the ids are fixed, 1 for Copy IP and 2 for Ping. A single ListenerAdapter
                // of kind 23 receives the adapter and the host, with no per-item map.
                menu2.a(0, 1, 0, "Copiar IP");
                menu2.a(0, 2, 1, "Hacer Ping");
                popupMenu2.d = new ListenerAdapter(23, this$08, dispositivo2);
                MenuPopupHelper menuPopupHelper2 = (MenuPopupHelper) popupMenu2.c;
                if (!menuPopupHelper2.b()) {
                    if (menuPopupHelper2.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    menuPopupHelper2.d(0, 0, false, false);
                }
                return true;
            case 8:
                DocumentListAdapter this$09 = (DocumentListAdapter) obj2;
                PlanoProyecto plano = (PlanoProyecto) obj;
                // Same selection-mode guard as kind 5.
                if (!this$09.selectionMode) {
                    ((PlanosListaCallback) this$09.rows).invoke(plano);
                }
                return true;
            case 9:
                MultiSectionAdapter this$010 = (MultiSectionAdapter) obj2;
                ReporteProblema reporte = (ReporteProblema) obj;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullParameter(reporte, "$reporte");
                ((Function1) this$010.subtitles).invoke(reporte);
                return true;
            // Every kind above 9 lands here and treats the payload as a Report.
            default:
                ItemAdapter this$011 = (ItemAdapter) obj2;
                Report reporte2 = (Report) obj;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                Intrinsics.checkNotNullParameter(reporte2, "$reporte");
                ((Function1) this$011.source).invoke(reporte2);
                return true;
        }
    }
}
