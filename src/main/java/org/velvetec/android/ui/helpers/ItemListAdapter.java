/*
 * Base RecyclerView adapter that keeps items in a list and reports removals, inserts and
 * replacements to the view, leaving holder creation and binding to subclasses. removeItem and
 * restoreItem work by position, so a swiped row can be removed and later put back at the same
 * index.
 */
package org.velvetec.android.ui.helpers;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<HikeViewHolder> {

    protected final OnHikeClickListener<T> listener;
    protected Context context;
    protected List<T> itemList = new ArrayList<>();

    public ItemListAdapter(Context context, OnHikeClickListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public T getItemAt(int position) {
        return itemList.get(position);
    }

    public void removeItem(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(T item, int position) {
        itemList.add(position, item);
        notifyItemInserted(position);
    }

    public List<T> getData() {
        return itemList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes, including clearAdapter,
     * act on that list.
     */
    public void setData(List<T> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        itemList.clear();
        notifyDataSetChanged();
    }

}
