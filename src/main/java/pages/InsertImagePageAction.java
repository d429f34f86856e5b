/*
 * Pastes a picture into the page organizer's file as a new page and refreshes the screen. It runs
 * as a coroutine block whose scope and continuation arguments are not read.
 */
package pages;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.example.obbevo.OrganizadorPaginasActivity;

import java.io.IOException;

import app.ui2.ActivityUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The page organizer's paste: the copied page (a picture) goes in as a new page after the given
 * one, then the pages are loaded again. Launched on the screen's scope.
 */
public final class InsertImagePageAction implements Function2<Object, Object, Object> {
    public final OrganizadorPaginasActivity activity;
    public final int index;
    public final Bitmap bitmap;

    public InsertImagePageAction(OrganizadorPaginasActivity activity, int index, Bitmap bitmap, Continuation continuation) {
        this.activity = activity;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        activity.overlayCarga.show("Pegando hoja…");
        try {
            ActivityUtils.insertImagePage(activity.rutaArchivo, index, bitmap);
            activity.huboCambios = true;
        } catch (IOException e) {
            Toast.makeText(activity, "No se pudo pegar la hoja", Toast.LENGTH_SHORT).show();
        }
        activity.cancelSelection();
        activity.loadPages();
        return Unit.INSTANCE;
    }
}
