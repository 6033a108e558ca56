/*
 * Location picker with debounced autocomplete: each text change cancels any pending lookup and,
 * for non-empty text, shows a waiting row and schedules mSearchRunnable 200 ms later, so only the
 * last edit in a burst reaches APISearchEntiteAutoComplete. The answer arrives in
 * APIRequestCallback, which fills ResultAdapter with places or an error message. Depending on the
 * showMyPos argument, ResultAdapter shows a fixed around-me row at position 0, followed by either
 * the results or one status row (waiting, error or hint). A row tap is passed to the listener as a
 * GeoEntity, or as null for the around-me row, and the fragment then asks to go back.
 */
package org.velvetec.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import fr.obderia.nxcore.api.APIRequest;
import fr.obderia.nxcore.helper.UIHelper;

import java.util.ArrayList;

import org.velvetec.android.api.APISearchEntiteAutoComplete;
import org.velvetec.android.api.objects.GeoEntity;

public class SearchLocationFragment extends AbsAppGeneralFragment implements TextWatcher, AdapterView.OnItemClickListener, APIRequest.APIRequestListener<GeoEntity[]> {

	public static final String TAG = "SearchLocationFragment";
	private Context mContext;
	private Activity mCurrentActivity;
	private EditText mEditText;
	private ListView mListView;
	private View mRootView;
	private ResultAdapter mResultAdapter;
	private Handler mHandler = new Handler();
	private APISearchEntiteAutoComplete mApiSearchEntiteAutoComplete;
	private SearchLocationFragmentListener mSearchLocationFragmentListener;

	/**
	 * Defaults to including the around-me row.
	 */
	public static SearchLocationFragment createInstance() {
		return createInstance(true);
	}

	public static SearchLocationFragment createInstance(boolean loadMyPosition) {
		SearchLocationFragment instance = new SearchLocationFragment();
		Bundle data = new Bundle();
		data.putBoolean("showMyPos", loadMyPosition);
		instance.setArguments(data);
		return instance;
	}

	public void setSearchLocationFragmentListener(SearchLocationFragmentListener searchLocationFragmentListener) {
		this.mSearchLocationFragmentListener = searchLocationFragmentListener;
	}

	/**
	 * Reads the creation argument, defaulting to true when the key is absent.
	 */
	public boolean showMyPos() {
		return getArguments().getBoolean("showMyPos", true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// View, adapter and API client are created once and reused; a reused root view is detached
		// from its old parent first, because a View can have only one parent.
		if (mRootView == null) {
			mContext = inflater.getContext();
			mRootView = inflater.inflate(R.layout.fragment_search_location, container, false);
			mEditText = (EditText) mRootView.findViewById(R.id.searchLocationFragment_editText);
			mListView = (ListView) mRootView.findViewById(R.id.searchLocationFragment_listView);
			//écoute la saisie de texte
			mEditText.addTextChangedListener(this);
			//écoute les évènements sur la liste
			mListView.setOnItemClickListener(this);
			//actualise la liste
			mResultAdapter = new ResultAdapter();
			mListView.setAdapter(mResultAdapter);
			// The API client reports back to this fragment through APIRequestCallback.
			mApiSearchEntiteAutoComplete = new APISearchEntiteAutoComplete(mContext, this);

		} else {
			if (mRootView.getParent() != null) {
				((ViewGroup) mRootView.getParent()).removeView(mRootView);
			}
		}
		return mRootView;
	}

	@Override
	public void onDestroyView() {
		//interrompre la recherche s'il y en a une
		mHandler.removeCallbacks(mSearchRunnable);
		//envoyer la demande de masquage du clavier
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any pending lookup was cancelled just above, so mSearchRunnable cannot run after the
		// view is destroyed; the keyboard is hidden using the activity content view's window
		// token.
		imm.hideSoftInputFromWindow(getActivity().findViewById(android.R.id.content).getWindowToken(), 0);
		super.onDestroyView();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mCurrentActivity = (Activity) context;
	}

	@Override
	public void onDetach() {
		if (mCurrentActivity != null && mUIHelper != null) {
			mUIHelper.closeKeyboard(mCurrentActivity);
		}
		super.onDetach();
	}

	@Override
	protected void setOnWork(boolean onWork) {
		// Forwards only real changes, since afterTextChanged and mSearchRunnable both set working
		// to true for the same lookup.
		if (onWork != isOnWork()) {
			super.setOnWork(onWork);
		}
	}

	/**
	 * Searcher
	 *******************************************************************************************************************/

	Runnable mSearchRunnable = new Runnable() {
		@Override
		public void run() {
			// Removes any other queued copy, so a retry posted from an error row and a pending
			// debounce do not both fire.
			mHandler.removeCallbacks(mSearchRunnable);
			setOnWork(true);
			mResultAdapter.showWaiter();
			// Searches the text as it is now, not as it was when the lookup was scheduled.
			mApiSearchEntiteAutoComplete.searchTerm(mEditText.getText().toString());
		}
	};

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Cancelling first restarts the 200 ms delay on every keystroke. Example: three letters
		// typed 100 ms apart send one request, 200 ms after the last letter.
		mHandler.removeCallbacks(mSearchRunnable);
		// Empty text clears the list without a request, so the adapter shows the hint row.
		if (mEditText.getText().toString().equals("")) {
			setOnWork(false);
			mResultAdapter.setResult(new GeoEntity[]{});
		} else {
			setOnWork(true);
			mResultAdapter.showWaiter();
			mHandler.postDelayed(mSearchRunnable, 200);
		}
	}


