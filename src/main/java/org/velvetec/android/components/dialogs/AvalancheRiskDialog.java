/*
 * AvalancheRiskDialog lists avalanche risk bulletins in a dialog, one card per bulletin showing an
 * icon, a name and the risk as "n/5". Tapping a card passes that bulletin to the ItemListener. The
 * constructor stores the list and builds the adapter once around a BulletinBinder, and
 * createAdapter hands back that same adapter. onCreate sets the title, message and cancel text,
 * then loads the stored list into the adapter. The listener is required here and is looked up
 * again on each click.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.velvetec.android.R;
import weather.AvalancheRiskBulletin;

import app.databinding.MaterialCardItemBinding;

import app.di.components.GlideApp;

import app.fastitem.FastItemAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class AvalancheRiskDialog extends RecyclerViewDialog<AvalancheRiskBulletin, MaterialCardItemBinding, AvalancheRiskDialog.ItemListener> {
    public static final Factory Companion = new Factory(null);

    /**
     * Built once in the constructor; createAdapter must keep returning this instance, because
     * onCreate fills whichever adapter it gets back.
     */
    private FastItemAdapter<AvalancheRiskBulletin, MaterialCardItemBinding> adapter;
    /**
     * Kept as given and passed to the adapter only in onCreate, so the cards show the list's
     * contents at first show.
     */
    private final List<AvalancheRiskBulletin> bulletins;

    /**
     * Adds a per-bulletin click callback to the dismissal callback inherited from DismissListener.
     */
    public interface ItemListener extends BaseDialog.DismissListener {
        void onBulletinClicked(AvalancheRiskDialog avalancheRiskDialog, AvalancheRiskBulletin avalancheRiskBulletin);

        public final class Bridge {
            /**
             * Forwards to DismissListener's bridge, which only checks that the dialog is non-null.
             */
            public static void onDismissed(ItemListener itemListener, BaseDialog<?> baseDialog) {
                Intrinsics.checkNotNullParameter(baseDialog, "dialog");
                BaseDialog.DismissListener.Bridge.onDismissed(itemListener, baseDialog);
            }
        }
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AvalancheRiskDialog create(Context context, List<AvalancheRiskBulletin> weatherAvalancheRiskBulletins, ItemListener itemListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(weatherAvalancheRiskBulletins, "weatherAvalancheRiskBulletins");
            // A listener is required here, although the parent dialog classes accept null.
            Intrinsics.checkNotNullParameter(itemListener, "listener");
            return new AvalancheRiskDialog(context, weatherAvalancheRiskBulletins, itemListener);
        }

        public final void show(Context context, List<AvalancheRiskBulletin> weatherAvalancheRiskBulletins, ItemListener itemListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(weatherAvalancheRiskBulletins, "weatherAvalancheRiskBulletins");
            Intrinsics.checkNotNullParameter(itemListener, "listener");
            create(context, weatherAvalancheRiskBulletins, itemListener).show();
        }

        private Factory() {
        }
    }

    public final class BulletinBinder extends FastItemAdapter.ItemBinding<AvalancheRiskBulletin, MaterialCardItemBinding> {
        /**
         * Fetches the listener at click time; if none is set, the click is ignored.
         */
        private static final void onItemClicked(AvalancheRiskDialog avalancheRiskDialog, AvalancheRiskBulletin avalancheRiskBulletin, View view) {
            Intrinsics.checkNotNullParameter(avalancheRiskDialog, "this$0");
            Intrinsics.checkNotNullParameter(avalancheRiskBulletin, "$item");
            ItemListener aTypedListener = avalancheRiskDialog.getTypedListener();
            if (aTypedListener != null) {
                aTypedListener.onBulletinClicked(avalancheRiskDialog, avalancheRiskBulletin);
            }
        }

        @Override
        @SuppressLint({"SetTextI18n"})
        public void bindItem(Context context, MaterialCardItemBinding cardItemBinding, AvalancheRiskBulletin item, List<? extends Object> list) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(cardItemBinding, "binding");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(list, "payloads");
            View root = cardItemBinding.getRoot();
            AvalancheRiskDialog avalancheRiskDialog = AvalancheRiskDialog.this;
            root.setOnClickListener(view -> onItemClicked(avalancheRiskDialog, item, view));
            // Glide loads the icon from the bulletin's URL into the card's icon view.
            GlideApp.with(context).load(item.getIconUrl()).into(cardItemBinding.icon);
            // Example: risk 3 shows as "3/5"; the SetTextI18n suppression covers this built-up
            // text.
            cardItemBinding.subtitle.setText(item.getRisk() + "/5");
            cardItemBinding.title.setText(item.getName());
        }

        @Override
        public void unbindItem(Context context, MaterialCardItemBinding cardItemBinding, AvalancheRiskBulletin item) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(cardItemBinding, "binding");
            Intrinsics.checkNotNullParameter(item, "item");
        }

        @Override
        public MaterialCardItemBinding createItemBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            // Inflated with attachToRoot false, because the RecyclerView adds the view to the
            // parent itself.
            MaterialCardItemBinding inflate = MaterialCardItemBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return inflate;
        }


    }

    public AvalancheRiskDialog(Context context, List<AvalancheRiskBulletin> bulletins, ItemListener itemListener) {
        super(context, itemListener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bulletins, "weatherAvalancheRiskBulletins");
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        this.bulletins = bulletins;
        // BulletinBinder is an inner class and needs this dialog as its outer instance, so it can
        // only be created here and not in a static context.
        adapter = new FastItemAdapter<AvalancheRiskBulletin, MaterialCardItemBinding>(new BulletinBinder());
    }

    @Override
    public FastItemAdapter<AvalancheRiskBulletin, MaterialCardItemBinding> createAdapter() {
        return adapter;
    }


    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        // Buttons and texts are set before the items load; only a cancel text is given for the
        // buttons.
        setButtonsDefaults(this, null, R.string.avalanche_bulletins_title, null, R.string.avalanche_bulletins_message, null, R.string.cancel, 0, null, null, null, null, null, null, 5845, null);
        FastItemAdapter<AvalancheRiskBulletin, MaterialCardItemBinding> adapter = createAdapter();
        // Loads the stored bulletins; an empty list gives a dialog with texts but no cards.
        adapter.setItems(bulletins);
    }
}
