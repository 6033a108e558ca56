package common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.export.UnitFormatter;

/**
 * The planner's crosshair over the map centre, where points are added: the distance from the last
 * point to the centre in the user's distance unit, and an arrow turned to the bearing from that point.
 */
public class DistanceView extends LinearLayout {
    private final TextView arrow;
    private final TextView distance;

    public DistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        arrow = label(context, "\u2191", 16);
        distance = label(context, null, 14);
        distance.setBackgroundColor(Color.WHITE);
        distance.setTextColor(Color.BLACK);
        addView(arrow);
        addView(label(context, "+", 28));
        addView(distance);
        hideInfo();
    }

    private static TextView label(Context context, CharSequence text, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.RED);
        return view;
    }

    /**
     * Shows the distance (a number in the user's distance unit, as UnitFormatter.formatDistance gives
     * it) followed by that unit, with the arrow turned to bearing degrees; a null distance shows the
     * crosshair alone.
     */
    public void showInfo(String text, int bearing) {
        if (text == null) {
            hideInfo();
            return;
        }
        distance.setText(text + " " + UnitFormatter.instance.distanceUnit(getContext()));
        distance.setVisibility(View.VISIBLE);
        arrow.setRotation(bearing);
        arrow.setVisibility(View.VISIBLE);
    }

    /** Leaves the crosshair alone. */
    public void hideInfo() {
        distance.setText(null);
        distance.setVisibility(View.INVISIBLE);
        arrow.setVisibility(View.INVISIBLE);
    }
}