	/**
	 * Event from listview
	 *******************************************************************************************************************/

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the around-me row only when showMyPos is true; otherwise the row type
		// decides: an error row retries at once, a hint row returns focus to the text field, a
		// result row selects that place, and a waiting row does nothing.
		if (showMyPos() && position == 0) {
			onSelectLocation(null);

		} else if (mResultAdapter.getItemViewType(position) == mResultAdapter.ROW_TYPE_ERROR) {
			mHandler.post(mSearchRunnable);

		} else if (mResultAdapter.getItemViewType(position) == mResultAdapter.ROW_TYPE_INFO) {
			mEditText.requestFocus();
		} else if (mResultAdapter.getItemViewType(position) == mResultAdapter.ROW_TYPE_NORMAL) {
			//geoEntity
			onSelectLocation(mResultAdapter.getItem(position));
		}
	}

	@Override
	public void APIRequestCallback(APIRequest.Result<GeoEntity[]> result) {
		setOnWork(false);
		// Results that arrive after the fragment has left its activity are dropped.
		if (getActivity() != null) {
			if (result.success && result.data != null) {
				mResultAdapter.setResult(result.data);
			} else {
				mResultAdapter.setError(result.getError(mContext));
			}
		}
	}

	private void onSelectLocation(@Nullable GeoEntity selected) {
		if (mSearchLocationFragmentListener != null) {
			mSearchLocationFragmentListener.onSelectLocation(selected);
		}
		// Closes the picker whether or not a listener is set.
		askBack(false);
	}

	/**
	 * AbsFragment
	 *******************************************************************************************************************/

	@Override
	protected int getTitleRes() {
		return R.string.find_location_title;
	}

	@Override
	public boolean isMainFragment() {
		return false;
	}


	/**
	 * Adapter
	 *******************************************************************************************************************/

	private class ResultAdapter extends BaseAdapter {

		/**
		 * Row types double as the view-type ids that ListView uses for recycling, so they must
		 * stay between 0 and getViewTypeCount() minus 1.
		 */
		public final int ROW_TYPE_NORMAL = 0;
		public final int ROW_TYPE_WAITER = 1;
		public final int ROW_TYPE_ERROR = 2;
		public final int ROW_TYPE_INFO = 3;

		/**
		 * Only one of results, error or waiting is in effect at a time, because each setter resets
		 * the other two.
		 */
		private ArrayList<GeoEntity> mResult = new ArrayList<>();
		private String mError = null;
		private boolean mShowWaiter = false;
		private GeoEntity mGeoAroundMe;

		public ResultAdapter() {
			mGeoAroundMe = GeoEntity.createAroundMe(mContext);
		}

		public void setResult(GeoEntity[] geoEntities) {
			mResult.clear();
			mError = null;
			mShowWaiter = false;
			for (GeoEntity geoEntity : geoEntities) {
				mResult.add(geoEntity);
			}
			notifyDataSetChanged();
		}

		public void setError(String errorMessage) {
			mResult.clear();
			mError = errorMessage;
			mShowWaiter = false;
			notifyDataSetChanged();
		}

		public void showWaiter() {
			mResult.clear();
			mError = null;
			mShowWaiter = true;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Reserves one row for a status message when there are no results. Example with
			// showMyPos: 0 results give 2 rows (around me plus status), and 3 results give 4;
			// without it, 0 results give 1 row and 3 give 3.
			return showMyPos() ? Math.max(mResult.size() + 1, 2) : Math.max(mResult.size(), 1);
		}

		@Override
		public GeoEntity getItem(int position) {
			// Shifts the index by one under showMyPos, because position 0 holds the around-me
			// entity.
			return showMyPos() ? (position == 0 ? mGeoAroundMe : mResult.get(position - 1)) : mResult.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			return 4;
		}

		@Override
		public int getItemViewType(int position) {
			// Status checks run in priority order: waiting, then error, then the empty hint; once
			// results are present, every row after the around-me row is a normal row.
			if (showMyPos() && position <= 0) {
				return ROW_TYPE_NORMAL;
			} else if (mShowWaiter) {
				return ROW_TYPE_WAITER;
			} else if (mError != null) {
				return ROW_TYPE_ERROR;
			} else if (mResult.size() == 0) {
				return ROW_TYPE_INFO;
			} else {
				return ROW_TYPE_NORMAL;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows keep their padding, so it is set only on new ones; every branch below
			// sets text, color and gravity, so nothing carries over from a previous row.
			TextView view = (convertView != null) ? (TextView) convertView : new TextView(mContext);
			if (convertView == null) {
				view.setPadding(mUIHelper.dpToPx(10), mUIHelper.dpToPx(20), mUIHelper.dpToPx(10), mUIHelper.dpToPx(20));
			}

			if (getItemViewType(position) == ROW_TYPE_WAITER) {
				view.setText(R.string.find_location_waiter);
				view.setTextColor(UIHelper.getColor(mContext, R.color.gray));
				view.setGravity(Gravity.CENTER);
			} else if (getItemViewType(position) == ROW_TYPE_ERROR) {
				view.setText(mError);
				view.setTextColor(UIHelper.getColor(mContext, R.color.red));
				view.setGravity(Gravity.CENTER);
			} else if (getItemViewType(position) == ROW_TYPE_INFO) {
				view.setText(showMyPos() ? R.string.find_location_info : R.string.find_location_without_my_pos_info);
				view.setTextColor(UIHelper.getColor(mContext, R.color.green));
				view.setGravity(Gravity.CENTER);
			} else {
				view.setText(getItem(position).getShortTitle());
				view.setTextColor(UIHelper.getColor(mContext, R.color.brown));
				view.setGravity(Gravity.LEFT);
			}

			return view;
		}
	}

	/**
	 * Listener
	 *******************************************************************************************************************/
	public interface SearchLocationFragmentListener {
		/**
		 * selected is null when the around-me row was chosen.
		 */
		void onSelectLocation(@Nullable GeoEntity selected);
	}
}
