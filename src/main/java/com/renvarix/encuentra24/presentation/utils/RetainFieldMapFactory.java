/*
 * Lets Gson read and write Map subclasses that also declare their own fields, putting those fields
 * and the map entries side by side in one JSON object. The factory first asks Gson's own map
 * factory for an adapter; only when that succeeds does it pair it with a reflective field adapter
 * inside RetainFieldMapAdapter. On read, the whole object is parsed as a map, the field adapter
 * builds the target instance from it, and the keys bound to fields are taken out before the rest
 * is copied in as entries. On write, the fields are serialized, parsed back into a map and merged
 * over a copy of the entries. The nested reflective factory decides which superclasses contribute
 * fields, and the runtime type wrapper picks an adapter for each field value by its actual class.
 */
package com.renvarix.encuentra24.presentation.utils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A type adapter factory for maps whose class also declares fields: those fields are read from and
 * written to keys of the same JSON object as the map entries.
 */
public class RetainFieldMapFactory implements TypeAdapterFactory {
    ConstructorConstructor constructorConstructor;
    com.google.gson.internal.bind.MapTypeAdapterFactory mapTypeAdapterFactory;
    ReflectiveFilterMapFieldFactory reflectiveFilterFactory;
    FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;

    public RetainFieldMapFactory() {
        // No custom instance creators or reflection filters are registered, so both the map
        // adapter and the field adapter build instances the way Gson's ConstructorConstructor
        // finds by default.
        this.constructorConstructor = new ConstructorConstructor(Collections.emptyMap(), false, Collections.emptyList());
        // Complex map key serialization is off, so map keys are written as JSON object names.
        this.mapTypeAdapterFactory = new com.google.gson.internal.bind.MapTypeAdapterFactory(constructorConstructor, false);
        // Both sub-factories share one ConstructorConstructor, so the map adapter and the field
        // adapter construct the target type the same way.
        this.reflectiveFilterFactory = new ReflectiveFilterMapFieldFactory(constructorConstructor, fieldNamingPolicy, Excluder.DEFAULT);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> type) {
        // Gson's map factory returns null for any type that is not a Map, which is what decides
        // whether this factory handles the type at all.
        TypeAdapter<T> mapAdapter = mapTypeAdapterFactory.create(gson, type);
        if (mapAdapter != null) {
            // The field adapter is built for the same TypeToken, so it binds the fields declared
            // on the concrete map subclass and constructs that subclass.
            return (TypeAdapter<T>) new RetainFieldMapAdapter((TypeAdapter<Map>) mapAdapter, reflectiveFilterFactory.create(gson, (com.google.gson.reflect.TypeToken<?>) type));
        }
        // Here mapAdapter is null, so Gson moves on to its other factories for non-map types.
        return mapAdapter;
    }

    /**
     * Marker for map types: for such a type only the fields of superclasses that also implement it are bound.
     */
    public interface RetainMarker {}

    /**
     * Raw TypeAdapter wrapping two adapters for one type: valueAdapter sees the object as a plain
     * map, fieldAdapter sees only its declared fields.
     */
    static class RetainFieldMapAdapter extends TypeAdapter {
        TypeAdapter<Map> valueAdapter;
        ReflectiveTypeAdapterFactory.Adapter fieldAdapter;

        RetainFieldMapAdapter(TypeAdapter<Map> mapAdapter, ReflectiveTypeAdapterFactory.Adapter adapter) {
            this.valueAdapter = mapAdapter;
            this.fieldAdapter = adapter;
        }

        @Override
        public void write(JsonWriter out, Object o) throws IOException {
            writeMap(out, ((Map)o));
        }

        @Override
        public Map read(JsonReader in) throws IOException {
            // The whole JSON object, field keys included, is first read as ordinary map entries.
            Map map = valueAdapter.read(in);
            // A JSON null yields null without constructing an instance.
            if (map == null) return null;
            // new instance of the target type, its declared fields read from the map's keys
            Map customMap = (Map)fieldAdapter.fromJsonTree(valueAdapter.toJsonTree(map));
            // drop the keys already bound to fields before copying the remaining entries
            for(String key: (Set<String>)ReflectiveTypeAdapterFactory.Adapter.getBoundFields(fieldAdapter).keySet()) {
                // Every bound field name is removed, even one that is not deserialized, so a field
                // key never also ends up as a map entry.
                map.remove(key);
            }
            // Continuing the example, only a:1 is left, so the instance ends up with field x="v"
            // and the single entry a=1.
            customMap.putAll(map);
            return customMap;
        }

