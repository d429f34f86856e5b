/*
 * Turns a list of entered work concepts into a consolidated materials list, and stores these lists
 * as named projects. Each entered row is a MaterialItem held in items and shown by the adapter.
 * computeMaterials derives accessory parts for a row as name and quantity pairs. addContribution
 * adds those parts to catalog under the key from normalizeConcept and records them on the row, so
 * releaseContributions can later subtract exactly the same amounts. Projects are serialized to
 * JSON by saveProjects and read back by loadProjects and parseProject. The same text goes to local
 * preferences and, when a signed-in reference exists, to its "data" child. drawTableHeader and
 * shareFile serve the PDF export.
 */
package com.example.obbevo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import b0.e_2;

import app.ui2.ActivityUtils;
import app.ui2.CuantificadorCallback;
import app.ui2.ExportClickListener;
import app.ui2.ItemAdapter;
import app.ui2.TextMapper;
import app.ui2.LongClickHandler;
import app.ui2.MaterialFinal;
import app.ui2.MaterialItem;
import app.ui2.SavedProject;
import app.ui2.SortComparator;
import app.ui2.ViewClickAction;

import app.ui3.CuantificadorBinding;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import h.i;

import u3.HashUtils;

import j8.l_2;

import listeners.SuccessListenerAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import n8.f_2;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;

public final class CuantificadorActivity extends i {
    public static final int DEFAULT_INDEX = 0;

    public CuantificadorBinding binding;
    /**
     * Rows backing the RecyclerView adapter; onCreate seeds it with one blank MaterialItem, and
     * saveCurrentProject drops blank entry rows before saving.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Running material totals keyed by normalizeConcept text, in insertion order; addToCatalog
     * adds to an entry and releaseContributions subtracts from it, so both must derive keys the
     * same way or totals drift.
     */
    public final LinkedHashMap catalog = new LinkedHashMap();
    /**
     * Plural to singular table used by normalizeConcept so that, for example, "tubos" and "tubo"
     * end up under one catalog key.
     */
    public final Map synonyms;
    /**
     * Tokens normalizeConcept drops entirely; they are compared as whole lowercase tokens after
     * splitting, so "de" is removed but "desde" is kept.
     */
    public final Set stopWords;
    public ItemAdapter adapter;

    public CuantificadorActivity() {
        // Plural forms mapped to their singular so concepts group together
        LinkedHashMap map = new LinkedHashMap();
        map.put("pijas", "pija");
        map.put("taquetes", "taquete");
        map.put("tuercas", "tuerca");
        map.put("rondanas", "rondana");
        map.put("tubos", "tubo");
        map.put("cables", "cable");
        map.put("tapas", "tapa");
        map.put("sobretapas", "sobretapa");
        map.put("coples", "cople");
        map.put("abrazaderas", "abrazadera");
        map.put("conectores", "conector");
        map.put("monitores", "monitor");
        map.put("conduletes", "condulet");
        map.put("canaletas", "canaleta");
        map.put("cajas", "caja");
        map.put("escalerillas", "escalerilla");
        map.put("charolas", "charola");
        map.put("cablofiles", "cablofil");
        map.put("charofiles", "charofil");
        map.put("codos", "codo");
        map.put("registros", "registro");
        map.put("clips", "clip");
        map.put("unicanales", "unicanal");
        map.put("grapas", "grapa");
        map.put("ménsulas", "ménsula");
        map.put("galvanizadas", "galvanizada");
        map.put("galvanizados", "galvanizado");
        map.put("rojos", "rojo");
        map.put("negras", "negra");
        map.put("ciegas", "ciega");
        map.put("brocas", "broca");
        map.put("automáticos", "automático");
        synonyms = map;
        stopWords = new LinkedHashSet(Arrays.asList("de", "del", "la", "el", "los", "las", "para", "con"));
    }

