/*
 * Orders items in one of two ways chosen by kind: indices by the float they point to in a shared
 * array, highest first, or BasicProfile objects by a count looked up by uid in a map, lowest
 * first.
 */
package app.ui2;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class ValueComparator implements Comparator {
    public final int kind;
    public final Object data;

    public ValueComparator(final Object data, final int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            case 0:
                // The value for o2 is compared before the value for o, which gives descending
                // order: with data {1.0, 3.0}, index 1 sorts ahead of index 0.
                return kotlin.comparisons.ComparisonsKt.compareValues(((float[])this.data)[((Number)o2).intValue()], ((float[])this.data)[((Number)o).intValue()]);
            default:
                final LinkedHashMap linkedHashMap = (LinkedHashMap)this.data;
                // A uid missing from the map counts as 0, so profiles without an entry sort first.
                final Integer count = (Integer)linkedHashMap.get(((BasicProfile)o).uid);
                int intValue;
                if (count != null) {
                    intValue = count;
                } else {
                    intValue = 0;
                }
                final Integer count2 = (Integer)linkedHashMap.get(((BasicProfile)o2).uid);
                int intValue2;
                if (count2 != null) {
                    intValue2 = count2;
                } else {
                    intValue2 = 0;
                }
                return kotlin.comparisons.ComparisonsKt.compareValues(intValue, intValue2);
        }
    }
}
