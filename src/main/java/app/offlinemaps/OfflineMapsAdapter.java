/*
 * Binds groups of offline maps into list rows. Each OfflineMapGroup holds one or more OfflineMap
 * entries and derives combined figures from them: a status, average progress, max zoom, total size
 * and stable id. bindItem uses the first map's type to pick the hike layout or the bounds layout.
 * It then fills the status text, the resume and cancel buttons, the per-map lines and the summary
 * line. isContentEqual and getItemId tell the list adapter when a row changed or stays the same.
 * Row clicks go to an optional OfflineMapActionListener.
 */
package app.offlinemaps;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.chart.HikeHelper;
import app.chart.StorageHelper;

import kotlin.collections.CollectionsKt;

import app.compat.ResourceHelper;

import app.databinding.HikeItemBinding;

import app.fastitem.FastItemAdapter;

import app.logging.Logger;

import app.auth.AuthHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.data.entities.OfflineMap;
import org.velvetec.android.ui.views.HikeItemView;
import org.velvetec.android.R;

public final class OfflineMapsAdapter extends FastItemAdapter.ItemBinding<OfflineMapsAdapter.OfflineMapGroup, HikeItemBinding> {
    /**
     * May be null. Each click handler then ignores the click.
     */
    private final OfflineMapActionListener listener;

