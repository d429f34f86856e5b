// androidx.recyclerview.widget's snap helpers under another recovered name (e3.d0_2, by kind).
package e3;

public class TrabajosSnapHelper extends d0_2 {
    public TrabajosSnapHelper(int kind) {
        super(kind);
    }
}
