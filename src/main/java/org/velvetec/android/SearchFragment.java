/*
 * Hike search form: it keeps one APIFindHikesParams object, shows each criterion in a clickable
 * TextView and opens a FindHikeResultFragment with those params when the search button is pressed.
 * Clicking a criterion opens a single-choice alert; the pick is written into the params and
 * redrawn through refreshSelector. Clicking the location opens a SearchLocationFragment, whose
 * onSelectLocation callback sets or clears the named place. A null location means searching around
 * the device position, which search() checks against PositionManager before opening results. The
 * params survive recreation through the saved-state bundle, and the open result screen is tracked
 * so onAttach can reopen it.
 */
package org.velvetec.android;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.obderia.nxcore.AbsGeneralFragment;
import fr.obderia.nxcore.AbsMainActivity;
import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.UIHelper;
import fr.obderia.nxgeo.PositionManager;

import org.velvetec.android.api.APIFindHikes;
import org.velvetec.android.api.objects.GeoEntity;

public class SearchFragment extends AbsAppGeneralFragment implements View.OnClickListener, FindHikeResultFragment.FindHikeResultFragmentListener, SearchLocationFragment.SearchLocationFragmentListener {
	public static final String TAG = "SearchFragment";
	private static final String SAVE_STATE_FIND_PARAMS = "APIFindHikesParams";

	/**
	 * Icon per locomotion index, read by refreshSelector with typeLocomotion as the index; index 0
	 * (nothing chosen) and index 1 share the walking icon, and an index past the last entry falls
	 * back to entry 0.
	 */
	private int[] mHikeLocomotionsIcon = new int[]{
			R.drawable.filter_icon_pied,
			R.drawable.filter_icon_pied,
			R.drawable.filter_icon_vtt,
			R.drawable.filter_icon_ski,
			R.drawable.filter_icon_cheval,
			R.drawable.filter_icon_raquettes};
	/**
	 * Title arrays loaded from resources in onCreateView; in the selector views, index 0 is
	 * replaced by the default label, because a value of 0 means nothing is chosen.
	 */
	private String[] mHikeLocomotionsTitle;
	private String[] mHikeDurationsTitle;
	private String[] mHikeDifficultiesTitle;
	private String[] mHikeBackToStartTitle;

	/**
	 * Search criteria shared by the whole fragment: the choice callbacks and onSelectLocation
	 * write it, the refresh methods read it, and it is serialized into the saved state under
	 * SAVE_STATE_FIND_PARAMS.
	 */
	private APIFindHikes.APIFindHikesParams mAPIFindHikesParams = new APIFindHikes.APIFindHikesParams();

	private View mRootView;
	private Context mContext;
	private View mTitleView;
	/**
	 * Kept so a later location click reuses the same picker; set either by choiceLocation or when
	 * the picker attaches in onOtherFragmentAttach.
	 */
	private SearchLocationFragment mSearchLocationFragmentInstance;
	/**
	 * Result screen currently open; onAttach reopens it while it is non-null, and
	 * onFindHikeResultFragmentClose clears it.
	 */
	private FindHikeResultFragment mCurrentFindHikeResultFragment;
	private TextView mTextViewLocation, mTextViewLocomotion, mTextViewDuration, mTextViewDifficulty, mTextViewBackToStart;

	public SearchFragment() {

	}

	/**
	 * Arguments are an empty Bundle; all search state lives in mAPIFindHikesParams instead.
	 */
	public static SearchFragment createInstance() {
		SearchFragment instance = new SearchFragment();
		Bundle data = new Bundle();
		instance.setArguments(data);
		return instance;
	}

	@Override
	public String getTitle(Context context) {
		return context.getString(R.string.find_hike);
	}

