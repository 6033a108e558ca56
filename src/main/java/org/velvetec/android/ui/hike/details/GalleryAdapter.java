/*
 * RecyclerView adapter that shows one Glide-loaded thumbnail per HikePicture. It keeps the list it
 * is given by reference: getData returns that same list, setData swaps it and refreshes every row,
 * and clearAdapter empties it in place. RecyclerTouchListener turns single taps and long presses
 * on rows into ClickListener calls carrying the tapped view and its adapter position.
 */
package org.velvetec.android.ui.hike.details;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import org.velvetec.android.data.entities.HikePicture;
import org.velvetec.android.databinding.ThumbnailGalleryBinding;
import org.velvetec.android.ui.helpers.UIHelper;

/**
 * RecyclerView adapter for hike picture gallery.
 */

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    //------------------------------ PROPERTIES  ----------------------------------------

    private Context context;
    private List<HikePicture> images;

    //------------------------------ LIFECYCLE  ----------------------------------------

    public GalleryAdapter(Context context, List<HikePicture> images) {
        this.context = context;
        // The list is stored as given, not copied, so changes made through clearAdapter or by the
        // caller are shared.
        this.images = images;
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters only; RecyclerView attaches the row itself.
        ThumbnailGalleryBinding binding = ThumbnailGalleryBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new GalleryViewHolder(binding);
    }

    //---- Bind the picture to the ImageView
    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        // The medium URL is rewritten by getResizedImage and then wrapped by UIHelper into a Glide
        // URL with a header. thumbnail(0.5f) shows a half-size preview while loading, and
        // DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
        HikePicture picture = images.get(position);

        //---- Load image thumbnail via Glide
        Glide.with(context)
                .load(UIHelper.getGlideUrlWithHeader(getResizedImage(picture.getMedUrl())))
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    //-- ImageView holder
    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public GalleryViewHolder(ThumbnailGalleryBinding binding) {
            super(binding.getRoot());

            thumbnail = binding.imageViewGalleryThumbnail;
        }
    }

    //------------------------------ METHODS  -------------------------------------------

    public List<HikePicture> getData() {
        return images;
    }

    public void setData(List<HikePicture> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        images.clear();
        notifyDataSetChanged();
    }

    public String getResizedImage(String url) {
        // Replaces every "/400/600" segment with "/25"; for example ".../400/600/a.jpg" becomes
        // ".../25/a.jpg", and URLs without the segment pass through unchanged.
        return url.replace("/400/600", "/25");
    }

    //------------------------------ ADAPTER LISTENER  --------------------------------------

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView,
                                     final ClickListener clickListener) {
            this.clickListener = clickListener;
            // The detector recognises taps and long presses from the touch events fed in by
            // onInterceptTouchEvent.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true on the tap's
                    // up event, and that true value triggers onClick in onInterceptTouchEvent.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                        // row is no longer bound, and that value is passed on unchanged.
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Every event is fed to the detector, but onClick fires only when a row lies under the
            // touch and a listener exists.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
            // its rows keep their own touch handling.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

}
