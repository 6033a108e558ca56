/*
 * Card-style button that shows a hike's title and reports taps on the card or its inner button to
 * a single listener, along with the hike last passed to update. createRelativeLayoutLayoutParams
 * builds layout params that pin it to the bottom of a RelativeLayout parent.
 */
package org.velvetec.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import org.velvetec.android.R;
import app.util.DimensionUtils;
import org.velvetec.android.data.entities.Hike;

public class OpenHikeButtonView extends CardView implements View.OnClickListener {

    public interface Listener {
        void onOpenHikeButtonClick(OpenHikeButtonView openHikeButtonView, Hike hike);
    }

    private Listener listener = null;
    private Hike hike = null;

    public OpenHikeButtonView(@NonNull Context context) {
        this(context, null);
    }

    public OpenHikeButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.cardViewStyle);
    }

    public OpenHikeButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates its content into itself, so the child views looked up below exist right after
        // construction.
        inflate(context, R.layout.view_open_hike_button, this);

        setRadius(DimensionUtils.dpToPx(getContext(), 4));
        setOnClickListener(this);
        // The card and the inner button both route to onClick, so a tap on either reaches the
        // listener.
        findViewById(R.id.button_open_hike).setOnClickListener(this);
    }

    public void update(Hike hike) {
        this.hike = hike;
        TextView textView = findViewById(R.id.textview_info_hike);
        textView.setText(hike.getTitle());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // hike is null until update has been called, and the listener receives it as it is.
        if (this.listener != null)
            listener.onOpenHikeButtonClick(this, hike);
    }

    public RelativeLayout.LayoutParams createRelativeLayoutLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int marginInDp = DimensionUtils.dpToPx(getContext(), 16);
        // The bottom margin is 2.5 times the side margin, truncated: where 16 dp is 48 px, the
        // sides get 48 px and the bottom 120 px.
        params.setMargins(marginInDp, marginInDp, marginInDp, (int) (marginInDp * 2.5));
        return params;
    }
}
