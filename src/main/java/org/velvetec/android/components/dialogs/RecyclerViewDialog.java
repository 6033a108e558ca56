package org.velvetec.android.components.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingItemAdapter;
import C6.n_2;

/**
 * A dialog that displays a scrolling list of items.
 */
public abstract class RecyclerViewDialog<ITEM extends BindingItemAdapter.ItemModel,
                                      BINDING extends s0.a_2, LISTENER extends BaseDialog.DismissListener>
                                extends ConfirmationDialog<LISTENER> {

    /**
     * Created in the constructor, so it exists before onCreate adds it to the container.
     */
    private final RecyclerView recyclerView;

    /**
     * The constructor for a dialog that displays a scrolling list of items.
     *
     * @param context current context
     * @param listener the dismiss listener
     */
    public RecyclerViewDialog(Context context, LISTENER listener) {
        super(context, listener);
        n_2.i(context, "context");
        n_2.i(listener, "listener");
        recyclerView = new RecyclerView(context);
    }

    /**
     * Called on every onCreate, so each creation gets a fresh adapter.
     */
    public abstract BindingItemAdapter<ITEM, BINDING> createAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the layout of the recycler view
        recyclerView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Full width with wrap-content height, so the dialog grows with the number of items.
        addToContainer(recyclerView);
        // Stops the list from dispatching nested scroll events to scrolling parents.
        recyclerView.setNestedScrollingEnabled(false);

        //set the layout manager before setting the adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(F5.b_2.w.f(createAdapter()));
    }
}
