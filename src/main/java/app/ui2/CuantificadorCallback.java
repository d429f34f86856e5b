/*
 * Handles three events of the quantity-takeoff screen, chosen by kind: saving a material block,
 * deleting one, and merging projects received as a JSON string into the locally stored list. The
 * save and delete callbacks take a position in the activity's items, change the list and its
 * contributions, make sure an entry block remains, and refresh the adapter. The merge reads
 * projects, skips any whose title already exists and saves only when something was added. adapter
 * and binding must be set before a save or delete callback runs, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.ui2;

import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui3.CuantificadorBinding;

import com.example.obbevo.CuantificadorActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CuantificadorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 saves a block, 1 deletes one, and any other value merges received projects.
     */
    public final int kind;
    public final CuantificadorActivity activity;

    public CuantificadorCallback(CuantificadorActivity cuantificadorActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = cuantificadorActivity;
    }

    public final Object invoke(Object obj) {
        int i = this.kind;
        CuantificadorActivity cuantificadorActivity = this.activity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                // The argument is an index into items, so a stale position makes get throw.
                int intValue = ((Number) obj).intValue();
                CuantificadorActivity cuantificadorActivity2 = cuantificadorActivity;
                ArrayList<MaterialItem> arrayList = cuantificadorActivity2.items;
                MaterialItem materialItem = arrayList.get(intValue);
                // An empty concept or a quantity of zero or less leaves the block untouched and
                // only shows a hint.
                if (materialItem.concept.length() == 0 || materialItem.quantity <= 0.0d) {
                    Toast.makeText(cuantificadorActivity2, "Ingresa concepto y cantidad", Toast.LENGTH_SHORT).show();
                } else {
                    // The block's earlier contributions are released before the new ones are
                    // added, and the block stops being the entry block.
                    cuantificadorActivity2.releaseContributions(materialItem);
                    materialItem.isEntryBlock = false;
                    // The concept itself is added with false as the last argument. Each material
                    // computed from the block is added with unit Pza and true.
                    cuantificadorActivity2.addContribution(materialItem, materialItem.concept, materialItem.quantity, materialItem.unit, false);
                    for (Object material : CuantificadorActivity.computeMaterials(materialItem)) {
                        kotlin.Pair pair = (kotlin.Pair) material;
                        cuantificadorActivity2.addContribution(materialItem, (String) pair.getFirst(), ((Number) pair.getSecond()).doubleValue(), "Pza", true);
                    }
                    // Keep an empty entry block at the end of the list
                    boolean hayBloqueEntrada = false;
                    int size = arrayList.size();
                    for (int j = 0; j < size; j++) {
                        if (arrayList.get(j).isEntryBlock) {
                            hayBloqueEntrada = true;
                            break;
                        }
                    }
                    if (!hayBloqueEntrada) {
                        arrayList.add(new MaterialItem());
                    }
                    ItemAdapter itemAdapter = cuantificadorActivity2.adapter;
                    if (itemAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    itemAdapter.notifyDataSetChanged();
                    CuantificadorBinding browserBinding = cuantificadorActivity2.binding;
                    if (browserBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Focus moves to contentView first, then the follow-up DispatchTask is posted
                    // on the root DrawerLayout to run 80 ms later.
                    browserBinding.contentView.requestFocus();
                    CuantificadorBinding browserBinding2 = cuantificadorActivity2.binding;
                    if (browserBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((DrawerLayout) browserBinding2.rootView).postDelayed(new app.messaging.DispatchTask(cuantificadorActivity2, 18), 80);
                    Toast.makeText(cuantificadorActivity2, "Bloque guardado y calculado", Toast.LENGTH_SHORT).show();
                }
                return unit;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                CuantificadorActivity cuantificadorActivity3 = cuantificadorActivity;
                ArrayList<MaterialItem> arrayList2 = cuantificadorActivity3.items;
                // With only one item left, nothing happens (not even a toast), so the list never
                // becomes empty.
                if (arrayList2.size() > 1) {
                    MaterialItem materialItem2 = arrayList2.get(intValue2);
                    // Only saved blocks have contributions to release; an entry block is just
                    // dropped.
                    if (!materialItem2.isEntryBlock) {
                        cuantificadorActivity3.releaseContributions(materialItem2);
                    }
                    arrayList2.remove(intValue2);
                    // Keep an empty entry block at the end of the list
                    boolean hayBloqueEntrada2 = false;
                    int size2 = arrayList2.size();
                    for (int j = 0; j < size2; j++) {
                        if (arrayList2.get(j).isEntryBlock) {
                            hayBloqueEntrada2 = true;
                            break;
                        }
                    }
                    if (!hayBloqueEntrada2) {
                        arrayList2.add(new MaterialItem());
                    }
                    ItemAdapter itemAdapter2 = cuantificadorActivity3.adapter;
                    if (itemAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    itemAdapter2.notifyDataSetChanged();
                    Toast.makeText(cuantificadorActivity3, "🗑️ Bloque eliminado", Toast.LENGTH_SHORT).show();
                }
                return unit;
            default:
                // The argument's value is read as a String; null means there is no data and
                // nothing changes.
                n8.a_2 dataSnapshot = (n8.a_2) obj;
                String str = (String) dataSnapshot.e(String.class);
                if (str != null) {
                    try {
                        JSONArray jSONArray = new JSONArray(str);
                        kotlin.ranges.IntProgression q0 = nd.d_2.Q(0, jSONArray.length());
                        ArrayList arrayList3 = new ArrayList(qb.j.q0(q0, 10));
                        kotlin.collections.IntIterator it = q0.iterator();
                        while (it.hasNext()) {
                            int nextInt = it.nextInt();
                            JSONObject jSONObject = jSONArray.getJSONObject(nextInt);
                            Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
                            // Each JSON object becomes a SavedProject through parseProject.
                            arrayList3.add(CuantificadorActivity.parseProject(jSONObject));
                        }
                        // The projects from loadProjects() form the list that new ones are
                        // appended to.
                        ArrayList guardados = qb.h_2.h1((Collection) cuantificadorActivity.loadProjects());
                        Iterator it2 = arrayList3.iterator();
                        boolean cambios = false;
                        while (it2.hasNext()) {
                            SavedProject savedProject = (SavedProject) it2.next();
                            if (!(guardados instanceof Collection) || !guardados.isEmpty()) {
                                Iterator it3 = guardados.iterator();
                                while (true) {
                                    if (it3.hasNext()) {
                                        // Titles match without regard to case. A project whose
                                        // title is already present is skipped, including one
                                        // appended earlier in this same loop. For example, stored
                                        // Casa plus incoming casa and Local appends only Local.
                                        if (StringsKt.equals(((SavedProject) it3.next()).title, savedProject.title, true)) {
                                            break;
                                        }
                                    } else {
                                        guardados.add(savedProject);
                                        cambios = true;
                                        break;
                                    }
                                }
                            } else {
                                // With no stored projects, the project is appended without any
                                // comparison.
                                guardados.add(savedProject);
                                cambios = true;
                            }
                        }
                        // saveProjects runs once, and only if at least one project was appended.
                        if (cambios) {
                            cuantificadorActivity.saveProjects(guardados);
                        }
                    } catch (Exception unused) {
                    }
                }
                return unit;
        }
    }
}
