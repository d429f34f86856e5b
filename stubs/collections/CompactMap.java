// androidx.collection's ArrayMap under another readable alias (see collections.KeyValueMap).
package collections;

import androidx.collection.ArrayMap;

public class CompactMap extends ArrayMap<Object, Object> {
}
