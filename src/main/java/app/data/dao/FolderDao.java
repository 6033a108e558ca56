package app.data.dao;

import java.util.List;

import org.velvetec.android.data.entities.Folder;

public interface FolderDao extends BaseDao<Folder> {
    /**
     * parentId is boxed here and in getChildrenByUser, so callers may pass null; the int-taking
     * methods cannot.
     */
    List<Folder> getByUserAndParentId(int userId, Integer parentId);

    List<Folder> getByUser(int userId);

    void clear();

    List<Folder> getByParent(int parentFolderId);

    List<Folder> getChildrenByUser(int userId, Integer parentId);

    List<Folder> getAll();

    int countNotInIds(int userId, List<Integer> ids);

    int countInIds(int userId, List<Integer> ids);

    int countByUserAndParent(int userId, int parentId);
}
