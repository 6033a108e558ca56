package app.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.velvetec.android.data.entities.Folder;

/** The content of syncFolders: every folder of the user as the server now holds it. */
public final class SyncFoldersResponse {
    @SerializedName("folders")
    private List<Folder> folders = new ArrayList<>();

    public List<Folder> getFolders() {
        return folders != null ? folders : new ArrayList<>();
    }
}
