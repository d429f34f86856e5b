/*
 * Serves a BrowserActivity in two ways. k takes a Boolean outcome and either runs or drops the
 * activity's pending storage action. The popup-menu listener turns menu item 1 into a downloads
 * dialog and item 2 into a history dialog. Both dialogs list entries loaded from the activity and
 * fall back to a gray notice when the list is empty. Each also hands the activity a
 * BrowserClearAction tagged 0 for downloads or 1 for history.
 */
package app.ui2;

import android.graphics.Color;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ActionLambda;
import com.example.obbevo.BrowserActivity;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class BrowserMenuHandler implements e.b_2, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final BrowserActivity activity;

    public BrowserMenuHandler(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void k(Object result) {
        // result must be a non-null Boolean: a null fails checkNotNull and any other type fails
        // this cast.
        Boolean bool = (Boolean) result;
        int defaultIndex = BrowserActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNull(bool);
        boolean booleanValue = bool.booleanValue();
        BrowserActivity browserActivity = this.activity;
        if (booleanValue) {
            ObbevoActionHandler obbevoActionHandler = browserActivity.storage;
            if (obbevoActionHandler != null) {
                obbevoActionHandler.invoke();
            }
        } else {
            Toast.makeText(browserActivity, "Sin permiso de almacenamiento no se puede descargar", Toast.LENGTH_SHORT).show();
        }
        // Cleared on both branches, so a stored action runs at most once and is discarded when the
        // outcome is false, leaving the user with only the toast.
        browserActivity.storage = null;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int defaultIndex = BrowserActivity.DEFAULT_VALUE;
        int itemId = menuItem.getItemId();
        int i = 0;
        BrowserActivity browserActivity = this.activity;
        // Ids 1 and 2 are the only ones handled; any other id returns false, so the click stays
        // unconsumed.
        if (itemId == 1) {
            ArrayList loadDownloads = browserActivity.loadDownloads();
            LinearLayout linearLayout = new LinearLayout(browserActivity);
            // Orientation 1 is LinearLayout.VERTICAL, so entries stack one per row; the padding is
            // in raw pixels and is not scaled by density.
            linearLayout.setOrientation(1);
            linearLayout.setPadding(24, 8, 24, 8);
            // Entry timestamps are passed to Date as epoch milliseconds and shown as
            // day/month/year with 24-hour time.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "MX"));
            if (loadDownloads.isEmpty()) {
                TextView textView = new TextView(browserActivity);
                textView.setText("Aún no has descargado nada desde este navegador.");
                textView.setTextColor(Color.parseColor("#8E8E93"));
                textView.setTextSize(12.0f);
                linearLayout.addView(textView);
            } else {
                Iterator it = loadDownloads.iterator();
                while (it.hasNext()) {
                    DescargaEntry entry = (DescargaEntry) it.next();
                    // Each row shows the file name and its formatted date, and gets an
                    // ActionLambda with code 8 bound to the activity and this entry.
                    linearLayout.addView(browserActivity.createItemView(entry.nombreArchivo, simpleDateFormat.format(new Date(entry.fecha)), new ActionLambda(8, browserActivity, entry)));
                }
            }
            // The third argument is true only when there are downloads to show, and tag 0 marks
            // the clear action as the downloads one.
            browserActivity.showDialog("Descargas", linearLayout, !loadDownloads.isEmpty(), new BrowserClearAction(browserActivity, i));
            return true;
        } else if (itemId != 2) {
            return false;
        } else {
            ArrayList loadHistory = browserActivity.loadHistory();
            LinearLayout linearLayout2 = new LinearLayout(browserActivity);
            linearLayout2.setOrientation(1);
            linearLayout2.setPadding(24, 8, 24, 8);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "MX"));
            if (loadHistory.isEmpty()) {
                TextView textView2 = new TextView(browserActivity);
                textView2.setText("Aún no has visitado ninguna página desde este navegador.");
                textView2.setTextColor(Color.parseColor("#8E8E93"));
                textView2.setTextSize(12.0f);
                linearLayout2.addView(textView2);
            } else {
                Iterator it2 = loadHistory.iterator();
                while (it2.hasNext()) {
                    HistorialEntry entry = (HistorialEntry) it2.next();
                    // The second text is built by a1.f_2.k from the page URL, a " · " separator
                    // and the formatted date; the row action uses code 9 instead of 8.
                    linearLayout2.addView(browserActivity.createItemView(entry.titulo, a1.f_2.k(entry.url, " · ", simpleDateFormat2.format(new Date(entry.fecha))), new ActionLambda(9, browserActivity, entry)));
                }
            }
            // Same pattern as the downloads dialog, with tag 1 on the clear action.
            browserActivity.showDialog("Historial", linearLayout2, !loadHistory.isEmpty(), new BrowserClearAction(browserActivity, 1));
            return true;
        }
    }
}
