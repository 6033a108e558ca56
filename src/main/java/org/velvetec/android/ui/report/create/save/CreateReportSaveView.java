/*
 * The last step of report creation: a form whose header, photo controls and comment field are
 * bound from the report. Each button tap becomes one SaveAction sent to a single optional
 * listener, and the photo and save work is left to that listener. showReport fills the form from a
 * report. getComment reads back what the user typed, returning null when the field is blank.
 */
package org.velvetec.android.ui.report.create.save;

import app.databinding.CreateReportFormBinding;
import app.extensions.ImageViewKt;
import app.di.components.GlideApp;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.data.entities.report.Comment;
import org.velvetec.android.data.entities.report.Report;
import org.velvetec.android.ui.report.create.PreviousClickableFrameView;

public final class CreateReportSaveView extends PreviousClickableFrameView {

	private final CreateReportFormBinding binding;

	/**
	 * Null until setOnClickEventListener is called; button taps before then are dropped.
	 */
	private OnSaveActionListener listener;

	public interface OnSaveActionListener {

		void onAction(SaveAction action);

		/**
		 * One value for each button that sends an action; the view reports which button was tapped
		 * and does nothing else.
		 */
		enum SaveAction {
			CHOOSE_PHOTO,
			TAKE_PHOTO,
			DELETE_PHOTO,
			SAVE;

			/**
			 * Built once from values(), so getEntries returns the same list on each call.
			 */
			private static final EnumEntries<SaveAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

			public static EnumEntries<SaveAction> getEntries() {
				return $ENTRIES;
			}
		}
	}

	public CreateReportSaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		CreateReportFormBinding inflated = CreateReportFormBinding.inflate(LayoutInflater.from(context), this, true);
		Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
		binding = inflated;

		binding.dateInfo.setOnClickEventListener(action -> {
			PreviousClickListener previousClickListener = getPreviousClickListener();
			if (previousClickListener != null) {
				previousClickListener.onPreviousClick();
			}
		});
		// The buttons map as first to CHOOSE_PHOTO, third to TAKE_PHOTO and second to
		// DELETE_PHOTO; the second button also shows the photo thumbnail in showReport.
		binding.firstButton.setOnClickListener(view -> {
			OnSaveActionListener onSaveActionListener = listener;
			if (onSaveActionListener != null) {
				onSaveActionListener.onAction(OnSaveActionListener.SaveAction.CHOOSE_PHOTO);
			}
		});
		binding.thirdButton.setOnClickListener(view -> {
			OnSaveActionListener onSaveActionListener = listener;
			if (onSaveActionListener != null) {
				onSaveActionListener.onAction(OnSaveActionListener.SaveAction.TAKE_PHOTO);
			}
		});
		binding.secondButton.setOnClickListener(view -> {
			OnSaveActionListener onSaveActionListener = listener;
			if (onSaveActionListener != null) {
				onSaveActionListener.onAction(OnSaveActionListener.SaveAction.DELETE_PHOTO);
			}
		});
		binding.submitButton.setOnClickListener(view -> {
			OnSaveActionListener onSaveActionListener = listener;
			if (onSaveActionListener != null) {
				onSaveActionListener.onAction(OnSaveActionListener.SaveAction.SAVE);
			}
		});
		// The Android constants 6 (IME_ACTION_DONE) and 16385 (TYPE_CLASS_TEXT plus
		// TYPE_TEXT_FLAG_CAP_SENTENCES) give a text keyboard that capitalises sentences and has a
		// Done action.
		binding.searchInput.setImeOptions(6);
		binding.searchInput.setRawInputType(16385);
	}

	public final String getComment() {
		String text = binding.searchInput.getText().toString();
		// isBlank already covers empty text, so input such as "   " returns null as well, and
		// callers see null instead of whitespace.
		if (text == null || StringsKt.isBlank(text) || text.length() == 0) {
			return null;
		}
		return text;
	}

	public final void showReport(Report report) {
		Intrinsics.checkNotNullParameter(report, "report");
		binding.dateInfo.bindReport(report);
		View deletePhotoButton = binding.secondButton;
		Intrinsics.checkNotNullExpressionValue(deletePhotoButton, "deletePhotoLineButtonView");
		// The delete button appears only when the report has a photo; with no photo it is GONE and
		// takes no space.
		deletePhotoButton.setVisibility((report.getPhoto() != null) ? View.VISIBLE : View.GONE);
		if (report.getPhoto() != null) {
			// The tint is cleared first so that the photo loaded into the end icon shows in its
			// own colours, not recoloured like the icon.
			ImageViewKt.clearTint(binding.secondButton.getEndIconImageView());
			binding.secondButton.getEndIconImageView().setVisibility(View.VISIBLE);
			GlideApp.with(getContext()).load(report.getPhoto()).into(binding.secondButton.getEndIconImageView());
		}
		// Only the first comment fills the field; a report with no comments, or a first comment
		// with null text, sets the field to empty, which overwrites anything typed before.
		Comment comment = CollectionsKt.firstOrNull(report.getComments());
		String text;
		if (comment == null || (text = comment.getText()) == null) {
			text = "";
		}
		binding.searchInput.setText(text);
	}

	public final void setOnClickEventListener(OnSaveActionListener onSaveActionListener) {
		listener = onSaveActionListener;
	}
}
