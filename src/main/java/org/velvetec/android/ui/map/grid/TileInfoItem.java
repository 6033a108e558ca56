/*
 * Card view that shows one TileItem. It inflates the stats card layout and uses a
 * TileFastItemDelegate to bind the item outside a list. setTileItem rebinds only when the delegate
 * reports a different item or changed contents. setListener passes the listener through to the
 * delegate.
 */
package org.velvetec.android.ui.map.grid;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.StatsCardBinding;

import app.fastitem.FastItemAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.ui.position.TileFastItemDelegate;
import org.velvetec.android.ui.position.TileItem;

public final class TileInfoItem extends FrameLayout {
	private final StatsCardBinding binding;
	private final TileFastItemDelegate presenter;
	private TileItem currentItem;
	private TileFastItemDelegate.ItemListener listener;

	public TileInfoItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		StatsCardBinding inflatedBinding = StatsCardBinding.inflate(LayoutInflater.from(context), this, true);
		Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
		this.binding = inflatedBinding;

		this.presenter = new TileFastItemDelegate(null, 1, null);
	}

	public final void setTileItem(TileItem tileItem) {
		Intrinsics.checkNotNullParameter(tileItem, "tileItem");
		boolean sameItem = false;
		boolean sameContents = false;
		// With no current item both flags stay false, so the first call always binds.
		if(currentItem != null) {
			sameItem = this.presenter.areItemsTheSame(new FastItemAdapter.FastItemWrapper<>(currentItem, this.presenter), new FastItemAdapter.FastItemWrapper<>(tileItem, this.presenter));
			sameContents = this.presenter.areContentsTheSame(new FastItemAdapter.FastItemWrapper<>(currentItem, this.presenter), new FastItemAdapter.FastItemWrapper<>(tileItem, this.presenter));
		}
		if(!sameItem || !sameContents) {
			// currentItem changes only when a bind happens, so an item that is the same with the
			// same contents leaves the old reference in place.
			this.presenter.bindItem(getContext(), binding, tileItem, CollectionsKt.emptyList());
			currentItem = tileItem;
		}
	}

	public final TileFastItemDelegate.ItemListener getListener() {
		return listener;
	}

	public final void setListener(TileFastItemDelegate.ItemListener listener) {
		this.listener = listener;
		presenter.setListener(listener);
	}
}
