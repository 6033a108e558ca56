/*
 * Shows two tappable panels, one for a monthly and one for a yearly ProductOffer, and passes each
 * tap to a Listener together with that panel's offer. setPlans stores the offers and writes their
 * titles into the panels. Taps are ignored until setPlans has run or while no listener is set.
 */
package org.velvetec.android.ui.subscription;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.billing.ProductOffer;

import app.databinding.TwoPanelBinding;

// Monthly and yearly subscription buttons.
public final class SubscriptionButtonsView extends LinearLayout {
    private final TwoPanelBinding binding;
    /**
     * Both offers stay null until setPlans runs; the click handlers check for that.
     */
    private ProductOffer monthlyPlan;
    private Listener listener;
    private ProductOffer yearlyPlan;

    public interface Listener {
        void onMonthlyClicked(SubscriptionButtonsView view, ProductOffer plan);

        void onYearlyClicked(SubscriptionButtonsView view, ProductOffer plan);
    }

    public SubscriptionButtonsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TwoPanelBinding inflate = TwoPanelBinding.inflate(LayoutInflater.from(context), this);
        this.binding = inflate;
        // A tap on the header panel means monthly and a tap on the footer panel means yearly. This
        // matches leftText and rightText in setPlans.
        this.binding.headerLayout.setOnClickListener(view -> onMonthlyClick(this, view));
        this.binding.footerLayout.setOnClickListener(view -> onYearlyClick(this, view));
    }

    /**
     * Both offers have getTitle called on them, so neither may be null.
     */
    public final void setPlans(ProductOffer monthlyPlan, ProductOffer yearlyPlan) {
        this.monthlyPlan = monthlyPlan;
        this.yearlyPlan = yearlyPlan;
        this.binding.leftText.setText(monthlyPlan.getTitle());
        this.binding.rightText.setText(yearlyPlan.getTitle());
    }

    /**
     * The plan and the listener are read at tap time, so later calls to setPlans or setListener
     * take effect without rebinding.
     */
    private static void onMonthlyClick(SubscriptionButtonsView this$0, View view) {
        ProductOffer productOffer = this$0.monthlyPlan;
        if (productOffer != null) {
            Listener listener = this$0.listener;
            if (listener != null) {
                listener.onMonthlyClicked(this$0, productOffer);
            }
        }
    }

    private static void onYearlyClick(SubscriptionButtonsView this$0, View view) {
        ProductOffer productOffer = this$0.yearlyPlan;
        if (productOffer != null) {
            Listener listener = this$0.listener;
            if (listener != null) {
                listener.onYearlyClicked(this$0, productOffer);
            }
        }
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}
