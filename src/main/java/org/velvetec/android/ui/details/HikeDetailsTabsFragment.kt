/*
 * Shows one hike's details in a tab pager with a shared actions bar and an options menu, all fed
 * by a single HikeSyncViewModel. onCreate builds the view models and restores dialog flags.
 * onViewCreated shows a loading state, sets up the pager, observes the hike LiveData and starts
 * the fetch. Each emitted Resource goes through onHikeRefreshed: success binds the hike, an error
 * leaves the screen, and an empty result goes back to the loading state. Most actions read the
 * current hike straight from that LiveData, so they do nothing, or show a message, until a hike
 * has loaded. Recording and GPX export first pass through permission requesters whose callbacks
 * continue the flow.
 */
package org.velvetec.android.ui.details

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.safeArguments
import app.extensions.showClubPromotionDialog
import app.extensions.showClubPromotionFullFeature
import app.extensions.showShortSnackbar
import app.extensions.showToast
import app.offlinemaps2.FetchPolicy
import app.location.LocationViewModel
import app.chart.HikeHelper.getDisplayTitle
import app.extensions.navigate
import app.chart.DateFormatter.navigateTo as navigateFromActivity
import app.chart.HikeHelper.shareText
import kotlinx.coroutines.launch
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.BatteryOptimizationDialog
import org.velvetec.android.components.dialogs.ConfirmationDialog
import org.velvetec.android.components.dialogs.GpxExportDialog
import org.velvetec.android.components.dialogs.HikeDifficultyDialog
import org.velvetec.android.components.dialogs.LocationConfirmDialog
import org.velvetec.android.components.dialogs.LocationSourceDialog
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.components.dialogs.PermissionDeniedDialog
import org.velvetec.android.components.dialogs.PermissionRationaleDialog
import org.velvetec.android.components.dialogs.ProgressDialog
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.databinding.FragmentHikeDetailsTabsBinding
import org.velvetec.android.services.RecordingService
import org.velvetec.android.services.location.LocationClientManager
import org.velvetec.android.ui.activities.MainViewModel
import org.velvetec.android.ui.auth.login.SignInFragmentArgs
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView
import org.velvetec.android.ui.folders.picker.AddHikeToFolderFragment
import org.velvetec.android.ui.hike.edit2.HikeEdit2FragmentArgs
import org.velvetec.android.ui.map.PermissionsRequester
import org.velvetec.android.ui.tracking.TrackingDialogFragmentArgs
import org.velvetec.android.ui.views.HikeActionsMenuView
import org.velvetec.android.ui.views.LoadingErrorView
import org.velvetec.android.ui.weather.WeatherFragmentArgs
import planning.HikeStepsFragmentArgs
import app.resource.Resource
import app.track.task.StartLinkedRecordingTask
import app.export.AnalyticsHelper
import app.export.AppPreferences
import app.export.AppUtils
import app.export.DeviceUtils
import app.export.GpxExporter
import app.export.RemoteConfigHelper
import app.hike2.HikeMapViewModel
import app.hike2.HikeSyncViewModel
import java.util.Locale

/**
 * Also acts as the listener for HikeActionsMenuView. Several of its callbacks are empty because
 * this screen offers no recording controls or website action.
 */
