/*
 * Binds each folder row of the picker as FolderAdapter does. It then changes the visibility of the
 * row's badge image and subtitle text through the ViewKt helpers.
 */
package org.velvetec.android.ui.folders.picker;

import app.folder.FolderAdapter;
import app.databinding.IconTextBinding;
import app.extensions.ViewKt;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.velvetec.android.data.entities.Folder;

public final class FolderPickerItem extends FolderAdapter {

    public FolderPickerItem(FolderAdapter.FolderClickListener listener) {
        super(listener);
    }

    @Override
    public void bindItem(Context context, IconTextBinding binding, Folder item, List<? extends Object> payloads) {
        // The base binding runs first, so the visibility calls below override whatever it set on
        // these two views.
        super.bindItem(context, binding, item, payloads);

        ImageView removeImageView = binding.badge;
        ViewKt.setVisibilityAnimated(removeImageView, false, 0);

        TextView numTextView = binding.subtitleText;
        ViewKt.setVisibilityDirect(numTextView, 0);
    }

}
