/*
 * Turns the repository's selected hike id into a LiveData of the matching app hike id, and
 * forwards code searches to the repository. switchMap swaps to a new lookup whenever the selected
 * id changes and drops the previous one.
 */
package org.velvetec.android.ui.search.qr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.folders.HikeRepository;
import app.livedata.AbsentLiveData;

public class SearchQRViewModel extends ViewModel {
	private HikeRepository repository;
	private MutableLiveData<Integer> searchCode;
	private LiveData<Integer> searchResult;

	public SearchQRViewModel(HikeRepository repository) {
		this.repository = repository;
		this.searchCode = repository.getSelectedHikeId();

		this.searchResult = Transformations.switchMap(searchCode,
				input -> fetchSearchResult(repository, input));
	}

	public MutableLiveData<Boolean> searchByCode(Integer id, String code) {
		return repository.requestHikeUpdate(id, code, 1);
	}

	/**
	 * Null or 0 skips the lookup and yields AbsentLiveData.create() instead.
	 */
	private static LiveData fetchSearchResult(HikeRepository repository, Integer code) {
		if (code != null && code != 0) {
			return repository.observeHikeIdByServerId(code);
		} else {
			return AbsentLiveData.create();
		}
	}

	public LiveData<Integer> getSearchResult() {
		return searchResult;
	}
}
