/*
 * Drives the track-recording screen from the view model's trackAndHike LiveData. With no track it
 * shows the launch state; with a track it shows the in-progress or continue state and passes the
 * linked hike to the description and reviews pages. Action-menu callbacks start, pause and stop
 * recording. Starting checks GPS, then location permission, then either resumes or creates a new
 * track and starts the foreground RecordingService. Stopping sets a pending flag. When the
 * observer later sees trackStatus 4 with that flag set, it shows a progress dialog, finalizes the
 * track and navigates to the hike details.
 */
package org.velvetec.android.ui.record3.tabs

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.HikeDetailTabsBinding
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.ClubPromotionKt
import app.extensions.showShortToast
import app.export.AnalyticsHelper
import app.export.AppPreferences
import app.export.AppUtils
import app.export.DeviceUtils
import app.export.NetworkUtils
import app.export.UserSession
import app.logging.Logger
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.ActionDialog
import org.velvetec.android.components.dialogs.BaseDialog
import org.velvetec.android.components.dialogs.BatteryOptimizationDialog
import org.velvetec.android.components.dialogs.ConfirmDialog
import org.velvetec.android.components.dialogs.ConfirmationDialog
import org.velvetec.android.components.dialogs.LocationSourceDialog
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.components.dialogs.SimpleDialog
import org.velvetec.android.data.entities.Hike
import org.velvetec.android.services.RecordingService
import org.velvetec.android.services.TrackingService
import org.velvetec.android.ui.activities.MainActivity
import org.velvetec.android.ui.activities.MainViewModel
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView.ClubPromotionFullFeature
import org.velvetec.android.ui.details.HikeDescriptionFragment
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs
import org.velvetec.android.ui.details.HikeReviewsFragment
import org.velvetec.android.ui.map.PermissionsRequester
import org.velvetec.android.ui.views.EvaluationDialogFragment
import org.velvetec.android.ui.views.HikeActionsMenuView
import app.resource.Resource
import app.chart.HikeHelper
import app.chart.PointGapHelper
import app.chart.DateFormatter.navigate
import org.velvetec.android.components.fragments.VelvetecFragment

/**
 * Implements the hike actions menu listener. Callbacks that have nothing to do while recording are
 * left as empty bodies.
 */
class RecordTabsFragment3 : VelvetecFragment(), HikeActionsMenuView.HikeActionsMenuListener {
    private lateinit var binding: HikeDetailTabsBinding

    private lateinit var recordTabsViewModel: RecordTabsViewModel
    private lateinit var pagerAdapter: RecordTabsAdapter
    /**
     * Held so the finalize callback can dismiss it. It is set to null only when the user presses
     * the negative button, and the finalize callback checks for null to skip its own navigation
     * after such a cancel.
     */
    private var progressDialog: MessageDialog? = null
    /**
     * Set to true by onStopRecording when the stopped track has zero or at least two points. The
     * observer reads it to decide whether a track with trackStatus 4 is finalized here.
     */
    private var linkedHikeOpenPending = false
    private lateinit var sharedViewModel: MainViewModel
    /**
     * Set in onStopRecording from PointGapHelper.hasLargeJump on the stopped track's points. When
     * true, showEvaluationDialog logs an error event and skips the evaluation prompt.
     */
    private var hasError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsHelper.INSTANCE.logEvent("RecordTabsFragment3")
        // Fragment-scoped view model for the track itself. MainViewModel below is scoped to the
        // activity, so its state is shared with other screens.
        recordTabsViewModel = ViewModelProvider(this)[RecordTabsViewModel::class.java]
        sharedViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HikeDetailTabsBinding.inflate(inflater, container, false)
        pagerAdapter = RecordTabsAdapter(this)
        // Swiping is disabled, so pages change only through the tab strip attached below.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter
        // Keeps up to three pages on each side alive, which lets the observer reach pages 1 and 2
        // through getFragment after they have been created.
        binding.viewPager.offscreenPageLimit = 3

