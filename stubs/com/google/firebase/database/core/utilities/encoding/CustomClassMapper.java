// Stand-in for Firebase Realtime Database's
// com.google.firebase.database.core.utilities.encoding.CustomClassMapper (not served here): turns
// app values (maps, lists, numbers, the app's model classes by their getters, setters and fields)
// into the plain values the tree keeps, and back.
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class CustomClassMapper {

    /** The plain value of o: null, String, Long, Double, Boolean or a map of plain values. */
    public static Object convertToPlainJavaTypes(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean) return o;
        // A char becomes a one-letter string here, while Firebase throws and asks for Strings
        // instead.
        if (o instanceof Character) return o.toString();
        if (o instanceof Number) {
            Number n = (Number) o;
            if (o instanceof Double || o instanceof Float) {
                double d = n.doubleValue();
                return d == Math.rint(d) && Math.abs(d) < 9.0E15 ? (Object) (long) d : (Object) d;
            }
            return n.longValue();
        }
        if (o instanceof Enum) return ((Enum<?>) o).name();
        Map<String, Object> map = new TreeMap<>(com.google.firebase.database.snapshot.Node.KEY_ORDER);
        if (o instanceof Map) {
            // Keys that are not strings become strings through String.valueOf here, while Firebase
            // throws for them.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) put(map, String.valueOf(e.getKey()), e.getValue());
        } else if (o instanceof Collection || o.getClass().isArray()) {
            Object[] items = o instanceof Collection ? ((Collection<?>) o).toArray() : toArray(o);
            for (int i = 0; i < items.length; i++) put(map, String.valueOf(i), items[i]);
        } else {
            // Annotations such as Exclude and PropertyName are not read here, unlike Firebase.
            for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    String name = propertyOfGetter(m);
                    if (name != null && !map.containsKey(name)) {
                        try {
                            m.setAccessible(true);
                            put(map, name, m.invoke(o));
                        } catch (ReflectiveOperationException e) {
                            throw new DatabaseException("Could not read property " + name, e);
                        }
                    }
                }
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isPublic(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())
                            && !map.containsKey(f.getName())) {
                        try {
                            put(map, f.getName(), f.get(o));
                        } catch (IllegalAccessException e) {
                            throw new DatabaseException("Could not read field " + f.getName(), e);
                        }
                    }
                }
            }
        }
        return map.isEmpty() ? null : java.util.Collections.unmodifiableMap(map);
    }

    private static Object[] toArray(Object array) {
        Object[] out = new Object[java.lang.reflect.Array.getLength(array)];
        for (int i = 0; i < out.length; i++) out[i] = java.lang.reflect.Array.get(array, i);
        return out;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        Object plain = convertToPlainJavaTypes(value);
        if (plain != null) map.put(key, plain);
    }

    private static String propertyOfGetter(Method m) {
        if (!Modifier.isPublic(m.getModifiers()) || Modifier.isStatic(m.getModifiers())
                || m.getParameterCount() != 0 || m.getReturnType() == void.class || m.isSynthetic()) {
            return null;
        }
        String n = m.getName();
        String prop;
        if (n.startsWith("get") && n.length() > 3 && !n.equals("getClass")) prop = n.substring(3);
        else if (n.startsWith("is") && n.length() > 2) prop = n.substring(2);
        else return null;
        return prop.substring(0, 1).toLowerCase(Locale.ROOT) + prop.substring(1);
    }

    /** Converts a plain value (as Node.getValue gives it) to the given class. */
    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object o, Class<T> c) {
        return (T) convert(o, c);
    }

    private static Object convert(Object o, Type type) {
        if (o == null) return null;
        Class<?> c = rawClass(type);
        if (c == Object.class) return o;
        if (c == String.class) {
            if (o instanceof String) return o;
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to String");
        }
        if (c == Boolean.class || c == boolean.class) {
            if (o instanceof Boolean) return o;
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to boolean");
        }
        if (Number.class.isAssignableFrom(box(c)) && !(o instanceof Number)) {
            throw new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to " + c.getSimpleName());
        }
        Number n = o instanceof Number ? (Number) o : null;
        // intValue wraps a value outside the int range without error (3000000000L gives
        // -1294967296), while Firebase throws for it.
        if (c == Integer.class || c == int.class) return n.intValue();
        if (c == Long.class || c == long.class) return n.longValue();
        if (c == Double.class || c == double.class) return n.doubleValue();
        if (c == Float.class || c == float.class) return n.floatValue();
        if (c.isEnum()) {
            for (Object constant : c.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(o)) return constant;
            }
            throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + o + "\"");
        }
        Type itemType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[List.class.isAssignableFrom(c) ? 0 : 1]
                : Object.class;
        if (List.class.isAssignableFrom(c) || c == Collection.class) {
            List<Object> list = new ArrayList<>();
            if (o instanceof List) {
                for (Object item : (List<?>) o) list.add(convert(item, itemType));
            } else if (o instanceof Map) {
                for (Object item : ((Map<?, ?>) o).values()) list.add(convert(item, itemType));
            } else {
                throw new DatabaseException("Expected a List while deserializing, but got a " + o.getClass());
            }
            return list;
        }
        if (!(o instanceof Map)) {
            throw new DatabaseException("Can't convert object of type " + o.getClass().getName() + " to type " + c.getName());
        }
        Map<?, ?> map = (Map<?, ?>) o;
        if (Map.class.isAssignableFrom(c)) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), convert(e.getValue(), itemType));
            return out;
        }
        return toBean(map, c);
    }

    private static Object toBean(Map<?, ?> map, Class<?> c) {
        Object bean;
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            bean = k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor.", e);
        }
        for (Map.Entry<?, ?> e : map.entrySet()) {
            String key = (String) e.getKey();
            String cap = key.substring(0, 1).toUpperCase(Locale.ROOT) + key.substring(1);
            try {
                Method setter = findSetter(c, "set" + cap);
                if (setter != null) {
                    setter.setAccessible(true);
                    setter.invoke(bean, convert(e.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                // A key with neither a setter nor a field is skipped silently here, while Firebase
                // logs a warning for it.
                Field f = findField(c, key);
                if (f == null) f = findField(c, "is" + cap);
                if (f != null && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(bean, convert(e.getValue(), f.getGenericType()));
                }
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set property " + key + " of " + c.getName(), ex);
            }
        }
        return bean;
    }

    private static Method findSetter(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == 1 && !Modifier.isStatic(m.getModifiers())) return m;
            }
        }
        return null;
    }

    private static Field findField(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            try {
                return k.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Class<?> box(Class<?> c) {
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        return c;
    }
}
