/*
 * Generic Room DAO contract that the entity DAOs extend. It gives each of them insert, update and
 * delete for one row or a list.
 */
package org.velvetec.android.data.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

public interface BaseDao<T> {
    /**
     * With no conflict strategy, a key clash aborts the insert and throws.
     */
    @Insert
    void insert(T thing);

    /**
     * Returns the new row id, or -1 when a conflicting row exists and the insert is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertOrIgnore(T thing);

    /**
     * REPLACE removes the conflicting row before inserting, so the old row's values are not
     * merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(T thing);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceAll(List<T> things);

    @Update
    void update(T thing);

    @Update
    void update(List<T> things);

    @Delete
    void delete(T thing);

    @Delete
    void delete(List<T> things);
}
