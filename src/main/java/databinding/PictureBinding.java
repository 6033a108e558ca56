/*
 * Ties the picture layout's root frame to its single image view. inflate builds the view tree and
 * then hands it to bind, which looks up the image by id and fails with the resource name if the
 * image is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.velvetec.android.R;

/**
 * Binding for R.layout.picture, one picture of the hike description's picture strip (PictureAdapter).
 */
public final class PictureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView photoImage;

    private PictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoImage) {
        this.rootView = rootView;
        this.photoImage = photoImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so layout_ attributes on its root are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached and added by hand when requested, so bind
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureBinding bind(@NonNull View rootView) {
        int id = R.id.photo_image;
        ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
        if (photoImage == null) {
            // The message carries the resource name of the missing id, which identifies the view
            // that broke the layout contract.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new PictureBinding((FrameLayout) rootView, photoImage);
    }
}
