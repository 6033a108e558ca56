/*
 * Shows search results as one list with ad rows and hike rows, driven by a view model shared with
 * the parent fragment. onViewCreated builds two item adapters, joins them in one FastAdapter on
 * the recycler view, and observes searchResults. Each emitted state goes through handleState,
 * which on success hands hikes and ads to showResults. Row clicks come back through the listener
 * interfaces: hikes open the details screen, favorite toggles go through the view model, and ads
 * are logged and routed by their URL. The adapters exist only between onViewCreated and
 * onDestroyView.
 */
package org.velvetec.android.ui.search.results.list

import com.mikepenz.fastadapter.FastAdapter
import app.fastitem.FastItemAdapter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.databinding.HikeItemViewBinding
import app.databinding.WebViewBinding
import app.extensions.navigateFrom
import app.extensions.navigateTo
import app.hike.HikeAdapter
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.data.entities.AdSearch
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs
import org.velvetec.android.ui.views.HikeItemView
import org.velvetec.android.ui.search.results.SearchResultsTabsViewModel
import app.resource.Resource
import app.network.SearchResultsResponse
import app.export.AnalyticsHelper
import org.velvetec.android.utils.IntentUtils
import org.velvetec.android.utils.NetworkUtils

class SearchResultsFragmentNew: BaseSearchResultsFragment(), HikeAdapter.HikeAdapterListener, AdSearchAdapter.OnAdClickListener {

    /**
     * Scoped to the parent fragment, so the search state is shared with it and outlives this
     * fragment's view.
     */
    private val viewModel: SearchResultsTabsViewModel by viewModels({ requireParentFragment() })

    private var adSearchAdapter: FastItemAdapter<AdSearch, WebViewBinding>? = null
    private var hikeAdapter: FastItemAdapter<Hike, HikeItemViewBinding>? = null

    /**
     * Null hikes leave the hike rows untouched, while an empty list clears both adapters and shows
     * the empty view. Ads are applied afterwards, so with hikes empty and ads holding one item,
     * both lists are cleared and the empty view shown, and then that one ad is set again.
     */
    private fun showResults(hikes: List<Hike>?, ads: List<AdSearch>?) {
        val result = viewModel.searchResults.value

        // Only a successful (or not yet available) result may update the lists
        if (result != null && !result.isSuccess()) return
        hideLoading()

        hikes?.also { hikesList ->
            if (hikesList.isNotEmpty()) {
                // The adapters are non-null here because updates arrive only while the view
                // exists.
                hikeAdapter!!.setItems(hikesList)
            } else {
                hikeAdapter!!.clear()
                adSearchAdapter!!.clear()
                showEmptyView()
            }
        }

        ads?.also { adsList ->
            adSearchAdapter!!.setItems(adsList)
        }
    }

    private fun handleState(it: Resource<SearchResultsResponse>) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                showResults(it.data.hikes, it.data.ads)
            }
            Resource.Status.ERROR -> {
                hideLoading()
                // The empty view appears only if no rows from an earlier success remain; otherwise
                // the old hikes stay and only the toast reports the error.
                if (hikeAdapter!!.adapterItems.isEmpty()) showEmptyView()
                Toast.makeText(context, R.string.get_ads_error, Toast.LENGTH_SHORT).show()
            }
            Resource.Status.LOADING -> {
                // The loading view is shown only while the hike adapter's item count is zero or less.
                // Otherwise the existing rows stay visible.
                if (hikeAdapter!!.adapterItemCount <= 0) {
                    showLoading(R.string.search_in_progress)
                } else {
                    hideLoading()
                }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.headerText?.setText(R.string.search_results)

        // Both adapters must exist before the observer below is registered, since handleState
        // dereferences them with !!.
        adSearchAdapter = FastItemAdapter(AdSearchAdapter(this))
        hikeAdapter = FastItemAdapter(
            HikeAdapter(this, true, true, true, true, HikeItemView.StepsNumberVisibility.VISIBLE_IF_PARENT, null)
        )

        // Ad rows are listed before hike rows in the combined adapter.
        binding?.recyclerView?.setAdapter(
            FastAdapter.with(listOf(adSearchAdapter!!, hikeAdapter!!))
        )

        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, before
        // onDestroyView nulls the adapters.
        viewModel.searchResults.observe(viewLifecycleOwner) { handleState(it!!) }
    }

    override fun onFavoriteClick(hike: Hike) {
        // The row is refreshed with the hike the view model returns even when the toggle fails;
        // the dialog is added only on error.
        viewModel.toggleFavorite(hike) { result, updatedHike ->
            hikeAdapter?.refreshItem(updatedHike)
            if (result.isError) {
                MessageDialog.Factory.showDialog(
                    context, null, null, null, null,
                    R.string.dialog_favorite_java_error_title,
                    R.string.dialog_favorite_java_error_text,
                    R.string.dialog_favorite_hike_for_later_btn, null, null, null
                )
            }
        }
    }

    override fun onHikeClick(hike: Hike) {
        val isConnected = NetworkUtils.isNetworkConnected(requireContext())
        if (!isConnected) {
            Toast.makeText(context, R.string.no_network_available, Toast.LENGTH_SHORT).show()
            return
        }
        // The server id is narrowed to Int for the navigation arguments, and a hike without steps
        // counts as not a parent.
        val arguments = HikeDetailsTabsFragmentArgs.HikeDetailsTabsFragmentArgsBuilder()
            .setHikeServerId(hike.serverId.toInt())
            .setParentHike(hike.steps?.isParent ?: false)
            .build()

        navigateTo(R.id.hikeDetailsTabsFragment, arguments.toBundle())
    }

    /**
     * Listeners are detached before the references are dropped, so the adapters stop pointing at
     * this fragment; binding is cleared after super.
     */
    override fun onDestroyView() {
        (adSearchAdapter?.itemBinding as AdSearchAdapter).setListener(null)
        (hikeAdapter?.itemBinding as HikeAdapter).setListener(null)
        adSearchAdapter = null
        hikeAdapter = null
        super.onDestroyView()
        binding = null
    }


    override fun onAdClick(adSearch: AdSearch) {
        // The analytics event is logged before the URL check, even when the ad has no URL.
        adSearch.event?.let { AnalyticsHelper.INSTANCE.logEvent(it) }

        if (!adSearch.url.isNullOrEmpty()) {
            // Four app-specific URLs are handled inside the app, with "ign" and "club" leading to
            // the same destination; any other non-empty URL opens as a web intent.
            when(adSearch.url) {
                "velvetec://ad/charte" -> {
                    val url = getString(R.string.charte_velvetec_url)
                    IntentUtils.startWebIntent(requireContext(), url)
                }
                "velvetec://ad/signup" -> {
                    mainActivity?.showLoginDialog()
                }
                "velvetec://ad/ign" -> {
                    navigateFrom(R.id.searchResultsFragment, R.id.action_searchResults_to_clubHolder)
                }
                "velvetec://ad/club" -> {
                    navigateFrom(R.id.searchResultsFragment, R.id.action_searchResults_to_clubHolder)
                }
                else -> {
                    IntentUtils.startWebIntent(requireContext(), adSearch.url)
                }
            }
        }
    }


}
