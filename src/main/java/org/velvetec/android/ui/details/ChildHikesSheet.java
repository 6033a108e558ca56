/*
 * A bottom sheet that lists the child hikes of a parent hike and reports the one the user taps.
 * The constructor inflates a list layout into the sheet's content container and sets up a vertical
 * RecyclerView with dividers, backed by a FastItemAdapter over a HikeAdapter. showChildHikes fills
 * that adapter from the parent's steps, or collapses the sheet when there are no children. A
 * tapped row arrives in onHikeClick, which collapses the sheet and passes the hike to the listener
 * set through setListener. Favorite taps are accepted but do nothing.
 */
package org.velvetec.android.ui.details;

import com.mikepenz.fastadapter.FastAdapter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HikeItemViewBinding;
import app.databinding.RecyclerListBinding2;

import app.extensions.DrawableKt;

import app.fastitem.FastItemAdapter;

import app.hike.HikeAdapter;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.ui.report.create.ReportBottomSheetView;
import org.velvetec.android.ui.views.HikeItemView;

public final class ChildHikesSheet extends ReportBottomSheetView implements HikeAdapter.HikeAdapterListener {

    public interface ChildHikeListener {
        void onChildHikeSelected(Hike hike);
    }

    private final RecyclerListBinding2 binding;
    /**
     * HikeAdapter gets this sheet as its HikeAdapterListener, so row taps come back to onHikeClick
     * and onFavoriteClick below.
     */
    private final FastItemAdapter<Hike, HikeItemViewBinding> adapter = new FastItemAdapter<>(new HikeAdapter(
            this, false, false, true,
            false, HikeItemView.StepsNumberVisibility.VISIBLE, 6));

    /**
     * Optional; while it is null, a tapped hike only collapses the sheet.
     */
    private ChildHikeListener listener;

    /**
     * Kotlin default-argument constructor: when mask has the bit of value 2 set, the attribute set
     * is replaced by null before delegating.
     */
    public ChildHikesSheet(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public ChildHikesSheet(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attaching to the container (last argument true) makes the list part of the sheet's
        // content area rather than a free-standing view.
        binding = RecyclerListBinding2.inflate(
                LayoutInflater.from(context), getExternalContentContainerFrameLayout(), true
        );
        // With no peek height, a collapsed sheet shows no strip, so postCollapse hides it
        // completely.
        getBehavior().setPeekHeight(0);
        setBottomSheetBackgroundColor(Color.WHITE);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL);
        // divider color resource
        itemDecoration.setDrawable(DrawableKt.tintDrawable(
                context.getResources(), context, 2131099735));
        recyclerView.addItemDecoration(itemDecoration);
        // FastAdapter.with wraps the item adapter so the RecyclerView can use it.
        recyclerView.setAdapter(FastAdapter.Companion.with(adapter));
        // separator color resource
        binding.divider.setBackground(DrawableKt.tintDrawable(context.getResources(), context, 2131099737));
    }

    /**
     * title is a string resource id; setText(int) resolves it. When the children collection is
     * null or empty the sheet collapses and the adapter keeps whatever items it held before.
     */
    public final void showChildHikes(int title, Hike parentHike) {
        Intrinsics.checkNotNullParameter(parentHike, "parentHike");
        Collection<Hike> childrenHikes = parentHike.getSteps().getChildrenHikes();
        if (childrenHikes != null && !childrenHikes.isEmpty()) {
            binding.emptyText.setText(title);
            // The list is read again from the same getter; the non-null check relies on it still
            // returning the collection tested above.
            List<Hike> hikes = parentHike.getSteps().getChildrenHikes();
            Intrinsics.checkNotNull(hikes);
            adapter.setItems(hikes);
        } else {
            postCollapse();
        }
    }

    /**
     * Favorite taps are ignored here; only the argument check runs.
     */
    @Override
    public void onFavoriteClick(Hike hike) {
        Intrinsics.checkNotNullParameter(hike, "hike");
    }

    @Override
    public void onHikeClick(Hike hike) {
        Intrinsics.checkNotNullParameter(hike, "hike");
        // The sheet collapses before the listener is told, so the listener acts on a closing
        // sheet.
        postCollapse();
        ChildHikeListener childHikeListener = this.listener;
        if (childHikeListener != null) {
            childHikeListener.onChildHikeSelected(hike);
        }
    }

    public final ChildHikeListener getListener() {
        return this.listener;
    }

    public final void setListener(ChildHikeListener childHikeListener) {
        this.listener = childHikeListener;
    }
}
