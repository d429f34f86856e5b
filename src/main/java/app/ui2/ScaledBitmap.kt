/*
 * Plain holder of two flat boolean masks and their grid size. Each long-named field is the same
 * array or value as its short counterpart, not a copy, so wallMask and b are one array and
 * insideMask and a are another.
 */
package app.ui2

/**
 * Reduced masks of a plan bitmap (PlanoEditorActivity.computePlanMasks): [a] marks the free
 * floor enclosed by walls, [b] the wall pixels, on a [c] x [d] grid
 * that is [e] times the bitmap size. Callers read the same values under longer names too.
 */
class ScaledBitmap(
    @JvmField val a: BooleanArray,
    @JvmField val b: BooleanArray,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Float
) {
    @JvmField val wallMask = b
    @JvmField val insideMask = a
    @JvmField val width = c
    @JvmField val height = d
    @JvmField val cols = c
    @JvmField val rows = d
    @JvmField val scale = e
}
