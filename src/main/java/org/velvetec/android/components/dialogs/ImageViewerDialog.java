/*
 * Shows one image from a URL in a PhotoView, so the user can zoom it, inside the shared
 * confirmation-dialog frame with title, message and buttons left empty. onCreate restyles the
 * frame and adds the view, and show then fits the view's height to the window and starts the load
 * through GlideApp, so the image is only fetched once the dialog is on screen.
 */
package org.velvetec.android.components.dialogs;

import app.di.components.GlideApp;
import app.export.DeviceUtils;
import app.util.DimensionUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Image viewer dialog with pinch-to-zoom support.
 */
public final class ImageViewerDialog extends ConfirmationDialog<BaseDialog.DismissListener> {

    private final String imageUrl;
    /**
     * Set in onCreate and read in show, which relies on super.show having run onCreate first.
     */
    private ImageView imageView;

    public ImageViewerDialog(Context context, String imageUrl) {
        // Callbacks are left at their default
        super(context, null);
        this.imageUrl = imageUrl;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Frame background, vertical padding only
        getBinding().contentConstraintLayout.setBackgroundResource(2131230861);
        // 24 dp is converted to pixels for the current density and used only for the top and
        // bottom, so the image spans the full width.
        int padding = DimensionUtils.dpToPx(getContext(), 24);
        getBinding().contentConstraintLayout.setPadding(0, padding, 0, padding);
        // The root's own padding is cleared so only the content layout's vertical padding remains.
        getBinding().getRoot().setPadding(0, 0, 0, 0);

        // No title, message or buttons
        ConfirmationDialog.configure$default(this, null, null, null, null, null, null, 0, null, null, null, null,
                null, null, 5855, null);

        // Create full-screen PhotoView
        imageView = new PhotoView(getContext());
        // It fills the container; show overwrites the height afterwards.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addToContainer(imageView);
    }

    @Override
    public void show() {
        // On the first call Dialog.show runs onCreate, so imageView already exists in the lines
        // below.
        super.show();

        // Size the image view to the visible display height
        Rect bounds = new Rect();
        if (getWindow() != null && getWindow().getDecorView() != null) {
            getWindow().getDecorView().getWindowVisibleDisplayFrame(bounds);
            ViewGroup.LayoutParams layout = imageView.getLayoutParams();
            // Landscape uses the full visible height and portrait 85% of it; for example, a 2000
            // px visible frame in portrait gives a height of 1700 px.
            layout.height = (int) (bounds.height() * (DeviceUtils.isLandscape(imageView.getContext()) ? 1f : 0.85f));
            imageView.setLayoutParams(layout);

            // The load sits inside the window check, so without a window or decor view nothing is
            // loaded.
            GlideApp.with(imageView.getContext())
                    .load(imageUrl)
                    .into(imageView);
        }
    }

    public static final ImageViewerDialogFactory Factory = new ImageViewerDialogFactory();

    public static final class ImageViewerDialogFactory {
        public ImageViewerDialog create(Context context, String imageUrl) {
            return new ImageViewerDialog(context, imageUrl);
        }

        public void show(Context context, String imageUrl) {
            create(context, imageUrl).show();
        }

        private ImageViewerDialogFactory() {}
    }
}
