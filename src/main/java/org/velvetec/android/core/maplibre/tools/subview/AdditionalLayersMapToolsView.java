/*
 * A vertical list with two rows for extra map layers, slopes and reports, whose taps go to one
 * optional listener as a LayerType. Each row's visibility is kept in a flag and applied to the
 * view when its setter runs. The slopes row also shows a premium badge when premium is off, and a
 * text with the stored opacity level given as a percentage. Both rows start out visible.
 */
package org.velvetec.android.core.maplibre.tools.subview;

import app.extensions.ViewKt;
import res.AppDrawables;
import res.AppStrings;

import databinding.AdditionalLayersMapToolsViewBinding;

import kotlin.Unit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import org.velvetec.android.core.ui.view.LineButtonView;

public final class AdditionalLayersMapToolsView extends LinearLayout {
    private final AdditionalLayersMapToolsViewBinding binding;
    private boolean premium;
    /**
     * Receives the LayerType of the tapped row; null means taps are ignored.
     */
    private Function1<? super LayerType, Unit> onLayerClickListener;
    private boolean reportsLineVisible;
    /**
     * Opacity as a level, not a percentage; setSlopesLayerOpacity multiplies it by 10 for display.
     */
    private int slopesLayerOpacity;
    private boolean slopesLineVisible;

    public enum LayerType {
        SLOPES,
        REPORTS;

        /**
         * Built once from values(), so getEntries returns the same list on every call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<LayerType> getEntries() {
            return $ENTRIES;
        }
    }

    public AdditionalLayersMapToolsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // 1 is LinearLayout.VERTICAL, so the two rows stack.
        setOrientation(1);
        AdditionalLayersMapToolsViewBinding inflatedBinding = AdditionalLayersMapToolsViewBinding.inflate(LayoutInflater.from(ViewKt.contextOf(this)), this);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        this.slopesLineVisible = true;
        this.reportsLineVisible = true;
        // The setters run after the flags are set, so flags and view visibility agree from the
        // start.
        setSlopesLineVisible(true);
        setReportsLineVisible(true);
        this.binding.slopesLineButtonView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AdditionalLayersMapToolsView.onSlopesClick(AdditionalLayersMapToolsView.this, view);
            }
        });
        this.binding.reportsLineButtonView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AdditionalLayersMapToolsView.onReportsClick(AdditionalLayersMapToolsView.this, view);
            }
        });
    }

    /**
     * The clicked view is not used; only the fixed SLOPES value is sent.
     */
    private static final void onSlopesClick(AdditionalLayersMapToolsView additionalLayersMapToolsView, View view) {
        Intrinsics.checkNotNullParameter(additionalLayersMapToolsView, "this$0");
        Function1<? super LayerType, Unit> listener = additionalLayersMapToolsView.onLayerClickListener;
        if (listener != null) {
            listener.invoke(LayerType.SLOPES);
        }
    }

    private static final void onReportsClick(AdditionalLayersMapToolsView additionalLayersMapToolsView, View view) {
        Intrinsics.checkNotNullParameter(additionalLayersMapToolsView, "this$0");
        Function1<? super LayerType, Unit> listener = additionalLayersMapToolsView.onLayerClickListener;
        if (listener != null) {
            listener.invoke(LayerType.REPORTS);
        }
    }

    public final Function1<LayerType, Unit> getOnAdditionalMapLayerClickListener() {
        return (Function1<LayerType, Unit>) this.onLayerClickListener;
    }

    public final int getSlopesLayerOpacity() {
        return this.slopesLayerOpacity;
    }

    public final void setOnAdditionalMapLayerClickListener(Function1<? super LayerType, Unit> listener) {
        this.onLayerClickListener = listener;
    }

    /**
     * When premium is off, the badge drawable is passed and the last flag is true; when it is on,
     * both become null and false. The mask 10 marks which of the null arguments fall back to
     * updateIcons's defaults.
     */
    public final void setPremium(boolean premium) {
        this.premium = premium;
        LineButtonView lineButtonView = this.binding.slopesLineButtonView;
        Integer valueOf = !this.premium ? Integer.valueOf(AppDrawables.premiumBadge) : null;
        boolean isPremium = this.premium;
        LineButtonView.updateIcons(lineButtonView, valueOf, null, null, null, !isPremium, 10, null);
    }

    public final void setReportsLineVisible(boolean visible) {
        this.reportsLineVisible = visible;
        View reportsView = this.binding.reportsLineButtonView;
        Intrinsics.checkNotNullExpressionValue(reportsView, "reportsLineButtonView");
        reportsView.setVisibility(this.reportsLineVisible ? 0 : 8);
    }

    public final void setSlopesLayerOpacity(int opacity) {
        boolean lineVisible;
        this.slopesLayerOpacity = opacity;
        LineButtonView lineButtonView = this.binding.slopesLineButtonView;
        // The level is shown times ten, e.g. level 7 gives 70 in the formatted string; the value
        // is not range-checked here.
        String string = getContext().getString(AppStrings.slopesOpacityPercent, Integer.valueOf(this.slopesLayerOpacity * 10));
        lineVisible = this.slopesLineVisible;
        // slopesLineVisible is passed as the trailing flag, so the text update follows the row's
        // current visibility; 14 is the default-argument mask for the null arguments.
        LineButtonView.updateTexts(lineButtonView, string, null, null, 0, lineVisible, 14, null);
    }

    public final void setSlopesLineVisible(boolean visible) {
        this.slopesLineVisible = visible;
        View slopesView = this.binding.slopesLineButtonView;
        Intrinsics.checkNotNullExpressionValue(slopesView, "slopesLineButtonView");
        // GONE rather than INVISIBLE, so a hidden row takes no space in the vertical list.
        slopesView.setVisibility(this.slopesLineVisible ? 0 : 8);
    }
}
