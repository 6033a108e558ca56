/*
 * Declares blocking Room queries that read every Statistic row, delete them all and count them.
 */
package org.velvetec.android.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import org.velvetec.android.data.entities.Statistic;

@Dao
public interface StatisticDao extends BaseDao<Statistic> {
    @Query("SELECT * FROM Statistic")
    List<Statistic> findAllSync();

    @Query("DELETE FROM Statistic")
    void deleteAll();

    @Query("SELECT COUNT(*) FROM Statistic")
    long count();
}