	@Override
	public View getTitleView(Context context) {
		// Built once and cached, so every call returns the same 132x40 dp logo view.
		if (mTitleView == null) {
			UIHelper uiHelper = new UIHelper(context);
			mTitleView = new View(context);
			FrameLayout.LayoutParams mBtnIconContentParams = new FrameLayout.LayoutParams(uiHelper.dpToPx(132), uiHelper.dpToPx(40));
			mTitleView.setLayoutParams(mBtnIconContentParams);
			mTitleView.setBackgroundResource(R.drawable.logo_velvetec);
		}
		return mTitleView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept across calls, so views, listeners and title arrays are set up
		// only the first time.
		if (mRootView == null) {
			mContext = inflater.getContext();
			mRootView = inflater.inflate(R.layout.fragment_search, container, false);

			mTextViewLocation = (TextView) mRootView.findViewById(R.id.searchFragment_textViewLocation);
			mTextViewLocomotion = (TextView) mRootView.findViewById(R.id.searchFragment_textViewLocomotion);
			mTextViewDuration = (TextView) mRootView.findViewById(R.id.searchFragment_textViewDuration);
			mTextViewDifficulty = (TextView) mRootView.findViewById(R.id.searchFragment_textViewDifficulty);
			mTextViewBackToStart = (TextView) mRootView.findViewById(R.id.searchFragment_textViewBackToStart);

			//listen onclick event
			mRootView.findViewById(R.id.searchFragment_BtnSearch).setOnClickListener(this);
			mTextViewLocation.setOnClickListener(this);
			mTextViewLocomotion.setOnClickListener(this);
			mTextViewDuration.setOnClickListener(this);
			mTextViewDifficulty.setOnClickListener(this);
			mTextViewBackToStart.setOnClickListener(this);

			//initialize array
			mHikeLocomotionsTitle = mContext.getResources().getStringArray(R.array.hike_locomotions);
			mHikeDurationsTitle = mContext.getResources().getStringArray(R.array.hike_durations);
			mHikeDifficultiesTitle = mContext.getResources().getStringArray(R.array.hike_difficulties);
			mHikeBackToStartTitle = mContext.getResources().getStringArray(R.array.hike_back);

		} else {
			// A reused root view may still sit in its previous container, and a View can have only
			// one parent, so it is detached before being returned for the new one.
			if (mRootView.getParent() != null) {
				((ViewGroup) mRootView.getParent()).removeView(mRootView);
			}
		}

		//on vient de changer d'orientation donc on récupère les données du précédent écran
		if (savedInstanceState != null && savedInstanceState.containsKey(SAVE_STATE_FIND_PARAMS)) {
			// Restored params replace the current ones before the refresh below, so the fields
			// show the criteria from before recreation.
			mAPIFindHikesParams = (APIFindHikes.APIFindHikesParams) savedInstanceState.getSerializable(SAVE_STATE_FIND_PARAMS);
		}

		//refresh views
		refreshLocationField();
		// Each field is redrawn from the params, which covers both restored state and a reused
		// root view.
		refreshLocomotionSelector();
		refreshDurationSelector();
		refreshDifficultySelector();
		refreshBackToStartSelector();

		return mRootView;
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(SAVE_STATE_FIND_PARAMS, mAPIFindHikesParams);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// If a result screen was open and has not reported closing, it is asked to open again.
		if (mCurrentFindHikeResultFragment != null) {
			ALog.d(TAG, "onAttach Auto open mCurrentFindHikeResultFragment");
			askOpenFragment(mCurrentFindHikeResultFragment);
		} else {
			ALog.d(TAG, "onAttach : no mCurrentFindHikeResultFragment");
		}
	}

	@Override
	public void onOtherFragmentAttach(AbsMainActivity activity, AbsGeneralFragment fragment) {
		// Sets this fragment as listener of the location picker or result screen as each attaches,
		// and remembers it for choiceLocation and onAttach.
		super.onOtherFragmentAttach(activity, fragment);
		if (fragment instanceof SearchLocationFragment) {
			mSearchLocationFragmentInstance = (SearchLocationFragment) fragment;
			mSearchLocationFragmentInstance.setSearchLocationFragmentListener(this);
		} else if (fragment instanceof FindHikeResultFragment) {
			ALog.d(TAG, "onOtherFragmentAttach : FindHikeResultFragment");
			mCurrentFindHikeResultFragment = (FindHikeResultFragment) fragment;
			mCurrentFindHikeResultFragment.setFindHikeResultFragmentListener(this);
		}
	}

