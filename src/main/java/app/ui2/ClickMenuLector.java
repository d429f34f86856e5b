/*
 * Handles clicks on the PDF list screen, using the option code fixed at construction. Codes 0, 2
 * and 4 inflate a popup menu, wire each row to another listener and anchor the popup to a button
 * in the activity's binding. Code 1 launches the activity's resultLauncher with the PDF MIME type,
 * and code 3 toggles the search field. Code 5 leaves selection mode, 6 moves the selected
 * documents to trash, and any other code shares them. Popup and toggle paths need the binding set,
 * and selection paths need the adapter set; otherwise Kotlin's uninitialized-property exception is
 * thrown.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import app.ui3.LectorBinding;
import com.example.obbevo.LectorPdfListaActivity;
import com.example.obbevo.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ClickMenuLector implements View.OnClickListener {

  /**
   * Chooses the branch in onClick; it is fixed per instance, so each control needs its own
   * instance.
   */
  public final int opcion;
  public final LectorPdfListaActivity actividad;

  public ClickMenuLector(LectorPdfListaActivity lectorPdfListaActivity, int i) {
    this.opcion = i;
    this.actividad = lectorPdfListaActivity;
  }

  @Override
  public final void onClick(View view) {
    int position = this.opcion;
    // Starts as GONE and is used only by the toggle in case 3.
    int i = View.GONE;
    LectorPdfListaActivity lectorPdfListaActivity = this.actividad;
    switch (position) {
      case 0:
        int i2 = LectorPdfListaActivity.INITIAL_MODE;
        View viewInflate =
            lectorPdfListaActivity
                .getLayoutInflater()
                .inflate(R.layout.layout_menu_lateral_lector, null, false);
        // Holds the ID being checked, so that a layout lacking a row fails with a
        // NullPointerException naming the first row not found.
        int i3 = R.id.rowPapeleraPdf;
        View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, R.id.rowPapeleraPdf);
        if (viewFindChildViewById != null) {
          int i4 = R.id.rowTodosLosDocumentos;
          View viewFindChildViewById2 =
              ViewBindings.findChildViewById(viewInflate, R.id.rowTodosLosDocumentos);
          if (viewFindChildViewById2 != null) {
            LinearLayout linearLayout = (LinearLayout) viewInflate;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
            PopupWindow popupWindow = lectorPdfListaActivity.createPopup(linearLayout);
            // The all-documents row gets a PopupDismissListener, and the trash row a
            // LectorPopupListener with code 5; both hold this popup.
            viewFindChildViewById2.setOnClickListener(new PopupDismissListener(popupWindow, 0));
            viewFindChildViewById.setOnClickListener(
                new LectorPopupListener(popupWindow, lectorPdfListaActivity, 5));
            LectorBinding lectorBinding = lectorPdfListaActivity.binding;
            if (lectorBinding != null) {
              // Shown just below the side-menu button, 8 px lower.
              popupWindow.showAsDropDown(lectorBinding.btnMenuLateralPdf, 0, 8);
              return;
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
          }
          // Reached only when the second row is absent, so the message names that row rather than
          // the trash row.
          i3 = i4;
        }
        String resourceName = viewInflate.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      case 1:
        int i5 = LectorPdfListaActivity.INITIAL_MODE;
        // Passes the PDF MIME type as the only filter; the result goes to whatever callback that
        // launcher was registered with.
        lectorPdfListaActivity.resultLauncher.launch(new String[] {"application/pdf"});
        return;
      case 2:
        int i6 = LectorPdfListaActivity.INITIAL_MODE;
        View viewInflate2 =
            lectorPdfListaActivity
                .getLayoutInflater()
                .inflate(R.layout.layout_menu_nueva_nota, null, false);
        int i7 = R.id.rowBuscarArchivo;
        View viewFindChildViewById3 = ViewBindings.findChildViewById(viewInflate2, R.id.rowBuscarArchivo);
        if (viewFindChildViewById3 != null) {
          int i8 = R.id.rowNotaNueva;
          View viewFindChildViewById4 = ViewBindings.findChildViewById(viewInflate2, R.id.rowNotaNueva);
          if (viewFindChildViewById4 != null) {
            LinearLayout linearLayout2 = (LinearLayout) viewInflate2;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
            PopupWindow popupWindow2 = lectorPdfListaActivity.createPopup(linearLayout2);
            // The search-file row maps to code 3 and the new-note row to code 4 in
            // LectorPopupListener.
            viewFindChildViewById3.setOnClickListener(
                new LectorPopupListener(popupWindow2, lectorPdfListaActivity, 3));
            viewFindChildViewById4.setOnClickListener(
                new LectorPopupListener(popupWindow2, lectorPdfListaActivity, 4));
            LectorBinding lectorBinding2 = lectorPdfListaActivity.binding;
            if (lectorBinding2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            View view2 = lectorBinding2.fabNotaEnBlanco;
            // Measuring with unspecified specs gives the popup's natural size before it is shown,
            // which the placement below needs.
            linearLayout2.measure(0, 0);
            float f = lectorPdfListaActivity.getResources().getDisplayMetrics().density;
            int i9 = (int) (8 * f);
            int[] iArr = new int[2];
            view2.getLocationOnScreen(iArr);
            int i10 = iArr[0];
            // Places the popup above the floating button, right edges aligned, with an 8 dp gap.
            // With density 2, the button at (900, 1600) and 112 px wide, and a 400×300 popup: x =
            // 900 + 112 − 400 = 612 and y = 1600 − 300 − 16 = 1284.
            popupWindow2.showAtLocation(
                view2, 0, (view2.getWidth() + i10) - linearLayout2.getMeasuredWidth(), iArr[1] - linearLayout2.getMeasuredHeight() - i9);
            return;
          }
          i7 = i8;
        }
        String resourceName2 = viewInflate2.getResources().getResourceName(i7);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
      case 3:
        int i11 = LectorPdfListaActivity.INITIAL_MODE;
        Intrinsics.checkNotNullParameter(lectorPdfListaActivity, "this$0");
        LectorBinding lectorBinding3 = lectorPdfListaActivity.binding;
        if (lectorBinding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        View view3 = lectorBinding3.tilBuscarPdf;
        // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE becomes GONE.
        if (view3.getVisibility() != View.VISIBLE) {
          i = View.VISIBLE;
        }
        view3.setVisibility(i);
        return;
      case 4:
        int i12 = LectorPdfListaActivity.INITIAL_MODE;
        View viewInflate3 =
            lectorPdfListaActivity
                .getLayoutInflater()
                .inflate(R.layout.layout_menu_mas_lector_lista, null, false);
        // Rows are checked in the order date, name, select, and i13 ends on the first one not
        // found.
        int i13 = R.id.rowOrdenarFechaPdf;
        View viewFindChildViewById5 =
            ViewBindings.findChildViewById(viewInflate3, R.id.rowOrdenarFechaPdf);
        if (viewFindChildViewById5 != null) {
          int i14 = R.id.rowOrdenarNombrePdf;
          View viewFindChildViewById6 =
              ViewBindings.findChildViewById(viewInflate3, R.id.rowOrdenarNombrePdf);
          if (viewFindChildViewById6 != null) {
            int i15 = R.id.rowSeleccionarPdf;
            View viewFindChildViewById7 =
                ViewBindings.findChildViewById(viewInflate3, R.id.rowSeleccionarPdf);
            if (viewFindChildViewById7 != null) {
              LinearLayout linearLayout3 = (LinearLayout) viewInflate3;
              Intrinsics.checkNotNullExpressionValue(linearLayout3, "getRoot(...)");
              PopupWindow popupWindow3 = lectorPdfListaActivity.createPopup(linearLayout3);
              // The select row maps to code 0, sort-by-name to 1 and sort-by-date to 2.
              viewFindChildViewById7.setOnClickListener(
                  new LectorPopupListener(popupWindow3, lectorPdfListaActivity, 0));
              viewFindChildViewById6.setOnClickListener(
                  new LectorPopupListener(popupWindow3, lectorPdfListaActivity, 1));
              viewFindChildViewById5.setOnClickListener(
                  new LectorPopupListener(popupWindow3, lectorPdfListaActivity, 2));
              LectorBinding lectorBinding4 = lectorPdfListaActivity.binding;
              if (lectorBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
              }
              View anchorMas = lectorBinding4.btnInfoLectorPdf;
              int width = anchorMas.getWidth();
              linearLayout3.measure(0, 0);
              // An x offset of anchor width minus popup width lines the popup's right edge up with
              // the button's. A 48 px button and a 200 px popup give an offset of −152.
              popupWindow3.showAsDropDown(anchorMas, width - linearLayout3.getMeasuredWidth(), 8);
              return;
            }
            i13 = i15;
          } else {
            i13 = i14;
          }
        }
        String resourceName3 = viewInflate3.getResources().getResourceName(i13);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
      case 5:
        int i16 = LectorPdfListaActivity.INITIAL_MODE;
        Intrinsics.checkNotNullParameter(lectorPdfListaActivity, "this$0");
        // Only leaves selection mode; nothing is deleted or shared.
        lectorPdfListaActivity.setSelectionMode(false);
        return;
      case 6:
        int i17 = LectorPdfListaActivity.INITIAL_MODE;
        DocumentListAdapter documentListAdapter = lectorPdfListaActivity.adapter;
        if (documentListAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        List selectedItems = documentListAdapter.getSelectedItems();
        // An empty selection only shows a short toast and keeps selection mode on.
        if (((ArrayList) selectedItems).isEmpty()) {
          Toast.makeText(lectorPdfListaActivity, "Selecciona al menos un PDF", Toast.LENGTH_SHORT).show();
          return;
        } else {
          // Selection mode is left only after a non-empty selection has been handed to
          // moveToTrash.
          lectorPdfListaActivity.moveToTrash(selectedItems);
          lectorPdfListaActivity.setSelectionMode(false);
          return;
        }
      // Every code above 6 or below 0 lands here and shares the selection. Unlike the trash path,
      // selection mode stays on afterwards.
      default:
        int i18 = LectorPdfListaActivity.INITIAL_MODE;
        DocumentListAdapter documentListAdapter2 = lectorPdfListaActivity.adapter;
        if (documentListAdapter2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
        List selectedItems2 = documentListAdapter2.getSelectedItems();
        if (((ArrayList) selectedItems2).isEmpty()) {
          Toast.makeText(lectorPdfListaActivity, "Selecciona al menos un PDF", Toast.LENGTH_SHORT).show();
          return;
        } else {
          lectorPdfListaActivity.shareDocuments(selectedItems2);
          return;
        }
    }
  }
}
