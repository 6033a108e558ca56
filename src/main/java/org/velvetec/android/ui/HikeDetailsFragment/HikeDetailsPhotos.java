/*
 * Shows a hike's photos as a vertical, scrollable list, rebuilt from scratch on each
 * setHikeWrapper call. If there is no hike or it has no photos, a single centred text view is
 * shown instead. Otherwise each photo view is preceded and followed by a 10 dp spacer, so gaps
 * appear above, between and below the photos. Each photo view carries its model as a tag, and a
 * tap shows that photo's title in a toast.
 */
package org.velvetec.android.ui.HikeDetailsFragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import fr.obderia.nxcore.helper.UIHelper;
import fr.obderia.nxcore.views.CustomTextView;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikePhotoModel;
import org.velvetec.android.managers.HikeWrapper;
import org.velvetec.android.views.HikePhotoView;

public class HikeDetailsPhotos extends ScrollView implements View.OnClickListener {
	public static final String TAG = "HikeDetailsPhotos";
	private LinearLayout mContent;
	private int mMargin = 0;
	private UIHelper mUIHelper;

	public HikeDetailsPhotos(Context context) {
		super(context);
		setBackgroundColor(context.getResources().getColor(R.color.beige_dark));
		// Stretches the content to the viewport, so a short placeholder still fills the screen's
		// height.
		setFillViewport(true);
		mContent = new LinearLayout(context);
		mContent.setOrientation(LinearLayout.VERTICAL);
		mContent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		addView(mContent);
		mUIHelper = new UIHelper(context);
		mMargin = mUIHelper.dpToPx(10);
	}

	public void setHikeWrapper(HikeWrapper hikeWrapper) {
		mContent.removeAllViews();
		// Clearing first keeps repeated calls from stacking old views. A null wrapper, a wrapper
		// without a hike, or an empty photo list all show the placeholder.
		if (hikeWrapper == null || !hikeWrapper.hasHike() || hikeWrapper.getHike().getPhotos().size() <= 0) {
			CustomTextView ctv = new CustomTextView(getContext(), 1, 16);
			ctv.setGravity(Gravity.CENTER);
			ctv.setTextColor(getContext().getResources().getColor(R.color.brown));
			ctv.setPadding(mMargin, mMargin, mMargin, mMargin);
			ctv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			mContent.addView(ctv);
		} else {
			addSpacer();
			for (HikePhotoModel photo : hikeWrapper.getHike().getPhotos()) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = mMargin;
				layoutParams.rightMargin = mMargin;
				HikePhotoView view = new HikePhotoView(getContext());
				view.setLayoutParams(layoutParams);
				view.setUrl(photo.getMedUrl());
				view.setOnClickListener(this);
				// The model is stored on the view so onClick can get the title back without a
				// separate lookup.
				view.setTag(photo);
				mContent.addView(view);
				addSpacer();
			}
		}
	}

	private void addSpacer() {
		View spacer = new View(getContext());
		spacer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mMargin));
		mContent.addView(spacer);
	}

	@Override
	public void onClick(View v) {
		// Only views tagged with a photo model react. Other clicks are ignored.
		if (v.getTag() != null && v.getTag() instanceof HikePhotoModel) {
			Toast.makeText(getContext(), ((HikePhotoModel) v.getTag()).getTitle(), Toast.LENGTH_SHORT).show();
		}
	}
}