	@Override
	public boolean isMainFragment() {
		return true;
	}

	private void refreshLocationField() {
		if (mTextViewLocation != null) {
			// A null loc means the device position is used, so the generic my_position label is
			// shown.
			if (mAPIFindHikesParams.loc == null) {
				mTextViewLocation.setText(R.string.my_position);
			} else {
				mTextViewLocation.setText(mAPIFindHikesParams.loc);
			}
		}
	}

	private void refreshLocomotionSelector() {
		refreshSelector(mTextViewLocomotion, R.string.locomotion, mHikeLocomotionsIcon, mHikeLocomotionsTitle, mAPIFindHikesParams.typeLocomotion);
	}

	private void refreshDurationSelector() {
		refreshSelector(mTextViewDuration, R.string.duration, null, mHikeDurationsTitle, mAPIFindHikesParams.duree);
	}

	private void refreshDifficultySelector() {
		refreshSelector(mTextViewDifficulty, R.string.difficulty, null, mHikeDifficultiesTitle, mAPIFindHikesParams.difficulte);
	}

	private void refreshBackToStartSelector() {
		refreshSelector(mTextViewBackToStart, R.string.back_to_start, null, mHikeBackToStartTitle, mAPIFindHikesParams.retourDepart);
	}

	/**
	 * Shows the default title when currentValue is 0, otherwise arrayContent[currentValue]; when
	 * icons are given, the matching icon goes on the left and the expand arrow on the right.
	 * Example: typeLocomotion 0 shows the locomotion label with the walking icon, 2 shows
	 * hike_locomotions[2] with filter_icon_vtt.
	 */
	private void refreshSelector(TextView viewSelector, int titleDefaultRes, int[] imgRes, String[] arrayContent, int currentValue) {
		viewSelector.setText(currentValue == 0 ? mContext.getString(titleDefaultRes) : arrayContent[currentValue]);
		if (imgRes != null && imgRes.length > 0) {
			viewSelector.setCompoundDrawablesWithIntrinsicBounds(currentValue < imgRes.length ? imgRes[currentValue] : imgRes[0], 0, R.drawable.expand, 0);
		}
	}

	private void choiceLocation() {
		if (mSearchLocationFragmentInstance == null) {
			mSearchLocationFragmentInstance = SearchLocationFragment.createInstance();
		}
		askOpenFragment(mSearchLocationFragmentInstance);
	}

	private void choiceLocomotion() {
		// The value reported by the alert is stored unchanged and later used by refreshSelector as
		// an index into this same title array; a null item leaves the criterion unchanged.
		mUIHelper.showSingleChoiceAlert(mHikeLocomotionsTitle, new UIHelper.SingleChoiceAlertListener() {
			@Override
			public void onChoiceItem(@Nullable UIHelper.SingleChoiceItem item) {
				if (item != null) {
					mAPIFindHikesParams.typeLocomotion = item.getValueAsInt();
					refreshLocomotionSelector();
				}
			}
		});
	}

	private void choiceDuration() {
		// Same pattern as choiceLocomotion, applied to duree.
		mUIHelper.showSingleChoiceAlert(mHikeDurationsTitle, new UIHelper.SingleChoiceAlertListener() {
			@Override
			public void onChoiceItem(@Nullable UIHelper.SingleChoiceItem item) {
				if (item != null) {
					mAPIFindHikesParams.duree = item.getValueAsInt();
					refreshDurationSelector();
				}
			}
		});
	}

	private void choiceDifficulty() {
		mUIHelper.showSingleChoiceAlert(mHikeDifficultiesTitle, new UIHelper.SingleChoiceAlertListener() {
			@Override
			public void onChoiceItem(@Nullable UIHelper.SingleChoiceItem item) {
				if (item != null) {
					mAPIFindHikesParams.difficulte = item.getValueAsInt();
					refreshDifficultySelector();
				}
			}
		});
	}

