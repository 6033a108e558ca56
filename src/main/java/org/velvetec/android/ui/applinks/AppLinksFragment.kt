/*
 * Shows a loading frame while an incoming app-link intent is resolved, then routes to sign-in,
 * hike details or a results folder. onCreateView inflates the binding, and onViewCreated reads the
 * intent from the navigation arguments and hands it to AppLinksViewModel.handleIntent with
 * handleLoadState as the callback, which the view model invokes on its main executor.
 * handleLoadState branches first on the resource status and then, for any other status, on the
 * result type. It reads the payload by cast because its type depends on the result type. Search
 * results reach the next screen through the activity-scoped MainViewModel rather than through
 * arguments.
 */
package org.velvetec.android.ui.applinks

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.LoadingFrameBinding
import app.export.IntentHelper
import app.extensions.getArgumentsOrEmpty
import app.extensions.navigateTo
import app.network.SearchResultsResponse
import org.velvetec.android.R
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.ui.activities.MainViewModel
import org.velvetec.android.ui.applinks.AppLinksViewModel.AppLinkResult
import org.velvetec.android.ui.applinks.AppLinksViewModel.AppLinkResult.ResultType.HIKE
import org.velvetec.android.ui.applinks.AppLinksViewModel.AppLinkResult.ResultType.HIKES
import org.velvetec.android.ui.applinks.AppLinksViewModel.AppLinkResult.ResultType.LOGIN
import org.velvetec.android.ui.applinks.AppLinksViewModel.AppLinkResult.ResultType.UNKNOWN
import org.velvetec.android.ui.auth.login.SignInFragmentArgs
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs
import app.resource.Resource

/**
 * Resolves the app link intent passed in its arguments and navigates to the matching screen.
 */
class AppLinksFragment : HiltInjectableFragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated, so the load-state callbacks can use
     * it.
     */
    private lateinit var binding: LoadingFrameBinding
    private val viewModel: AppLinksViewModel by viewModels()
    /**
     * Scoped to the activity so the HIKES branch can leave search results where the destination
     * screen can read them.
     */
    private val activityViewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing intent argument shows the error state at once instead of starting resolution.
        val collectIntent = { appLinkIntent: Intent? ->
            if (appLinkIntent != null)
                viewModel.handleIntent(appLinkIntent, ::handleLoadState)
            else
                binding.loadingView.showErrorState(null, R.string.internal_error, R.drawable.ic_loading_error)
        }

        with(AppLinksFragmentArgs.fromBundle(getArgumentsOrEmpty())) {
            collectIntent(appLinkIntent)
        }
    }

    private fun handleLoadState(appLinkResult: AppLinkResult<*>) {
        when (appLinkResult.result.status) {
            // An error whose payload is a String is treated as a URL to open outside the app,
            // after which the app returns to the home start destination.
            Resource.Status.ERROR -> {
                val externalUrl = appLinkResult.result.data as? String
                // Checked first because the callback can arrive after the fragment has been
                // detached, when requireContext would throw.
                if (context != null && externalUrl != null) {
                    IntentHelper.helpers.openUrl(requireContext(), externalUrl)
                    navigateTo(R.id.homeStart, null)
                } else
                    binding.loadingView.showErrorState(appLinkResult.result.message, R.string.internal_error, R.drawable.ic_loading_error)
            }
            Resource.Status.LOADING -> binding.loadingView.updateContent(null, R.string.loading_title, null, null, false)
            else -> lifecycleScope.launchWhenCreated {
                when (appLinkResult.type) {
                    LOGIN -> {
                        // The token is optional: without it the sign-in screen opens with only the
                        // origin name set.
                        val userToken = appLinkResult.result.data as? String
                        val args = SignInFragmentArgs.SignInFragmentArgsBuilder()
                            .apply { userToken?.let(::setToken) }
                            .setLoginOrigineName("VELVETEC").build()
                        navigateTo(R.id.signInFragmentMain, args.toBundle())
                    }
                    HIKE -> {
                        // The payload is either a Hike, as from a numeric trip link or a content
                        // URI, or a bare Int server id from a single search hit.
                        val hikeResult = appLinkResult.result.data
                        val hike = hikeResult as? Hike
                        val hikeServerId = hike?.serverId ?: (hikeResult as? Int)
                        val hikeAppId = hike?.id
                        // If neither id is available, no navigation happens and the loading frame
                        // stays on screen.
                        if (hikeServerId != null || hikeAppId != null) {

                            val args = HikeDetailsTabsFragmentArgs.HikeDetailsTabsFragmentArgsBuilder().apply {
                                setTask(appLinkResult.task)
                                hikeServerId?.let(::setHikeServerId)
                                // The local id is only used when no server id is known
                                hikeAppId?.takeIf { hikeServerId == null }?.let(::setHikeAppId)
                            }.build()
                            navigateTo(R.id.hikeDetailsTabsFragmentAppNav, args.toBundle())
                        }
                    }
                    HIKES -> {
                        // An empty HIKES result carries no SearchResultsResponse, so it ends in
                        // the error state.
                        val results =
                            (appLinkResult.result.data as? SearchResultsResponse) ?: run {
                                binding.loadingView.showErrorState(null, R.string.internal_error, R.drawable.ic_loading_error)
                                return@launchWhenCreated
                            }
                        activityViewModel.selectedItem = results
                        navigateTo(R.id.homeFolderAction, null)
                    }
                    // Also reached when the view model has replaced a failed lookup with an
                    // UNKNOWN result.
                    UNKNOWN -> binding.loadingView.showErrorState(null, R.string.internal_error, R.drawable.ic_loading_error)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoadingFrameBinding.inflate(inflater, container, false)
        return binding.root
    }
}
