/*
 * Comparator that orders SegmentoPlano values by a packed 24-bit RGB key, so segments of the same
 * colour end up next to each other.
 */
package app.ui2;

import java.util.Comparator;

import uniffi.obbevo_dwg.SegmentoPlano;

/** Orders by kind: 11 = plan lines by colour, so a copied figure draws each colour in one run. */
public final class PlanComparator implements Comparator {
    public final int kind;

    public PlanComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        SegmentoPlano first = (SegmentoPlano) a;
        SegmentoPlano second = (SegmentoPlano) b;
        return Integer.compare(colorOf(first), colorOf(second));
    }

    private static int colorOf(SegmentoPlano segment) {
        // Each channel getter is masked to 8 bits before shifting, so the key is never negative
        // and no channel spills into its neighbour; for example, channels 1, 2 and 3 pack to 65536
        // + 512 + 3 = 66051.
        return (segment.getR_w2LRezQ() & 0xff) << 16 | (segment.getG_w2LRezQ() & 0xff) << 8 | segment.getB_w2LRezQ() & 0xff;
    }
}
