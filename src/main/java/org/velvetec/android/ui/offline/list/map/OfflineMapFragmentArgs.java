/*
 * Moves a single long argument between a Bundle and a typed object: fromBundle reads it, toBundle
 * writes it back, and Builder makes one without a Bundle, each defaulting to -1.
 */
package org.velvetec.android.ui.offline.list.map;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Arguments of OfflineMapFragment: the id of the offline region to show, -1 when none was given.
 */
public class OfflineMapFragmentArgs {
    private long offlineMapId = -1L;

    private OfflineMapFragmentArgs() {
    }

    @NonNull
    public static OfflineMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OfflineMapFragmentArgs args = new OfflineMapFragmentArgs();
        bundle.setClassLoader(OfflineMapFragmentArgs.class.getClassLoader());
        // A bundle without the key yields -1, the same value as an unset Builder.
        args.offlineMapId = bundle.getLong("offlineMapId", -1L);
        return args;
    }

    public long getOfflineMapId() {
        return offlineMapId;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is written even when it holds -1, so fromBundle on this bundle gives back the
        // same id.
        bundle.putLong("offlineMapId", offlineMapId);
        return bundle;
    }

    public static final class Builder {
        private long offlineMapId = -1L;

        @NonNull
        public Builder setOfflineMapId(long offlineMapId) {
            this.offlineMapId = offlineMapId;
            return this;
        }

        @NonNull
        public OfflineMapFragmentArgs build() {
            OfflineMapFragmentArgs args = new OfflineMapFragmentArgs();
            args.offlineMapId = offlineMapId;
            return args;
        }
    }
}
