/*
 * Checks lookup in the detector catalogue by key and the coverage radius for smoke and heat
 * detectors at several ceiling heights.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * A detector's coverage radius is 70% of its NFPA 72 spacing: smoke keeps 9.1 m at any ceiling
 * height, heat shrinks with height; an unknown catalogue key falls back to the first entry.
 */
public class DetectorSpacingTest {

    @Test
    public void radiusFollowsCategoryAndCeilingHeight() {
        DetectorType smoke = DetectorSpacing.findByKey("humo_generico");
        DetectorType heat = DetectorSpacing.findByKey("calor_fijo");
        assertSame(DetectorCategory.CALOR, heat.category);
        // 0.7 × 9.1 m = 6.37 m, even with an 8 m ceiling.
        assertEquals(6.37, DetectorSpacing.coverageRadius(smoke, 8.0), 1e-9);
        // Heat radii trace as 0.7 × 9.0 = 6.3 at 3 m, 0.7 × 7.56 = 5.292 at 4 m and 0.7 × 3.0 =
        // 2.1 at 12 m.
        assertEquals(6.3, DetectorSpacing.coverageRadius(heat, 3.0), 1e-9);
        assertEquals(5.292, DetectorSpacing.coverageRadius(heat, 4.0), 1e-9);
        assertEquals(2.1, DetectorSpacing.coverageRadius(heat, 12.0), 1e-9);
        // The fallback returns the very same object as the smoke key, because that entry is first.
        assertSame(smoke, DetectorSpacing.findByKey("no_existe"));
    }
}
