/*
 * Swipe callback for hike list rows that applies ItemTouchHelper's default translation and drawing
 * only to the foreground layout of a HikeViewHolder. The background layout therefore stays in
 * place and shows through as the row slides. Each method that receives a view holder casts it to
 * HikeViewHolder, so the attached list must use only that holder type. A finished swipe is passed
 * to the listener together with the row's adapter position.
 */
package org.velvetec.android.ui.helpers;

import android.graphics.Canvas;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class HikeListItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives completed swipes; it is set once, in the constructor.
     */
    private HikeListItemTouchHelperListener listener;

    public HikeListItemTouchHelper(int dragDirs, int swipeDirs, HikeListItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Resets only the foreground's translation when the gesture ends.
        final LinearLayout foregroundView = ((HikeViewHolder)viewHolder).viewForeground;
        getDefaultUIUtil().clearView(foregroundView);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Delegates unchanged to the superclass.
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final LinearLayout foregroundView = ((HikeViewHolder)viewHolder).viewForeground;
        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final LinearLayout foregroundView = ((HikeViewHolder)viewHolder).viewForeground;
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper calls this with a null holder when the selection is cleared, hence the
        // check.
        if (viewHolder != null) {
            final LinearLayout foregroundView = ((HikeViewHolder)viewHolder).viewForeground;
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Reports every move as accepted without reordering any data; only swipes change the list.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe completes, so the listener can remove the item at
        // that index in the adapter or restore it there.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    public interface HikeListItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
