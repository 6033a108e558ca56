package recycler;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the adapter a list shows from one or more section adapters, shown one after the other.
 */
public final class AdapterFactories {
    public static final Companion Companion = new Companion();

    private AdapterFactories() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final RecyclerView.Adapter<?> create(RecyclerView.Adapter<?>... sections) {
            return new ConcatAdapter(sections);
        }
    }
}