	private void choiceBackToStart() {
		mUIHelper.showSingleChoiceAlert(mHikeBackToStartTitle, new UIHelper.SingleChoiceAlertListener() {
			@Override
			public void onChoiceItem(@Nullable UIHelper.SingleChoiceItem item) {
				if (item != null) {
					mAPIFindHikesParams.retourDepart = item.getValueAsInt();
					refreshBackToStartSelector();
				}
			}
		});
	}

	/**
	 * Switches the request to coordinates: clearing loc keeps the label at my_position, and the
	 * PositionManager location supplies lat and lng before the result screen opens with this same
	 * params object.
	 */
	private void searchWithMyPosition() {
		Location location = PositionManager.getSingleton(mContext).getLocation();
		mAPIFindHikesParams.loc = null;
		mAPIFindHikesParams.lat = location.getLatitude();
		mAPIFindHikesParams.lng = location.getLongitude();
		askOpenFragment(FindHikeResultFragment.createInstance(mAPIFindHikesParams));
	}

	private void confirmSearchWithOldPosition(int messRes) {
		// searchWithMyPosition runs only from the alert's click callback, after the user answers
		// the question.
		if (mUIHelper != null) {
			mUIHelper.showQuestionAlert(messRes, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					searchWithMyPosition();
				}
			});
		}
	}

	/**
	 * A named location goes straight to the result screen. Otherwise the device position is
	 * checked: with no location, one of two messages is shown depending on whether PositionManager
	 * status is 1; with a location, status 2 searches at once, and any other status first asks for
	 * confirmation, with the message again chosen by status 1.
	 */
	private void search() {
		if (mAPIFindHikesParams.loc == null) {
			if (!PositionManager.getSingleton(mContext).hasLocation()) {
				if (PositionManager.getSingleton(mContext).getStatus() == 1) {
					mUIHelper.alert(R.string.unknown_location_and_find);
				} else {
					PositionManager.getSingleton(mContext).showGPSTurnOnAlert(mContext, R.string.unknown_location_and_no_gps);
				}
			} else {
				if (PositionManager.getSingleton(mContext).getStatus() == 2) {
					searchWithMyPosition();
				} else {
					if (PositionManager.getSingleton(mContext).getStatus() == 1) {
						confirmSearchWithOldPosition(R.string.unknown_location_and_find_but_old);
					} else {
						confirmSearchWithOldPosition(R.string.unknown_location_and_no_gps_but_old);
					}
				}
			}
		} else { //localisation nommée
			askOpenFragment(FindHikeResultFragment.createInstance(mAPIFindHikesParams));
		}

	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id to the matching picker or to search; other ids are ignored.
		switch (v.getId()) {
			case R.id.searchFragment_textViewLocation:
				choiceLocation();
				break;
			case R.id.searchFragment_textViewLocomotion:
				choiceLocomotion();
				break;
			case R.id.searchFragment_textViewDuration:
				choiceDuration();
				break;
			case R.id.searchFragment_textViewDifficulty:
				choiceDifficulty();
				break;
			case R.id.searchFragment_textViewBackToStart:
				choiceBackToStart();
				break;
			case R.id.searchFragment_BtnSearch:
				search();
				break;
		}
	}


	/**
	 * SearchLocationFragmentListener
	 *******************************************************************************************************************/

	@Override
	public void onSelectLocation(@Nullable GeoEntity selected) {
		// A null selection comes from the picker's around-me row, so loc is cleared and search()
		// will use the device position.
		if (selected == null) {
			mAPIFindHikesParams.loc = null;
		} else {
			// Old coordinates are zeroed so the params carry only the named place;
			// searchWithMyPosition refills them if the device position is chosen again.
			mAPIFindHikesParams.lat = 0;
			mAPIFindHikesParams.lng = 0;
			mAPIFindHikesParams.loc = selected.getShortTitle();
		}
		refreshLocationField();
	}

	/**
	 * FindHikeResultFragmentListener
	 *******************************************************************************************************************/

	@Override
	public void onFindHikeResultFragmentClose() {
		ALog.d(TAG, "onFindHikeResultFragmentClose");
		// Forgetting the closed result screen stops onAttach from reopening it.
		mCurrentFindHikeResultFragment = null;
	}

}
