/*
 * These are plain constants with no fields, so inserting or reordering one shifts the ordinals the
 * spacing code switches on.
 */
package app.ui2;

/**
 * Kind of a catalogued detector. The order is relied on: DetectorSpacing.coverageRadius gives
 * ordinal 0 (smoke) a fixed spacing and ordinal 1 (heat) one that shrinks with ceiling height.
 */
public enum DetectorCategory {
    HUMO,
    CALOR
}