class HikeDetailsTabsFragment : InjectableDetailsFragment(R.layout.fragment_hike_details_tabs),
    HikeActionsMenuView.HikeActionsMenuListener {

    /**
     * The delegate clears the binding when the view is destroyed, so onDestroyView binds the view
     * again instead of using this property.
     */
    private val binding by viewBinding(FragmentHikeDetailsTabsBinding::bind)
    private lateinit var detailsViewModel: HikeDetailsViewModel
    private lateinit var secondaryViewModel: LocationViewModel
    private lateinit var subscriptionViewModel: HikeMapViewModel
    private lateinit var hikeViewModel2: HikeSyncViewModel
    private lateinit var sharedViewModel: MainViewModel

    /**
     * Kept so that updateMenuVisibility can reveal items once the hike arrives, which may happen
     * after the menu is created.
     */
    private var optionsMenu: Menu? = null
    /**
     * Both flags are saved in onSaveInstanceState and restored in onCreate, so a rotation or
     * process restore does not show the same dialog again.
     */
    private var subscriptionDialogShown: Boolean = false
    private var hikeDifficultyDialogShown: Boolean = false
    /**
     * Taken from the navigation args in onCreate. bindHike acts on it at most once and then sets
     * it to null.
     */
    private var pendingAction: String? = null
    /**
     * Created on first use by showChildHikes and added to the root layout. It is set to null in
     * onDestroyView so a new view gets a new sheet.
     */
    private var detailsPanel: ChildHikesSheet? = null
    /**
     * Registered only by showSubscriptionPrompt. It restores the activity title when the user
     * navigates back to this destination, and only while the fragment is visible.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.hikeDetailsTabsFragment && isVisible()) {
            updateActivityTitle()
        }
    }
    /**
     * Starts disabled, so back navigation works as usual on the first tab. pageChangeCallback
     * enables it on any other tab, and then back returns to tab 0 instead of leaving the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (binding.fragmentsViewPager2.currentItem != 0) {
                binding.fragmentsViewPager2.setCurrentItem(0, true)
            }
        }
    }
    /**
     * Keeps backPressedCallback in step with the selected page. For example, selecting position 2
     * enables it and selecting position 0 disables it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            backPressedCallback.isEnabled = position != 0
        }
    }

    override fun onResumeRecording() = Unit

    /**
     * Weather needs the server id. A hike known only locally, or no loaded hike at all, gets the
     * login message instead of navigation.
     */
    override fun onShowWeather() {
        binding.hikeActionsMenuView.hideContent()
        val hike = hikeViewModel2.getHikeLive().value?.data
        if (hike?.serverId != null) {
            val args = WeatherFragmentArgs.WeatherFragmentArgsBuilder()
                .hikeServerId(hike.serverId)
                .build()
            navigate(R.id.navigation_weather, args.toBundle())
            return
        }
        MessageDialog.Factory.showDialog(
            requireContext(),
            null,
            null,
            null,
            null,
            R.string.weather_login_title,
            R.string.weather_login_message,
            R.string.weather_login_button,
            null,
            R.drawable.ic_warning,
            null,
        )
    }

    /**
     * Only the two one-time dialog flags are persisted. pendingAction is read again from the args
     * in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_SUBSCRIPTION_DIALOG_SHOWN, subscriptionDialogShown)
        outState.putBoolean(STATE_DIFFICULTY_DIALOG_SHOWN, hikeDifficultyDialogShown)
    }

    /**
     * The view model is bound to the activity while the fragment is started and detached in
     * onStop, so the two calls always come in pairs.
     */
    override fun onStart() {
        super.onStart()
        hikeViewModel2.bindToActivity(requireMainActivity())
    }

    override fun onStop() {
        hikeViewModel2.detachService()
        super.onStop()
    }

    /**
     * The loading state is shown first so that the tabs and actions bar stay hidden until a
     * successful Resource makes bindHike reveal them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showErrorState()
        val args = HikeDetailsTabsFragmentArgs.fromBundle(safeArguments(this))
        val hikeAppId = args.hikeAppId
        val hikeServerId = args.hikeServerId
        initPager()
        binding.loadingErrorView.setOnCancelButtonClickListener { onDetailsLoadError(hikeAppId, hikeServerId, it) }
        binding.hikeActionsMenuView.setHikeDetailsActionsMenuListener(this)
        // The observer is attached before fetchHikes, so the result of this fetch reaches
        // onHikeRefreshed.
        hikeViewModel2.getHikeLive().observe(viewLifecycleOwner) { onHikeRefreshed(it) }
        // A known server hike is fetched again unless the loaded one is already up to date
        val currentResource = hikeViewModel2.getHikeLive().value
        // For example, hikeServerId 42 with no loaded Resource gives ALWAYS. The same id with an
        // up-to-date Resource gives NEVER, and a server id of 0 or -99 always gives NEVER.
        val fetchPolicy = if (hikeServerId > 0 && (currentResource == null || !currentResource.isUpToDate)) FetchPolicy.ALWAYS else FetchPolicy.NEVER
        // -99 marks a missing id
        hikeViewModel2.fetchHikes(
            if (hikeAppId == -99) null else hikeAppId,
            if (hikeServerId == -99) null else hikeServerId,
            fetchPolicy,
        )
        // Registered against viewLifecycleOwner, so the dispatcher drops the callback when the
        // view is destroyed.
        getMainActivityOrNull()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Reuses one sheet across calls and replaces only its listener and content. The layout params
     * pin it full width to the bottom of the ConstraintLayout root, and postExpand opens it.
     */
    fun showChildHikes(titleRes: Int, parentHike: Hike, listener: ChildHikesSheet.ChildHikeListener?): ChildHikesSheet? {
        if (detailsPanel == null) {
            detailsPanel = ChildHikesSheet(requireContext(), null)
            binding.root.addView(
                detailsPanel,
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                },
            )
        }
        detailsPanel?.setListener(listener)
        detailsPanel?.showChildHikes(titleRes, parentHike)
        detailsPanel?.postExpand()
        return detailsPanel
    }

    override fun onAddWaypoint() = Unit

    /**
     * Shares the hike's url as text. With no hike or no url, only a toast is shown.
     */
    override fun onShareHike() {
        val hike = hikeViewModel2.getHikeLive().value?.data
        if (hike?.url != null) {
            shareText(context, hike.url)
        } else {
            showToast(context, R.string.dialog_missing_url)
        }
    }

    /**
     * Three gates in order: an active RecordingService offers to open tracking instead, GPS being
     * off shows the location source dialog, and otherwise the location permission flow goes on to
     * startTrack.
     */
    override fun onStartRecording() {
        if (AppUtils.isServiceRunning(requireContext(), RecordingService::class.java)) {
            MessageDialog.Factory.showDialog(
                requireContext(),
                null,
                null,
                null,
                null,
                R.string.common_alert_recording_title,
                R.string.common_alert_recording_message,
                R.string.common_alert_recording_positive,
                R.string.common_cancel_button,
                null,
                object : ConfirmationDialog.DialogCallbacks {
                    override fun onPositive(dialog: ConfirmationDialog<*>) {
                        super.onPositive(dialog)
                        navigate(R.id.navigation_tracking, null)
                    }
                },
            )
            return
        }
        if (!LocationClientManager.isGpsEnabled(requireContext())) {
            LocationSourceDialog.Companion.show(requireContext(), LocationSourceDialog.Source.START_TRACK, null)
            return
        }
        requestLocationPermission()
    }

    /**
     * On API 29 and below, writing the GPX goes through the storage permission request, which
     * carries the hike as its tag. Newer versions export directly.
     */
    override fun onExportGpx() {
        val hike = hikeViewModel2.getHikeLive().value?.data
        if (activity == null || hike == null) {
            showToast(context, R.string.dialog_compute_message)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            requestStoragePermission(hike)
        } else {
            exportGpx(hike)
        }
    }

    override fun onStopRecording() = Unit

    override fun onOpenWebsite() = Unit

    override fun onStartNewRecording() = Unit

    override fun onPauseRecording() = Unit

    /**
     * The hike, location and map view models are scoped to this fragment. MainViewModel is scoped
     * to the activity, so startTrack's recording requests reach the rest of the app through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        AnalyticsHelper.INSTANCE.logEvent("HikeDetailsTabsV2")
        setTitleOnResume(false)
        val args = HikeDetailsTabsFragmentArgs.fromBundle(safeArguments(this))
        pendingAction = args.task
        detailsViewModel = ViewModelProvider(this).get(HikeDetailsViewModel::class.java)
        secondaryViewModel = ViewModelProvider(this).get(LocationViewModel::class.java)
        subscriptionViewModel = ViewModelProvider(this).get(HikeMapViewModel::class.java)
        hikeViewModel2 = ViewModelProvider(this).get(HikeSyncViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // The current field values serve as defaults, so a bundle without a key keeps false.
        if (savedInstanceState != null) {
            subscriptionDialogShown = savedInstanceState.getBoolean(STATE_SUBSCRIPTION_DIALOG_SHOWN, subscriptionDialogShown)
            hikeDifficultyDialogShown = savedInstanceState.getBoolean(STATE_DIFFICULTY_DIALOG_SHOWN, hikeDifficultyDialogShown)
        }
    }

    /**
     * Does nothing when no hike is loaded.
     */
    override fun onAddToFavorites() {
        val hike = hikeViewModel2.getHikeLive().value?.data ?: return
        // The setFavorite result is ignored. onRemoveFromFavorites does the same with false.
        hikeViewModel2.setFavorite(hike, true) { }
    }

    /**
     * Every inflated item starts hidden. Items are revealed here only if a successful hike is
     * already loaded; otherwise bindHike reveals them later.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        optionsMenu = menu
        inflater.inflate(R.menu.hike_details_tab_actions, menu)
        val itemCount = menu.size()
        for (i in 0 until itemCount) {
            menu.getItem(i).isVisible = false
        }
        val current = hikeViewModel2.getHikeLive().value
        if (current != null && current.isSuccess) {
            current.data?.let { updateMenuVisibility(it) }
        }
    }

    /**
     * pageChangeCallback is removed from a freshly bound pager. The back callback is disabled and
     * the destination listener detached, so none of them outlive the view.
     */
    override fun onDestroyView() {
        detailsPanel = null
        // The binding delegate has already let go of the destroyed view: bind it once more
        FragmentHikeDetailsTabsBinding.bind(requireView()).fragmentsViewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        backPressedCallback.isEnabled = false
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    /**
     * Club users get the planner, unless the hike's steps are a parent, which gets an info dialog
     * instead. Other users see the planner promotion.
     */
    override fun onOpenPlanner() {
        val hike = hikeViewModel2.getHikeLive().value?.data
        if (hike == null) return
        if (AppPreferences.isClub(requireContext())) {
            val allSteps = hike.steps
            if (allSteps != null && allSteps.isParent) {
                MessageDialog.Factory.createInfo(context)
            } else {
                navigate(R.id.navigation_planner, HikeStepsFragmentArgs.Builder().setHikeId(hike.id).build().toBundle())
            }
            return
        }
        getMainActivityOrNull()?.showClubPromotionFullFeature(ClubPromotionFullFeatureView.ClubPromotionFullFeature.PLANNER)
    }

    /**
     * The menu handler picks an action per item. Folder and tag items are handled in the block
     * below and leave action null, so for them the return value comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val hike = hikeViewModel2.getHikeLive().value?.data
        val action: (() -> Unit)? = when (item.itemId) {
            R.id.menu_update -> ::navigateToTrack
            R.id.menu_delete -> ({ showDeleteHikeDialog(hike) })
            // Edit is offered only for a hike with an id. Otherwise action stays null and the
            // event goes to super.
            R.id.menu_edit -> if (hike?.id != null) ({ editHike(hike) }) else null
            else -> null
        }
        // Folder and tag checks run in order: club membership, then login, then the presence of a
        // server id. Only a hike that passes all three navigates.
        if (item.itemId == R.id.menu_add_to_folder || item.itemId == R.id.menu_tag) {
            if (!AppPreferences.isClub(requireContext())) {
                val mainActivity = getMainActivityOrNull()
                mainActivity?.showClubPromotionFullFeature(ClubPromotionFullFeatureView.ClubPromotionFullFeature.FOLDERS)
            } else if (!AppPreferences.isLoggedIn(requireContext())) {
                MessageDialog.Factory.showDialog(
                    requireContext(),
                    null,
                    null,
                    null,
                    null,
                    R.string.login_required_title,
                    R.string.login_required_message,
                    R.string.common_ok,
                    R.string.common_cancel_button,
                    null,
                    object : ConfirmationDialog.DialogCallbacks {
                        override fun onPositive(dialog: ConfirmationDialog<*>) {
                            super.onPositive(dialog)
                            navigate(
                                R.id.navigation_login,
                                SignInFragmentArgs.SignInFragmentArgsBuilder().setLoginOrigineName("VELVETEC").build().toBundle(),
                            )
                        }
                    },
                )
            } else if (hike?.serverId == null) {
                MessageDialog.Factory.showDialog(
                    requireContext(),
                    null,
                    null,
                    null,
                    null,
                    R.string.common_hike_not_exported_title,
                    R.string.common_hike_not_exported_message,
                    R.string.common_ok,
                    null,
                    null,
                    null,
                )
            } else {
                // Both destinations receive the same arguments, built from the server id.
                val navResId = if (item.itemId == R.id.menu_add_to_folder) R.id.navigation_add_hike_to_folder else R.id.navigation_tag_hike
                val favoriteArgs = AddHikeToFolderFragment.createArguments(hike.serverId)
                navigate(navResId, favoriteArgs)
            }
        }
        action?.invoke()
        return action != null || super.onOptionsItemSelected(item)
    }

    /**
     * The sync starts only when the progress dialog's positive button is pressed. Progress updates
     * go to that dialog and the completion callback dismisses it.
     */
    override fun onSyncHike() {
        val hike = hikeViewModel2.getHikeLive().value?.data
        if (hike?.id != null) {
            val ctx = requireContext()
            ProgressDialog.FACTORY.createAndShow(ctx, object : ProgressDialog.Listener {
                override fun onPositive(dialog: ConfirmationDialog<*>) {
                    super.onPositive(dialog)
                    hikeViewModel2.syncHike(
                        hike.id,
                        { progress -> (dialog as ProgressDialog).showProgress(progress) },
                        { dialog.dismiss() },
                    )
                }
            })
        }
    }

    override fun onRemoveFromFavorites() {
        val hike = hikeViewModel2.getHikeLive().value?.data ?: return
        hikeViewModel2.setFavorite(hike, false) { }
    }

    /**
     * The map fetch reports back through a callback. Each branch launches on lifecycleScope with
     * whenStarted, so its UI work waits until the fragment is started again.
     */
    private fun startTrack() {
        hikeViewModel2.fetchHikeMaps { resource ->
            if (resource.isSuccess && resource.hasContent()) {
                lifecycleScope.launch {
                    whenStarted {
                        // The content is read as a LinkedHikeResult, and linkedHike is asserted
                        // non-null before its id is stored.
                        val result = resource.content as StartLinkedRecordingTask.LinkedHikeResult
                        sharedViewModel.setFollowedHikeId(result.linkedHike!!.id)
                        sharedViewModel.setRecordingRequested(true)
                        sharedViewModel.setCenterOnTrack(true)
                        // Bike hikes show a confirmation first, unless it has already been shown.
                        // BikeDialogListener then performs the same tracking navigation.
                        if (result.linkedHike.isBike && !AppPreferences.isBikeModeDialogShown(requireContext())) {
                            LocationConfirmDialog.FACTORY.createAndShow(requireContext(), BikeDialogListener(this@HikeDetailsTabsFragment))
                        } else {
                            navigate(R.id.navigation_tracking, null)
                        }
                        // At most one follow-up runs, by priority: the battery optimization
                        // prompt, the power save warning, the club tracking dialog, then the
                        // difficulty dialog.
                        if (!DeviceUtils.isBatteryOptimizationIgnored(requireContext())) {
                            BatteryOptimizationDialog.show(requireContext())
                        } else if (DeviceUtils.isPowerSaveEnabled(requireContext())) {
                            BatteryOptimizationDialog.showPowerSaveWarning(requireContext())
                        } else if (AppPreferences.isClub(context) && AppPreferences.isTrackingAutoAskAtRecording(context)) {
                            navigate(
                                R.id.navigation_tracking_dialog,
                                TrackingDialogFragmentArgs.Builder().setHikeServerId(result.linkedHike.serverId ?: -1).build().toBundle(),
                            )
                        } else {
                            val difficulty = result.linkedHike.difficulty
                            // For example, difficulty 4 or 5 shows the dialog, while 3 or 6 does
                            // not.
                            if (4 <= difficulty && difficulty < 6) {
                                HikeDifficultyDialog.Factory.show(context, result.linkedHike)
                            }
                        }
                    }
                }
            }
            if (resource.isError) {
                lifecycleScope.launch {
                    whenStarted {
                        val error = resource.error ?: Throwable(resource.message ?: "Unknown error")
                        showToast(context, R.string.start_track_error)
                    }
                }
            }
        }
    }

    /**
     * A parent hike is not exported as a whole. Each chosen child hike starts its own export
     * dialog and download.
     */
    private fun exportGpx(hike: Hike) {
        val steps = hike.steps
        if (steps != null && steps.isParent) {
            // A parent hike is exported one step at a time, picked from the child hikes panel
            showChildHikes(R.string.export_gpx_choose_step, hike, ChildHikesSheet.ChildHikeListener { childHike ->
                GpxExportDialog.show(requireActivity())
                GpxExporter.downloadGpx(requireActivity(), childHike)
            })
        } else {
            GpxExportDialog.show(requireActivity())
            GpxExporter.downloadGpx(requireActivity(), hike)
        }
    }

    /**
     * The adapter supplies the text and icon for each position as the mediator creates the tabs.
     */
    private fun configureTab(adapter: HikeDetailsPagerAdapter, tab: TabLayout.Tab, position: Int) {
        tab.text = adapter.getTitle(requireContext(), position)
        tab.setIcon(adapter.getIconRes(position))
    }

    /**
     * Shows the loading view, with the cancel button when the args ask for it, and hides all hike
     * content. It is used on view creation and on empty results.
     */
    private fun showErrorState() {
        val showCancelButton = HikeDetailsTabsFragmentArgs.fromBundle(safeArguments(this)).showCancelButton
        binding.loadingErrorView.updateContent(null, R.string.loading_hike, null, null, showCancelButton)
        binding.fragmentsTabLayout.makeGone()
        binding.fragmentsViewPager2.makeGone()
        binding.hikeActionsMenuView.makeGone()
    }

    private fun requestLocationPermission() {
        locationPermissionRequester.request(null, false)
    }

    private fun requestStoragePermission(hike: Hike) {
        storagePermissionRequester.request(hike, false)
    }

    /**
     * Only ever reveals items. Edit and delete appear only when trackStatus is 3, while update,
     * folder and tag appear for any loaded hike.
     */
    private fun updateMenuVisibility(hike: Hike) {
        val menu = optionsMenu ?: return
        menu.findItem(R.id.menu_update)?.isVisible = true
        if (hike.trackStatus == 3) {
            menu.findItem(R.id.menu_edit)?.isVisible = true
            menu.findItem(R.id.menu_delete)?.isVisible = true
        }
        menu.findItem(R.id.menu_add_to_folder)?.isVisible = true
        menu.findItem(R.id.menu_tag)?.isVisible = true
    }

    /**
     * By default it reads the hike currently in the LiveData. Without a context or a hike, the
     * title is set to an empty string.
     */
    private fun updateActivityTitle(hike: Hike? = hikeViewModel2.getHikeLive().value?.data) {
        val title = if (context != null && hike != null) getDisplayTitle(context, hike) else ""
        getMainActivityOrNull()?.updateTitle(title, "")
    }

    /**
     * Binds a successful result and reveals the content. The edit task navigates to the editor
     * only when the stored user id equals the hike creator id as text.
     */
    private fun bindHike(hike: Hike?) {
        if (hike != null) {
            updateActivityTitle(hike)
            binding.hikeActionsMenuView.setHike(hike)
            updateMenuVisibility(hike)
            if (pendingAction == "edit" && AppPreferences.getUserId(context) == hike.idUserCreation.toString()) {
                navigate(R.id.navigation_edit_hike_v2, HikeEdit2FragmentArgs.Builder(hike.id).build().toBundle())
            }
            // Cleared after the first bound hike, so later refreshes never open the editor again.
            pendingAction = null
        }
        // Content is revealed even when the successful Resource holds no hike. The two prompt
        // methods handle null themselves.
        binding.loadingErrorView.makeGone()
        binding.fragmentsTabLayout.makeVisible()
        binding.fragmentsViewPager2.makeVisible()
        binding.hikeActionsMenuView.makeVisible()
        showSubscriptionPrompt(hike)
        showDifficultyDialog(hike)
    }

    /**
     * Shown once per fragment state, and only for difficulty 4 or 5. The flag is set before
     * showing so repeated refreshes skip it.
     */
    private fun showDifficultyDialog(hike: Hike?) {
        if (hikeDifficultyDialogShown || hike == null) return
        if (hike.difficulty < 4 || hike.difficulty > 5) return
        hikeDifficultyDialogShown = true
        HikeDifficultyDialog.Factory.show(context, hike)
    }

    /**
     * Leaves the screen after a load error. If the back stack has nothing to pop, the activity
     * navigates to the container instead.
     */
    private fun showLoadingError(throwable: Throwable) {
        showShortSnackbar(activity, R.string.common_loading_hike_error)
        if (!findNavController().popBackStack()) {
            navigateFromActivity(activity, R.id.container, null, true)
        }
    }

    /**
     * For non-club users this runs once. It registers the title listener and marks the prompt as
     * handled, even when no dialog ends up showing.
     */
    private fun showSubscriptionPrompt(hike: Hike?) {
        if (!AppPreferences.isClub(context) && !subscriptionDialogShown) {
            findNavController().addOnDestinationChangedListener(destinationListener)
            subscriptionDialogShown = true
            // The maps promotion appears only when the hike details view count is exactly 1 and
            // the remote frequency is positive.
            if (AppPreferences.getNumHikeDetailsViewed(requireContext()) == 1 && RemoteConfigHelper.INSTANCE.topoPopupShowFrequency > 0) {
                if (hike != null && hike.idPays == 37395) {
                    Locale.UK.country
                }
                showClubPromotionDialog(requireMainActivity(), ClubPromotionFullFeatureView.ClubPromotionFullFeature.MAPS, null)
            }
        }
    }

    /**
     * The cancel button on the loading view runs this. It asks for the hike again with
     * FetchPolicy.NEVER, unlike the first load in onViewCreated.
     */
    private fun onDetailsLoadError(idHike: Int, remoteId: Int, view: LoadingErrorView) {
        hikeViewModel2.fetchHikes(
            if (idHike == -99) null else idHike,
            if (remoteId == -99) null else remoteId,
            FetchPolicy.NEVER,
        )
    }

    /**
     * The three checks are independent ifs, so each state flag that is set on the Resource
     * triggers its own branch.
     */
    private fun onHikeRefreshed(result: Resource<Hike>) {
        if (result.isError) {
            showLoadingError(result.error ?: Throwable(result.message ?: "Unknown error"))
        }
        if (result.isEmpty) {
            showErrorState()
        }
        if (result.isSuccess) {
            bindHike(result.data)
        }
    }

    /**
     * Swiping is disabled, so pages change only through the tabs. offscreenPageLimit 3 keeps up to
     * three pages on each side alive while switching.
     */
    private fun initPager() {
        val pagerAdapter = HikeDetailsPagerAdapter(this)
        binding.fragmentsViewPager2.isUserInputEnabled = false
        binding.fragmentsViewPager2.adapter = pagerAdapter
        binding.fragmentsViewPager2.offscreenPageLimit = 3
        binding.fragmentsViewPager2.registerOnPageChangeCallback(pageChangeCallback)
        TabLayoutMediator(binding.fragmentsTabLayout, binding.fragmentsViewPager2) { tab: TabLayout.Tab, position: Int ->
            this@HikeDetailsTabsFragment.configureTab(pagerAdapter, tab, position)
        }.attach()
    }

    /**
     * Confirming deletes the hike and pops back at once, without waiting for the deletion to
     * finish. Cancel only closes the dialog.
     */
    private fun showDeleteHikeDialog(hike: Hike?) {
        if (hike?.id != null) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_delete_hike_title)
                .setMessage(if (AppPreferences.isLoggedIn(context)) R.string.dialog_delete_hike_message_logged else R.string.dialog_delete_hike_message)
                .setPositiveButton(R.string.common_delete) { dialog, _ ->
                    hikeViewModel2.deleteHike(hike.id)
                    findNavController().popBackStack()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.cancel() }
                .show()
        }
    }

    /**
     * Parent hikes get the info dialog rather than the editor, matching onOpenPlanner.
     */
    private fun editHike(hike: Hike) {
        val steps = hike.steps
        if (steps != null && steps.isParent) {
            MessageDialog.Factory.createInfo(context)
        } else {
            navigate(R.id.navigation_edit_hike_v2, HikeEdit2FragmentArgs.Builder(hike.id).build().toBundle())
        }
    }

    private fun navigateToTrack() {
        navigate(R.id.navigation_track, null)
    }

    /**
     * The hike arrives as the tag that requestStoragePermission passed to the requester.
     */
    private fun onStoragePermissionGranted(permissions: List<String>, hike: Hike?) {
        exportGpx(hike!!)
    }

    /**
     * When a rationale applies, a positive answer requests again with the same tag and true.
     * Otherwise the denied dialog is shown.
     */
    private fun onStoragePermissionResult(requester: PermissionsRequester<Hike>, permissions: List<String>, showRationale: Boolean) {
        if (showRationale) {
            PermissionRationaleDialog.showStorageRationale(requireContext()) { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    requester.request(requester.tag, true)
                }
            }
        } else {
            PermissionDeniedDialog.showStorageDenied(requireContext())
        }
    }

    private fun onLocationPermissionGranted(permissions: List<String>, data: Void?) {
        startTrack()
    }

    /**
     * Returns early when the fragment no longer has a context, since both dialogs need one.
     */
    private fun onLocationPermissionResult(requester: PermissionsRequester<Void?>, permissions: List<String>, showRationale: Boolean) {
        if (context == null) return
        if (showRationale) {
            PermissionRationaleDialog.showLocationRationale(requireContext()) { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    requester.request(requester.tag, true)
                }
            }
        } else {
            PermissionDeniedDialog.showLocationDenied(requireContext())
        }
    }

    /**
     * Built together with the fragment. It links the storage permission to exportGpx on grant and
     * to the rationale or denied handling on refusal.
     */
    private val storagePermissionRequester = PermissionsRequester<Hike>(
        this,
        arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        ::onStoragePermissionGranted,
        ::onStoragePermissionResult,
    )

    /**
     * Carries no data. On grant, the flow continues with startTrack.
     */
    private val locationPermissionRequester = PermissionsRequester<Void?>(
        this,
        arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
        ::onLocationPermissionGranted,
        ::onLocationPermissionResult,
    )

    /**
     * Holds the fragment so that confirming the bike dialog leads to the same tracking screen as
     * the non-bike path.
     */
    private class BikeDialogListener(private val fragment: HikeDetailsTabsFragment) : LocationConfirmDialog.Listener {
        override fun onConfirmed() {
            fragment.navigate(R.id.navigation_tracking, null)
        }
    }

    /**
     * Bundle keys for the two one-time dialog flags.
     */
    companion object {
        private const val STATE_SUBSCRIPTION_DIALOG_SHOWN = "subscriptionDialogShown"
        private const val STATE_DIFFICULTY_DIALOG_SHOWN = "hikeDifficultyDialogShown"
    }
}
