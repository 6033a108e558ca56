/*
 * Backs a RecyclerView of cache entries: onCreateViewHolder inflates one row layout,
 * onBindViewHolder fills it from the item at that position, and clicks on the row's delete icon
 * are passed to the CacheClickListener given at construction. The adapter removes nothing itself;
 * it only reports which item was tapped.
 */
package org.velvetec.android.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.obderia.nxfilehelpers.FileHelper;

import java.util.List;

import org.velvetec.android.R;
import org.velvetec.android.data.CacheItem;

/**
 * Lists cache items by their title and size, each with a delete button. The list is used as
 * passed in, not copied, so changes to it need the adapter's notify calls.
 */
public class ManageCacheListAdapter extends RecyclerView.Adapter<ManageCacheListAdapter.ViewHolderCacheType> {

    private Context mContext;

    private List<CacheItem> mCacheItems;
    /**
     * May be null, in which case delete clicks are ignored.
     */
    private CacheClickListener mCacheClickListener;

    public ManageCacheListAdapter(Context context, List<CacheItem> cache, CacheClickListener cacheClickListener) {
        mContext = context;
        mCacheItems = cache;
        mCacheClickListener = cacheClickListener;
    }

    @Override
    public ViewHolderCacheType onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_row_cache_list, parent, false);
        return new ViewHolderCacheType(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolderCacheType holder, int position) {
        // Final so the click listener below captures the item bound to this row.
        final CacheItem cacheTypeControl = mCacheItems.get(position);
        // Row text is the title, a comma and space, then the size as formatted by
        // FileHelper.formatSize.
        String cacheType = cacheTypeControl.getTitle() + ", " + FileHelper.formatSize(mContext, cacheTypeControl.getSize());
        // A new listener on each bind replaces the one left by the row's previous item, so a
        // recycled row reports its current item.
        holder.mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCacheClickListener != null)
                    mCacheClickListener.onClick(cacheTypeControl);
            }
        });
        holder.setText(cacheType);
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on every call, so the count follows its contents at once.
        return mCacheItems.size();
    }

    public interface CacheClickListener {
        void onClick(CacheItem cacheItem);
    }

    class ViewHolderCacheType extends RecyclerView.ViewHolder {

        private TextView mCacheTypeTv;
        public ImageView mDeleteIv;

        public ViewHolderCacheType(View itemView) {
            super(itemView);
            mCacheTypeTv = (TextView) itemView.findViewById(R.id.rowCache);
            mDeleteIv = (ImageView) itemView.findViewById(R.id.rowDelete);
        }

        public void setText(String text) {
            mCacheTypeTv.setText(text);
        }

    }
}
