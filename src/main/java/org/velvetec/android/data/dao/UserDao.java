/*
 * Room queries over the User table: the first user as LiveData or as a blocking read, lookup by
 * id, a profile update, a bulk delete and a row count.
 */
package org.velvetec.android.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import org.velvetec.android.data.entities.User;

@Dao
public interface UserDao extends BaseDao<User> {
    @Query("SELECT * FROM User LIMIT 1")
    LiveData<User> findFirst();

    @Query("SELECT * FROM User LIMIT 1")
    User findFirstSync();

    /**
     * The match is exact, so % and _ in id are matched literally.
     */
    @Query("SELECT * FROM User WHERE id = :id")
    LiveData<User> findById(String id);

    /**
     * With no WHERE clause, this sets the three fields on every User row.
     */
    @Query("UPDATE User SET firstname = :firstName, lastname = :lastName, email = :email")
    void updateProfile(String firstName, String lastName, String email);

    @Query("DELETE FROM User")
    void deleteAll();

    @Query("SELECT count(*) FROM User")
    long count();
}
