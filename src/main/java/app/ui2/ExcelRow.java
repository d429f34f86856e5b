/*
 * An immutable export line; quantity is a double, so fractional amounts such as 2.5 keep their
 * decimals.
 */
package app.ui2;

/** One material line of the quantifier's Excel export. */
public final class ExcelRow {
    public final double quantity;
    public final String name;
    public final String unit;

    public ExcelRow(double quantity, String name, String unit) {
        this.quantity = quantity;
        this.name = name;
        this.unit = unit;
    }
}
