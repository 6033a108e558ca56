package org.velvetec.android.components.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fastitem.FastItemAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A dialog that displays a scrolling list of items.
 */
public abstract class RecyclerViewDialog<ITEM extends FastItemAdapter.ItemModel,
                                      BINDING extends androidx.viewbinding.ViewBinding, LISTENER extends BaseDialog.DismissListener>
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
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        recyclerView = new RecyclerView(context);
    }

    /**
     * Called on every onCreate, so each creation gets a fresh adapter.
     */
    public abstract FastItemAdapter<ITEM, BINDING> createAdapter();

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
        recyclerView.setAdapter(com.mikepenz.fastadapter.FastAdapter.Companion.with(createAdapter()));
    }
}
