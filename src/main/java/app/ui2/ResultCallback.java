/*
 * Packs several unrelated one-argument callbacks into one Function1, with kind choosing the branch
 * and target holding whatever that branch needs. Three branches walk the entries under
 * snapshot.c(), read a key for each entry through node.k(), convert the entry's value with
 * w8.b_2.b, and hand the collected result to the target. The other branches ignore their argument
 * and report true, read texto and fotos strings, format one OID component as hex, refresh a shown
 * link speed, test whether an annotation belongs to a page item, or describe a serial descriptor
 * element.
 */
package app.ui2;

import com.example.obbevo.TesterRedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.snmp4j.smi.OID;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public ResultCallback(final Object target, final int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        // target is cast to a different type in each case, so kind must match what was stored at
        // construction.
        switch (this.kind) {
            case 0: {
                final n8.a_2 snapshot = (n8.a_2)o;
                final kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation)this.target;
                // Insertion order follows the iterator, and a repeated key overwrites the earlier
                // value.
                final LinkedHashMap<String, Double> linkedHashMap = new LinkedHashMap<String, Double>();
                final g1.n0_2 children = snapshot.c();
                final Iterator iterator = (Iterator)children.b;
                while (iterator.hasNext()) {
                    final a9.u_2 snapshotEntry = (a9.u_2)iterator.next();
                    final n8.d_2 node = ((n8.a_2)children.c).b.j(snapshotEntry.a.a);
                    final a9.q_2 nodeValue = a9.q_2.d(snapshotEntry.b);
                    final String key = node.k();
                    final Object converted = w8.b_2.b(nodeValue.a.getValue(), double.class);
                    // Entries with no key, or whose value does not convert to double, are left out
                    // and do not stop the map being built.
                    if (key != null && converted != null) {
                        linkedHashMap.put(key, (Double)converted);
                    }
                }
                // The continuation is resumed only while it is active, so a cancelled waiter is
                // never resumed.
                if (continuation.isActive()) {
                    continuation.resumeWith(linkedHashMap);
                }
                break;
            }
            case 1: {
                final n8.a_2 snapshot2 = (n8.a_2)o;
                ((ObbevoJobSearchAction)this.target).invoke(snapshot2.e(String.class));
                break;
            }
            case 2: {
                final g1.n0_2 children2 = ((n8.a_2)o).c();
                final ArrayList list = new ArrayList();
                final Iterator iterator2 = (Iterator)children2.b;
                while (iterator2.hasNext()) {
                    final a9.u_2 snapshotEntry2 = (a9.u_2)iterator2.next();
                    final n8.d_2 node2 = ((n8.a_2)children2.c).b.j(snapshotEntry2.a.a);
                    final a9.q_2 nodeValue2 = a9.q_2.d(snapshotEntry2.b);
                    final String key2 = node2.k();
                    kotlin.Pair evidenceBundle;
                    if (key2 == null) {
                        evidenceBundle = null;
                    }
                    else {
                        // When the conversion yields null the count becomes 0, so the key still
                        // appears as Pair(key, 0).
                        final Long count = (Long)w8.b_2.b(nodeValue2.a.getValue(), long.class);
                        long longValue;
                        if (count != null) {
                            longValue = (long)count;
                        }
                        else {
                            longValue = 0L;
                        }
                        evidenceBundle = new kotlin.Pair(key2, longValue);
                    }
                    if (evidenceBundle != null) {
                        list.add(evidenceBundle);
                    }
                }
                // The pairs are sorted with SortComparator(20) before the contacts action receives
                // them.
                final List sorted = qb.h_2.Z0(new SortComparator(20), list);
                ((JobContactsAction)this.target).invoke(sorted);
                break;
            }
            case 3: {
                final SaveResultMessage saveResultMessage = (SaveResultMessage)this.target;
                // The callback argument is ignored; the save message is always told true, the same
                // as in kind 4.
                final Boolean b2 = true;
                saveResultMessage.invoke(b2);
                break;
            }
            case 4: {
                final SaveResultMessage saveResultMessage2 = (SaveResultMessage)this.target;
                final Boolean b4 = true;
                saveResultMessage2.invoke(b4);
                break;
            }
            case 5: {
                final n8.a_2 snapshot3 = (n8.a_2)o;
                final EvidenceRenderer evidenceRenderer = (EvidenceRenderer)this.target;
                // When snapshot3.b() is false, the renderer gets null instead of an empty pair.
                if (!snapshot3.b()) {
                    evidenceRenderer.invoke(null);
                } else {
                    final g1.n0_2 children3 = snapshot3.a("fotos").c();
                    final ArrayList<String> list2 = new ArrayList<String>();
                    final Iterator iterator3 = (Iterator)children3.b;
                    while (iterator3.hasNext()) {
                        final a9.u_2 snapshotEntry3 = (a9.u_2)iterator3.next();
                        ((n8.a_2)children3.c).b.j(snapshotEntry3.a.a);
                        final a9.q_2 nodeValue3 = a9.q_2.d(snapshotEntry3.b);
                        // Only entries under fotos that convert to String are kept, in iteration
                        // order.
                        final String s = (String)w8.b_2.b(nodeValue3.a.getValue(), String.class);
                        if (s != null) {
                            list2.add(s);
                        }
                    }
                    String s2;
                    // A missing texto becomes an empty string, so the renderer never receives a
                    // null text alongside the photos.
                    if ((s2 = (String)snapshot3.a("texto").e(String.class)) == null) {
                        s2 = "";
                    }
                    evidenceRenderer.invoke(new kotlin.Pair(list2, s2));
                }
                break;
            }
            case 6: {
                // Formats the OID component at index o as uppercase hex padded to two digits: 10
                // gives 0A, 255 gives FF and 300 gives 12C.
                return String.format("%02X", Arrays.copyOf(new Object[] { ((OID)this.target).get(((Number)o).intValue()) }, 1));
            }
            case 7: {
                ((Number)o).intValue();
                final TesterRedActivity testerRedActivity = (TesterRedActivity)this.target;
                if (testerRedActivity.speedShown) {
                    testerRedActivity.showLinkSpeed(testerRedActivity.linkSpeed);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                final TrazoAnotacion trazoAnotacion = (TrazoAnotacion)o;
                Intrinsics.checkNotNullParameter(trazoAnotacion, "it");
                // Works as a filter: it returns true when the annotation's capaId equals the page
                // item's id, and two nulls also count as equal.
                return Intrinsics.areEqual(trazoAnotacion.capaId, ((PageItem)this.target).id);
            }
            default: {
                final int intValue = ((Number)o).intValue();
                final kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor)this.target;
                // Example: element 0 named id with an Int descriptor yields "id: kotlin.Int".
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
            }
        }
        // Kinds 0 to 5 end here and return Unit.
        return kotlin.Unit.INSTANCE;
    }
}
