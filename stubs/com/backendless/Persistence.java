/*
 * Stand-in for the Backendless SDK and its server, which can't be had here. It keeps one table per
 * class in memory for the life of the process; see the README.
 */
package com.backendless;

import com.backendless.exceptions.BackendlessException;
import com.backendless.persistence.DataQueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data service. Rows are copies of the saved objects, so a fetched object changes the table only
 * when it is saved again.
 */
public final class Persistence {

    private static final Pattern WHERE = Pattern.compile("\\s*(\\w+)\\s*=\\s*'(.*)'\\s*");

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    Persistence() {
    }

    /**
     * Stores the object in the table of its class. It gets an objectId, and a created date where
     * it has a created field, when it has none; a row with the same objectId is replaced.
     */
    public synchronized <E> E save(E entity) {
        if (read(entity, "objectId") == null) {
            write(entity, "objectId", UUID.randomUUID().toString());
        }
        if (field(entity.getClass(), "created") != null && read(entity, "created") == null) {
            write(entity, "created", new Date());
        }
        List<Object> table = table(entity.getClass());
        Object id = read(entity, "objectId");
        for (int i = 0; i < table.size(); i++) {
            if (id.equals(read(table.get(i), "objectId"))) {
                table.set(i, copy(entity));
                return entity;
            }
        }
        table.add(copy(entity));
        return entity;
    }

    public <E> Table<E> of(Class<E> type) {
        return new Table<>(type);
    }

    /**
     * The rows of one class.
     */
    public final class Table<E> {

        private final Class<E> type;

        Table(Class<E> type) {
            this.type = type;
        }

        /**
         * The rows matching the where clause, in the sort order, one page from the offset.
         */
        public List<E> find(DataQueryBuilder query) {
            List<E> rows = all(type);
            String where = query.getWhereClause();
            if (where != null && !where.trim().isEmpty()) {
                Matcher clause = WHERE.matcher(where);
                if (!clause.matches()) {
                    throw new BackendlessException("1017", "Invalid where clause: " + where);
                }
                List<E> matching = new ArrayList<>();
                for (E row : rows) {
                    if (clause.group(2).equals(String.valueOf(read(row, clause.group(1))))) {
                        matching.add(row);
                    }
                }
                rows = matching;
            }
            if (query.getSortBy() != null) {
                final String[] sort = query.getSortBy().trim().split("\\s+");
                Comparator<E> order = Comparator.comparing(
                        row -> (Comparable<Object>) read(row, sort[0]),
                        Comparator.nullsFirst(Comparator.naturalOrder()));
                rows.sort(sort.length > 1 && sort[1].equalsIgnoreCase("DESC") ? order.reversed() : order);
            }
            int from = Math.min(query.getOffset(), rows.size());
            return new ArrayList<>(rows.subList(from, Math.min(from + query.getPageSize(), rows.size())));
        }
    }

    /**
     * Copies of every row of the class.
     */
    synchronized <E> List<E> all(Class<E> type) {
        List<E> rows = new ArrayList<>();
        for (Object row : table(type)) {
            rows.add(type.cast(copy(row)));
        }
        return rows;
    }

    private List<Object> table(Class<?> type) {
        return tables.computeIfAbsent(type, newTable -> new ArrayList<>());
    }

    /**
     * A property by its getter ("get" + name) or its field; a user's by its property map.
     */
    private static Object read(Object row, String name) {
        if (row instanceof BackendlessUser) {
            return ((BackendlessUser) row).getProperty(name);
        }
        try {
            try {
                return row.getClass().getMethod("get" + name).invoke(row);
            } catch (NoSuchMethodException noGetter) {
                Field field = field(row.getClass(), name);
                return field == null ? null : field.get(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object row, String name, Object value) {
        if (row instanceof BackendlessUser) {
            ((BackendlessUser) row).setProperty(name, value);
            return;
        }
        try {
            field(row.getClass(), name).set(row, value);
        } catch (ReflectiveOperationException | NullPointerException e) {
            throw new BackendlessException("1000", row.getClass().getSimpleName() + " has no " + name);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static Object copy(Object row) {
        try {
            if (row instanceof BackendlessUser) {
                BackendlessUser user = new BackendlessUser();
                user.properties.putAll(((BackendlessUser) row).properties);
                return user;
            }
            Constructor<?> constructor = row.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(row));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
