package org.velvetec.android.testsupport;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.pluginscalebar.ScaleBarWidget;

import java.util.ArrayList;
import java.util.List;

/** What a view tree shows. */
public final class Views {

    private Views() {
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The view's rectangle on screen. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The map's scale bar, which the plug-in adds as the map view's last child; null while it has none. */
    public static ScaleBarWidget scaleBar(MapView map) {
        View last = map.getChildAt(map.getChildCount() - 1);
        return last instanceof ScaleBarWidget ? (ScaleBarWidget) last : null;
    }

    /** Where the map's scale bar is drawn on screen: the map's part from the bar's top margin down. */
    public static Rect scaleBarArea(MapView map) {
        Rect area = onScreen(map);
        area.top += (int) scaleBar(map).getMarginTop();
        return area;
    }
}
