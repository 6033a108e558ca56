package app.data.dao;

import java.util.List;
import org.velvetec.android.data.entities.Product;

/**
 * The shop's products, keyed by their server id.
 */
public interface ProductDao extends BaseDao<Product> {

    Product findProductById(int id);

    List<Product> getAllProducts();
}
