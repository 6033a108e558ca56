/*
 * Room queries for the user_order table, keyed by its commande column. Reads are ordered by
 * min_time. Deletes clear all rows or only those whose max_time has passed.
 */
package org.velvetec.android.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import org.velvetec.android.data.entities.UserOrder;

@Dao
public interface OrderDao extends BaseDao<UserOrder> {

    @Query("SELECT * FROM user_order WHERE commande = :id")
    LiveData<UserOrder> findById(int id);

    @Query("SELECT * FROM user_order WHERE commande = :id")
    UserOrder findByIdSync(int id);

    /**
     * The return type is a single order, so when several ids match, Room maps only the first row.
     */
    @Query("SELECT * FROM user_order WHERE commande IN (:ids)")
    UserOrder findByIdsSync(List<Integer> ids);

    @Query("SELECT * FROM user_order ORDER BY min_time ASC")
    LiveData<List<UserOrder>> findAll();

    @Query("SELECT * FROM user_order ORDER BY min_time ASC")
    List<UserOrder> findAllSync();

    @Query("SELECT * FROM user_order LIMIT 1")
    LiveData<UserOrder> findFirst();

    @Query("SELECT * FROM user_order LIMIT 1")
    UserOrder findFirstSync();

    /**
     * Selects rows whose canceled column is 0.
     */
    @Query("SELECT * FROM user_order WHERE canceled = 0")
    List<UserOrder> findAllChargedSync();

    /**
     * now must use the same unit as max_time. With max_time 100, now 100 keeps the row and now 101
     * deletes it.
     */
    @Query("DELETE FROM user_order WHERE max_time < :now")
    void deleteAllEnded(int now);

    @Query("DELETE FROM user_order")
    void deleteAll();

    /**
     * Counts rows with a non-null commande.
     */
    @Query("SELECT COUNT(commande) FROM user_order")
    long count();
}