        public void writeMap(JsonWriter out, Map map) throws IOException {
            // A null map goes straight to the map adapter, which writes a JSON null.
            if (map == null) {
                valueAdapter.write(out, null);
                return;
            }

            StringWriter writer = new StringWriter();
            JsonWriter writer2 = new JsonWriter(writer);

            // The fields are serialized on their own into a string, so they can be turned into map
            // values.
            fieldAdapter.write(writer2, map);
            // Parsing that string with the map adapter turns each field into an entry with the
            // map's value type.
            Map fieldMap = (Map)valueAdapter.fromJson(writer.toString());

            // A LinkedHashMap copy keeps the entry order and leaves the caller's map unchanged;
            // putAll then lets field values replace entries with the same key, e.g. entries {a:1,
            // x:"old"} with field x="new" are written as {a:1, x:"new"}.
            Map newMap = new LinkedHashMap(map);
            newMap.putAll(fieldMap);
            valueAdapter.write(out, newMap);
        }
    }

    /**
     * Subclass of factory that skips the standard map classes and, for {@link RetainMarker} types,
     * stops at the first superclass that is not a {@link RetainMarker}.
     */
    static class ReflectiveFilterMapFieldFactory extends ReflectiveTypeAdapterFactory {
        public ReflectiveFilterMapFieldFactory(ConstructorConstructor constructorConstructor, FieldNamingStrategy fieldNamingStrategy, Excluder excluder) {
            super(constructorConstructor, fieldNamingStrategy, excluder);
        }

        /**
         * Called by getBoundFields for each class while walking up from the target type; returning
         * false ends the walk there, and that class's fields are not bound.
         */
        @Override protected boolean includeSuperclass(Class<?> rawType, Class<?> originalType) {
            // For RetainMarker types the walk goes up only while each class still implements
            // RetainMarker, so fields of a plain base map class are never bound.
            if (RetainMarker.class.isAssignableFrom(originalType)) {
                return RetainMarker.class.isAssignableFrom(rawType);
            }
            // DO NOT process internal classes of the typed map
            Class[] exclusionList = { Object.class, HashMap.class, LinkedHashMap.class, com.google.gson.internal.LinkedTreeMap.class, Hashtable.class, TreeMap.class,
                    ConcurrentHashMap.class, IdentityHashMap.class, WeakHashMap.class, EnumMap.class };

            // Example: class Foo extends HashMap with field x binds only x, because the walk stops
            // as soon as it reaches HashMap.
            for (int i=0; i<exclusionList.length; i++) {
                if (rawType == exclusionList[i]) return false;
            }
            return super.includeSuperclass(rawType, originalType);
        }
    }

    /**
     * factory that serializes/deserializes all fields of target class
     */

    static class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
        private final ConstructorConstructor constructorConstructor;
        private final FieldNamingStrategy fieldNamingStrategy;
        private final Excluder excluder;

