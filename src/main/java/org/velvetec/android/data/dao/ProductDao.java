/*
 * Room queries over the Product table, returning LiveData for single products and for lists by
 * title, category, pattern or a fixed id set, plus a blocking lookup by id, a bulk delete and a
 * row count.
 */
package org.velvetec.android.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import org.velvetec.android.data.entities.Product;

@Dao
public interface ProductDao extends BaseDao<Product> {
    @Query("SELECT * FROM Product LIMIT 1")
    LiveData<Product> findFirst();

    @Query("SELECT * FROM Product WHERE title = :title LIMIT 1")
    LiveData<Product> findByTitle(String title);

    @Query("SELECT * FROM Product WHERE id = :id LIMIT 1")
    Product findByIdSync(int id);

    @Query("SELECT * FROM Product")
    LiveData<List<Product>> findAll();

    @Query("SELECT * FROM Product WHERE category_id = :categoryId")
    LiveData<List<Product>> findProductsByCategory(int categoryId);

    /**
     * Only rows whose iosId is one of these eight literal values are returned, so changing the set
     * means editing this query.
     */
    @Query("SELECT * FROM Product WHERE iosId IN (2000121, 2000120, 2000122, " +
            "2000141, 2000142, 2000143, 2000144, 2000145)")
    LiveData<List<Product>> findActiveProducts();

    /**
     * The caller supplies any % or _ wildcards in pattern.
     */
    @Query("SELECT * FROM Product WHERE title LIKE :pattern LIMIT 1")
    LiveData<Product> findFirstByTitlePattern(String pattern);

    @Query("SELECT * FROM Product WHERE title LIKE :pattern")
    LiveData<List<Product>> findByTitlePattern(String pattern);

    @Query("DELETE FROM Product")
    void deleteAll();

    @Query("SELECT count(*) FROM Product")
    long count();
}
