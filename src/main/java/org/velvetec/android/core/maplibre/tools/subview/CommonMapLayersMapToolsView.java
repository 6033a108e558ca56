/*
 * A two-column grid of map layer tiles, where one layer can be marked selected. setMapLayers
 * rebuilds the item list from the given layers and the selected layer, then hands the list to the
 * item adapter. selectLayer moves the mark in place and refreshes only the tiles that changed.
 * Tile taps come back through the MapLayerItemListener callback and go on as the tapped MapLayer
 * to an optional listener; a tap alone does not move the selection.
 */
package org.velvetec.android.core.maplibre.tools.subview;

import app.extensions.ViewKt;
import databinding.MapLayerItemBinding;
import databinding.CommonMapLayersMapToolsViewBinding;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import layer.MapLayer;

import adapter.BindingItemAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.velvetec.android.core.maplibre.tools.subview.MapLayerAdapter.MapLayerItem;

import recycler.CompositeAdapter;

import ui.GridItemDecoration;

public final class CommonMapLayersMapToolsView extends FrameLayout implements MapLayerAdapter.MapLayerItemListener {
    private final CommonMapLayersMapToolsViewBinding binding;
    private final MapLayerAdapter adapter;
    /**
     * Wraps the MapLayerAdapter; items are set and change notifications are sent through this
     * wrapper.
     */
    private final BindingItemAdapter<MapLayerItem, MapLayerItemBinding> fastAdapter;
    private Function1<? super MapLayer, Unit> mapLayerSelectedListener;
    /**
     * Kept by the view so selectLayer can search it; setMapLayers replaces its contents rather
     * than the list object.
     */
    private final ArrayList<MapLayerItem> mapLayerItems;

    public CommonMapLayersMapToolsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        CommonMapLayersMapToolsViewBinding inflatedBinding = CommonMapLayersMapToolsViewBinding.inflate(LayoutInflater.from(ViewKt.contextOf(this)), this);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        MapLayerAdapter mapLayerAdapter = new MapLayerAdapter(this);
        this.adapter = mapLayerAdapter;
        this.fastAdapter = new BindingItemAdapter<>(mapLayerAdapter);
        this.mapLayerItems = new ArrayList<>();
        // Span count 2 gives the two columns.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(ViewKt.contextOf(this), 2));
        this.binding.recyclerView.addItemDecoration(new GridItemDecoration());
        // With no item animator, the change notifications in selectLayer redraw tiles without an
        // animation.
        this.binding.recyclerView.setItemAnimator(null);
        // The composite adapter is built from a one-element list holding the item adapter.
        this.binding.recyclerView.setAdapter(CompositeAdapter.Companion.of(CollectionsKt.listOf(this.fastAdapter)));
    }

    @Override
    public void onItemClick(MapLayerAdapter.MapLayerItem mapLayerItem) {
        Intrinsics.checkNotNullParameter(mapLayerItem, "mapLayerItem");
        Function1<? super MapLayer, Unit> listener = this.mapLayerSelectedListener;
        if (listener != null) {
            listener.invoke(mapLayerItem.getMapLayer());
        }
    }

    public final void setMapLayers(List<MapLayer> list, MapLayer selected) {
        Intrinsics.checkNotNullParameter(list, "mapLayers");
        this.mapLayerItems.clear();
        this.mapLayerItems.addAll(MapLayerAdapter.MapLayerItem.Companion.fromMapLayers(list, selected));
        this.fastAdapter.setItems(this.mapLayerItems);
    }

    /**
     * Works in two passes: first unmark the first item flagged selected, then mark the first item
     * whose layer id equals layer's id. A null layer just clears the mark, and an id not in the
     * list leaves nothing selected.
     */
    public final void selectLayer(MapLayer layer) {
        Object obj;
        Iterator<MapLayerItem> it = this.mapLayerItems.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                MapLayerItem mapLayerItem2 = (MapLayerItem) obj;
                if (mapLayerItem2.isSelected()) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        MapLayerItem mapLayerItem3 = (MapLayerItem) obj;
        if (mapLayerItem3 != null) {
            mapLayerItem3.setSelected(false);
            this.fastAdapter.notifyItemChanged(mapLayerItem3);
        }
        if (layer != null) {
            MapLayerItem mapLayerItem = null;
            Iterator<MapLayerItem> it2 = this.mapLayerItems.iterator();
            while (true) {
                if (it2.hasNext()) {
                    MapLayerItem next = it2.next();
                    // Matching is by id through areEqual, which accepts nulls, so a different
                    // MapLayer instance with the same id still matches.
                    if (Intrinsics.areEqual(next.getMapLayer().getId(), layer.getId())) {
                        mapLayerItem = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            MapLayerItem mapLayerItem4 = mapLayerItem;
            if (mapLayerItem4 != null) {
                mapLayerItem4.setSelected(true);
                this.fastAdapter.notifyItemChanged(mapLayerItem4);
            }
        }
    }

    public final Function1<MapLayer, Unit> getOnMapLayerSelectedListener() {
        return (Function1<MapLayer, Unit>) this.mapLayerSelectedListener;
    }

    public final void setOnMapLayerSelectedListener(Function1<? super MapLayer, Unit> listener) {
        this.mapLayerSelectedListener = listener;
    }
}
