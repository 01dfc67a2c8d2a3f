/*
 * Stand-in for ObjectBox (io.objectbox:objectbox-java 3.7.1), used only on Arm, where its native
 * library is not served: the entities of one class in a store, as rows of values
 * by property id under ids given from 1 up. put takes the values through the generated cursor;
 * every read builds new entities from the rows, so an entity changes in the box only when put.
 */
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.objectbox.query.QueryBuilder;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public synchronized long put(T entity) {
        return info.getCursorFactory().createCursor(new Transaction(), 0, store).put(entity);
    }

    synchronized long store(long id, Map<Integer, Object> row) {
        if (id == 0) {
            id = lastId + 1;
        }
        lastId = Math.max(lastId, id);
        rows.put(id, row);
        return id;
    }

    public List<T> getAll() {
        return find(new ArrayList<>(), new ArrayList<>());
    }

    public synchronized void remove(T entity) {
        rows.remove(info.getIdGetter().getId(entity));
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The entities, by id, whose properties equal the values (the stand-in's query). */
    public synchronized List<T> find(List<Property<T>> properties, List<Long> values) {
        List<T> found = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
            boolean match = true;
            for (int i = 0; i < properties.size(); i++) {
                Object value = value(properties.get(i), row.getKey(), row.getValue());
                match &= value instanceof Number && ((Number) value).longValue() == values.get(i);
            }
            if (match) {
                found.add(read(row.getKey(), row.getValue()));
            }
        }
        return found;
    }

    private static Object value(Property<?> property, long id, Map<Integer, Object> row) {
        return property.isId ? (Object) id : row.get(property.id);
    }

    /** A new entity from its no-argument constructor, or else the one taking every property. */
    private T read(long id, Map<Integer, Object> row) {
        Property<T>[] properties = info.getAllProperties();
        try {
            Constructor<?> constructor = null;
            for (Constructor<?> c : info.getEntityClass().getDeclaredConstructors()) {
                if (c.getParameterCount() == 0 || constructor == null && c.getParameterCount() == properties.length) {
                    constructor = c;
                }
            }
            Object[] arguments = new Object[constructor.getParameterCount()];
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = as(value(properties[i], id, row), constructor.getParameterTypes()[i]);
            }
            constructor.setAccessible(true);
            T entity = info.getEntityClass().cast(constructor.newInstance(arguments));
            for (Property<T> property : properties) {
                Object value = value(property, id, row);
                if (value != null) {
                    Field field = info.getEntityClass().getDeclaredField(property.name);
                    field.setAccessible(true);
                    field.set(entity, as(value, field.getType()));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not read " + info.getEntityName() + " " + id, e);
        }
    }

    private static Object as(Object value, Class<?> type) {
        if (value == null) {
            return type.isPrimitive() ? as(0L, type) : null;
        }
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        return value;
    }
}
