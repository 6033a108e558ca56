/*
 * Adds reading, clearing and observing the stored user to the shared write operations.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import org.velvetec.android.data.entities.User;

public interface UserDao extends BaseDao<User> {

    User getUser();

    void clear();

    LiveData<User> observeUser();
}
