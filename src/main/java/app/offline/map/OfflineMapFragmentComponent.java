package app.offline.map;

import org.velvetec.android.ui.offline.list.map.OfflineMapFragment;

/**
 * Hilt_OfflineMapFragment.inject casts its component to this type and passes the fragment in.
 */
public interface OfflineMapFragmentComponent {
    void injectOfflineMapFragment(OfflineMapFragment fragment);
}