    /**
     * The five handlers share one pattern: each takes the adapter and the group the row was bound
     * with, then forwards that group to the matching listener callback.
     */
    private static final void handleItemClick(OfflineMapsAdapter offlineMapsAdapter, OfflineMapGroup offlineMapGroup, View view) {
        Intrinsics.checkNotNullParameter(offlineMapsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(offlineMapGroup, "$item");
        OfflineMapActionListener offlineMapActionListener = offlineMapsAdapter.listener;
        if (offlineMapActionListener != null) {
            offlineMapActionListener.onItemClick(offlineMapGroup);
        }
    }

    private static final void handleResume(OfflineMapsAdapter offlineMapsAdapter, OfflineMapGroup offlineMapGroup, View view) {
        Intrinsics.checkNotNullParameter(offlineMapsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(offlineMapGroup, "$item");
        OfflineMapActionListener offlineMapActionListener = offlineMapsAdapter.listener;
        if (offlineMapActionListener != null) {
            offlineMapActionListener.onResume(offlineMapGroup);
        }
    }

    private static final void handleCancel(OfflineMapsAdapter offlineMapsAdapter, OfflineMapGroup offlineMapGroup, View view) {
        Intrinsics.checkNotNullParameter(offlineMapsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(offlineMapGroup, "$item");
        OfflineMapActionListener offlineMapActionListener = offlineMapsAdapter.listener;
        if (offlineMapActionListener != null) {
            offlineMapActionListener.onCancel(offlineMapGroup);
        }
    }

    private static final void handleRename(OfflineMapsAdapter offlineMapsAdapter, OfflineMapGroup offlineMapGroup, View view) {
        Intrinsics.checkNotNullParameter(offlineMapsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(offlineMapGroup, "$item");
        OfflineMapActionListener offlineMapActionListener = offlineMapsAdapter.listener;
        if (offlineMapActionListener != null) {
            offlineMapActionListener.onRename(offlineMapGroup);
        }
    }

    private static final void handleDelete(OfflineMapsAdapter offlineMapsAdapter, OfflineMapGroup offlineMapGroup, View view) {
        Intrinsics.checkNotNullParameter(offlineMapsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(offlineMapGroup, "$item");
        OfflineMapActionListener offlineMapActionListener = offlineMapsAdapter.listener;
        if (offlineMapActionListener != null) {
            offlineMapActionListener.onDelete(offlineMapGroup);
        }
    }

    public OfflineMapsAdapter(OfflineMapActionListener offlineMapActionListener) {
        this.listener = offlineMapActionListener;
    }

    /**
     * Two groups count as equal only when these four match: region id, first map label, combined
     * status and average progress. Example: both DOWNLOADING at 40 and 41 percent compare unequal,
     * so the row rebinds. Changes to other fields, such as layer titles or sizes, do not trigger a
     * rebind.
     */
    @Override
    public boolean isContentEqual(OfflineMapGroup offlineMapGroup, OfflineMapGroup offlineMapGroup2) {
        String label;
        String label2;
        Intrinsics.checkNotNullParameter(offlineMapGroup, "oldItem");
        Intrinsics.checkNotNullParameter(offlineMapGroup2, "newItem");
        if (!Intrinsics.areEqual(offlineMapGroup.getOfflineRegionId(), offlineMapGroup2.getOfflineRegionId())) {
            return false;
        }
        OfflineMap firstMap = offlineMapGroup.getFirstMap();
        if (firstMap != null) {
            label = firstMap.getLabel();
        } else {
            label = null;
        }
        OfflineMap firstMap2 = offlineMapGroup2.getFirstMap();
        if (firstMap2 != null) {
            label2 = firstMap2.getLabel();
        } else {
            label2 = null;
        }
        if (!Intrinsics.areEqual(label, label2)) {
            return false;
        }
        if (offlineMapGroup.getUiStatus() == offlineMapGroup2.getUiStatus() && offlineMapGroup.getDownloadProgression() == offlineMapGroup2.getDownloadProgression()) {
            return true;
        }
        return false;
    }

    @SuppressLint({"SetTextI18n"})
    private final void bindBoundsMap(Context context, HikeItemBinding hikeItemBinding, OfflineMapGroup offlineMapGroup, OfflineMap offlineMap) {
        boolean renameVisible;
        View renameButton = hikeItemBinding.actionButton;
        Intrinsics.checkNotNullExpressionValue(renameButton, "renameMaterialButton");
        if (!offlineMap.getLegacyZone() && offlineMapGroup.getUiStatus() == OfflineMap.UiStatus.COMPLETED) {
            renameVisible = true;
        } else {
            renameVisible = false;
        }
        renameButton.setVisibility(renameVisible ? View.VISIBLE : View.GONE);
        View deleteButton = hikeItemBinding.shareButton;
        Intrinsics.checkNotNullExpressionValue(deleteButton, "deleteMaterialButton");
        deleteButton.setVisibility(offlineMapGroup.getUiStatus() == OfflineMap.UiStatus.COMPLETED ? View.VISIBLE : View.GONE);
        HikeItemView hikeItemView = hikeItemBinding.hikeItem;
        Intrinsics.checkNotNullExpressionValue(hikeItemView, "hikeItemView");
        hikeItemView.setVisibility(View.GONE);
        TextView labelTextView = hikeItemBinding.distanceText;
        Intrinsics.checkNotNullExpressionValue(labelTextView, "offlineMapLabelTextView");
        labelTextView.setVisibility(View.VISIBLE);
        hikeItemBinding.distanceText.setText(offlineMap.getLabel());
        hikeItemBinding.distanceText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_offline_zones, 0, 0, 0);
    }

    @SuppressLint({"SetTextI18n"})
    private final void bindHikeMap(Context context, HikeItemBinding hikeItemBinding, OfflineMapGroup offlineMapGroup, OfflineMap offlineMap) {
        View renameButton = hikeItemBinding.actionButton;
        Intrinsics.checkNotNullExpressionValue(renameButton, "renameMaterialButton");
        renameButton.setVisibility(View.GONE);
        View deleteButton = hikeItemBinding.shareButton;
        Intrinsics.checkNotNullExpressionValue(deleteButton, "deleteMaterialButton");
        deleteButton.setVisibility(offlineMapGroup.getUiStatus() == OfflineMap.UiStatus.COMPLETED ? View.VISIBLE : View.GONE);
        HikeItemView hikeItemView = hikeItemBinding.hikeItem;
        Intrinsics.checkNotNullExpressionValue(hikeItemView, "hikeItemView");
        hikeItemView.setVisibility(View.VISIBLE);
        TextView labelTextView = hikeItemBinding.distanceText;
        Intrinsics.checkNotNullExpressionValue(labelTextView, "offlineMapLabelTextView");
        labelTextView.setVisibility(View.GONE);
        if (offlineMap.getHike() != null) {
            // Mask 112 leaves the last three optional arguments at their defaults
            HikeItemView.bindHikeWithDefaults(hikeItemBinding.hikeItem, offlineMap.getHike(), false, false, false, false, null, null, 112, null);
        } else {
            // A missing hike is reported to Crashlytics instead of throwing, so the row still
            // binds with an empty hike view.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new Exception("Hike from OfflineMaps NULL"));
        }
        // distanceText is hidden in this layout but still gets the title. getDisplayTitle receives
        // the hike even when it is null.
        hikeItemBinding.distanceText.setText(HikeHelper.getDisplayTitle(context, offlineMap.getHike()));
        hikeItemBinding.distanceText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_offline_hikes, 0, 0, 0);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bindItem(Context context, HikeItemBinding hikeItemBinding, OfflineMapGroup offlineMapGroup, List<? extends Object> list) {
        String title;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(hikeItemBinding, "binding");
        Intrinsics.checkNotNullParameter(offlineMapGroup, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        hikeItemBinding.getRoot().setForeground(ResourceHelper.getDrawable(context, R.drawable.line_button_background));
        // Each lambda captures this bind's group, so a recycled row reports the group it currently
        // shows.
        hikeItemBinding.cardView.setOnClickListener(view -> handleItemClick(this, offlineMapGroup, view));
        hikeItemBinding.firstButton.setOnClickListener(view -> handleResume(this, offlineMapGroup, view));
        hikeItemBinding.secondButton.setOnClickListener(view -> handleCancel(this, offlineMapGroup, view));
        boolean isDownloadingVisible = true;
        hikeItemBinding.actionButton.setOnClickListener(view -> handleRename(this, offlineMapGroup, view));
        hikeItemBinding.shareButton.setOnClickListener(view -> handleDelete(this, offlineMapGroup, view));
        // first throws NoSuchElementException on an empty group, so every group bound here must
        // hold at least one map.
        OfflineMap offlineMap = CollectionsKt.first(offlineMapGroup.getOfflineMaps());
        if (offlineMap.getType() == OfflineMap.Type.HIKE) {
            bindHikeMap(context, hikeItemBinding, offlineMapGroup, offlineMap);
        } else if (offlineMap.getType() == OfflineMap.Type.BOUNDS) {
            bindBoundsMap(context, hikeItemBinding, offlineMapGroup, offlineMap);
        }
        TextView isDownloadingTextView = hikeItemBinding.durationText;
        Intrinsics.checkNotNullExpressionValue(isDownloadingTextView, "isDownloadingTextView");
        // The status text is hidden only when the combined status is COMPLETED.
        if (offlineMapGroup.getUiStatus() == OfflineMap.UiStatus.COMPLETED) {
            isDownloadingVisible = false;
        }
        isDownloadingTextView.setVisibility(isDownloadingVisible ? View.VISIBLE : View.GONE);
        TextView statusTextView = hikeItemBinding.durationText;
        OfflineMap.UiStatus uiStatus = offlineMapGroup.getUiStatus();
        OfflineMap.UiStatus pausedStatus = OfflineMap.UiStatus.PAUSED;
        // PAUSED, DOWNLOADING and DELETING get their own strings. UNDEFINED and every other
        // status, such as RESUMING or CANCELING, show the pending text.
        statusTextView.setText(context.getText(uiStatus == pausedStatus ? R.string.offline_status_paused : offlineMapGroup.getUiStatus() == OfflineMap.UiStatus.DOWNLOADING ? R.string.offline_status_downloading : offlineMapGroup.getUiStatus() == OfflineMap.UiStatus.UNDEFINED ? R.string.offline_status_pending : offlineMapGroup.getUiStatus() == OfflineMap.UiStatus.DELETING ? R.string.offline_status_deleting : R.string.offline_status_pending));
        View resumeButton = hikeItemBinding.firstButton;
        Intrinsics.checkNotNullExpressionValue(resumeButton, "resumeMaterialButton");
        boolean cancelVisible = false;
        // Resume shows only while paused, and cancel only while downloading, so at most one of the
        // two is visible.
        resumeButton.setVisibility(offlineMapGroup.getUiStatus().isIn(pausedStatus) ? View.VISIBLE : View.GONE);
        View cancelButton = hikeItemBinding.secondButton;
        Intrinsics.checkNotNullExpressionValue(cancelButton, "cancelMaterialButton");
        if (offlineMapGroup.getUiStatus().isIn(OfflineMap.UiStatus.DOWNLOADING)) {
            cancelVisible = true;
        }
        cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        // Builds one line per map, numbered from 1. Example with two maps: "1/ Topo [ 45% ]" then
        // a newline and "2/ Slopes", with no newline after the last line.
        StringBuilder sb = new StringBuilder();
        Iterator<OfflineMap> it = offlineMapGroup.getOfflineMaps().iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int number = i + 1;
            // i goes negative only after wrapping past Integer.MAX_VALUE. Counting stops there
            // with an exception instead of printing negative numbers.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            OfflineMap map = (OfflineMap) next;
            MapLayer mapLayer = map.getMapLayer();
            if (mapLayer != null) {
                title = mapLayer.getTitle();
            } else {
                title = null;
            }
            // A missing or blank layer title is replaced by the slope layer string only when the
            // region's style URL matches that one slope style. Otherwise a null title is appended
            // as "null".
            if (title == null || StringsKt.isBlank(title)) {
                OfflineRegionDefinition definition = map.getOfflineRegion().getDefinition();
                String styleUrl = definition != null ? definition.getStyleURL() : null;
                if (Intrinsics.areEqual(styleUrl, "https://maps.example/app/styles/ign_slopes_fr.json")) {
                    title = context.getString(R.string.slope_layer_title);
                }
            }
            sb.append(number);
            sb.append("/ ");
            sb.append(title);
            // Only maps still downloading get their own percentage.
            if (map.isDownloading()) {
                sb.append(" [ ");
                sb.append(map.getDownloadingProgression());
                sb.append("% ]");
            }
            if (i != offlineMapGroup.getOfflineMaps().size() - 1) {
                sb.append("\n");
            }
            i = number;
        }
        hikeItemBinding.statusText.setText(sb.toString());
        // The cast truncates the zoom, so 14.9 displays as 14.
        int maxZoom = (int) offlineMapGroup.getMaxZoom();
        // The tile count comes only from the first map's region and is 0 for an empty group. The
        // same count picks the plural form.
        int mapCount = offlineMapGroup.getFirstMap() != null ? AuthHelper.Companion.countResources(offlineMapGroup.getFirstMap().getOfflineRegion()) : 0;
        // Summary line in the form "<max zoom> | <tile count> | <formatted total size>".
        hikeItemBinding.titleText.setText(context.getString(R.string.offline_max_zoom, new Object[]{Integer.valueOf(maxZoom)}) + " | " + context.getResources().getQuantityString(R.plurals.offline_tiles_count, mapCount, new Object[]{Integer.valueOf(mapCount)}) + " | " + StorageHelper.Companion.formatSize(offlineMapGroup.getTotalSize()));
    }

    @Override
    public HikeItemBinding createItemBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent; the caller adds the root view.
        HikeItemBinding inflate = HikeItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Long getItemId(OfflineMapGroup offlineMapGroup) {
        Intrinsics.checkNotNullParameter(offlineMapGroup, "item");
        return CollectionsKt.first(offlineMapGroup.getOfflineMaps()).getOfflineRegion().getID();
    }

    @Override
    public void unbindItem(Context context, HikeItemBinding hikeItemBinding, OfflineMapGroup offlineMapGroup) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(hikeItemBinding, "binding");
        Intrinsics.checkNotNullParameter(offlineMapGroup, "item");
    }

    /**
     * One callback per row control. Each receives the group bound to the row.
     */
    public interface OfflineMapActionListener {
        void onCancel(OfflineMapGroup offlineMapGroup);

        void onDelete(OfflineMapGroup offlineMapGroup);

        void onItemClick(OfflineMapGroup offlineMapGroup);

        void onRename(OfflineMapGroup offlineMapGroup);

        void onResume(OfflineMapGroup offlineMapGroup);
    }

    /**
     * Row model pairing a map type with the list of maps it groups. The constructor stores the
     * given list itself and getOfflineMaps returns it, so outside changes to that list change
     * equality, hash code and every derived figure.
     */
    public static final class OfflineMapGroup implements FastItemAdapter.ItemModel {
        private final OfflineMap.Type type;
        private final ArrayList<OfflineMap> offlineMaps;

        public OfflineMapGroup(OfflineMap.Type type, ArrayList<OfflineMap> offlineMaps) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(offlineMaps, "offlineMaps");
            this.type = type;
            this.offlineMaps = offlineMaps;
        }

        /**
         * Integer mean of per-map progress, or -1 for an empty group. Example: 30, 45 and 100 give
         * 175 / 3 = 58, since the division truncates.
         */
        public final int getDownloadProgression() {
            if (this.offlineMaps.isEmpty()) {
                return -1;
            }
            Iterator<OfflineMap> it = this.offlineMaps.iterator();
            int i = 0;
            while (it.hasNext()) {
                i += it.next().getDownloadingProgression();
            }
            return i / this.offlineMaps.size();
        }

        /**
         * Null when the group is empty.
         */
        public final OfflineMap getFirstMap() {
            return CollectionsKt.firstOrNull(this.offlineMaps);
        }

        /**
         * Null when the group is empty or its first map has no region.
         */
        public final Long getOfflineRegionId() {
            Long regionId = null;
            OfflineMap offlineMap = CollectionsKt.firstOrNull(this.offlineMaps);
            if (offlineMap != null) {
                OfflineRegion offlineRegion = offlineMap.getOfflineRegion();
                if (offlineRegion != null) {
                    regionId = offlineRegion.getID();
                }
            }
            return regionId;
        }

        public final ArrayList<OfflineMap> getOfflineMaps() {
            return this.offlineMaps;
        }

        public final long getTotalSize() {
            return AuthHelper.Companion.computeTotalSize(this.offlineMaps);
        }

        /**
         * Equal when the types match and both lists hold equal maps in the same order.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OfflineMapGroup)) {
                return false;
            }
            OfflineMapGroup offlineMapGroup = (OfflineMapGroup) obj;
            if (this.type != offlineMapGroup.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.offlineMaps, offlineMapGroup.offlineMaps)) {
                return false;
            }
            return true;
        }

        public final OfflineMap.Type getType() {
            return this.type;
        }

        /**
         * Combines the maps' statuses. When all agree, that shared status is returned; an empty
         * list also reaches that branch, and first then throws. Mixed statuses resolve by
         * priority: RESUMING, CANCELING, DELETING, DOWNLOADING, then PAUSED. Example: DOWNLOADING
         * plus COMPLETED gives DOWNLOADING. A mix with none of those five, such as COMPLETED plus
         * UNDEFINED, is logged and gives UNDEFINED.
         */
        public final OfflineMap.UiStatus getUiStatus() {
            boolean allSame = true;
            for (OfflineMap offlineMap : this.offlineMaps) {
                // Every map is compared with the first map's status. The flag only ever goes from
                // true to false.
                if (allSame && offlineMap.getUiStatus() != CollectionsKt.first(this.offlineMaps).getUiStatus()) {
                    allSame = false;
                }
            }
            if (allSame) {
                return CollectionsKt.first(this.offlineMaps).getUiStatus();
            }
            boolean hasResuming = false;
            for (OfflineMap offlineMap : this.offlineMaps) {
                if (offlineMap.getUiStatus() == OfflineMap.UiStatus.RESUMING) {
                    hasResuming = true;
                    break;
                }
            }
            boolean hasCanceling = false;
            for (OfflineMap offlineMap : this.offlineMaps) {
                if (offlineMap.getUiStatus() == OfflineMap.UiStatus.CANCELING) {
                    hasCanceling = true;
                    break;
                }
            }
            boolean hasDeleting = false;
            for (OfflineMap offlineMap : this.offlineMaps) {
                if (offlineMap.getUiStatus() == OfflineMap.UiStatus.DELETING) {
                    hasDeleting = true;
                    break;
                }
            }
            boolean hasDownloading = false;
            for (OfflineMap offlineMap : this.offlineMaps) {
                if (offlineMap.getUiStatus() == OfflineMap.UiStatus.DOWNLOADING) {
                    hasDownloading = true;
                    break;
                }
            }
            boolean hasPaused = false;
            for (OfflineMap offlineMap : this.offlineMaps) {
                if (offlineMap.getUiStatus() == OfflineMap.UiStatus.PAUSED) {
                    hasPaused = true;
                    break;
                }
            }
            if (hasResuming) {
                return OfflineMap.UiStatus.RESUMING;
            }
            if (hasCanceling) {
                return OfflineMap.UiStatus.CANCELING;
            }
            if (hasDeleting) {
                return OfflineMap.UiStatus.DELETING;
            }
            if (hasDownloading) {
                return OfflineMap.UiStatus.DOWNLOADING;
            }
            if (hasPaused) {
                return OfflineMap.UiStatus.PAUSED;
            }
            // Every map's status is logged, space-separated, to record the mix that matched no
            // rule.
            StringBuilder sb = new StringBuilder();
            Iterator<OfflineMap> it = this.offlineMaps.iterator();
            while (it.hasNext()) {
                sb.append(it.next().getUiStatus());
                sb.append(" ");
            }
            Logger.Companion.log("Applog - OfflineMapGroup.: WHICH RETURNED ???? ==> " + sb);
            return OfflineMap.UiStatus.UNDEFINED;
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal groups hash the same.
            return (this.type.hashCode() * 31) + this.offlineMaps.hashCode();
        }

        /**
         * True as soon as any map reports downloading. An empty group gives false.
         */
        public final boolean isDownloading() {
            Collection<OfflineMap> collection = this.offlineMaps;
            if ((collection instanceof Collection) && collection.isEmpty()) {
                return false;
            }
            for (OfflineMap offlineMap : collection) {
                if (offlineMap.isDownloading()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Prefers the hike's display title when the first map has a hike. Otherwise it uses the
         * first map's own label, or null for an empty group.
         */
        public final String getLabel(Context context) {
            String str;
            Intrinsics.checkNotNullParameter(context, "context");
            if ((getFirstMap() != null ? getFirstMap().getHike() : null) != null) {
                OfflineMap firstMap = getFirstMap();
                Intrinsics.checkNotNull(firstMap);
                Hike hike = firstMap.getHike();
                Intrinsics.checkNotNull(hike);
                str = HikeHelper.getDisplayTitle(context, hike);
            } else {
                OfflineMap firstMap2 = getFirstMap();
                str = null;
                if (firstMap2 != null) {
                    str = firstMap2.getLabel();
                }
            }
            return str;
        }

        /**
         * Highest max zoom among maps whose region has a definition; maps without one are skipped.
         * Example: 12.0, 16.0 and one undefined region give 16.0. If no map has a definition, the
         * result is 0.0.
         */
        public final double getMaxZoom() {
            Double boxedMaxZoom;
            ArrayList<Double> arrayList = new ArrayList<>();
            for (OfflineMap offlineMap : this.offlineMaps) {
                if (offlineMap.getOfflineRegion().getDefinition() != null) {
                    arrayList.add(Double.valueOf(offlineMap.getOfflineRegion().getDefinition().getMaxZoom()));
                }
            }
            Double maxZoom = CollectionsKt.maxOrNull(arrayList);
            if (maxZoom != null) {
                boxedMaxZoom = Double.valueOf(maxZoom.doubleValue());
            } else {
                boxedMaxZoom = null;
            }
            double doubleValue = 0.0d;
            if (boxedMaxZoom != null) {
                doubleValue = boxedMaxZoom.doubleValue();
            }
            return doubleValue;
        }

        @Override
        public String toString() {
            return "OfflineMapGroup(type=" + this.type + ", offlineMaps=" + this.offlineMaps + ")";
        }

        /**
         * Constructor for Kotlin default arguments. When bit 2 of the mask is set, the passed list
         * is ignored and a new empty list is used. For example, mask 2 builds an empty group of
         * the given type.
         */
        public OfflineMapGroup(OfflineMap.Type type2, ArrayList arrayList, int i, DefaultConstructorMarker constructorMarker) {
            this(type2, (i & 2) != 0 ? new ArrayList() : arrayList);
        }
    }
}
