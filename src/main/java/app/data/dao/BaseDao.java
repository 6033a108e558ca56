package app.data.dao;

import java.util.List;

public interface BaseDao<T> {
    // Insert a single item
    long insert(T item);

    /**
     * Returns -1, rather than failing, when a row with the same key exists.
     */
    long insertOrIgnore(T item);

    // Update a single item
    int update(T item);

    // Update multiple items
    int updateAll(List<T> items);

    int delete(T item);

    void deleteAll(List<T> items);
}
