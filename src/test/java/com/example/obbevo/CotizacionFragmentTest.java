/*
 * Robolectric tests for CotizacionFragment, reached from MainActivity's home card after a
 * technician signs in. idle advances the main looper by a second so delayed work also runs.
 * agregarConcepto fills the concept sheet by view id, while llenarHoja fills any sheet's fields by
 * their order in the layout. visible insists a view is shown with a real size before it is tapped.
 * The tests cover the logo fetched from a locally served profile photo, the total, PDF and
 * saved-quotes drawer, a stored list containing a malformed quote, and prices taken from a seeded
 * cloud cache under a shadowed geocoder.
 */
package com.example.obbevo;

import static com.example.obbevo.VisorPlanosDwgActivityTest.find;
import static com.example.obbevo.CalcFireCablingActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui2.AiProvider;
import app.ui2.CotizacionCallback;
import com.google.firebase.database.FirebaseDatabase;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import com.sun.net.httpserver.HttpServer;

import servers.LocalServers;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A concept added through its sheet counts (material + labour) × quantity in the live total, plus IVA when on;
 * a quote with a client and two concepts makes its PDF, is kept in the saved-quotes drawer and reopens from it;
 * prices come from the state's cloud cache; with no model behind the relays the fallback values are used, and a
 * model's prices are written to the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class CotizacionFragmentTest {

    private static void idle() {
        // idleFor a whole second, rather than idle, also runs messages posted with a delay of up
        // to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Frames as the screen would draw them (Robolectric draws none): the drawer slides while they run. */
    private static void cuadros(MainActivity activity) {
        // Thirty frames 20 ms apart give the drawer 600 ms of animation time, each step drawn onto
        // a 720 × 1280 canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * The walk is depth-first in child order, so EditTexts come out in layout order; llenarHoja
     * matches its values to fields by that position.
     */
    private static List<EditText> campos(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) campos(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static MainActivity abrirCotizacion() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.cardCrearCotizacion).performClick(); // home's quote card
        idle();
        // The check fails unless tapping the card navigated to the quote destination.
        assertEquals(R.id.cotizacionFragment, activity.getNavController().getCurrentDestination().getId());
        return activity;
    }

    private static void agregarConcepto(MainActivity activity, String nombre, String cantidad, String material, String manoObra) {
        activity.findViewById(R.id.btnAgregarConcepto).performClick();
        // The latest dialog is the concept sheet the button just opened.
        Dialog hoja = ShadowDialog.getLatestDialog();
        ((EditText) hoja.findViewById(R.id.etConceptoNombre)).setText(nombre);
        ((EditText) hoja.findViewById(R.id.etConceptoCantidad)).setText(cantidad);
        ((EditText) hoja.findViewById(R.id.etConceptoMaterial)).setText(material);
        ((EditText) hoja.findViewById(R.id.etConceptoManoObra)).setText(manoObra);
        // find looks up a view by its text inside the dialog's decor view.
        find(hoja.getWindow().getDecorView(), "Agregar concepto").performClick();
        idle();
    }

    /** Fills a sheet's fields in order and taps its "Guardar". */
    private static void llenarHoja(View fila, String... valores) {
        fila.performClick();
        idle();
        Dialog hoja = ShadowDialog.getLatestDialog();
        List<EditText> entradas = campos(hoja.getWindow().getDecorView(), new ArrayList<>());
        // Values are matched to fields by position. More values than fields throws, and fewer
        // leave the later fields untouched.
        for (int i = 0; i < valores.length; i++) entradas.get(i).setText(valores[i]);
        find(hoja.getWindow().getDecorView(), "Guardar").performClick();
        idle();
        // The check fails if tapping Guardar left the sheet open.
        assertFalse(hoja.isShowing());
    }

    private static View visible(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        // Requiring a shown view of non-zero size means the click goes to a view a user could
        // actually tap.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    @Test
    public void profilePhotoAtAnAddressBecomesTheRoundLogo() throws Exception {
        LoginFragmentTest.signInTechnician();
        HttpServer server = MainActivityTest.serveProfilePhoto();
        CotizacionFragment fragment = (CotizacionFragment) MainActivityTest.shownFragment(abrirCotizacion());
        // Polls for up to 500 × 20 ms, idling the main looper each time so that results posted
        // back are delivered.
        for (int wait = 0; wait < 500 && fragment.getLogoBitmap() == null; wait++) { // Coil fetches on its own threads
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server is stopped before the assertions, so it stops even when no logo arrived.
        server.stop(0);

        // the 60 × 40 photo, cut to its 40 × 40 circle
        assertEquals(40, fragment.getLogoBitmap().getWidth());
        assertEquals(40, fragment.getLogoBitmap().getHeight());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void quoteWithClientMakesPdfIsSavedAndReopensFromTheDrawer() throws Exception {
        LoginFragmentTest.signInTechnician();
        MainActivity activity = abrirCotizacion();
        // The three values fill the client sheet's name, address and email fields in that order,
        // as the two summary lines below show.
        llenarHoja(visible(activity, R.id.filaCliente), "Ferretería Sol", "Av. Juárez 10", "compras@sol.example");
        assertEquals("Ferretería Sol", text(activity, R.id.tvResumenCliente));
        assertEquals("Av. Juárez 10 · compras@sol.example", text(activity, R.id.tvResumenClienteDetalle));
        agregarConcepto(activity, "Cable UTP", "2", "100", "50");
        agregarConcepto(activity, "Cámara IP", "1", "900", "300");
        CompoundButton iva = activity.findViewById(R.id.switchIncluirIva);
        // IVA is switched off first so the bare sum can be checked before the tax is added.
        iva.setChecked(false);
        assertEquals("$1,500.00", text(activity, R.id.tvTotalGeneralVivo)); // (100 + 50) × 2 + (900 + 300) × 1
        iva.setChecked(true);
        assertEquals("$1,740.00", text(activity, R.id.tvTotalGeneralVivo)); // 1500 × 1.16

        visible(activity, R.id.btnGenerarPDF).performClick();
        idle();
        // Exactly one file under files/cotizaciones shows that one tap wrote one PDF.
        File[] pdfs = new File(activity.getFilesDir(), "cotizaciones").listFiles();
        assertEquals(1, pdfs.length);
        // The file name joins the client name with an underscore in place of its space, followed
        // by a suffix.
        assertTrue(pdfs[0].getName().startsWith("Cotizacion_Ferretería_Sol_"));
        try (PDDocument pdf = PDDocument.load(pdfs[0])) {
            assertEquals(1, pdf.getNumberOfPages());
        }
        assertNotNull(shadowOf(activity).getNextStartedActivity()); // the share chooser

        // The saved-quotes drawer: the quote is kept there; "Nueva" clears the form.
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.panelCotizaciones).getParent();
        visible(activity, R.id.btnMenuCotizacion).performClick();
        cuadros(activity);
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.panelCotizaciones)));
        LinearLayout lista = activity.findViewById(R.id.llListaCotizaciones);
        // The quote that was just turned into a PDF is the drawer's only row.
        assertEquals(1, lista.getChildCount());
        visible(activity, R.id.btnNuevaCotizacion).performClick();
        cuadros(activity);
        assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.panelCotizaciones)));
        // "Nueva" brings the client row back to its placeholder text and the total back to zero.
        assertEquals("Agregar cliente", text(activity, R.id.tvResumenCliente));
        assertEquals("$0.00", text(activity, R.id.tvTotalGeneralVivo));

        visible(activity, R.id.btnMenuCotizacion).performClick();
        cuadros(activity);
        // find returns the row's text view, and its grandparent is the view that takes the click.
        View fila = find(lista, "Ferretería Sol");
        assertTrue(fila.isShown() && fila.getWidth() > 0);
        ((View) fila.getParent().getParent()).performClick();
        idle();
        assertEquals("Ferretería Sol", text(activity, R.id.tvResumenCliente));
        // Reopening restores both concepts along with the client.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.containerConceptos)).getChildCount());
    }

    @Test
    public void oneMalformedSavedQuoteLeavesTheOthersListed() {
        LoginFragmentTest.signInTechnician();
        // The second stored quote lists a number where a concept object is expected; that entry is
        // the malformed one.
        RuntimeEnvironment.getApplication().getSharedPreferences("Cotizaciones", 0).edit().putString("cotizaciones_json",
                "[{\"id\":\"q1\",\"titulo\":\"Cliente Uno\",\"fecha\":1,\"conceptos\":[]},"
                        + "{\"id\":\"q2\",\"titulo\":\"Cliente Dos\",\"fecha\":2,\"conceptos\":[7]}]").commit();
        MainActivity activity = abrirCotizacion();
        llenarHoja(visible(activity, R.id.filaCliente), "Ferretería Sol", "Av. Juárez 10", "compras@sol.example");

        visible(activity, R.id.btnMenuCotizacion).performClick();
        cuadros(activity);
        LinearLayout lista = activity.findViewById(R.id.llListaCotizaciones);
        // The valid stored quote is still listed despite its malformed neighbour.
        assertNotNull(find(lista, "Cliente Uno"));
        // The client filled into the current form is listed alongside it.
        assertNotNull(find(lista, "Ferretería Sol"));
    }

    /** The device's geocoder: every place is in Guadalajara, Jalisco. */
    @Implements(Geocoder.class)
    public static class GeocoderJalisco {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address direccion = new Address(new Locale("es", "MX"));
            direccion.setLocality("Guadalajara");
            direccion.setAdminArea("Jalisco");
            return List.of(direccion);
        }
    }

    @Test
    @Config(shadows = GeocoderJalisco.class)
    public void pricesComeFromAndGoToTheStateCloudCache() throws Exception {
        // The state's cloud cache holds one concept; the other goes to the AI: the Groq relay has no model and
        // Gemini none either, so the fallback values are used; a model's answer is written to the state's cache.
        FirebaseDatabase.getInstance().getReference("cache_precios_ia").child("jalisco")
                .child("cable utp cat6 exterior").setValue("18.0|12.0|Precio por metro lineal.|Cat6");
        // The local servers are started before the screen opens, so they are up when the AI button
        // is tapped.
        LocalServers.start(new File(RuntimeEnvironment.getApplication().getCacheDir(), "apks"));
        LoginFragmentTest.signInTechnician();
        MainActivity activity = abrirCotizacion();
        // No Play services here: the last location is handed over as the fused client's listener would.
        CotizacionFragment fragment = (CotizacionFragment) MainActivityTest.shownFragment(activity);
        // The location carries no coordinates; the shadowed geocoder answers Jalisco whatever they
        // are.
        new CotizacionCallback(fragment, 2).invoke(new Location("fused"));
        idle();

        llenarHoja(visible(activity, R.id.filaAlcance), "Cableado y cámaras de un local", "3 días hábiles");
        assertEquals("Cableado y cámaras de un local", text(activity, R.id.tvResumenAlcance));
        // Material and labour are left empty so that their prices must come from the cache or from
        // the AI.
        agregarConcepto(activity, "Cable UTP cat6 exterior", "1", "", "");
        agregarConcepto(activity, "Camara IP domo 4MP", "1", "", "");
        visible(activity, R.id.btnGenerarIA).performClick();
        String respaldo = "\u26a0\ufe0f Formato inesperado de IA, usando valores de respaldo";
        // Polls for up to 500 × 10 ms until the fallback toast appears.
        for (int i = 0; i < 500 && !respaldo.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(respaldo, ShadowToast.getTextOfLatestToast());
        // The first concept's name, lowercased, matches the seeded key, so its price comes from
        // the cache rather than from the fallback.
        assertEquals("18", fragment.conceptos.get(0).productPrice); // from the state's cache
        // The answer is applied directly for concept index 1 as one pipe-separated line. The
        // cached value drops the name and stores 950 and 450 as 950.0 and 450.0, followed by the
        // two text fields.
        fragment.aplicarRespuestaIA(new ArrayList<>(List.of(1)), "Camara IP domo 4MP | 950 | 450 | Altura 3m | 1080p", AiProvider.GROQ);
        assertEquals("950.0|450.0|Altura 3m|1080p", FirebaseDatabase.getInstance().getReference("cache_precios_ia")
                .child("jalisco").child("camara ip domo 4mp").get().getResult().getValue());
    }
}
