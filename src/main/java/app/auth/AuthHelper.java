package app.auth;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;

import org.velvetec.android.data.entities.OfflineMap;

/**
 * Writes an offline map into the metadata bytes of its map region, and reads it back: the map's
 * JSON, without its transient fields (region, status, layer).
 */
public final class AuthHelper {
    public static final AuthHelper instance = new AuthHelper();
    public static final MetadataParser parser = new MetadataParser();
    private static final Gson gson = new Gson();

    private AuthHelper() {
    }

    public byte[] toMetadata(OfflineMap offlineMap) {
        return gson.toJson(offlineMap).getBytes(StandardCharsets.UTF_8);
    }

    public static final class MetadataParser {
        MetadataParser() {
        }

        /** Null for missing or unreadable metadata. */
        public OfflineMap parse(byte[] metadata) {
            if (metadata == null || metadata.length == 0) {
                return null;
            }
            try {
                return gson.fromJson(new String(metadata, StandardCharsets.UTF_8), OfflineMap.class);
            } catch (JsonParseException e) {
                return null;
            }
        }
    }
}
