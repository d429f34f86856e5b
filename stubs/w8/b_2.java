// Firebase Realtime Database's CustomClassMapper (stand-in
// com.google.firebase.database.core.utilities.encoding.CustomClassMapper) under its minified name:
// b = convertToCustomClass.
package w8;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class b_2 extends CustomClassMapper {
    public static <T> T b(Object value, Class<T> valueType) {
        return convertToCustomClass(value, valueType);
    }
}
