package app.data.dao;

import java.util.List;

import org.velvetec.android.data.entities.Folder;

public interface FolderDao extends BaseDao<Folder> {
    /**
     * serverParentId is boxed here and in getSyncedChildren, so callers may pass null; the int-taking
     * methods cannot.
     */
    List<Folder> getUnsyncedChildren(int appParentId, Integer serverParentId);

    List<Folder> getByServerId(int serverId);

    void clear();

    List<Folder> getByAppId(int appId);

    List<Folder> getSyncedChildren(int appParentId, Integer serverParentId);

    List<Folder> getAll();

    int setHikesToAdd(int appId, List<Integer> hikeIds);

    int setHikesToRemove(int appId, List<Integer> hikeIds);

    int setDeleted(int appId, int deleted);
}
