package app.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.velvetec.android.data.api.requests.AbstractBaseRequest;
import org.velvetec.android.data.entities.Folder;

/**
 * Body of syncFolders: the folder changes made on the device since lastSync (seconds). Hikes to
 * add or remove are keyed by the folder's server id, or "inApp:&lt;appId&gt;" for a new folder.
 */
public final class SyncFoldersRequest extends AbstractBaseRequest {
    @SerializedName("newFolders") private final List<Folder> newFolders;
    @SerializedName("deleteServerIds") private final List<Integer> deleteServerIds;
    @SerializedName("editFolders") private final List<Folder> editFolders;
    @SerializedName("addHikes") private final Map<String, ? extends List<Integer>> addHikes;
    @SerializedName("removeHikes") private final Map<String, ? extends List<Integer>> removeHikes;
    @SerializedName("lastSync") private final int lastSync;

    public SyncFoldersRequest(Map<String, Object> authParams, List<Folder> newFolders, List<Integer> deleteServerIds,
                              List<Folder> editFolders, Map<String, ? extends List<Integer>> addHikes,
                              Map<String, ? extends List<Integer>> removeHikes, int lastSync) {
        super(authParams);
        this.newFolders = newFolders;
        this.deleteServerIds = deleteServerIds;
        this.editFolders = editFolders;
        this.addHikes = addHikes;
        this.removeHikes = removeHikes;
        this.lastSync = lastSync;
    }
}
