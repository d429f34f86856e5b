/*
 * Browses diagram and guide catalogs in three modes chosen by intent extras. With no "fuente_id"
 * it lists all manuals. With a source and a "categoria_nombre" it shows that category's diagrams.
 * With a source alone it shows the categories in a grid, plus a search field that switches to a
 * flat list of matching diagrams. For the "electrico" source the categories come from
 * loadCategories, and a remote query on guias_diagramas/electrico/categorias is started with
 * callbacks that share the same ObjectRef holders. openGuide starts the PDF or HTML viewer and
 * chooses between remote and bundled HTML by version.
 */
package com.example.obbevo;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import app.ui2.ScreenClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Ref.ObjectRef;

import e0.o_2;

import app.core2.ActionLambda;

import h.i;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;

import n8.f_2;

import qb.n_2;

import y2.CategoryRefreshCallback;

import app.ui2.ActivityUtils;
import app.ui2.CallbackAdapter;
import app.ui2.CategoryAdapter;
import app.ui2.DiagramCategory;
import app.ui2.DiagramasCallback;
import app.ui2.DiagramasSearchWatcher;
import app.ui2.FuenteDiagramas;
import app.ui2.ManualCatalog;
import app.ui2.MixedListAdapter;
import app.ui2.MultiSectionAdapter;
import app.ui2.PdfDiagram;
import app.ui2.ObbevoHelpers;
import app.ui2.UserActionCallback;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

public final class DiagramasActivity extends i {
    public static final int ZERO = 0;

    // Cached remote categories when present, otherwise the bundled catalog
    public final List loadCategories() {
        List list2 = null;
        // A cached string that throws while parsing or yields an empty list is treated like a
        // missing one, and the bundled catalog is used instead.
        String string = getSharedPreferences("GuiasDiagramasRemoto", 0).getString("electrico_categorias_json", null);
        if (string != null) {
            try {
                ArrayList parsedCategories = ObbevoHelpers.parseDiagramCategories(string);
                if (!parsedCategories.isEmpty()) {
                    list2 = parsedCategories;
                }
            } catch (Exception e) {
            }
        }
        if (list2 != null) {
            return list2;
        }
        FuenteDiagramas fuente = ManualCatalog.findManual("electrico");
        return fuente.categorias;
    }

    public static int parseGuideVersion(String html) {
        if (html != null) {
            // The pattern matches a tag such as <meta name="guia-version" content="3">, which
            // yields 3. It needs whitespace after meta and after the closing quote of name, and
            // the attribute order and double quotes exactly as written.
            Pattern pattern = Pattern.compile("<meta\\s+name=\"guia-version\"\\s+content=\"(\\d+)\"");
            Matcher matcher = pattern.matcher(html);
            MatchResult matchResult = b0.e_2.b(matcher, 0, html);
            String group;
            Integer version = null;
            // Group 1 is the digit run. toIntOrNull gives null for a number too large for int, so
            // that case also ends at 0, as do a null input and a missing tag.
            if (matchResult != null && (group = (String) ((java.util.List) matchResult.getGroupValues()).get(1)) != null) {
                version = StringsKt.toIntOrNull(group);
            }
            if (version != null) {
                return version.intValue();
            }
        }
        return 0;
    }

