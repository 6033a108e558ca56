/*
 * Manages where the map library keeps its resource cache. It lists candidate directories (the
 * internal files dir plus non-emulated external app dirs) and wraps them as CacheDirectory entries
 * typed by path. It changes the cache path through FileSource and checks whether the current path
 * is still usable. Path changes finish asynchronously: CachePathSaveCallback saves the path and
 * notifies a listener, while CachePathDialogCallback saves it and shows a message. All members
 * live on the Companion singleton.
 */
package app.chart;

import app.export.AppPreferences;
import app.resource.Resource;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.mapboxsdk.storage.FileSource;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.MessageDialog;
import org.velvetec.android.ui.cache.CacheDirectory;

public final class StorageHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        /**
         * Formats a byte count in steps of 1024. Under 1 024 it prints the raw count with " B";
         * otherwise it prints one decimal and a unit letter from KMGTPE followed by "o", so 1 536
         * gives "1.5 Ko".
         */
        public String formatSize(long size) {
            // Long.MIN_VALUE has no positive counterpart, so Math.abs would leave it negative; it
            // is replaced by Long.MAX_VALUE.
            long absBytes = size == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(size);
            if (absBytes < 1024) {
                return size + " B";
            }
            long value = absBytes;
            CharacterIterator ci = new StringCharacterIterator("KMGTPE");
            for (int i = 40; i >= 0 && absBytes > 0xfffccccccccccccL >> i; i -= 10) {
                value >>= 10;
                ci.next();
            }
            // The sign is put back after shifting, so negative sizes print with a minus.
            value *= Long.signum(size);
            // String.format without a locale uses the default locale, so the decimal separator may
            // be a comma.
            return String.format("%.1f %co", value / 1024.0, ci.current());
        }

        public List<File> getStorageDirs(Context context) {
            ArrayList dirPaths = new ArrayList();
            // The internal files dir always comes first, and checkCacheLocation relies on that
            // when it falls back to the first entry.
            dirPaths.add(context.getFilesDir());
            File[] files = ContextCompat.getExternalFilesDirs(context, null);
            for (File file : files) {
                // getExternalFilesDirs returns null for volumes that are not available; those
                // entries are skipped, as are paths containing "/emulated/".
                String absolutePath = file != null ? file.getAbsolutePath() : null;
                if (absolutePath != null) {
                    String dirPath = file.getAbsolutePath();
                    if (!kotlin.text.StringsKt.contains(dirPath, "/emulated/", false)) {
                        dirPaths.add(file);
                    }
                }
            }
            return dirPaths;
        }

        public List<String> getStorageDirPaths(Context context) {
            ArrayList<String> dirPaths = new ArrayList<>();
            for (File dir : getStorageDirs(context)) {
                dirPaths.add(dir.getAbsolutePath());
            }
            return dirPaths;
        }

        public Resource<CacheDirectory> getStorageLocationResult(Context context) {
            Resource<CacheDirectory> result;
            try {
                // Any throwable from reading or wrapping the current path is reported to
                // Crashlytics and returned as an error Resource that carries it.
                result = Resource.Companion.success(createStorageLocation(context, new File(FileSource.getResourcesCachePath(context))));
            } catch (Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                result = Resource.Companion.error$default(Resource.Companion, null, e, null, 5, null);
            }
            return result;
        }

        /**
         * isSaved is true when this directory is the map library's current cache path. The type is
         * INTERNAL for paths under /data/, EXTERNAL for paths containing /Android/data/, and
         * UNKNOWN otherwise.
         */
        public CacheDirectory createStorageLocation(Context context, File file) {
            String savedPath = FileSource.getResourcesCachePath(context);
            CacheDirectory.CacheDirectoryType type = CacheDirectory.CacheDirectoryType.UNKNOWN;
            boolean isSaved = kotlin.jvm.internal.Intrinsics.areEqual(savedPath, file.getAbsolutePath());
            String absolutePath = file.getAbsolutePath();
            if (kotlin.text.StringsKt.startsWith(absolutePath, "/data/", false)) {
                type = CacheDirectory.CacheDirectoryType.INTERNAL;
            } else {
                String absolutePath2 = file.getAbsolutePath();
                if (kotlin.text.StringsKt.contains(absolutePath2, "/Android/data/", false)) {
                    type = CacheDirectory.CacheDirectoryType.EXTERNAL;
                }
            }
            return new CacheDirectory(type, file, isSaved);
        }

        /**
         * Wraps every storage dir and hands the list to the callback as one success Resource. No
         * error Resource is sent, since exceptions propagate, and a null callback just drops the
         * list; the index counter only guards against overflow.
         */
        public void loadStorageLocations(Context context, kotlin.jvm.functions.Function1<? super Resource<List<CacheDirectory>>, Unit> callback) {
            ArrayList<CacheDirectory> result = new ArrayList<>();
            int i = 0;
            for (Object obj : getStorageDirs(context)) {
                int index = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                File file = (File) obj;
                if (file != null) {
                    result.add(createStorageLocation(context, file));
                }
                i = index;
            }
            if (callback != null) {
                callback.invoke(Resource.Companion.success(result));
            }
        }

        private static final class CachePathUnavailableException extends Exception{}

        public void changeCachePath(Context context, CacheDirectory storageLocation, kotlin.jvm.functions.Function1<? super Resource<String>, Unit> callback) {
            // The change finishes asynchronously; CachePathSaveCallback then saves the path in
            // preferences and notifies callback.
            FileSource.setResourcesCachePath(storageLocation.getDirectory().getAbsolutePath(), new CachePathSaveCallback(context, callback));
        }

        /**
         * Moves the cache to the first listed directory when the current path is unusable or
         * differs from the path saved in preferences. Once the move succeeds or fails, an
         * informational dialog is shown.
         */
        public void checkCacheLocation(Activity activity) {
            List<String> availableDirPaths = getStorageDirPaths(activity);
            String savedPath = AppPreferences.getMapStoragePath(activity);
            String currentPath = FileSource.getResourcesCachePath(activity);
            File currentLocation = new File(currentPath);
            // Exists, is writable, is one of the available directories and has more than 100 MB free
            boolean currentLocationOK = currentLocation.exists()
                    && currentLocation.canWrite()
                    && availableDirPaths.contains(currentPath)
                    && currentLocation.getFreeSpace() > (long) (100 * 1024 * 1024);
            // A null saved path skips the mismatch test, so only the usability checks apply.
            if ((savedPath != null && !kotlin.jvm.internal.Intrinsics.areEqual(savedPath, currentPath)) || !currentLocationOK) {
                FirebaseCrashlytics.getInstance().recordException(new CachePathUnavailableException());
                MessageDialog dialog = new MessageDialog(activity, null, null, null, null, null, Integer.valueOf(R.string.cache_path_updated_title), Integer.valueOf(R.string.cache_path_updated_message), Integer.valueOf(R.string.OK), null, null, false, false, null,
                        new DismissDialogListener(), 15934, null);
                // first() cannot fail because getStorageDirs always adds the internal files dir,
                // so the fallback is always internal storage.
                FileSource.setResourcesCachePath(CollectionsKt.first(availableDirPaths), new CachePathDialogCallback(dialog, activity));
            }
        }

        static final class CachePathErrorException extends Exception {
            public CachePathErrorException(String message) {
                super(message);
            }
        }
    }
}
