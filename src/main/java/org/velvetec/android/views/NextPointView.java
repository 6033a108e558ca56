/*
 * Shows a compass arrow aimed from one location toward a target, with a waiting panel in its place
 * while disabled, and forwards clicks on its close and warn icons to an optional listener. init
 * inflates the layout, gives the arrow image to a Compass and puts an OnDragTouchListener on the
 * container. Compass start and stop follow disable and window attach and detach. The view's saved
 * state holds the disabled flag and both locations, and restoring it replays disable and then
 * setLocations.
 */
package org.velvetec.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.velvetec.android.R;
import org.velvetec.android.helpers.Compass;
import org.velvetec.android.helpers.OnDragTouchListener;

public class NextPointView extends FrameLayout implements View.OnClickListener {
	public static final String TAG = "NextPointView";

	/**
	 * Callbacks for the two icons; either is called only when a listener has been set.
	 */
	public static interface NextPointViewListener {
		public void onNextPointViewCloseClick();
		public void onNextPointViewWarnClick();
	}

	protected Compass mCompass;

	protected ImageView mImageView;

	protected NextPointViewListener mNextPointViewListener;

	protected LinearLayout mLinearLayoutWait;

	protected FrameLayout mFrameLayoutContainer;

	/**
	 * Kept only so State can save them; the compass gets its own copy of the pair through
	 * targetLocation.
	 */
	private Location mFrom;

	private Location mTarget;

	public NextPointView(Context context) {
		super(context);
		init(context);
	}

	public NextPointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NextPointView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(21)
	public NextPointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_next_point, this, true);

		mFrameLayoutContainer = (FrameLayout) findViewById(R.id.frameLayoutContainer);
		mImageView = (ImageView) findViewById(R.id.imageView);
		mLinearLayoutWait = (LinearLayout) findViewById(R.id.linearLayoutWait);

		findViewById(R.id.imageViewClose).setOnClickListener(this);
		findViewById(R.id.imageViewWarn).setOnClickListener(this);
		
		// Created after the lookups, so the compass receives the inflated arrow image rather than
		// null.
		mCompass = new Compass(context, mImageView);		
		mFrameLayoutContainer.setOnTouchListener(new OnDragTouchListener(true));
	}

	/**
	 * Both locations are passed through as given, including null when restored state never held
	 * any.
	 */
	public void setLocations(Location from, Location target) {
		mFrom = from;
		mTarget = target;
		mCompass.targetLocation(from, target);
	}

	/**
	 * Disabling hides the arrow with INVISIBLE, so it keeps its space, and shows the wait panel.
	 * Enabling reverses both and restarts the compass. The wait panel's visibility is what State
	 * later reads back as the disabled flag.
	 */
	public void disable(boolean disabled) {
		if (disabled) {
			mCompass.stop();
			mImageView.setVisibility(View.INVISIBLE);
			mLinearLayoutWait.setVisibility(View.VISIBLE);
		} else {
			mImageView.setVisibility(View.VISIBLE);
			mLinearLayoutWait.setVisibility(View.GONE);
			mCompass.start();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A view that was disabled before being attached has an invisible arrow, so the compass is
		// not started for it.
		if (mImageView.getVisibility() == View.VISIBLE) {
			mCompass.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stopped on every detach, whether or not the view was disabled, matching the start in
		// onAttachedToWindow.
		mCompass.stop();
		super.onDetachedFromWindow();
	}

	public NextPointViewListener getNextPointViewListener() {
		return mNextPointViewListener;
	}

	public void setNextPointViewListener(NextPointViewListener nextPointViewListener) {
		mNextPointViewListener = nextPointViewListener;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imageViewClose:
				if (mNextPointViewListener != null) {
					mNextPointViewListener.onNextPointViewCloseClick();
				}
				break;
			case R.id.imageViewWarn:
				if (mNextPointViewListener != null) {
					mNextPointViewListener.onNextPointViewWarnClick();
				}
				break;
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// The State is wrapped in a Bundle under State.STATE; onRestoreInstanceState looks it up
		// under the same key.
		Bundle bundle = new Bundle();

		bundle.putParcelable(State.STATE, new State(super.onSaveInstanceState(), this));

		return bundle;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Parcelable superState = ((Bundle) state).getParcelable(State.STATE);
			if (superState instanceof State) {
				State nextPointViewState = (State) superState;
				// The disabled flag is applied first, then the locations are handed to the
				// compass. The inner super state goes to FrameLayout last.
				disable(nextPointViewState.disabled);
				setLocations(nextPointViewState.from, nextPointViewState.target);
				super.onRestoreInstanceState(nextPointViewState.getSuperState());
				return;
			}
		}
		// Anything else, such as a non-Bundle or a Bundle without a State, gives FrameLayout an
		// empty state, so its own saved state is dropped.
		super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
	}

	protected static class State extends BaseSavedState {
		protected static final String STATE = "NextPointView.STATE";

		public boolean disabled = false;
		public Location from;
		public Location target;

		@SuppressWarnings("WeakerAccess")
		public State(Parcelable superState, NextPointView nextPointView) {
			super(superState);
			// Before any disable call, this reflects the wait panel's visibility as set in the
			// layout file.
			disabled = nextPointView.mLinearLayoutWait.getVisibility() == VISIBLE;
			from = nextPointView.mFrom;
			target = nextPointView.mTarget;
		}

		private State(Parcel in) {
			super(in);
			// Fields are read in the order writeToParcel writes them: super state, flag as 1 or 0,
			// from, target. A null location survives the round trip, because writeParcelable and
			// readParcelable handle null.
			disabled = in.readInt() != 0;
			from = in.readParcelable(Location.class.getClassLoader());
			target = in.readParcelable(Location.class.getClassLoader());
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(disabled ? 1 : 0);
			out.writeParcelable(from, flags);
			out.writeParcelable(target, flags);
		}

		public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
			@Override
			public State createFromParcel(Parcel in) {
				return new State(in);
			}

			@Override
			public State[] newArray(int size) {
				return new State[size];
			}
		};
	}
}