        public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor, FieldNamingStrategy fieldNamingStrategy, Excluder excluder) {
            this.constructorConstructor = constructorConstructor;
            this.fieldNamingStrategy = fieldNamingStrategy;
            this.excluder = excluder;
        }

        private ReflectiveTypeAdapterFactory.BoundField createBoundField(Gson context, final Field field, final String name,
                                                          final com.google.gson.reflect.TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
            final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());

            return new ReflectiveTypeAdapterFactory.BoundField(name, serialize, deserialize) {
                // The field's adapter is looked up once, when the bound field is created, not on
                // every read or write.
                final TypeAdapter typeAdapter = context.getAdapter(fieldType);

                @SuppressWarnings("unchecked")
                @Override void readField(JsonReader reader, Object value) throws IOException, IllegalAccessException {
                    Object fieldValue = typeAdapter.read(reader);
                    // A JSON null read into a primitive field is dropped, so the field keeps the
                    // value the constructor gave it; reference fields are set to null.
                    if (fieldValue != null || !isPrimitive) {
                        field.set(value, fieldValue);
                    }
                }
                @SuppressWarnings("unchecked")
                    @Override void writeField(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                    Object fieldValue = field.get(value);
                    // The runtime type wrapper lets a field declared as Object or as a base class
                    // be written with the adapter for the class of its actual value.
                    TypeAdapter t = new TypeAdapterRuntimeTypeWrapper(context, this.typeAdapter, fieldType.getType());
                    t.write(writer, fieldValue);
                }

            } ;
        }

        /**
         * Collects the bound fields of the target type and of every superclass that
         * includeSuperclass admits, in a LinkedHashMap so that writes follow declaration order
         * from subclass upward.
         */
        private Map<String, BoundField> getBoundFields(Gson context, com.google.gson.reflect.TypeToken<?> type, Class<?> raw) {
            Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
            // An interface has no instance fields to bind, so the result is empty.
            if (raw.isInterface()) {
                return result;
            }

            Type declaredType = type.getType();
            Class<?> originalRaw = type.getRawType();
            while (includeSuperclass(raw, originalRaw)) {
                for (Field field : raw.getDeclaredFields()) {
                    boolean serialize = excludeField(field, true);
                    boolean deserialize = excludeField(field, false);
                    // A field left out of both directions by the excluder gets no bound field.
                    if (!serialize && !deserialize) {
                        continue;
                    }
                    // Made accessible here so that the field reads and writes in BoundField work
                    // on private fields too.
                    field.setAccessible(true);
                    // The generic field type is resolved against the current type, so a field
                    // declared as T in a superclass gets the concrete type argument.
                    Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());

                    ReflectiveTypeAdapterFactory.BoundField boundField = createBoundField(
                            context, field, getFieldName(field), com.google.gson.reflect.TypeToken.get(fieldType), serialize, deserialize);

                    // The map is shared by all levels of the walk, so a name repeated in a
                    // subclass and its superclass, or given twice through @SerializedName, throws
                    // here.
                    ReflectiveTypeAdapterFactory.BoundField previous = result.put(boundField.name, boundField);
                    if (previous != null) {
                        throw new IllegalArgumentException(declaredType
                                + " declares multiple JSON fields named "
                                + previous.name);
                    }
                }
                // The next class is reached through the resolved generic superclass, which carries
                // type arguments up the hierarchy.
                type = com.google.gson.reflect.TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
                raw = type.getRawType();
            }
            return result;
        }

        /**
         * Verifies whether the excluder lets a field through, by the field's type and by the field itself.
         * @param field       field to be evaluated
         * @param serialize   {@code true} for serialization, {@code false} for deserialization
         * @return {@code true} if the field will be (de)serialized, {@code false} otherwise
         */
        public boolean excludeField(Field field, boolean serialize) {
            if (!excluder.excludeClass(field.getType(), serialize)
                    && !excluder.excludeField(field, serialize)) {
                return true;
            }
            return false;
        }

        private String getFieldName(Field f) {
            com.google.gson.annotations.SerializedName annotation = f.getAnnotation(com.google.gson.annotations.SerializedName.class);
            return annotation == null ? fieldNamingStrategy.translateName(f) : annotation.value();
        }

        @Override public <T> ReflectiveTypeAdapterFactory.Adapter<T> create(Gson gson, com.google.gson.reflect.TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();

            // Only primitive classes fail this check, so they get no adapter from this factory.
            if (!Object.class.isAssignableFrom(raw)) {
                return null; // it's a primitive!
            }

            ObjectConstructor<T> constructor = constructorConstructor.get(type);
            return new ReflectiveTypeAdapterFactory.Adapter<T>(constructor, getBoundFields(gson, type, raw));
        }


        /**
         * The base rule walks every superclass up to, but not including, Object.
         */
        protected boolean includeSuperclass(Class<?> rawType, Class<?> originalType) {
            return rawType != Object.class;
        }

        /**
         * Type adapter that reflects over the fields of a class.
         */
        public static final class Adapter<T> extends TypeAdapter<T> {
            private final ObjectConstructor<T> objectConstructor;
            private final Map<String, ReflectiveTypeAdapterFactory.BoundField> boundFields;

            /**
             * Static accessor that lets RetainFieldMapAdapter read the bound field names it has to
             * remove from the map.
             */
            static Map<String, ReflectiveTypeAdapterFactory.BoundField> getBoundFields(Adapter adapter) {
                return adapter.boundFields;
            }

            @Override public T read(JsonReader in) throws IOException {
                // A JSON null is consumed and returns null without building an instance.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }

                T instance = objectConstructor.construct();

                try {
                    in.beginObject();
                    while (in.hasNext()) {
                        String name = in.nextName();
                        ReflectiveTypeAdapterFactory.BoundField field = boundFields.get(name);
                        // Unknown keys and fields that are not deserialized are skipped, so extra
                        // JSON keys are tolerated.
                        if (field == null || !field.deserialized) {
                            in.skipValue();
                        } else {
                            field.readField(in, instance);
                        }
                    }
                } catch (IllegalStateException e) {
                    // Malformed input, such as a value where an object was expected, surfaces as
                    // JsonSyntaxException.
                    throw new JsonSyntaxException(e);
                } catch (IllegalAccessException e) {
                    // Fields were made accessible when bound, so an access failure here is treated
                    // as impossible.
                    throw new AssertionError(e);
                }
                in.endObject();
                return instance;
            }

            @Override public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }

                out.beginObject();
                try {
                    for (ReflectiveTypeAdapterFactory.BoundField boundField : boundFields.values()) {
                        // Fields that are not serialized are left out completely, key included.
                        if (boundField.serialized) {
                            out.name(boundField.name);
                            boundField.writeField(out, value);
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new AssertionError();
                }
                out.endObject();
            }

            private Adapter(ObjectConstructor<T> objectConstructor, Map<String, ReflectiveTypeAdapterFactory.BoundField> boundFields) {
                this.objectConstructor = objectConstructor;
                this.boundFields = boundFields;
            }
        }

        abstract static class BoundField {
            final String name;
            final boolean serialized;
            final boolean deserialized;

            protected BoundField(String name, boolean serialized, boolean deserialized) {
                this.name = name;
                this.serialized = serialized;
                this.deserialized = deserialized;
            }

            abstract void readField(JsonReader reader, Object target)
                    throws IOException, IllegalAccessException;

            abstract void writeField(JsonWriter writer, Object value)
                    throws IOException, IllegalAccessException;
        }
    }

    static class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
        private final Gson gson;
        private final TypeAdapter<T> delegate;
        private final Type declaredType;

        TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
            this.gson = context;
            this.delegate = delegate;
            this.declaredType = type;
        }

        @SuppressWarnings({"rawtypes"})
        private Type runtimeType(Type type, Object value) {
            // A null value carries no class, so the declared type is kept.
            if (value == null) {
                return type;
            }
            // Only a plain class, Object or a type variable is replaced by the value's class;
            // parameterized and other generic types stay as declared.
            if (type == Object.class
                    || type instanceof TypeVariable<?>
                    || type instanceof Class<?>) {
                return value.getClass();
            } else {
                return type;
            }
        }

        @Override public T read(JsonReader reader) throws IOException {
            return delegate.read(reader);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override public void write(JsonWriter writer, T value) throws IOException {
            TypeAdapter chosen = delegate;
            Type runtimeType = runtimeType(declaredType, value);
            // A different adapter is looked up only when the runtime class differs from the
            // declared type.
            if (runtimeType != declaredType) {
                chosen = gson.getAdapter(com.google.gson.reflect.TypeToken.get(runtimeType));

                // If the runtime type only gets the library's reflective Adapter, the declared
                // type's adapter is kept when that one is something more specific.
                if (chosen instanceof com.google.gson.internal.bind.ReflectiveTypeAdapterFactory.Adapter
                        && !(delegate instanceof com.google.gson.internal.bind.ReflectiveTypeAdapterFactory.Adapter)) {
                    chosen = delegate;
                }
            }
            chosen.write(writer, value);
        }

    }
}
