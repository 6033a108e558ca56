/*
 * Shows one report comment as a two-line row in a FastItemAdapter list. createItemBinding inflates
 * the row, bindItem fills it from a Comment on every bind, and getItemId gives the adapter the id
 * it tracks rows by. Nothing is held between binds, so unbindItem has nothing to undo.
 */
package org.velvetec.android.ui.report.details;

import app.fastitem.FastItemAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.TwoTextFrameBinding;

import app.extensions.DateUtilsKt;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.report.Comment;

public final class CommentItemBinder extends FastItemAdapter.ItemBinding<Comment, TwoTextFrameBinding> {
    @Override // adapters.FastItemAdapter.ItemBinding
    @SuppressLint("SetTextI18n")
    public void bindItem(Context context, TwoTextFrameBinding binding, Comment item, List<? extends Object> payloads) {
        String author = item.getAuthor();
        // A null or whitespace-only author, e.g. "  ", is shown as the localized anonymous label
        // instead of an empty name.
        if (author == null || StringsKt.isBlank(author)) {
            author = context.getString(R.string.anonymous);
        }
        Objects.requireNonNull(author);
        // The subtitle fills the commentBy format string with the author and the formatted
        // creation time, and the title line carries the comment body.
        binding.subtitleText.setText(context.getString(R.string.commentBy, author, DateUtilsKt.formatDate3(item.getCreationTime(), context)));
        binding.titleText.setText(item.getText());
    }

    @Override // adapters.FastItemAdapter.ItemBinding
    public TwoTextFrameBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        // The row is not attached to the parent here, because the adapter attaches it itself.
        TwoTextFrameBinding inflate = TwoTextFrameBinding.inflate(inflater, parent, false);
        return inflate;
    }

    @Override // adapters.FastItemAdapter.ItemBinding
    public Long getItemId(Comment item) {
        // The creation time serves as the row id, so two comments with the same creation time get
        // the same id.
        return item.getCreationTime();
    }

    @Override // adapters.FastItemAdapter.ItemBinding
    public void unbindItem(Context context, TwoTextFrameBinding binding, Comment item) {
    }
}
