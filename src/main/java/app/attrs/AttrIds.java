/*
 * Five public int arrays of attribute ids for reading styled attributes. Each is one shared array,
 * not a copy, so writing an element changes it for every reader; 16842960 appears in both
 * primaryAttrs and quinaryAttrs.
 */
package app.attrs;

/**
 * Attribute id arrays used when reading styled attributes.
 */
public abstract class AttrIds {
    public static final int[] primaryAttrs = {16842960, 2130968964, 2130969018, 2130969029, 2130969215, 2130969494,
            2130969495, 2130969496, 2130969497, 2130969498, 2130969532};

    public static final int[] secondaryAttrs = {16842755, 16843245, 2130968637, 2130969450};

    public static final int[] tertiaryAttrs = {16844014, 2130968578, 2130969381, 2130969828};

    public static final int[] quaternaryAttrs = {2130969611};

    public static final int[] quinaryAttrs = {16842753, 16842960, 2130969538};
}
