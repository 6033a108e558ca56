/*
 * Supplies an InfoRowBinding3 row for WeatherInfo items. onBind sets no view content, so the row
 * shows its inflated layout unchanged, and the item only supplies the adapter id. WeatherInfo is a
 * value type whose equality, hash and text all derive from its long id. getItemId returns that
 * same id, so two items with equal ids are equal and share an adapter id.
 */
package weather2;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.InfoRowBinding3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import app.fastitem.ItemDelegateAdapter;

public final class WeatherInfoDelegate extends ItemDelegateAdapter.ItemBinding<WeatherInfoDelegate.WeatherInfo, InfoRowBinding3> {

    @Override
    public void onBind(Context context, InfoRowBinding3 binding, WeatherInfo item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }

    public static final class WeatherInfo implements ItemDelegateAdapter.ItemModel {
        /**
         * The item's identity; both equality and the adapter id use only this value.
         */
        private final long id;

        public WeatherInfo(long id) {
            this.id = id;
        }

        public final long getId() {
            return id;
        }

        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WeatherInfo)) {
                return false;
            }
            final WeatherInfo weatherInfo = (WeatherInfo) other;
            return this.id == weatherInfo.id;
        }

        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits, so an id of 5 hashes to 5.
            return Long.hashCode(this.id);
        }

        public String toString() {
            return "WeatherInfo(id=" + this.id + ")";
        }
    }

    @Override
    public InfoRowBinding3 createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing parent with false takes layout parameters from the parent without attaching the
        // view; the adapter attaches it.
        final InfoRowBinding3 inflate = InfoRowBinding3.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public Long getItemId(WeatherInfo item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Boxes the model's own id, so the adapter id matches WeatherInfo equality.
        return Long.valueOf(item.getId());
    }

    @Override
    public void onUnbind(Context context, InfoRowBinding3 binding, WeatherInfo item) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