    public static final String readGuideHtml(DiagramasActivity diagramasActivity, String fileName) {
        try {
            // The file is read from assets under guias_html/. A missing file or any read error
            // makes the method return null, which openGuide treats as "try the next candidate".
            InputStream stream = diagramasActivity.getAssets().open("guias_html/" + fileName);
            Charset charset = Charsets.UTF_8;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
            String html;
            // On a read failure the reader and the original throwable go to o_2.f before the error
            // is rethrown, and the outer catch turns it into null. On success the reader is closed
            // explicitly below.
            try {
                html = h6.a_2.W(bufferedReader);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    o_2.f(bufferedReader, th);
                    throw th2;
                }
            }
            bufferedReader.close();
            return html;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both holders are read on every call, so whatever lists and adapters they hold at that moment
     * are used. A blank query restores the two-column category grid. Any other text matches
     * diagram titles as a case-insensitive substring across all categories. The matches are kept
     * in category order and shown in a linear list, with a map from each diagram to its category's
     * name.
     */
    public static final void updateList(RecyclerView recyclerView, DiagramasActivity diagramasActivity, ObjectRef mutableHolder, TextView textView, ObjectRef mutableHolder2, String query) {
        if (StringsKt.isBlank(query)) {
            recyclerView.setLayoutManager(new GridLayoutManager(diagramasActivity, 2));
            CategoryAdapter categoryAdapter = (CategoryAdapter) mutableHolder.element;
            recyclerView.setAdapter(categoryAdapter);
            textView.setText("Aún no hay diagramas aquí — pronto agregaremos más.");
            // The message only shows when there is nothing to list.
            textView.setVisibility(((List) mutableHolder2.element).isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        Map map = new LinkedHashMap();
        Iterable<DiagramCategory> iterable = (Iterable) mutableHolder2.element;
        ArrayList arrayList = new ArrayList();
        for (DiagramCategory diagramCategory : iterable) {
            List list = diagramCategory.diagrams;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : list) {
                if (StringsKt.contains(((PdfDiagram) obj).titulo, query, true)) {
                    arrayList2.add(obj);
                }
            }
            for (Object match : arrayList2) {
                // Keys are PdfDiagram objects. If one object appears in two categories, it is
                // listed twice but maps to the last category name, because put overwrites.
                map.put((PdfDiagram) match, diagramCategory.name);
            }
            n_2.t0(arrayList2, arrayList);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(diagramasActivity));
        recyclerView.setAdapter(new MultiSectionAdapter(arrayList, map, new DiagramasCallback(diagramasActivity, 1)));
        textView.setText("No se encontró nada con \"" + query + "\"");
        textView.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing when the holder is empty. It does not set a layout manager, so the caller must
     * set one before the first call. Unlike search mode, it passes qb.r_2.a where search passes
     * its diagram-to-category map.
     */
    public static final void showCategory(ObjectRef mutableHolder, RecyclerView recyclerView, TextView textView, DiagramasActivity diagramasActivity) {
        DiagramCategory diagramCategory = (DiagramCategory) mutableHolder.element;
        if (diagramCategory == null) {
            return;
        }
        List list = diagramCategory.diagrams;
        recyclerView.setAdapter(new MultiSectionAdapter(list, qb.r_2.a, new DiagramasCallback(diagramasActivity, 2)));
        textView.setText("Aún no hay diagramas aquí — pronto agregaremos más.");
        textView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static final void openGuide(DiagramasActivity diagramasActivity, PdfDiagram pdfDiagram) {
        // For a PDF entry (esHtml false) no local HTML is looked up. A non-empty htmlRemoto is
        // still attached, because localHtml stays null.
        boolean isHtml = pdfDiagram.esHtml;
        String title = pdfDiagram.titulo;
        String fileName = pdfDiagram.nombreArchivo;
        // HTML guides are looked up in order: fileName, then fileName + ".html", then a bundled
        // HTML guide whose title is accepted by a case-insensitive equals against this one.
        Intent intent = new Intent(diagramasActivity, isHtml ? VisorGuiaHtmlActivity.class : VisorDiagramasActivity.class);
        intent.putExtra("nombre_archivo", fileName);
        intent.putExtra("titulo", title);
        String remoteHtml = pdfDiagram.htmlRemoto;
        String localHtml = null;
        if (isHtml) {
            localHtml = readGuideHtml(diagramasActivity, fileName);
            if (localHtml == null) {
                localHtml = readGuideHtml(diagramasActivity, fileName + ".html");
                if (localHtml == null) {
                    // Look up a bundled guide with the same title
                    FuenteDiagramas fuente = ManualCatalog.findManual("electrico");
                    PdfDiagram bundledGuide = null;
                    // The fallback flattens every bundled category and takes the first HTML entry
                    // whose title matches.
                    if (fuente != null) {
                        ArrayList arrayList = new ArrayList();
                        for (DiagramCategory diagramCategory : (Iterable<DiagramCategory>) fuente.categorias) {
                            n_2.t0(diagramCategory.diagrams, arrayList);
                        }
                        for (Object next : arrayList) {
                            PdfDiagram candidate = (PdfDiagram) next;
                            if (candidate.esHtml && StringsKt.equals(candidate.titulo, title, true)) {
                                bundledGuide = candidate;
                                break;
                            }
                        }
                    }
                    if (bundledGuide != null) {
                        localHtml = readGuideHtml(diagramasActivity, bundledGuide.nombreArchivo);
                    }
                }
            }
        }
        // Prefer the remote guide unless the bundled one declares a newer version
        if (remoteHtml != null && remoteHtml.length() != 0 && (localHtml == null || parseGuideVersion(remoteHtml) >= parseGuideVersion(localHtml))) {
            intent.putExtra("html_contenido", remoteHtml);
        } else if (localHtml != null) {
            intent.putExtra("html_contenido", localHtml);
        }
        diagramasActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagramas);
        ActivityUtils.afterSetContent(this);
        String stringExtra = getIntent().getStringExtra("fuente_id");
        String stringExtra2 = getIntent().getStringExtra("categoria_nombre");
        TextView textView = (TextView) findViewById(R.id.tvTituloCategoria);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvDiagramas);
        TextView textView2 = (TextView) findViewById(R.id.tvVacioDiagramas);
        findViewById(R.id.btnVolverDiagramas).setOnClickListener(new ScreenClickListener(this, 14));
        // Manual-list mode: the empty message is hidden and every catalog manual is shown in a
        // two-column grid.
        if (stringExtra == null) {
            textView.setText("Guías y Diagramas");
            textView2.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerView.setAdapter(new MixedListAdapter(ManualCatalog.manuals, new DiagramasCallback(this, 0)));
            return;
        }
        if (stringExtra2 != null) {
            FuenteDiagramas fuente = ManualCatalog.findManual(stringExtra);
            // An unknown source id or category name closes the screen instead of showing an empty
            // one.
            if (fuente == null) {
                finish();
                return;
            }
            // Only "electrico" reads the cached remote categories; every other source uses its
            // bundled list.
            List categories = stringExtra.equals("electrico") ? loadCategories() : fuente.categorias;
            // The chosen category is kept in an ObjectRef. showCategory reads it from there, and
            // the same holder is handed to CategoryRefreshCallback.
            ObjectRef mutableHolder = new ObjectRef();
            Object found = null;
            for (Object category : categories) {
                // Names are compared exactly and case-sensitively, and the first match wins.
                if (((DiagramCategory) category).name.equals(stringExtra2)) {
                    found = category;
                    break;
                }
            }
            mutableHolder.element = found;
            if (found == null) {
                finish();
                return;
            }
            DiagramCategory diagramCategory = (DiagramCategory) found;
            textView.setText(diagramCategory.name);
            // Set here because showCategory never sets a layout manager.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            showCategory(mutableHolder, recyclerView, textView2, this);
            if (stringExtra.equals("electrico")) {
                // Refresh the category from the remote database
                CategoryRefreshCallback refreshCallback = new CategoryRefreshCallback(mutableHolder, stringExtra2, recyclerView, textView2, this, 1);
                // Only a success listener is attached, so a failed query leaves on screen what is
                // already shown.
                Task task = f_2.d().e("guias_diagramas").j("electrico").j("categorias").d();
                ActionLambda actionLambda = new ActionLambda(this, refreshCallback);
                task.addOnSuccessListener(new CallbackAdapter(actionLambda, 1));
            }
            return;
        }
        FuenteDiagramas fuente = ManualCatalog.findManual(stringExtra);
        if (fuente == null) {
            finish();
            return;
        }
        String str = fuente.nombre;
        textView.setText(str);
        TextInputLayout textInputLayout = (TextInputLayout) findViewById(R.id.tilBuscarDiagramas);
        TextInputEditText textInputEditText = (TextInputEditText) findViewById(R.id.etBuscarDiagramas);
        textInputLayout.setVisibility(View.VISIBLE);
        textInputLayout.setHint("Buscar en ".concat(str));
        // mutableHolder2 holds the category list and mutableHolder3 the grid adapter. The search
        // watcher and UserActionCallback receive these same holders, and updateList reads them on
        // each call.
        ObjectRef mutableHolder2 = new ObjectRef();
        List categoryList = stringExtra.equals("electrico") ? loadCategories() : fuente.categorias;
        mutableHolder2.element = categoryList;
        ObjectRef mutableHolder3 = new ObjectRef();
        mutableHolder3.element = new CategoryAdapter((List) categoryList, fuente.colorAcento, new ActionLambda(5, this, stringExtra));
        // The initial empty query puts the screen in grid mode.
        updateList(recyclerView, this, mutableHolder3, textView2, mutableHolder2, "");
        textInputEditText.addTextChangedListener(new DiagramasSearchWatcher(recyclerView, this, mutableHolder3, textView2, mutableHolder2));
        if (stringExtra.equals("electrico")) {
            // Refresh the categories from the remote database
            UserActionCallback userActionCallback = new UserActionCallback(mutableHolder2, mutableHolder3, textInputEditText, fuente, this, stringExtra, recyclerView, textView2);
            Task task = f_2.d().e("guias_diagramas").j("electrico").j("categorias").d();
            ActionLambda actionLambda = new ActionLambda(this, userActionCallback);
            task.addOnSuccessListener(new CallbackAdapter(actionLambda, 1));
        }
    }
}
