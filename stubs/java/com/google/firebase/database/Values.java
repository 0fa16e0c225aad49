// Stand-in for the Firebase Realtime Database (see FirebaseDatabase): turns objects into the stored tree
// (maps, strings, longs, doubles, booleans) and back, field by field, keyed by @PropertyName or the field name.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {

    private Values() {
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return value instanceof Double || value instanceof Float ? (Object) ((Number) value).doubleValue()
                    : (Object) ((Number) value).longValue();
        }
        // Enums are stored by toString() here; Firebase stores Enum.name(), which differs when
        // toString is overridden.
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        Map<String, Object> tree = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(tree, String.valueOf(e.getKey()), toTree(e.getValue()));
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            // Arrays become maps keyed 0, 1, 2 here; Firebase throws a DatabaseException for
            // arrays and accepts Lists instead.
            Object[] items = value instanceof Collection ? ((Collection<?>) value).toArray() : boxed(value);
            for (int i = 0; i < items.length; i++) {
                put(tree, String.valueOf(i), toTree(items[i]));
            }
        } else {
            // Every non-static, non-transient field is written here, private ones included;
            // Firebase writes only public fields and getters.
            for (Field field : fields(value.getClass())) {
                try {
                    put(tree, key(field), toTree(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new DatabaseException(e.getMessage());
                }
            }
        }
        return tree.isEmpty() ? null : tree;
    }

    private static void put(Map<String, Object> tree, String key, Object value) {
        if (value != null) {
            tree.put(key, value);
        }
    }

    private static Object[] boxed(Object array) {
        Object[] items = new Object[Array.getLength(array)];
        for (int i = 0; i < items.length; i++) {
            items[i] = Array.get(array, i);
        }
        return items;
    }

    /**
     * A node keyed 0, 1, 2 comes back as a Map here; Firebase's getValue() returns such array-like
     * data as a List.
     */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                copy.put((String) e.getKey(), copy(e.getValue()));
            }
            return copy;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object value, Type type) {
        if (value == null) {
            return null;
        }
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (raw == Object.class) {
            return (T) copy(value);
        }
        // Any value, a map included, becomes a String here; Firebase throws a DatabaseException
        // for a value that is not a string.
        if (raw == String.class) {
            return (T) String.valueOf(value);
        }
        if (value instanceof Number || value instanceof Boolean) {
            return (T) primitive(value, raw);
        }
        if (value instanceof String) {
            return (T) primitive(value, raw);
        }
        Map<?, ?> map = (Map<?, ?>) value;
        Type itemType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[Map.class.isAssignableFrom(raw) ? 1 : 0] : Object.class;
        if (Map.class.isAssignableFrom(raw)) {
            Map<String, Object> result = raw.isInterface() || raw == HashMap.class ? new HashMap<>() : new TreeMap<>();
            for (Map.Entry<?, ?> e : map.entrySet()) {
                result.put((String) e.getKey(), fromTree(e.getValue(), itemType));
            }
            return (T) result;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> result = new ArrayList<>();
            for (Object item : map.values()) {
                result.add(fromTree(item, itemType));
            }
            return (T) result;
        }
        try {
            java.lang.reflect.Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Field field : fields(raw)) {
                Object item = map.get(key(field));
                if (item != null) {
                    field.set(bean, fromTree(item, field.getGenericType()));
                }
            }
            return (T) bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert to " + raw.getName() + ": " + e);
        }
    }

    private static Object primitive(Object value, Class<?> raw) {
        if (value instanceof String) {
            if (raw.isEnum()) {
                for (Object constant : raw.getEnumConstants()) {
                    if (constant.toString().equals(value)) {
                        return constant;
                    }
                }
            }
            return value;
        }
        if (value instanceof Boolean) {
            return value;
        }
        Number number = (Number) value;
        if (raw == int.class || raw == Integer.class) {
            return number.intValue();
        } else if (raw == long.class || raw == Long.class) {
            return number.longValue();
        } else if (raw == double.class || raw == Double.class) {
            return number.doubleValue();
        } else if (raw == float.class || raw == Float.class) {
            return number.floatValue();
        }
        return value;
    }

    private static String key(Field field) {
        PropertyName name = field.getAnnotation(PropertyName.class);
        return name != null ? name.value() : field.getName();
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
