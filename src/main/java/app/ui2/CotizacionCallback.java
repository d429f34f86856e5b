/*
 * Runs one of five behaviors for a CotizacionFragment, chosen by the kind fixed at construction.
 * Kind 0 turns a catalog index into a display label and returns that String. Kind 1 copies profile
 * fields and a logo into the fragment. Kind 2 reverse-geocodes a Location and, when a state is
 * found, asks for that state's prices, which it hands to a new kind 4 callback on the same
 * fragment. Kind 3 merges received quotes into the saved list by quoteId, and every other kind
 * fills the fragment's regional price map. All kinds but 0 return Unit, and every kind reads or
 * writes only fields of the shared fragment.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Base64;
import android.util.Log;

import com.example.obbevo.CotizacionFragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CotizacionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the branch that invoke runs: 0 to 3 have their own cases, and any other value falls to
     * the price-map branch.
     */
    public final int kind;
    public final CotizacionFragment fragment;

    /**
     * The 1 passed to the Lambda base is the arity, matching the single argument that invoke
     * takes.
     */
    public CotizacionCallback(CotizacionFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    // Etiqueta de un servicio del catálogo según su posición
                    int index = ((Number) o).intValue();
                    // The argument must be a valid index into conceptos, or get throws.
                    EditableConcept servicio = this.fragment.conceptos.get(index);
                    String tipo = servicio.serviceOnly ? "SOLO SERVICIO" : "SERVICIO + EQUIPO";
                    String nombre = servicio.name;
                    // For example, a service-only concept named "X" for which parseMetros returns
                    // null gives "X [SOLO SERVICIO]", and the " [POR METRO]" tag is added only
                    // when parseMetros finds a value.
                    return nombre + " [" + tipo + "]" + (CotizacionFragment.parseMetros(nombre) != null ? " [POR METRO]" : "");
                }
            case 1:
                {
                    // Datos del perfil del usuario
                    n8.a_2 snapshot = (n8.a_2) o;
                    Object nombreValue = snapshot.a("nombre").d();
                    String telefono = "";
                    String nombre;
                    // A missing field, or one whose toString is null, becomes "", so each setter
                    // always receives a non-null string.
                    if (nombreValue == null || (nombre = nombreValue.toString()) == null) {
                        nombre = "";
                    }
                    CotizacionFragment fragment = this.fragment;
                    fragment.setTecnicoNombre(nombre);
                    Object empresaValue = snapshot.a("nombreEmpresa").d();
                    String empresa;
                    if (empresaValue == null || (empresa = empresaValue.toString()) == null) {
                        empresa = "";
                    }
                    fragment.setTituloCotizacion(empresa);
                    Object emailValue = snapshot.a("email").d();
                    String email;
                    if (emailValue == null || (email = emailValue.toString()) == null) {
                        email = "";
                    }
                    fragment.setTecnicoCorreo(email);
                    Object telefonoValue = snapshot.a("telefono").d();
                    if (telefonoValue != null) {
                        String text = telefonoValue.toString();
                        if (text != null) {
                            telefono = text;
                        }
                    }
                    fragment.setTecnicoTelefono(telefono);
                    Object imageValue = snapshot.a("profileImageBase64").d();
                    String imageBase64;
                    if (imageValue != null) {
                        imageBase64 = imageValue.toString();
                    } else {
                        imageBase64 = null;
                    }
                    // An embedded image takes precedence, and an empty string counts as absent, so
                    // in that case the stored URL is tried instead.
                    if (imageBase64 != null && imageBase64.length() != 0) {
                        try {
                            // Flag 0 is Base64.DEFAULT. Malformed input throws, which the empty
                            // catch below swallows, leaving the current logo unchanged.
                            byte[] bytes = Base64.decode(imageBase64, 0);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            // decodeByteArray returns null for bytes that are not an image, and in
                            // that case the logo is not touched.
                            if (bitmap != null) {
                                fragment.setLogoBitmap(fragment.recortarCirculo(bitmap));
                            }
                        } catch (Exception e) {}
                    } else {
                        // Sin imagen embebida: se carga desde la URL guardada
                        Object urlValue = snapshot.a("profileImageUrl").d();
                        if (urlValue != null) {
                            String url = urlValue.toString();
                            // A missing or empty URL means no request is made, so the fragment
                            // keeps whatever logo it already had.
                            if (url != null && url.length() > 0) {
                                s4.h_2 builder = new s4.h_2(fragment.T());
                                builder.c = url;
                                builder.k = Boolean.FALSE;
                                s4.j request = builder.a();
                                nc.g0_2.u(androidx.lifecycle.a1_2.f(fragment), null,
                                        new androidx.lifecycle.o0_2(fragment, request, null, 12), 3);
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    // Ciudad y estado a partir de la ubicación actual
                    Location location = (Location) o;
                    CotizacionFragment fragment = this.fragment;
                    if (location != null) {
                        try {
                            // The lookup asks for at most one result, in Spanish with Mexican
                            // regional settings, and any failure lands in the catch that logs the
                            // error.
                            List<Address> fromLocation = new Geocoder(fragment.T(), new Locale("es", "MX"))
                                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            String adminArea = null;
                            Address address;
                            if (fromLocation != null) {
                                address = (Address) qb.h_2.I0(fromLocation);
                            } else {
                                address = null;
                            }
                            String locality;
                            // When the address has no locality, the sub-admin area is used as the
                            // city.
                            if (address == null || (locality = address.getLocality()) == null) {
                                if (address != null) {
                                    locality = address.getSubAdminArea();
                                } else {
                                    locality = null;
                                }
                            }
                            if (address != null) {
                                adminArea = address.getAdminArea();
                            }
                            // The city and state are joined with ", " into observaciones, which is
                            // then logged.
                            fragment.observaciones = (qb.h_2.N0(qb.g_2.b0(new String[]{locality, adminArea}), ", ", null, null,
                                    null, 62));
                            Log.d("OBBEVO_LOC", "Ubicación detectada: ".concat(fragment.observaciones));
                            // The state is stored and prices are requested only when the admin
                            // area has non-blank text.
                            if (adminArea != null && !StringsKt.isBlank(adminArea)) {
                                fragment.estadoDetectado = adminArea;
                                if (!StringsKt.isBlank(adminArea)) {
                                    Task task = CotizacionFragment.preciosPorEstado(adminArea).d();
                                    // The price result is handled by the default branch of this
                                    // class, through a new callback bound to the same fragment.
                                    CotizacionCallback callback = new CotizacionCallback(fragment, 4);
                                    task.addOnSuccessListener(new u.SuccessListener(callback, 24));
                                }
                            }
                        } catch (Exception e) {
                            Log.e("OBBEVO_LOC", "Error al obtener ciudad: " + e.getMessage(), e);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    // Agrega los conceptos recibidos que aún no están en la lista
                    n8.a_2 snapshot = (n8.a_2) o;
                    CotizacionFragment fragment = this.fragment;
                    // With no signed-in user, nothing is read or saved.
                    if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        // The snapshot is expected to hold a JSON array, stored as a single
                        // string.
                        String json = (String) snapshot.e(String.class);
                        if (json != null) {
                            try {
                                JSONArray array = new JSONArray(json);
                                // Each element at positions 0 up to the array length minus one is
                                // parsed into a SavedQuote. A parse failure aborts the whole batch
                                // through the catch, before anything is saved.
                                kotlin.ranges.IntProgression indices = nd.d_2.Q(0, array.length());
                                ArrayList nuevos = new ArrayList<>(qb.j.q0(indices, 10));
                                kotlin.collections.IntIterator iterator = indices.iterator();
                                while (iterator.hasNext()) {
                                    JSONObject jsonObject = array.getJSONObject(iterator.nextInt());
                                    nuevos.add(CotizacionFragment.parseCotizacion(jsonObject));
                                }
                                // A mutable copy of the saved list is made, so new quotes can be
                                // appended and checked against it.
                                ArrayList conceptos = qb.h_2.h1((Collection) fragment.cargarCotizacionesGuardadas());
                                int size = nuevos.size();
                                boolean agregado = false;
                                int index = 0;
                                // Each new quote is skipped when its quoteId already appears,
                                // including in quotes added earlier in this loop. For example,
                                // saved ids {A} and received {A, B, B} give {A, B}.
                                nextNuevo: while (index < size) {
                                    Object item = nuevos.get(index);
                                    index++;
                                    SavedQuote nuevo = (SavedQuote) item;
                                    if (!conceptos.isEmpty()) {
                                        int existingSize = conceptos.size();
                                        int j = 0;
                                        while (j < existingSize) {
                                            Object existing = conceptos.get(j);
                                            j++;
                                            if (Intrinsics.areEqual(((SavedQuote) existing).quoteId, nuevo.quoteId)) {
                                                continue nextNuevo;
                                            }
                                        }
                                    }
                                    conceptos.add(nuevo);
                                    agregado = true;
                                }
                                // The list is written back only when at least one quote was
                                // actually added.
                                if (agregado) {
                                    fragment.guardarListaCotizaciones(conceptos);
                                }
                            } catch (Exception e) {}
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Precios por región; cada valor tiene la forma "número|número|texto|texto"
                    n8.a_2 snapshot = (n8.a_2) o;
                    CotizacionFragment fragment = this.fragment;
                    // Prices are filled only while the fragment is added. Otherwise the snapshot
                    // is ignored.
                    boolean added = fragment.isAdded();
                    Map precios = fragment.preciosRegionales;
                    if (added) {
                        g1.n0_2 children = snapshot.c();
                        Iterator iterator = (Iterator) children.b;
                        while (iterator.hasNext()) {
                            a9.u_2 entry = (a9.u_2) iterator.next();
                            n8.d_2 reference = ((n8.a_2) children.c).b.j(entry.a.a);
                            a9.q_2 node = a9.q_2.d(entry.b);
                            // Each child key becomes the map key, and children without a key are
                            // skipped.
                            String key = reference.k();
                            if (key == null) {
                                continue;
                            }
                            String value = (String) w8.b_2.b(node.a.getValue(), String.class);
                            // Keys already present keep their first value, and values that are not
                            // strings are skipped.
                            if (value == null || precios.containsKey(key)) {
                                continue;
                            }
                            // For example, "120.5|80|m|Cable" gives ItemData(120.5, 80.0, "m",
                            // "Cable"). Parts beyond the fourth are ignored, fewer than four parts
                            // skip the entry, and a non-numeric first or second part throws, which
                            // skips that entry quietly.
                            List parts = StringsKt.split(value, new String[]{"|"}, false, 0);
                            if (parts.size() >= 4) {
                                try {
                                    precios.put(key,
                                            new ItemData(Double.parseDouble((String) parts.get(0)),
                                            Double.parseDouble((String) parts.get(1)), (String) parts.get(2),
                                            (String) parts.get(3)));
                                } catch (Exception e) {}
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
