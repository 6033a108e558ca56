/*
 * Shows a hike's pictures as a swipeable pager inside a ConfirmationDialog, with a title that
 * tracks the current page as "n / total". onCreate restyles the inherited content area, then
 * inflates a TitledPagerBinding. It fills the pager's GalleryAdapter with the URL from getMedUrl
 * for each picture and passes the pager root to addToContainer. show then sizes the pager to the
 * visible window height. The binding field links these steps: it is assigned at the end of
 * onCreate and read by the page callback and by show.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.export.DeviceUtils;

import app.databinding.TitledPagerBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePicture;
import org.velvetec.android.ui.details.gallery.GalleryAdapter;

import app.util.DimensionUtils;

public final class HikePicturesDialog extends ConfirmationDialog<BaseDialog.DismissListener> {
    /**
     * Fixed at construction; its picture list is read once, in onCreate.
     */
    private final Hike hike;
    private TitledPagerBinding binding;
    /**
     * Created in the constructor, one per dialog, and shared by the pager and the page-title
     * callback, which reads its item count.
     */
    private final GalleryAdapter adapter;
    public static final HikePicturesDialog.Companion Companion = new HikePicturesDialog.Companion(null);

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getBinding().contentConstraintLayout.setBackgroundResource(2131230861);
        // The content area gets 24 dp of padding at top and bottom only, and the container gets
        // none, so the pager can span the full width.
        int padding = DimensionUtils.dpToPx(this.getContext(), 24);
        this.getBinding().contentConstraintLayout.setPadding(0, padding, 0, padding);
        this.getBinding().containerSubViewsFrameLayout.setPadding(0, 0, 0, 0);
        ConfirmationDialog.configure$default(this, null, null, null, null, null, null, 0, null, null, null, null, null, null, 5855, null);
        TitledPagerBinding pagerBinding = TitledPagerBinding.inflate(this.getLayoutInflater());
        pagerBinding.pager.setAdapter(this.adapter);
        pagerBinding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // This reads this.binding, which is assigned only after the callback is
                // registered. A page change before that finds null and leaves the title alone.
                // Positions start at 0, so the first page reads "1 / " followed by the value of
                // adapter.getItemCount().
                TitledPagerBinding binding = HikePicturesDialog.this.binding;
                if (binding != null) {
                    TextView titleText = binding.titleText;
                    if (titleText != null) {
                        titleText.setText(position + 1 + " / " + HikePicturesDialog.this.adapter.getItemCount());
                    }
                }

            }
        });

        GalleryAdapter adapter = this.adapter;
        List<HikePicture> pictures = this.hike.getPictures();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pictures, "getPictures(...)");
        // Pictures become URLs in list order, so page i shows picture i. The list starts with a
        // capacity equal to the number of pictures.
        ArrayList<String> urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pictures, 10));
        for (HikePicture picture : pictures) {
            urls.add(picture.getMedUrl());
        }

        adapter.submitPhotos(urls);
        // binding is assigned only after the adapter and the callback are set and the photos
        // submitted.
        this.binding = pagerBinding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(pagerBinding);
        ConstraintLayout root = pagerBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.addToContainer(root);
    }

    @Override
    public void show() {
        // Runs after super.show(), which creates the dialog on first show and so runs onCreate and
        // assigns binding. If the window, decor view, binding or pager is missing, the height is
        // left unchanged.
        super.show();
        // Filled with the visible display frame. Example: a visible height of 1600 in portrait
        // gives a pager height of 1200, and in landscape 1600.
        Rect rect = new Rect();
        Window window = this.getWindow();
        if ((window != null ? window.getDecorView() : null) != null) {
            Window frameWindow = this.getWindow();
            if (frameWindow != null) {
                View decorView = frameWindow.getDecorView();
                if (decorView != null) {
                    decorView.getWindowVisibleDisplayFrame(rect);
                }
            }

            TitledPagerBinding binding = this.binding;
            if (binding != null) {
                View pager = binding.pager;
                if (pager != null) {
                    // The pager takes the whole visible height or three quarters of it
                    ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
                    layoutParams.height = (int) (rect.height() * (DeviceUtils.isLandscape(pager.getContext()) ? 1.0F : 0.75F));
                    pager.setLayoutParams(layoutParams);
                }
            }
        }

    }

    /**
     * The adapter is created here, so it already exists when onCreate attaches it to the pager.
     */
    public HikePicturesDialog(Context context, Hike hike) {
        super(context, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hike, "hike");
        this.hike = hike;
        this.adapter = new GalleryAdapter();
    }

    /**
     * create returns a dialog that is not yet shown; showHike creates one and shows it in one
     * call.
     */
    public static final class Companion {
        public final HikePicturesDialog create(Context context, Hike hike) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hike, "hike");
            return new HikePicturesDialog(context, hike);
        }

        public final void showHike(Context context, Hike hike) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hike, "hike");
            this.create(context, hike).show();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
