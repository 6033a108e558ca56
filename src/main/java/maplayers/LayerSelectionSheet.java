/*
 * Bottom sheet that shows map layers as a two-column card grid plus three fixed buttons, and
 * forwards taps to optional listeners. create builds the sheet for a map fragment and runs
 * initBottomSheet, which inflates the content; binding-based calls such as postExpand fail before
 * that. setLayers fills the items list from MapLayer data, and selectLayer later moves the
 * selected flag within that list, refreshing only the changed cards. Layer taps arrive from
 * MapLayerAdapter through onLayerClick.
 */
package maplayers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.extensions.ViewKt;

import app.databinding.ImageCardBinding;
import app.databinding.LineButtonsScrollBinding;

import app.fastitem.FastItemAdapter;

import com.mikepenz.fastadapter.FastAdapter;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.MapLayer;
import org.velvetec.android.ui.map.BaseMapFragment2;
import org.velvetec.android.ui.report.create.BaseBottomSheetView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LayerSelectionSheet extends BaseBottomSheetView implements MapLayerAdapter.OnLayerClickListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until initBottomSheet inflates the content; getBinding asserts it is set.
     */
    private LineButtonsScrollBinding _binding;
    /**
     * Receives this sheet as its click listener, so card taps come back through onLayerClick.
     */
    private final MapLayerAdapter itemAdapter = new MapLayerAdapter(this);
    private OnLinesStylingClickListener linesStylingClickListener;
    private OnMapLayerClickListener mapLayerClickListener;
    private OnReportsLayerClickListener reportsLayerClickListener;
    private OnSlopesLayerClickListener slopesLayerClickListener;
    private final FastItemAdapter<MapLayerAdapter.MapLayerItem, ImageCardBinding> listAdapter = new FastItemAdapter<>(this.itemAdapter);
    /**
     * Kept by the sheet so selectLayer can find items and flip their selected flag before
     * refreshing them.
     */
    private final ArrayList<MapLayerAdapter.MapLayerItem> items = new ArrayList<>();

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Needs a fragment attached to a context, since requireContext throws otherwise; the
         * returned sheet is already inflated and configured.
         */
        public final LayerSelectionSheet create(BaseMapFragment2 attachedFragment) {
            Intrinsics.checkNotNullParameter(attachedFragment, "attachedFragment");
            Context context = attachedFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // mask 2 tells the defaulting constructor to use null attributes.
            LayerSelectionSheet sheetView = new LayerSelectionSheet(context, null, 2, null);
            // The sheet fills its parent, anchored to the bottom.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.BOTTOM;
            sheetView.setLayoutParams(lp);
            // Inflates the content, so getBinding works once create returns.
            sheetView.initBottomSheet();
            return sheetView;
        }
    }

    public interface OnLinesStylingClickListener {
        void onClick();
    }

    public interface OnMapLayerClickListener {
        void onClick(MapLayer layer);
    }

    public interface OnReportsLayerClickListener {
        void onClick();
    }

    public interface OnSlopesLayerClickListener {
        void onClick();
    }

    public LayerSelectionSheet(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit value 2 in mask replaces attrs with null, so passing 2 ignores the attrs argument.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Throws when called before initBottomSheet has set _binding.
     */
    private final LineButtonsScrollBinding getBinding() {
        LineButtonsScrollBinding lineButtonsScrollBinding = this._binding;
        Intrinsics.checkNotNull(lineButtonsScrollBinding);
        return lineButtonsScrollBinding;
    }

    /**
     * Button handlers do nothing when no listener is registered; the View argument is unused.
     */
    private static final void onLinesStylingClicked(LayerSelectionSheet this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnLinesStylingClickListener onLinesStylingClickListener = this$0.linesStylingClickListener;
        if (onLinesStylingClickListener != null) {
            onLinesStylingClickListener.onClick();
        }
    }

    private static final void onSlopesLayerClicked(LayerSelectionSheet this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnSlopesLayerClickListener onSlopesLayerClickListener = this$0.slopesLayerClickListener;
        if (onSlopesLayerClickListener != null) {
            onSlopesLayerClickListener.onClick();
        }
    }

    private static final void onReportsLayerClicked(LayerSelectionSheet this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnReportsLayerClickListener onReportsLayerClickListener = this$0.reportsLayerClickListener;
        if (onReportsLayerClickListener != null) {
            onReportsLayerClickListener.onClick();
        }
    }

    public final OnLinesStylingClickListener getOnLinesStylingClickListener() {
        return this.linesStylingClickListener;
    }

    public final OnMapLayerClickListener getOnMapLayerClickListener() {
        return this.mapLayerClickListener;
    }

    public final OnReportsLayerClickListener getOnReportsLayerClickListener() {
        return this.reportsLayerClickListener;
    }

    public final OnSlopesLayerClickListener getOnSlopesLayerClickListener() {
        return this.slopesLayerClickListener;
    }

    @Override // org.velvetec.android.ui.report.create.BaseBottomSheetView
    public boolean postExpand() {
        // Resets the scroll position to the top before delegating to the superclass.
        getBinding().scrollContainer.scrollTo(0, 0);
        return super.postExpand();
    }

    @Override // maplayers.MapLayerAdapter.OnLayerClickListener
    public void onLayerClick(MapLayerAdapter.MapLayerItem mapLayerItem) {
        Intrinsics.checkNotNullParameter(mapLayerItem, "mapLayerItem");
        OnMapLayerClickListener onMapLayerClickListener = this.mapLayerClickListener;
        if (onMapLayerClickListener != null) {
            onMapLayerClickListener.onClick(mapLayerItem.getMapLayer());
        }
    }

    @Override // org.velvetec.android.ui.report.create.BaseBottomSheetView
    public void initBottomSheet() {
        super.initBottomSheet();
        // Inflated into the base view's external content container and attached there at once.
        this._binding = LineButtonsScrollBinding.inflate(LayoutInflater.from(ViewKt.requireContext(this)), getExternalContentContainerFrameLayout(), true);
        getBehavior().setPeekHeight(0);
        getBehavior().setHideable(true);
        // No dimmed background behind the sheet; -1 is the ARGB int for opaque white.
        setDimmedBackgroundEnabled(false);
        setBottomSheetBackgroundColor(-1);
        // Two columns match GridSpacingDecoration, which treats even adapter positions as the left
        // column.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(ViewKt.requireContext(this), 2));
        getBinding().recyclerView.addItemDecoration(new GridSpacingDecoration());
        // No item animator, so refreshItem after a selection change redraws cards without change
        // animations.
        getBinding().recyclerView.setItemAnimator(null);
        // FastAdapter wraps the single listAdapter.
        getBinding().recyclerView.setAdapter(FastAdapter.Companion.with(CollectionsKt.listOf(this.listAdapter)));
        // Third button goes to the slopes listener, second to reports, first to lines styling.
        getBinding().lineButtonThird.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LayerSelectionSheet.onSlopesLayerClicked(LayerSelectionSheet.this, view);
            }
        });
        getBinding().lineButtonSecond.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LayerSelectionSheet.onReportsLayerClicked(LayerSelectionSheet.this, view);
            }
        });
        getBinding().lineButtonFirst.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                LayerSelectionSheet.onLinesStylingClicked(LayerSelectionSheet.this, view);
            }
        });
    }

    public final void setOnLinesStylingClickListener(OnLinesStylingClickListener listener) {
        this.linesStylingClickListener = listener;
    }

    public final void setOnMapLayerClickListener(OnMapLayerClickListener listener) {
        this.mapLayerClickListener = listener;
    }

    public final void setOnReportsLayerClickListener(OnReportsLayerClickListener listener) {
        this.reportsLayerClickListener = listener;
    }

    public final void setOnSlopesLayerClickListener(OnSlopesLayerClickListener listener) {
        this.slopesLayerClickListener = listener;
    }

    /**
     * Replaces all items; each selected flag comes from equality with selectedLayer, so a null
     * selectedLayer selects nothing.
     */
    public final void setLayers(List<? extends MapLayer> mapLayers, MapLayer selectedLayer) {
        Intrinsics.checkNotNullParameter(mapLayers, "mapLayers");
        this.items.clear();
        this.items.addAll(MapLayerAdapter.MapLayerItem.companion.createItems(mapLayers, selectedLayer));
        this.listAdapter.setItems(this.items);
    }

    /**
     * Moves the selection by label: it clears the first item marked selected, then marks the first
     * item whose label equals the layer's label, while a null layer only clears. Each changed item
     * is refreshed on its own, not the whole list.
     */
    public final void selectLayer(MapLayer layer) {
        Object obj;
        Iterator<MapLayerAdapter.MapLayerItem> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((MapLayerAdapter.MapLayerItem) obj).isSelected()) {
                    break;
                }
            }
        }
        MapLayerAdapter.MapLayerItem previousItem = (MapLayerAdapter.MapLayerItem) obj;
        if (previousItem != null) {
            // Cleared even when it is the same item about to be reselected; both refreshes then
            // run.
            previousItem.setSelected(false);
            this.listAdapter.refreshItem(previousItem);
        }
        if (layer != null) {
            Iterator<MapLayerAdapter.MapLayerItem> it2 = this.items.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it2.next();
                    // Labels are compared null-safely, so unlike setLayers a different MapLayer
                    // with the same label is selected; with no match nothing ends up selected.
                    if (Intrinsics.areEqual(((MapLayerAdapter.MapLayerItem) obj).getMapLayer().getLabel(), layer.getLabel())) {
                        break;
                    }
                }
            }
            MapLayerAdapter.MapLayerItem selectedItem = (MapLayerAdapter.MapLayerItem) obj;
            if (selectedItem != null) {
                selectedItem.setSelected(true);
                this.listAdapter.refreshItem(selectedItem);
            }
        }
    }

    /**
     * attrs may be null; context must be non-null, checked after the superclass constructor runs.
     */
    public LayerSelectionSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