    /**
     * Requires every listed view; the lookups are nested so that missingId always holds the id of
     * the first one that came back null, which the throw at the end names. On success it wires the
     * adapter, requests saved projects when a user reference exists, and attaches the four export
     * and menu listeners, then returns before reaching the throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_cuantificador, null, false);
        int missingId = R.id.atrapaFocoCuantificador;
        View atrapaFoco = e_2.z(view, R.id.atrapaFocoCuantificador);
        if (atrapaFoco != null) {
            missingId = R.id.btnGenerarExcelCuant;
            LinearLayout btnGenerarExcel = (LinearLayout) e_2.z(view, R.id.btnGenerarExcelCuant);
            if (btnGenerarExcel != null) {
                missingId = R.id.btnGenerarPdfCuant;
                LinearLayout btnGenerarPdf = (LinearLayout) e_2.z(view, R.id.btnGenerarPdfCuant);
                if (btnGenerarPdf != null) {
                    missingId = R.id.btnMenuCuantificador;
                    MaterialButton btnMenu = (MaterialButton) e_2.z(view, R.id.btnMenuCuantificador);
                    if (btnMenu != null) {
                        missingId = R.id.btnNuevoCuantificador;
                        TextView btnNuevo = (TextView) e_2.z(view, R.id.btnNuevoCuantificador);
                        if (btnNuevo != null) {
                            // The inflated root itself is cast, so the layout root must be a
                            // DrawerLayout; it is passed twice to the binding, as root and as
                            // drawer.
                            DrawerLayout drawerLayout = (DrawerLayout) view;
                            missingId = R.id.etTituloProyecto;
                            TextInputEditText etTitulo = (TextInputEditText) e_2.z(view, R.id.etTituloProyecto);
                            if (etTitulo != null) {
                                missingId = R.id.layoutBotonesExport;
                                if ((LinearLayout) e_2.z(view, R.id.layoutBotonesExport) != null) {
                                    missingId = R.id.llListaProyectos;
                                    LinearLayout llListaProyectos = (LinearLayout) e_2.z(view, R.id.llListaProyectos);
                                    if (llListaProyectos != null) {
                                        missingId = R.id.rvCuantificador;
                                        RecyclerView rvCuantificador = (RecyclerView) e_2.z(view, R.id.rvCuantificador);
                                        if (rvCuantificador != null) {
                                            binding = new CuantificadorBinding(drawerLayout, atrapaFoco, btnGenerarExcel,
                                                    btnGenerarPdf, btnMenu, btnNuevo, drawerLayout, etTitulo,
                                                    llListaProyectos, rvCuantificador);
                                            setContentView(drawerLayout);
                                            ActivityUtils.setupEdgeToEdge(this);

                                            // Starts the list with one empty row so the user has
                                            // an input line; saveCurrentProject later filters such
                                            // rows out if left untouched.
                                            items.add(new MaterialItem());
                                            adapter = new ItemAdapter(items, new CuantificadorCallback(this, 0),
                                                    new CuantificadorCallback(this, 1), new TextMapper(this));
                                            ((RecyclerView) binding.rvCuantificador).setLayoutManager(new LinearLayoutManager(this));
                                            RecyclerView recyclerView2 = (RecyclerView) binding.rvCuantificador;
                                            recyclerView2.setAdapter(adapter);
                                            // Remote loading is skipped when no user reference is
                                            // available; the result is handled asynchronously
                                            // through the success listener, after onCreate has
                                            // returned.
                                            n8.d_2 ref = getProjectsReference();
                                            if (ref != null) {
                                                Task task = ref.j("data").d();
                                                task.addOnSuccessListener(new SuccessListenerAdapter(new CuantificadorCallback(this, 2), 25));
                                            }

                                            ((LinearLayout) binding.btnGenerarPdfCuant).setOnClickListener(new ExportClickListener(this, 0));
                                            ((LinearLayout) binding.btnGenerarExcelCuant).setOnClickListener(new ExportClickListener(this, 1));
                                            ((MaterialButton) binding.btnMenuCuantificador).setOnClickListener(new ExportClickListener(this, 2));
                                            binding.btnNuevoCuantificador.setOnClickListener(new ExportClickListener(this, 3));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the nested checks failed; the resource name makes the exception
        // message point to the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Closes the soft keyboard of the field that has focus, before an export or a reset. */
    public final void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing is done.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Writes the whole project list as one JSON array, replacing whatever was stored before. The
     * field names here must match those parseProject reads, and any field added to MaterialItem
     * needs an entry in both places.
     */
    public final void saveProjects(ArrayList projects) {
        try {
            JSONArray jSONArray = new JSONArray();
            for (Object obj : projects) {
                SavedProject project = (SavedProject) obj;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("titulo", project.title);
                jSONObject.put("fecha", project.date);
                JSONArray jSONArray2 = new JSONArray();
                for (Object obj2 : project.items) {
                    MaterialItem item = (MaterialItem) obj2;
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("concepto", item.concept);
                    jSONObject2.put("cantidad", item.quantity);
                    jSONObject2.put("categoria", item.category);
                    jSONObject2.put("esBloqueEntrada", item.isEntryBlock);
                    jSONObject2.put("despieceInfo", item.breakdownInfo);
                    jSONObject2.put("unidad", item.unit);
                    jSONObject2.put("tipoAbrazadera", item.clampType);
                    jSONObject2.put("tipoTapa", item.coverType);
                    jSONObject2.put("tipoConector", item.connectorType);
                    jSONObject2.put("tipoSoporteCharola", item.trayHangerType);
                    jSONObject2.put("tipoUnionCharola", item.trayJoinType);
                    jSONObject2.put("generarAutomatico", item.autoGenerate);
                    JSONObject jSONObject3 = new JSONObject();
                    // Contributions are written as an object of name to double, so integer amounts
                    // come back as doubles through getDouble in parseProject.
                    for (Object obj3 : item.contributions.entrySet()) {
                        Map.Entry entry = (Map.Entry) obj3;
                        jSONObject3.put((String) entry.getKey(), ((Number) entry.getValue()).doubleValue());
                    }
                    jSONObject2.put("contribuciones", jSONObject3);
                    jSONArray2.put(jSONObject2);
                }
                jSONObject.put("items", jSONArray2);
                jSONArray.put(jSONObject);
            }
            // apply() queues the preference write without blocking the UI thread; loadProjects
            // reads the same file name and key.
            SharedPreferences.Editor editor = ActivityUtils.getPreferences(this, "Cuantificaciones").edit();
            editor.putString("proyectos_json", jSONArray.toString());
            editor.apply();
            // The same JSON text is handed to the "data" child of the user reference, which is
            // what onCreate reads back at start.
            n8.d_2 ref = getProjectsReference();
            if (ref != null) {
                ref.j("data").m(jSONArray.toString());
            }
        } catch (Throwable thrown) {
            // Any JSON failure is rethrown unchanged and unchecked rather than being swallowed.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Saves the current rows under the title in the title field, and does nothing when the title
     * is empty. A project whose title matches ignoring case is replaced in place, keeping its
     * position; otherwise the new project is appended. The stored date is the current time in
     * milliseconds.
     */
    public final void saveCurrentProject() {
        String title = HashUtils.textOf((TextInputEditText) binding.etTituloProyecto);
        if (title.length() == 0) {
            return;
        }
        // Skip empty entry rows
        ArrayList arrayList = new ArrayList();
        for (Object obj : items) {
            MaterialItem materialItem = (MaterialItem) obj;
            // A row is kept unless it is an entry block with an empty concept and zero quantity,
            // for example the blank row added in onCreate.
            if (!materialItem.isEntryBlock || materialItem.concept.length() != 0 || materialItem.quantity != 0.0d) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        for (Object obj2 : arrayList) {
            MaterialItem materialItem2 = (MaterialItem) obj2;
            // copyItem also copies the contributions map, so later edits to the live rows do not
            // change the saved project.
            arrayList2.add(copyItem(materialItem2));
        }
        ArrayList current = new ArrayList(loadProjects());
        int existingIndex = -1;
        // Stops at the first match, so if stored data already holds two titles differing only in
        // case, only the earlier one is replaced.
        for (int position = 0; position < current.size(); position++) {
            if (((SavedProject) current.get(position)).title.equalsIgnoreCase(title)) {
                existingIndex = position;
                break;
            }
        }

        SavedProject nuevo = new SavedProject(title, System.currentTimeMillis(), arrayList2);
        if (existingIndex != -1) {
            current.set(existingIndex, nuevo);
        } else {
            current.add(nuevo);
        }
        saveProjects(current);
    }

    /**
     * Builds the grouping key for a material name. For example, "Tubos de 3/4\" x 3 m" is
     * lowercased and trimmed, loses the quote to become "tubos de 3/4 x 3 m", and is joined to
     * "tubos de 3/4x3 m". It then splits into tubos, de, 3/4x3 and m, drops "de", and maps "tubos"
     * to "tubo". Sorting gives "3/4x3 m tubo". Because of the sort, word order in the input never
     * changes the key.
     */
    public final String normalizeConcept(String s) {
        String lower = s.toLowerCase(Locale.ROOT);
        lower = trimWhitespace(lower);
        lower = lower.replace("\"", "");
        // Removes the spaces around an x between digits so that "3/4 x 3" and "3/4x3" give the
        // same token.
        String joined = Pattern.compile("(\\d)\\s*x\\s*(\\d)").matcher(lower).replaceAll("$1x$2");
        List parts;
        Matcher matcher = Pattern.compile("\\s+").matcher(joined);
        if (matcher.find()) {
            ArrayList pieces = new ArrayList(10);
            int length = 0;
            do {
                pieces.add(joined.subSequence(length, matcher.start()).toString());
                length = matcher.end();
            } while (matcher.find());
            pieces.add(joined.subSequence(length, joined.length()).toString());
            parts = pieces;
        } else {
            parts = Collections.singletonList(joined);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : parts) {
            String str = (String) obj;
            // Blank pieces can appear when the text is empty, and they are dropped together with
            // stop words.
            if (!isBlank(str) && !stopWords.contains(str)) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(arrayList2.size());
        for (Object obj2 : arrayList2) {
            String str2 = (String) obj2;
            String str3 = (String) synonyms.get(str2);
            arrayList3.add(str3 != null ? str3 : str2);
        }
        // Word order does not matter for the key
        Collections.sort(arrayList3);
        return TextUtils.join(" ", arrayList3);
    }

    /**
     * Rebuilds the project list from stored data on each call, removing old cards first so
     * repeated calls do not duplicate them. Each card shows the title and a line with its item
     * count and formatted date. The click and long-click handlers receive that card's
     * SavedProject. When no projects are stored, a centered empty-state message is shown instead.
     */
    public final void renderProjects() {
        ((LinearLayout) binding.llListaProyectos).removeAllViews();
        ArrayList proyectos = new ArrayList(loadProjects());
        Collections.sort(proyectos, new SortComparator(7));
        // A project saved without a date parses with fecha 0 and so displays as the epoch start in
        // the device time zone.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "MX"));
        for (Object obj : proyectos) {
            final SavedProject savedProject = (SavedProject) obj;

            LinearLayout llContent = new LinearLayout(this);
            llContent.setOrientation(1);
            // Padding and margins here are raw pixels, not dp, so card spacing differs with screen
            // density.
            llContent.setPadding(28, 20, 28, 20);
            llContent.setBackgroundResource(com.example.obbevo.R.drawable.bg_card_trabajo_vidrio);
            llContent.setClickable(true);
            llContent.setFocusable(true);

            LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(-1, -2);
            llLp.bottomMargin = 20;
            llContent.setLayoutParams(llLp);

            TextView titleTv = new TextView(this);
            titleTv.setText(savedProject.title);
            titleTv.setTextColor(Color.parseColor("#FFFFFF"));
            titleTv.setTextSize(13.0f);
            titleTv.setTypeface(titleTv.getTypeface(), 1);

            TextView dateTv = new TextView(this);
            // The count includes every saved row, for example "3 concepto(s) · 05/02/2024 14:30"
            // for three rows.
            dateTv.setText(savedProject.items.size() + " concepto(s) · " + sdf.format(new Date(savedProject.date)));
            dateTv.setTextColor(Color.parseColor("#8E8E93"));
            dateTv.setTextSize(10.5f);

            llContent.addView(titleTv);
            llContent.addView(dateTv);

            llContent.setOnClickListener(new ViewClickAction(8, this, savedProject));
            llContent.setOnLongClickListener(new LongClickHandler(3, this, savedProject));

            ((LinearLayout) binding.llListaProyectos).addView(llContent);

        }
        // Checked after the loop, so the empty-state view is added only when no card was added.
        if (proyectos.isEmpty()) {

            LinearLayout llVacio = new LinearLayout(this);
            llVacio.setOrientation(1);
            llVacio.setGravity(17);
            llVacio.setPadding(0, 40, 0, 0);

            TextView vacioTv = new TextView(this);
            vacioTv.setText("📂");
            vacioTv.setTextSize(36.0f);
            vacioTv.setGravity(17);
            vacioTv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

            TextView vacioTitle = new TextView(this);
            vacioTitle.setText("Aún no tienes proyectos");
            vacioTitle.setTextColor(Color.parseColor("#D5D5D8"));
            vacioTitle.setTextSize(13.0f);
            vacioTitle.setGravity(17);
            vacioTitle.setTypeface(vacioTitle.getTypeface(), 1);
            LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(-1, -2);
            tLp.topMargin = 24;
            vacioTitle.setLayoutParams(tLp);

            TextView vacioSub = new TextView(this);
            vacioSub.setText("Se guardarán aquí cada vez que empieces uno nuevo.");
            vacioSub.setTextColor(Color.parseColor("#5A5A5E"));
            vacioSub.setTextSize(11.0f);
            vacioSub.setGravity(17);
            LinearLayout.LayoutParams sLp = new LinearLayout.LayoutParams(-1, -2);
            sLp.topMargin = 8;
            vacioSub.setLayoutParams(sLp);

            llVacio.addView(vacioTv);
            llVacio.addView(vacioTitle);
            llVacio.addView(vacioSub);

            ((LinearLayout) binding.llListaProyectos).addView(llVacio);
        }
    }

    /**
     * Rebuilds one SavedProject from the JSON written by saveProjects. Missing fields take the
     * defaults given here, for example unit "Pza", category 3 and autoGenerate true. A missing
     * "items" array gives a project with no rows, while an element that is not an object throws
     * and is rethrown unchanged.
     */
    public static SavedProject parseProject(JSONObject jSONObject) {
        try {
            JSONArray jSONArray = jSONObject.optJSONArray("items");
            if (jSONArray == null) {
                jSONArray = new JSONArray();
            }
            int length = jSONArray.length();

            ArrayList arrayList = new ArrayList(length);
            for (int index = 0; index < length; index++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(index);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                JSONObject jSONObjectOptJSONObject = jSONObject2.optJSONObject("contribuciones");
                if (jSONObjectOptJSONObject != null) {
                    Iterator<String> itKeys = jSONObjectOptJSONObject.keys();
                    if (itKeys != null) {
                        while (itKeys.hasNext()) {
                            final String next = itKeys.next();
                            // getDouble throws when a contribution value is not numeric, which
                            // fails the whole parse.
                            linkedHashMap.put(next, Double.valueOf(jSONObjectOptJSONObject.getDouble(next)));
                        }
                    }
                }
                arrayList.add(new MaterialItem(jSONObject2.optString("concepto", ""), jSONObject2.optDouble("cantidad", 0.0d), jSONObject2.optInt("categoria", 3), jSONObject2.optBoolean("esBloqueEntrada", false), jSONObject2.optString("despieceInfo", ""), jSONObject2.optString("unidad", "Pza"), jSONObject2.optString("tipoAbrazadera", "omega"), jSONObject2.optString("tipoTapa", "ciega"), jSONObject2.optString("tipoConector", "galvanizado"), jSONObject2.optString("tipoSoporteCharola", "techo"), jSONObject2.optString("tipoUnionCharola", "rapida"), jSONObject2.optBoolean("generarAutomatico", true), linkedHashMap));
            }
            return new SavedProject(jSONObject.optString("titulo", ""), jSONObject.optLong("fecha", 0L), arrayList);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the stored projects in stored order. When nothing is stored yet, or any project
     * fails to parse, it returns an empty immutable list, so callers that modify the result first
     * copy it into an ArrayList, as saveCurrentProject and renderProjects do.
     */
    public final List loadProjects() {
        String string = ActivityUtils.getPreferences(this, "Cuantificaciones").getString("proyectos_json", null);
        if (string != null) {
            try {

                // A parse error in any one project discards all of them, because the single catch
                // sits around the whole loop.
                JSONArray jSONArray = new JSONArray(string);
                int length = jSONArray.length();

                ArrayList arrayList = new ArrayList(length);
                for (int index = 0; index < length; index++) {
                    arrayList.add(parseProject(jSONArray.getJSONObject(index)));
                }
                return arrayList;
            } catch (Exception unused) {
            }
        }

        return Collections.emptyList();
    }

    /**
     * Returns null when there is no current user object or its id is null, and otherwise a
     * reference under "usuarios", then the id, then "cuantificaciones_guardadas"; callers check
     * for null before use.
     */
    public static n8.d_2 getProjectsReference() {
        l_2 user = FirebaseAuth.getInstance().f;
        if (user != null) {
            final String uid = ((k8.d_2) user).b.a;
            if (uid != null) {
                return f_2.d().e("usuarios").j(uid).j("cuantificaciones_guardadas");
            }
        }
        return null;
    }

    /**
     * Offers the file both to apps that can open it and to share targets in one chooser.
     */
    public final void shareFile(File file, String mimeType, String chooserTitle) {
        // The authority is the package name plus ".fileprovider"; FileProvider rejects files
        // outside the paths configured for that authority by throwing IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, mimeType);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, without which the receiving app cannot read
        // the content URI.
        intent.addFlags(1);

        List<ResolveInfo> queryIntentActivities = getPackageManager().queryIntentActivities(intent, 0);

        // One explicit viewer intent per app able to open the file
        ArrayList arrayList = new ArrayList(queryIntentActivities.size());
        for (ResolveInfo info : queryIntentActivities) {
            // Each copy keeps the data, type and read grant of the base intent and only adds an
            // explicit target component.
            Intent intent2 = new Intent(intent);
            ActivityInfo activityInfo = info.activityInfo;
            intent2.setClassName(activityInfo.packageName, activityInfo.name);
            arrayList.add(intent2);
        }
        Intent intent3 = new Intent("android.intent.action.SEND");
        intent3.setType(mimeType);
        intent3.putExtra("android.intent.extra.STREAM", uri);
        intent3.addFlags(1);
        Intent intentCreateChooser = Intent.createChooser(intent3, chooserTitle);
        Object[] array = arrayList.toArray(new Intent[0]);
        // The explicit viewer intents are listed in the chooser ahead of the share targets; with
        // none found, the array is empty and only sharing is offered.
        intentCreateChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) array);
        startActivity(intentCreateChooser);
    }

    /**
     * Undoes what addContribution recorded for this item by subtracting each amount from its
     * catalog entry. Entries that fall to about zero are removed, and the item's map is then
     * cleared. Releasing twice is harmless because the second call finds an empty map. An item's
     * previous contributions have to be released before new ones are added, or the catalog counts
     * them twice.
     */
    public final void releaseContributions(MaterialItem item) {
        Map contributions = item.contributions;
        for (Object obj : contributions.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            final String key = (String) entry.getKey();
            final double doubleValue = ((Number) entry.getValue()).doubleValue();
            // Stored names are already lowercased and trimmed, and normalizeConcept lowercases and
            // trims first, so this yields the same key addToCatalog used.
            String key2 = normalizeConcept(key);
            final MaterialFinal materialFinal = (MaterialFinal) catalog.get(key2);
            // The 1.0E-4 tolerance absorbs floating-point leftovers, for example when 0.1 plus 0.2
            // is added and later subtracted, so a total that should be zero is still removed.
            if (materialFinal != null && (materialFinal.quantity -= doubleValue) <= 1.0E-4d) {
                catalog.remove(key2);
            }
        }
        contributions.clear();
    }

    /**
     * Adds the quantity to the catalog entry for the normalized concept, creating the entry when
     * none exists. Category is 2 for names containing "cable" or "utp", 1 for any listed hardware
     * keyword, and 3 otherwise. The category is used only when the entry is created.
     */
    public final void addToCatalog(double quantity, String concepto, String unit, boolean autoGenerated) {
        String key = normalizeConcept(concepto);

        String str3 = concepto.toLowerCase(Locale.ROOT);
        String matNameOnly = trimWhitespace(str3);

        // The cable test runs first, so "Conector para cable" gets category 2 even though it also
        // contains "conector".
        int category = 3;
        if (matNameOnly.contains("cable") || matNameOnly.contains("utp")) {
            category = 2;
        } else {
            String[] keywords = {"tubo", "registro", "conector", "condulet", "tapa", "abrazadera", "cople", "monitor", "pija", "taquete", "charola", "cablofil", "charofil", "ménsula", "grapa", "escalerilla", "unicanal"};
            for (String keyword : keywords) {
                if (matNameOnly.contains(keyword)) {
                    category = 1;
                    break;
                }
            }
        }

        // Names that normalize alike share one entry and keep the first displayed name, for
        // example "Tubos de 3/4" and "3/4 tubo".
        MaterialFinal entrada = (MaterialFinal) catalog.get(key);
        if (entrada != null) {
            entrada.quantity += quantity;
            if (autoGenerated && !entrada.autoGenerated) {
                entrada.name = concepto;
                entrada.autoGenerated = true;
            }
        } else {
            catalog.put(key, new MaterialFinal(concepto, quantity, category, unit, autoGenerated));
        }
    }

    /**
     * Zero or negative quantities are ignored entirely, so they neither reach the catalog nor
     * appear in the item's record.
     */
    public final void addContribution(MaterialItem destination, String rawName, double quantity, String unit, boolean isEstimated) {
        if (quantity <= 0.0d) return;
        addToCatalog(quantity, rawName, unit, isEstimated);
        // Recorded under the lowercased, trimmed raw name; repeated names add up, so two calls of
        // 4 and 6 for one name store 10.
        String name = trimWhitespace(rawName.toLowerCase(Locale.ROOT));
        Map contributions = destination.contributions;
        Double currentContrib = (Double) contributions.get(name);
        if (currentContrib == null) currentContrib = 0.0;
        contributions.put(name, Double.valueOf(currentContrib + quantity));
    }

    /**
     * Derives accessory materials for one row from words in its concept, its quantity and unit,
     * and its selected types. Rows with autoGenerate off give an empty list. Each matching rule
     * block adds its own pairs, and several blocks can fire for one concept. Names are not merged
     * here, so the same name can appear more than once. Only positive quantities are kept, through
     * addMaterial.
     */
    public static List computeMaterials(MaterialItem item) {
        if (!item.autoGenerate) return Collections.emptyList();

        String c = item.concept;
        double qty = item.quantity;
        String un = item.unit;

        String conceptoLower = c.toLowerCase(Locale.ROOT);
        String diamMatch = "";
        // Takes the first number in the original concept, with an optional fraction and quote, for
        // example "3/4\"" from "Tubo conduit 3/4\"". It is empty when the concept has no digits,
        // which leaves names ending in a space.
        Matcher matcher = Pattern.compile("(\\d+(?:/\\d+)?\"?)").matcher(c);
        if (matcher.find()) {
            diamMatch = matcher.group();
        }
        boolean isPvc = conceptoLower.contains("pvc");

        ArrayList matResults = new ArrayList();

        if (conceptoLower.contains("tubo")) {
            // For "Pza" the count is two per piece; otherwise one per started 1.5 units. For
            // example, 10 m gives ceil(6.67) = 7 clamps, 4 couplings from ceil(10/3), and 14
            // screws and 14 anchors with omega clamps.
            double abrCount = "Pza".equals(un) ? (qty * 2.0) : Math.ceil(qty / 1.5);
            String abrType = "clip".equals(item.clampType) ? "Abrazadera clip " : "Abrazadera omega ";
            addMaterial(matResults, abrType + diamMatch, abrCount);

            if (isPvc) {
                addMaterial(matResults, "Cemento PVC (revisar cantidad según tramos)", 1.0);
            } else {
                double coplesCount = ("Pza".equals(un) ? qty : Math.ceil(qty / 3.0));
                String pared = conceptoLower.contains("pared delgada") ? " pared delgada" : (conceptoLower.contains("pared gruesa") ? " pared gruesa" : "");
                addMaterial(matResults, "Cople" + pared + " " + diamMatch, coplesCount);
            }

            // Clip clamps take one screw and anchor each, and the other clamp type takes two.
            double factor = "clip".equals(item.clampType) ? 1.0 : 2.0;
            addMaterial(matResults, "Pija galvanizada de 8 x 1\"", abrCount * factor);
            addMaterial(matResults, "Taquete rojo de 1/4\"", abrCount * factor);
        }

        // One cover per registro, plus two wall screws and anchors each, and two short screws per
        // cover, black for PVC and otherwise the other type.
        if (conceptoLower.contains("registro")) {
            String typeStr = conceptoLower.contains("galvanizado") ? " galvanizado" : (isPvc ? " pvc" : "");
            String tipoTapa = "sobretapa".equals(item.coverType) ? "Sobretapa" : "Tapa ciega";
            String tapaNombre = tipoTapa + typeStr + " " + diamMatch;
            addMaterial(matResults, tapaNombre, qty);
            addMaterial(matResults, "Pija galvanizada de 8 x 1\"", qty * 2.0);
            addMaterial(matResults, "Taquete rojo de 1/4\"", qty * 2.0);

            String pijaColor = isPvc ? "negra" : "broca";
            addMaterial(matResults, "Pija " + pijaColor + " de 8 x 1/2\"", qty * 2.0);
        }

        // These concepts only get fixing hardware, two screws and two anchors per unit.
        if (conceptoLower.contains("tmk") || conceptoLower.contains("multi uso") || conceptoLower.contains("multiuso")) {
            addMaterial(matResults, "Pija galvanizada de 8 x 1\"", 2.0 * qty);
            addMaterial(matResults, "Taquete rojo de 1/4\"", 2.0 * qty);
        }

        if (conceptoLower.contains("canaleta")) {
            // Pieces are counted as 2 m each. For example, 5 m gives 3 × ceil(2.5) = 9 screws and
            // 9 anchors, and 3 "Pza" count as 6 m, which also gives 9.
            double calcMetros = "Pza".equals(un) ? (qty * 2.0) : qty;
            double piezas = 3.0 * Math.ceil(calcMetros / 2.0);
            addMaterial(matResults, "Pija negra de 8 x 1\"", piezas);
            addMaterial(matResults, "Taquete rojo de 1/4\"", piezas);
        }

        // Also fires for covers generated from a registro's own concept text, but not for those
        // added by the registro block above.
        if (conceptoLower.contains("tapa ciega") || conceptoLower.contains("sobretapa")) {
            String pijaColor = isPvc ? "negra" : "broca";
            addMaterial(matResults, "Pija " + pijaColor + " de 8 x 1/2\"", 2.0 * qty);
        }

        // Excluding "tubo" keeps tube concepts, which get their clamp hardware above, from also
        // getting this block.
        if (conceptoLower.contains("abrazadera") && !conceptoLower.contains("tubo")) {
            double factor = (conceptoLower.contains("clip") || conceptoLower.contains("uña")) ? 1.0 : 2.0;
            addMaterial(matResults, "Pija galvanizada de 8 x 1\"", factor * qty);
            addMaterial(matResults, "Taquete rojo de 1/4\"", factor * qty);
        }

        // One locknut-type part per connector, named with the material and diameter taken from the
        // concept text.
        if (conceptoLower.contains("conector")) {
            String typeStr = conceptoLower.contains("galvanizado") ? " galvanizado" : (isPvc ? " pvc" : "");
            addMaterial(matResults, "Monitor" + typeStr + " " + diamMatch, qty);
        }

        // Splits on anything but lowercase letters, digits and slashes. For "Condulet tipo LB
        // 3/4\"" the tokens are condulet, tipo, lb, 3/4 and a trailing empty piece. Dropping
        // blanks and the filler words leaves lb and 3/4, so two connectors are added per condulet.
        if (conceptoLower.contains("condulet")) {
            Matcher splitter = Pattern.compile("[^a-z0-9/]+").matcher(conceptoLower);
            List parts;
            if (!splitter.find()) {
                parts = Collections.singletonList(conceptoLower);
            } else {
                ArrayList pieces = new ArrayList(10);
                int start = 0;
                do {
                    pieces.add(conceptoLower.subSequence(start, splitter.start()).toString());
                    start = splitter.end();
                } while (splitter.find());
                pieces.add(conceptoLower.subSequence(start, conceptoLower.length()).toString());
                parts = pieces;
            }
            ArrayList split = new ArrayList();
            for (Object obj : parts) {
                String token = (String) obj;
                if (!isBlank(token) && !token.equals("condulet") && !token.equals("tipo") && !token.equals("de")) {
                    split.add(token);
                }
            }

            boolean hasFsc = split.contains("fsc");
            boolean hasFs = split.contains("fs");
            boolean hasC = split.contains("c");

            // Connectors needed per condulet body type
            int defaultCantidadConector = 2;
            // Tests run in this order, so "fs" with "c" counts as a two-way body before "fs"
            // alone, and the "x" body gives four. A concept matching none of them keeps the
            // default of two.
            if (hasFsc || (hasFs && hasC)) {
                defaultCantidadConector = 2;
            } else if (hasFs) {
                defaultCantidadConector = 1;
            } else if (split.contains("lb") || split.contains("ll") || split.contains("lr")) {
                defaultCantidadConector = 2;
            } else if (split.contains("x")) {
                defaultCantidadConector = 4;
            } else if (split.contains("tb") || split.contains("t")) {
                defaultCantidadConector = 3;
            } else if (split.contains("e")) defaultCantidadConector = 1;

            double defectoFinal = defaultCantidadConector * qty;
            String textConeProp = "pvc".equals(item.connectorType) ? " pvc" : " galvanizado";
            String conectorNombre = "Conector" + textConeProp + " " + diamMatch;
            addMaterial(matResults, conectorNombre, defectoFinal);
        }

        // Each expansion anchor gets two nuts and two washers, named with the diameter found in
        // the concept.
        if (conceptoLower.contains("taquete expansivo")) {
            String leftName = "Tuerca " + diamMatch;
            String rightName = "Rondana " + diamMatch;
            double cantidadBase = 2.0 * qty;
            addMaterial(matResults, leftName, cantidadBase);
            addMaterial(matResults, rightName, cantidadBase);
        }

        // PVC elbows get one can of cement whatever the count; other elbows get two couplings
        // each.
        if (conceptoLower.contains("codo")) {
            if (isPvc) {
                addMaterial(matResults, "Cemento PVC (revisar cantidad según tramos)", 1.0);
            } else {
                String pared = conceptoLower.contains("pared delgada") ? " pared delgada" : (conceptoLower.contains("pared gruesa") ? " pared gruesa" : "");
                addMaterial(matResults, "Cople" + pared + " " + diamMatch, 2.0 * qty);
            }
        }

        // Both accented and plain spellings are accepted because the concept is free text.
        boolean isElectric = conceptoLower.contains("eléctrica") || conceptoLower.contains("electrica");
        boolean isAvanzado = conceptoLower.contains("escalerilla") || (conceptoLower.contains("charola") && isElectric);

        if (isAvanzado || conceptoLower.contains("charola") ||
            conceptoLower.contains("cablofil") || conceptoLower.contains("charofil")) {

            // Width in millimetres, e.g. "300 mm" or "300x100 mm"
            Matcher mmMatch = Pattern.compile("(\\d+)(?:\\s*[xX]\\s*\\d+)?\\s*mm").matcher(conceptoLower);
            Integer mmDim = null;
            // A number above int range makes parseIntOrNull return null, so the size-dependent
            // parts below are skipped.
            if (mmMatch.find()) {
                String digits = mmMatch.group(1);
                mmDim = digits != null ? parseIntOrNull(digits) : null;
            }

            if (isAvanzado) {
                // For "Escalerilla 300 mm" at 9 m this gives (ceil(9/3) = 3) × 2 = 6 couplings and
                // 36 bolts. Supports number ceil(9/1.5) = 6 channel cuts of 450 mm with 12 bolts;
                // elbows add four couplings each.
                double ceplesCount = ("Pza".equals(un) ? qty : Math.ceil(qty / 3.0)) * 2.0;
                addMaterial(matResults, "Cople de unión para escalerilla", ceplesCount);
                addMaterial(matResults, "Tornillo para cople de escalerilla", ceplesCount * 6.0);

                if (conceptoLower.contains("codo")) {
                    addMaterial(matResults, "Cople de unión para escalerilla", qty * 4.0);
                    addMaterial(matResults, "Tornillo para cople de escalerilla", qty * 4.0 * 6.0);
                }

                // The channel cut length is the width plus 150 mm; without a width in mm no
                // supports are added.
                if (mmDim != null) {
                    double soportesCount = "Pza".equals(un) ? (qty * 2.0) : Math.ceil(qty / 1.5);
                    String nombreUnicanal = "Unicanal (corte a " + (mmDim + 150) + " mm)";
                    addMaterial(matResults, nombreUnicanal, soportesCount);
                    addMaterial(matResults, "Tornillo para fijar escalerilla a unicanal", soportesCount * 2.0);
                }
            } else {
                // For "Charola 300 mm" at 9 m there are 3 joins and 6 hangers. Rapid joins give 12
                // clips, while simple joins use 4 bolts for 300 mm, giving 12. Elbows double the
                // join count.
                double uniones = "Pza".equals(un) ? qty : Math.ceil(qty / 3.0);
                double piezas = uniones * (conceptoLower.contains("codo") ? 2.0 : 1.0);

                double grapaCount = "Pza".equals(un) ? (qty * 2.0) : Math.ceil(qty / 1.5);

                if ("muro".equals(item.trayHangerType)) {
                    // Wall brackets are added only for widths up to 410 mm; wider or unknown
                    // widths on a wall add no hanger at all.
                    if (mmDim != null && mmDim <= 410) {
                        String nombreMenula = "Ménsula omega tipo L " + mmDim + " mm";
                        addMaterial(matResults, nombreMenula, grapaCount);
                    }
                } else {
                    addMaterial(matResults, "Grapa de suspensión", grapaCount);
                }

                if ("simple".equals(item.trayJoinType)) {
                    int pernos = 4;
                    if (mmDim != null) {
                        // Bolts per join rise with width: up to 100 mm takes 2, up to 200 takes 3,
                        // up to 500 takes 4, above that 5, and 4 when no width is given.
                        pernos = mmDim <= 100 ? 2 : (mmDim <= 200 ? 3 : (mmDim <= 500 ? 4 : 5));
                    }
                    addMaterial(matResults, "Kit 1 unión (clemas)", pernos * piezas);
                } else {
                    addMaterial(matResults, "Clip automático (unión rápida)", 2.0 * piezas);
                }
            }
        }
        return matResults;
    }

    /**
     * Drops zero and negative amounts, so callers can pass computed counts without checking them
     * first.
     */
    public static final void addMaterial(ArrayList list, String name, double qty) {
        if (qty > 0.0) {
            list.add(new Pair(name, Double.valueOf(qty)));
        }
    }

    /**
     * Copies every field and builds a new contributions map, so changes to the copy's map leave
     * the original untouched.
     */
    public static MaterialItem copyItem(MaterialItem item) {
        return new MaterialItem(
            item.concept, item.quantity, item.category,
            item.isEntryBlock, item.breakdownInfo, item.unit,
            item.clampType, item.coverType, item.connectorType,
            item.trayHangerType, item.trayJoinType,
            item.autoGenerate, new LinkedHashMap(item.contributions));
    }

    // Draws the column header row of the PDF table and moves the cursor below it
    public static final void drawTableHeader(FloatRef cursorY, Paint paint, int fillColor, ObjectRef canvasRef, int borderColor) {
        // The band runs from 14 above to 6 below the text baseline at cursorY. For example,
        // cursorY 100 draws a rectangle from 86 to 106, and the cursor ends at 120.
        float top = cursorY.element - 14.0F;
        float bottom = top + 20.0F;
        RectF rect = new RectF(50.0F, top, 560.0F, bottom);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        paint.setColor(fillColor);
        ((Canvas) canvasRef.element).drawRect(rect, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.75F);
        paint.setColor(borderColor);
        ((Canvas) canvasRef.element).drawRect(rect, paint);
        ((Canvas) canvasRef.element).drawLine(340.0F, top, 340.0F, bottom, paint);
        ((Canvas) canvasRef.element).drawLine(410.0F, top, 410.0F, bottom, paint);
        // Column text is centered at 375 and 485, the midpoints of the 340 to 410 and 410 to 560
        // columns.
        paint.setStyle(style);
        paint.setTextSize(11.0F);
        paint.setFakeBoldText(true);
        paint.setColor(-1);
        Paint.Align align = Paint.Align.LEFT;
        paint.setTextAlign(align);
        ((Canvas) canvasRef.element).drawText("Descripción del Concepto", 56.0F, cursorY.element, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        ((Canvas) canvasRef.element).drawText("Unidad", 375.0F, cursorY.element, paint);
        ((Canvas) canvasRef.element).drawText("Piezas / Cantidad Total", 485.0F, cursorY.element, paint);
        // Alignment and bold are reset because the same Paint is reused for the rows drawn after
        // the header.
        paint.setTextAlign(align);
        paint.setFakeBoldText(false);
        cursorY.element += 20.0F;
    }

    /**
     * Returns null rather than throwing for text that is not a valid int, including numbers too
     * large for int.
     */
    private static Integer parseIntOrNull(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Adds Unicode space separators, such as the non-breaking space, that Character.isWhitespace
     * alone does not report.
     */
    private static boolean isWhitespaceChar(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * An empty string counts as blank because the loop never runs.
     */
    private static boolean isBlank(String value) {
        for (int index = 0; index < value.length(); index++) {
            if (!isWhitespaceChar(value.charAt(index))) {
                return false;
            }
        }
        return true;
    }

    // Removes leading and trailing whitespace, including Unicode space separators
    private static String trimWhitespace(String value) {
        // A string of only whitespace ends with end below start and yields an empty string.
        int start = 0;
        int end = value.length() - 1;
        while (start <= end && isWhitespaceChar(value.charAt(start))) {
            start++;
        }
        while (end >= start && isWhitespaceChar(value.charAt(end))) {
            end--;
        }
        return value.substring(start, end + 1);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