        // Each tab takes its title and icon from the adapter for its position.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = pagerAdapter.getTabTitle(requireContext(), position)
            tab.setIcon(pagerAdapter.getTabIconRes(position))
        }.attach()

        binding.actionsMenu.setHikeDetailsActionsMenuListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content stays hidden behind the loading/error view until the first emission reaches
        // showTabs.
        showLoadingError()
        recordTabsViewModel.observeTrack(viewLifecycleOwner)

        recordTabsViewModel.trackAndHike.observe(
            viewLifecycleOwner,
        ) { resource ->
            if (resource.isError) {
                showLoadingError()
            }
            // No track yet comes as an error with no data: the launch state below, with Start.
            if (resource.hasData() || resource.isError) {
                val pair = resource.data
                val hike = pair?.first

                Logger.log(
                    "Visolog - RecordTabsFragment3.onViewCreated: track.status=" + hike?.trackStatus + " track.points=" + hike?.points?.size + " hike.points=" + pair?.second?.points?.size
                )

                // No data means no current track, so the launch title is shown and the menu gets a
                // null hike.
                if (pair == null) {
                    mainActivityOrNull?.updateTitle(
                        context?.getString(R.string.map_recording_title_launch),
                        null
                    )
                    binding.actionsMenu.setHike(null)
                    showTabs()
                } else {
                    val linkedHike = pair.second
                    mainActivityOrNull?.updateTitle(
                        context?.getString(if (hike?.trackStatus == 2) R.string.map_recording_title_continue else R.string.map_recording_title_in_progress),
                        linkedHike?.let { HikeHelper.getDisplayTitle(context, it) }
                    )
                    binding.actionsMenu.setHike(pair.first)

                    // The linked hike goes to page 1 (description) and page 2 (reviews). A page
                    // that is not yet created, or is of another type, is skipped without error.
                    if (pair.second != null) {
                        val descriptionFragment = pagerAdapter.getFragment(1)
                        if (descriptionFragment is HikeDescriptionFragment) {
                            (descriptionFragment).showHike(pair.second!!)
                        }

                        val tracktabsReviewFragmentInstance = pagerAdapter.getFragment(2)
                        if (tracktabsReviewFragmentInstance is HikeReviewsFragment) {
                            (tracktabsReviewFragmentInstance).setHike(pair.second!!)
                        }
                    }
                    showTabs()
                    // Runs only after onStopRecording set the pending flag and the track reports
                    // status 4.
                    if (hike?.trackStatus == 4 && linkedHikeOpenPending) {
                        // A track with several points opens itself, otherwise the hike it was linked to
                        val hikeAppIdToOpen =
                            (if ((hike.points?.size ?: 0) > 1) hike.id else hike.linkedHikeId)

                        // The dialog cannot be dismissed by back or an outside tap. Its negative
                        // button cancels finalization and navigates at once, without waiting for
                        // the result.
                        progressDialog =
                            MessageDialog.Factory.createNonCancelable(
                                context, object : BaseDialog.ButtonListener {
                                    override fun onButtonClick(d: BaseDialog<*>, button: Int) {
                                        if (button == DialogInterface.BUTTON_NEGATIVE) {
                                            // Clearing the field first tells the finalize callback
                                            // that the user already left, so it does not navigate
                                            // a second time.
                                            progressDialog = null
                                            recordTabsViewModel.cancelFinalize()
                                            d.dismiss()

                                            if (hikeAppIdToOpen != null) {
                                                navigate(
                                                    this@RecordTabsFragment3,
                                                    R.id.HikeDetailsTabsFragment,
                                                    HikeDetailsTabsFragmentArgs.Builder().setHikeAppId(
                                                        hikeAppIdToOpen
                                                    ).build().toBundle()
                                                )
                                            }
                                        }
                                    }
                                }
                            )
                        // The evaluation prompt and its analytics fire while finalization is still
                        // running.
                        showEvaluationDialog()

                        Logger.log(
                            "Visolog - RecordTabsFragment3.onViewCreated: hikeAppIdToOpen=$hikeAppIdToOpen"
                        )
                        recordTabsViewModel.finalizeTrack(
                            hike
                        ) { finalizeTrackOutput: Resource<Hike> ->
                            Logger.log(
                                "Visolog - RecordTabsFragment3.onViewCreated: FINALIZE status=" + finalizeTrackOutput.status
                            )
                            // Success, failure and loading all count as a finished state here:
                            // each dismisses the dialog and may navigate. Only success logs the OK
                            // event, and the other two log the KO event.
                            if (finalizeTrackOutput.isSuccess || finalizeTrackOutput.isFailure || finalizeTrackOutput.isLoading) {
                                if (finalizeTrackOutput.isSuccess) AnalyticsHelper
                                    .INSTANCE.logEvent(
                                        "zDevAnd_FinalizeTrack_OK"
                                    )
                                else AnalyticsHelper.INSTANCE.logEvent("zDevAnd_FinalizeTrack_KO")
                                // Dismissing is skipped once the fragment is detached, because the
                                // callback can arrive after the view is gone.
                                if (isAdded) progressDialog?.dismiss()
                                // A non-null dialog means the user did not cancel, so this is the
                                // only navigation to the details screen in that case.
                                if (hikeAppIdToOpen != null && progressDialog != null) {
                                    navigate(
                                        this,
                                        R.id.HikeDetailsTabsFragment,
                                        HikeDetailsTabsFragmentArgs.Builder().setHikeAppId(
                                            hikeAppIdToOpen
                                        ).build().toBundle()
                                    )
                                }
                            }
                        }
                    }
                }

                Logger.log(
                    "Visolog - RecordTabsFragment3.onViewCreated: ------------"
                )
            }
        }
    }


    private fun showTabs() {
        // The tab strip appears only when a linked hike exists. The pager and the actions menu are
        // shown either way.
        binding.tabLayout.visibility =
            if (recordTabsViewModel.trackAndHike.value?.data?.second != null) View.VISIBLE else View.GONE
        binding.viewPager.makeVisible()
        binding.actionsMenu.makeVisible()
        binding.loadingErrorView.makeGone()
    }

    private fun showEvaluationDialog() {
        // The error event records the stored user id, or "na" when the fragment has no context.
        if (hasError) {
            val evtParams = Bundle()
            if ((getContext() != null)) {
                evtParams.putString("userId", AppPreferences.getUserId(requireContext()))
            } else {
                evtParams.putString("userId", "na")
            }
            AnalyticsHelper.INSTANCE.logFirebaseEvent("TrackFinishedWithError", evtParams)
        }
        val evtParams = Bundle()
        evtParams.putBoolean("eval", AppPreferences.isEvaluated(context))
        evtParams.putBoolean("err", hasError)
        AnalyticsHelper.INSTANCE.logFirebaseEvent("EvalDialog", evtParams)
        // The prompt opens only for users who have not evaluated yet and whose track had no large
        // point jump.
        if (!AppPreferences.isEvaluated(context) && !hasError) AppUtils.showFragment(
            requireActivity() as MainActivity,
            EvaluationDialogFragment.newInstance(),
            "evaluation"
        )
    }

    /**
     * Reverses showTabs: only the loading/error view stays visible.
     */
    private fun showLoadingError() {
        binding.loadingErrorView.makeVisible()
        binding.actionsMenu.makeGone()
        binding.viewPager.makeGone()
        binding.tabLayout.makeGone()
    }


    /**
     * Club members with auto-ask at recording enabled, a network connection and a signed-in user
     * go to the post-record screen. Signed-in users who are not in the club see the tracking club
     * promotion instead. All other users get nothing.
     */
    private fun openPostRecordScreen() {
        val linkedHikeId = recordTabsViewModel.trackAndHike.value?.data?.first?.linkedHikeId
        if (AppPreferences.isClub(requireContext()) && AppPreferences.isTrackingAutoAskAtRecording(
                requireContext()
            ) && NetworkUtils.isNetworkAvailable(requireContext()) && UserSession.INSTANCE.hasUser()
        ) {
            val bundle = Bundle()
            // The linked hike id is passed under the key hikeServerId and is left out when no hike
            // is linked.
            if (linkedHikeId != null) bundle.putInt("hikeServerId", linkedHikeId)
            navigate(
                this,
                R.id.PostRecordFragment,
                bundle
            )
        } else if (!AppPreferences.isClub(context) && UserSession.INSTANCE.hasUser()
        ) {
            mainActivityOrNull?.let {
                ClubPromotionKt.showClubPromotionFullFeature(it, ClubPromotionFullFeature.TRACKING, ClubPromotionFullFeature.TRACKING.events)
            }
        }
    }

    fun startRecording() {
        val trackId = AppPreferences.getCreationTimestamp(context)
        // A non-zero stored id means a recording already exists, so the action resumes it instead
        // of creating a new track.
        if (trackId != 0L) {
            recordTabsViewModel.startRecording()
        } else {
            // A new track starts with status 1 and zero duration. Its creation timestamp is
            // stored, so a later call to this method takes the resume branch.
            val track = Hike()
            track.trackStatus = 1
            track.creationTimestamp = DeviceUtils.getUnixTimeSeconds()
            track.duration = 0L
            AppPreferences.setCreationTimestamp(requireContext(), track.creationTimestamp.toLong())
            track.linkedHikeId = null
            // -1 marks the absence of a linked hike, both in preferences and in the service extra
            // below.
            AppPreferences.setLinkedId(requireContext().applicationContext, -1)
            recordTabsViewModel.saveTrack(track)
            sharedViewModel.setMaxIndex(null)
            val serviceIntent = Intent(activity, RecordingService::class.java)
            serviceIntent.putExtra("linkedHikeId", -1)
            // Recording runs in a foreground service so it continues while this screen is not
            // shown.
            ContextCompat.startForegroundService(requireActivity(), serviceIntent)
            sharedViewModel.setEnabled(true)
            // A battery-optimization or power-save warning replaces the post-record screen.
            // openPostRecordScreen runs only when neither warning applies.
            if (!DeviceUtils.isBatteryOptimizationIgnored(
                    requireContext()
                )
            ) {
                BatteryOptimizationDialog.show(requireContext())
            } else if (DeviceUtils.isPowerSaveEnabled(requireContext())) {
                BatteryOptimizationDialog.showPowerSaveWarning(requireContext())
            } else {
                openPostRecordScreen()
            }
        }
    }

    private fun requestLocationPermission() {
        // Asks for fine location with a null tag. The grant callback of the requester below goes
        // straight to startRecording.
        locationPermissionRequester.request(null, false)
    }

    /**
     * A grant calls startRecording. Any other outcome is routed to onPermissionResult together
     * with the requester and the rationale flag.
     */
    private val locationPermissionRequester: PermissionsRequester<Void?> =
        PermissionsRequester<Void?>(
            this,
            arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
            { _, _ -> this.startRecording() },
            { permissionsRequester, _, request ->
                this.onPermissionResult(
                    permissionsRequester,
                    request
                )
            },
        )

    /**
     * When the request flag is true, a rationale dialog is shown that can retry the request.
     * Otherwise ActionDialog is shown with no listener.
     */
    private fun onPermissionResult(
        permissionsRequester: PermissionsRequester<Void?>,
        request: Boolean
    ) {
        // The permission result can arrive after the fragment is detached, and requireContext
        // would then throw.
        if (context == null) {
            return
        }
        if (request) {
            SimpleDialog.Companion.showFirst(requireContext()) { dialog, which ->
                onRationaleConfirmed(
                    permissionsRequester,
                    dialog,
                    which
                )
            }
        } else {
            ActionDialog.Companion.showWithListener(requireContext(), null)
        }
    }

    private fun onRationaleConfirmed(
        permissionsRequester: PermissionsRequester<Void?>,
        dialog: ConfirmationDialog<*>,
        which: Int
    ) {
        // Only the positive button retries the request, reusing the requester's tag. Any other
        // button leaves permission denied.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            permissionsRequester.request(permissionsRequester.tag, false)
        }
    }


    override fun onShowWeather() {}

    /**
     * Resuming takes the same GPS and permission path as starting. startRecording then resumes,
     * because the stored creation timestamp is non-zero.
     */
    override fun onResumeRecording() = onStartRecording()

    override fun onStopRecording() {
        // The hike is read once, when the dialog is built. The buttons work on this snapshot even
        // if newer data arrives in the meantime.
        val hike = recordTabsViewModel.trackAndHike.value?.data?.first
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.track_end_title)
            .setMessage(R.string.track_end_warning)
            .setPositiveButton(R.string.alert_yes_button) { di: DialogInterface, _: Int ->
                if (hike?.points != null) {
                    // The gap check runs only when points exist, so a track with null points keeps
                    // the earlier hasError value.
                    hasError = PointGapHelper.hasLargeJump(hike.points)
                }
                recordTabsViewModel.stopRecording()
                if (context != null) TrackingService.stopIfActive(requireContext())
                di.cancel()
                val pts = hike?.points
                // Null points or exactly one point navigate to the history screen. Zero points or
                // two or more points set the pending flag, so the observer finalizes the track
                // once its status becomes 4.
                if (pts != null && pts.size != 1) {
                    linkedHikeOpenPending = true
                } else navigate(this, R.id.HistoryFragment, null)
            }
            .setNegativeButton(R.string.cancel_button) { di: DialogInterface, _: Int ->
                onPauseRecording()
                di.cancel()
            }
            .setNeutralButton(R.string.alert_no_button) { di: DialogInterface, _: Int ->
                di.cancel()
            }
            .setCancelable(false)
            .show()
    }

    override fun onShareHike() {
        // Shares the linked hike's URL. With no linked hike or no URL, a help toast is shown
        // instead.
        recordTabsViewModel.trackAndHike.value?.data?.second?.url?.let {
            HikeHelper.shareText(context, it)
        } ?: showShortToast(context, R.string.hike_help_message)
    }

    override fun onStartNewRecording() = onStartRecording()

    override fun onStartRecording() {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With the GPS provider off, the location source dialog is shown and no permission request
        // is made on this attempt.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) LocationSourceDialog.Companion.show(
            requireContext(), LocationSourceDialog.Source.DEFAULT, null
        )
        else {
            requestLocationPermission()
        }
    }

    override fun onPauseRecording() {
        recordTabsViewModel.pauseRecording()
    }

    override fun onOpenWebsite() {}

    override fun onExportGpx() {}

    override fun onRemoveFromFavorites() {}

    override fun onAddToFavorites() {}

    override fun onAddWaypoint() {
        // The dialog takes text input with sentence capitalization. Of its callbacks, only the
        // do-not-ask-again action adds a waypoint, and only with non-empty text. Cancel, continue
        // and dismiss run just the listener's default implementations.
        ConfirmDialog(
            requireContext(), null, null, null, null, null, null, null, null, null, null, null,
            R.string.warning_cancel, R.string.validation, R.string.do_not_ask_again_warning,
            R.drawable.placeholder_image, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, null,
            object : ConfirmDialog.Listener {
                override fun onDismissed(dialog: BaseDialog<*>) =
                    ConfirmDialog.Listener.DefaultImpls.onDismissed(this, dialog)

                override fun onCancelClicked(dialog: ConfirmDialog) =
                    ConfirmDialog.Listener.DefaultImpls.onCancelClicked(this, dialog)

                override fun onContinueClicked(dialog: ConfirmDialog, text: String) =
                    ConfirmDialog.Listener.DefaultImpls.onContinueClicked(this, dialog, text)

                override fun onNotAskAnymoreClicked(dialog: ConfirmDialog, text: String) {
                    ConfirmDialog.Listener.DefaultImpls.onNotAskAnymoreClicked(this, dialog, text)
                    if (text.isNotEmpty()) recordTabsViewModel.addWaypoint(text)
                }
            }
        ).show()
    }

    override fun onSyncHike() {}

    override fun onOpenPlanner() {}
}
