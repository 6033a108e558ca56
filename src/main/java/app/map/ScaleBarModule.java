/*
 * Attaches the scale bar plugin to the map view and places it using a top margin. On load, the
 * margin defaults to the view height minus an offset from resolveMargin. The plugin is recreated
 * when it is missing or the map view has changed. Its options are rebuilt only when the margin
 * differs from the one last applied, and appliedMarginTop and scaleBarMapView hold that state
 * between loads.
 */
package app.map;

import app.export.UnitFormatter;
import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import app.util.DimensionUtils;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.pluginscalebar.ScaleBarOptions;
import com.mapbox.pluginscalebar.ScaleBarPlugin;

import org.velvetec.android.R;

public final class ScaleBarModule extends MapModule {

    private Float appliedMarginTop;
    private MapView scaleBarMapView;
    private Float marginTop;
    private ScaleBarPlugin scaleBar;

    public static int resolveMarginDefault(ScaleBarModule module, Context context, int mask, Object marker) {
        // Bit 1 drops the given context, so resolveMargin falls back to the module's own context.
        if ((mask & 1) != 0) {
            context = null;
        }
        return module.resolveMargin(context);
    }

    public final Float getMarginTop() {
        return this.marginTop;
    }

    public final void setMarginTop(Float marginTop) {
        this.marginTop = marginTop;
    }

    public final int resolveMargin(Context context) {
        // With no context and no map, this returns a fixed 100 instead of a dpToPx conversion of
        // 26.
        if (context == null && !hasMapboxMap()) {
            return 100;
        }
        return DimensionUtils.dpToPx(context == null ? getContext() : context, 26);
    }

    @Override
    public void onLoad() {
        if (this.marginTop == null) {
            // Example: a 1000 px tall view with an offset of 52 sets marginTop to 948.
            this.marginTop = (float) (getMapView().getHeight() - resolveMarginDefault(this, null, 1, null));
        }
        if (this.scaleBar == null || !Intrinsics.areEqual(this.scaleBarMapView, getMapView())) {
            this.scaleBar = new ScaleBarPlugin(getMapView(), getMapboxMap());
            this.scaleBarMapView = getMapView();
            // Clearing the applied margin forces the options below to be rebuilt for the new
            // plugin.
            this.appliedMarginTop = null;
        }
        Logger.log("AppLog - ScaleBarMapModule.internalLoad: marginTop=" + this.marginTop);
        Float applied = this.appliedMarginTop;
        if (applied == null || !Intrinsics.areEqual(applied, this.marginTop)) {
            this.appliedMarginTop = this.marginTop;
            ScaleBarOptions options = new ScaleBarOptions(getContext());
            options.setTextSize(R.dimen.scale_bar_text_size);
            Float margin = this.marginTop;
            Intrinsics.checkNotNull(margin);
            // The offset is subtracted again. With the default marginTop the bar's top margin is
            // the height minus twice the offset, for example 1000 - 52 - 52 = 896.
            options.setMarginTop(margin - resolveMarginDefault(this, null, 1, null));
            options.setBarHeight((float) DimensionUtils.dpToPx(getContext(), 3));
            options.setTextBarMargin((float) DimensionUtils.dpToPx(getContext(), 6));
            options.setMetricUnit(UnitFormatter.Companion.isMetricDistance(getContext()));
            options.setMaxWidthRatio(0.5f);
            ScaleBarPlugin plugin = this.scaleBar;
            Intrinsics.checkNotNull(plugin);
            plugin.create(options);
        }
    }
}
