package app.data.dao;

import java.util.List;
import org.velvetec.android.data.entities.report.Category;

/**
 * Report categories (table ReportCategory), replaced from the server by SyncReportCategoriesTask.
 */
public interface CategoryDao extends BaseDao<Category> {

    List<Category> getAll();
}
