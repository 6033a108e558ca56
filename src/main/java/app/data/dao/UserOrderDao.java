package app.data.dao;

import androidx.lifecycle.LiveData;
import java.util.List;
import org.velvetec.android.data.entities.UserOrder;

/**
 * The user's orders, as the server last listed them.
 */
public interface UserOrderDao extends BaseDao<UserOrder> {

    void insertAll(List<UserOrder> orders);

    void deleteAll();

    /**
     * Removes the orders that ended before time (seconds).
     */
    void deleteOlderThan(long time);

    List<UserOrder> getAll();

    LiveData<List<UserOrder>> getAllLive();

    List<UserOrder> getOrders();

    /**
     * The first order for one of the given products, or null when the user has none.
     */
    UserOrder findByIds(List<Integer> productIds);
}
