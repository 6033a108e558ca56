/*
 * A vertical list with one button row, lines styling, whose tap is sent to an optional listener as
 * OtherSetting.LINES_STYLING. The enum names the settings the listener can receive, and with one
 * entry it only ever delivers that value.
 */
package org.velvetec.android.core.maplibre.tools.subview;

import app.extensions.ViewKt;
import databinding.OtherSettingsMapToolsViewBinding;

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


public final class OtherSettingsMapToolsView extends LinearLayout {
    private final OtherSettingsMapToolsViewBinding binding;
    private Function1<? super OtherSetting, Unit> otherSettingClickListener;

    public enum OtherSetting {
        LINES_STYLING;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<OtherSetting> getEntries() {
            return $ENTRIES;
        }
    }

    public OtherSettingsMapToolsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        OtherSettingsMapToolsViewBinding inflatedBinding = OtherSettingsMapToolsViewBinding.inflate(LayoutInflater.from(ViewKt.contextOf(this)), this);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = inflatedBinding;
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        this.binding.linesStylingButtonView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OtherSettingsMapToolsView.onStylingClick(OtherSettingsMapToolsView.this, view);
            }
        });
    }

    /**
     * With no listener set the tap does nothing; the view argument is not used.
     */
    private static final void onStylingClick(OtherSettingsMapToolsView otherSettingsMapToolsView, View view) {
        Intrinsics.checkNotNullParameter(otherSettingsMapToolsView, "this$0");
        Function1<? super OtherSetting, Unit> listener = otherSettingsMapToolsView.otherSettingClickListener;
        if (listener != null) {
            listener.invoke(OtherSetting.LINES_STYLING);
        }
    }

    public final Function1<OtherSetting, Unit> getOnOtherSettingClickListener() {
        return (Function1<OtherSetting, Unit>) this.otherSettingClickListener;
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public final void setOnOtherSettingClickListener(Function1<? super OtherSetting, Unit> listener) {
        this.otherSettingClickListener = listener;
    }
}
