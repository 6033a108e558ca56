/*
 * Binds a BulletinContainer to a card. Tapping the card forwards the container's whole bulletin
 * list to an optional ItemsListener. The card shows the icon and a "risk/5" text for the bulletin
 * with the highest risk, which is found in one pass over the list. createItemBinding inflates the
 * card without attaching it, and onUnbind does nothing beyond its null checks.
 */
package weather2;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CardItemBinding;

import weather.AvalancheRiskBulletin;

import app.di.components.GlideApp;

import app.fastitem.ItemDelegateAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class BestRatedDelegate extends ItemDelegateAdapter.ItemBinding<AvalancheRiskBulletin.BulletinContainer, CardItemBinding> {
    /**
     * May be null, in which case taps on the card do nothing.
     */
    private final ItemsListener listener;

    public BestRatedDelegate(ItemsListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBind(final Context context, final CardItemBinding cardItemBinding, final AvalancheRiskBulletin.BulletinContainer item, List<?> payloads) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cardItemBinding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // Set again on every bind, which replaces the previous listener, so a recycled card
        // reports the bulletins of the item it now shows.
        cardItemBinding.getRoot().setOnClickListener(v -> {
            ItemsListener itemsListener = this.listener;
            if (itemsListener != null) {
                itemsListener.onItemsSelected(item.getBulletins());
            }
        });

        // Pick the bulletin with the highest risk
        Iterator it = item.getBulletins().iterator();
        // An empty bulletin list throws NoSuchElementException, so every container bound here must
        // hold at least one bulletin.
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        Object best = it.next();
        if (it.hasNext()) {
            int bestRisk = ((AvalancheRiskBulletin) best).getRisk();
            do {
                Object candidate = it.next();
                int candidateRisk = ((AvalancheRiskBulletin) candidate).getRisk();
                // The strict < keeps the earliest of equal risks: for risks 2, 4, 4 the second
                // bulletin wins.
                if (bestRisk < candidateRisk) {
                    best = candidate;
                    bestRisk = candidateRisk;
                }
            } while (it.hasNext());
        }

        AvalancheRiskBulletin bestBulletin = (AvalancheRiskBulletin) best;

        GlideApp.with(context)
                .load(bestBulletin.getIconUrl())
                .into(cardItemBinding.leadingIcon);

        // For a best risk of 3 this shows "3/5".
        cardItemBinding.subtitleText.setText(bestBulletin.getRisk() + "/5");
    }

    public interface ItemsListener {
        void onItemsSelected(List<AvalancheRiskBulletin> items);
    }

    @Override
    public CardItemBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing parent with false takes layout parameters from the parent without attaching the
        // view; the adapter attaches it later.
        CardItemBinding inflate = CardItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void onUnbind(Context context, CardItemBinding cardItemBinding, AvalancheRiskBulletin.BulletinContainer item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cardItemBinding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
