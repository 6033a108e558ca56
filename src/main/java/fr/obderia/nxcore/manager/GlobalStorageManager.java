/*
 * Keeps objects in one process-wide static map so components can hand them to each other by string
 * key without serializing them. Callers either choose a key or let store generate a random UUID
 * key. They then read with load, which checks the runtime type, or with loadAndDestroy and
 * destroy, which also remove the entry. Entries stay until removed.
 */
package fr.obderia.nxcore.manager;

import fr.obderia.nxcore.helper.ALog;

import java.util.HashMap;
import java.util.UUID;

public class GlobalStorageManager {
    public final static String TAG = "GlobalStorageManager";

    private static HashMap<String, Object> sStoredObject = new HashMap<>();

    public static void store(final String key, final Object obj) {
        // An existing entry under the same key is replaced.
        sStoredObject.put(key, obj);
    }

    public static String store(final Object obj) {
        String key = getRandomUUID();
        sStoredObject.put(key, obj);
        return key;
    }

    @SuppressWarnings({"unchecked", "unused"})
    public static <U> U load(final String key, final Class<U> clazz) {
        Object obj = sStoredObject.get(key);
        // isAssignableFrom lets a subclass instance load as its superclass or interface; a type
        // mismatch or a missing key is logged and returns null.
        if (obj != null && clazz.isAssignableFrom(obj.getClass())) {
            return (U) obj;
        } else {
            if (obj != null)
                ALog.d(TAG, "Unable to load " + key + " -> " + clazz.getName() +
                        " != " + obj.getClass().getName());
            else
                ALog.d(TAG, "Unable to load " + key + " -> is null");
            return null;
        }
    }

    @SuppressWarnings("unused")
    public static <U> U loadAndDestroy(final String key, final Class<U> clazz) {
        Object obj = load(key, clazz);
        // Removal happens only when load succeeded, so an entry requested under a non-matching
        // type stays in the map.
        if (obj != null) sStoredObject.remove(key);
        //noinspection unchecked
        return (U) obj;
    }

    @SuppressWarnings("unused")
    public static <U> void destroy(final String key, final Class<U> clazz) {
        loadAndDestroy(key, clazz);
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }
}
