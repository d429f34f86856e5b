/*
 * Checks that applying an id-set filter to a list of plan annotations leaves only those whose id
 * is not in the set.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** Deleting the selected annotations of a DWG plan drops every annotation whose id is selected. */
public class IdSetFilterTest {

    private static PlanAnnotation annotation(long id) {
        // Only the id varies; every other field is zero, empty or null.
        return new PlanAnnotation(id, 0, 0, 1.0, new double[0], "", 0, 0, 0, 0, 0, null, new ArrayList());
    }

    @Test
    public void removesTheSelectedIds() {
        // Wrapped in an ArrayList because the list is changed in place, and a bare Arrays.asList
        // list cannot shrink.
        List<PlanAnnotation> annotations = new ArrayList<>(Arrays.asList(annotation(1), annotation(2), annotation(3)));
        qb.n_2.v0(annotations, new IdSetFilter(new HashSet<>(Arrays.asList(1L, 3L)), 1));
        // The list object itself was changed: of ids 1, 2 and 3, only 2 is left.
        assertEquals(1, annotations.size());
        assertEquals(2L, annotations.get(0).id);
    }
}
