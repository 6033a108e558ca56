/*
 * Runs the second step of downloading an offline map zone: a list of map layers to tick, a label
 * field and a download button. The hike id and zone bounds come from the navigation arguments. The
 * view model is bound to a service between onStart and onStop, receives the hike id, and publishes
 * mapData, which handleOfflineResult turns into layer items and a loading, error or content state.
 * Ticking a layer goes through onLayerChecked, which may show a club promotion instead. Download
 * collects the ticked layers, bounds and label for the view model, whose callback
 * handleDownloadResult shows a dialog and then pops the back stack.
 */
package org.velvetec.android.ui.offline.download

import com.mikepenz.fastadapter.FastAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.chart.CoordinateDisplay
import app.export.AnalyticsHelper
import app.export.AppPreferences
import app.export.NetworkUtils
import app.extensions.getArgumentsOrEmpty
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.showClubPromotionFullFeature
import app.extensions.showToast
import app.fastitem.FastItemAdapter
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import app.resource.Resource
import util.KeyboardUtils
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.BaseDialog
import org.velvetec.android.components.dialogs.ConfirmationDialog
import org.velvetec.android.components.dialogs.MessageDialog
import org.velvetec.android.data.entities.MapLayer
import org.velvetec.android.databinding.FragmentDownloadOfflineZoneStep2Binding
import org.velvetec.android.ui.views.LoadingErrorView
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView

class DownloadMapStep2Fragment : InjectableDownloadFragment(R.layout.fragment_download_offline_zone_step2),
    MapLayerAdapter.OnLayerCheckedListener {

    private val viewModel: OfflineDownloadViewModel by viewModels()
    private val binding by viewBinding(FragmentDownloadOfflineZoneStep2Binding::bind)

    /**
     * The adapter is built with this fragment as its listener, so every checkbox toggle in the
     * list arrives in onLayerChecked.
     */
    private val layerAdapter = FastItemAdapter(
        MapLayerAdapter(this)
    )
    /**
     * Rebuilt on each successful mapData result and handed to the adapter as the same objects, so
     * the isChecked flag set in onLayerChecked is what onDownloadClicked reads later.
     */
    private val selectedLayers = ArrayList<MapLayerItem>()

    override fun onStart() {
        super.onStart()
        // Binding in onStart and unbinding in onStop ties the service connection to the started
        // lifecycle, which is when the download button can be clicked.
        viewModel.connectToService(requireMainActivity())
    }

    override fun onStop() {
        viewModel.disconnectService()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.infoButton.setOnClickListener(::onLayerPickerClicked)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = FastAdapter.Companion.with(layerAdapter)
        // With no item animator, refreshItem after a toggle redraws the row without a change
        // animation.
        binding.itemList.itemAnimator = null
        binding.secondaryButton.setOnClickListener(::onDownloadClicked)
        binding.actionButton.setOnClickListener(::onBackClicked)

        val hikeId = DownloadMapStep2FragmentArgs
            .fromBundle(getArgumentsOrEmpty())
            .hikeAppId
        // A hike id of -1 marks a zone with no hike: the info icon is removed, and
        // onLayerPickerClicked also ignores clicks for any id of 0 or less.
        if (hikeId == -1) {
            binding.infoButton.setCompoundDrawables(null, null, null, null)
        }
        viewModel.setHikeId(hikeId)
        // Observed only after setHikeId, and with the view lifecycle, so results stop arriving
        // once the view is destroyed.
        viewModel.mapData.observe(viewLifecycleOwner, ::handleOfflineResult)
    }

    private fun onLayerPickerClicked(view: View) {
        val hikeId = DownloadMapStep2FragmentArgs
            .fromBundle(getArgumentsOrEmpty())
            .hikeAppId
        // No hike means there is no layer info dialog to show.
        if (hikeId <= 0) return
        MessageDialog.Factory.showDialog(requireContext(), null, null, null, null, null,
            R.string.offline_layers_info_message, R.string.offline_layers_info_positive, null, null, null)
    }

    private fun onDownloadClicked(view: View) {
        // The offline check happens first, so nothing is sent to the view model without a network.
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            showToast(context, R.string.offline_download_not_connected)
            return
        }
        val selection = ArrayList<MapLayer>()
        // Only ticked items are passed, in list order; an empty selection is still sent and left
        // to the view model to reject.
        selectedLayers.filter { it.isChecked }.forEach { selection.add((it.mapLayer)) }
        val label = binding.searchInput.text.toString()
        val bounds = DownloadMapStep2FragmentArgs.fromBundle(getArgumentsOrEmpty()).latLngBounds
        // Failures such as a blank label, an existing map or no layers come back through
        // handleDownloadResult as typed exceptions.
        viewModel.downloadMaps(selection, bounds, label, ::handleDownloadResult)
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun showContent() {
        binding.loadingErrorView.makeGone()
        binding.contentNestedScrollView.makeVisible()
    }

    private fun showError(error: Throwable) {
        // Hiding the scroll view leaves only the error view visible.
        binding.contentNestedScrollView.makeGone()
        LoadingErrorView.`showErrorState$default`(binding.loadingErrorView, null, 0, 0, 7, null)
    }

    private fun showLoading() {
        binding.contentNestedScrollView.makeGone()
        LoadingErrorView.`updateContent$default`(binding.loadingErrorView, null, 0, null, null, false, 31, null)
    }

    /**
     * The three checks are separate ifs, not a chain, so a resource reporting more than one state
     * runs every matching branch in this order.
     */
    private fun handleDownloadResult(resource: Resource<*>) {
        if (resource.isLoading) {
            showLoading()
        }
        if (resource.isError) {
            // Falling back to a Throwable built from the message keeps the when below total: any
            // unknown error maps to the generic download error string.
            val error = resource.error
                ?: Throwable(resource.message ?: "Unknown error")
            // Content is restored so the user can correct the label or the layers and try again.
            showContent()
            val errorMessageRes = when (error) {
                is OfflineDownloadViewModel.BlankLabelException -> R.string.offline_download_no_label
                is OfflineDownloadViewModel.OfflineMapExistsException -> R.string.offline_download_map_exists
                is OfflineDownloadViewModel.NoMapLayersException -> R.string.offline_download_no_layer
                else -> R.string.offline_download_error
            }
            MessageDialog.Factory
                .showDialog(
                    requireContext(), null, null, null, null, R.string.download_zone,
                    errorMessageRes,
                    R.string.offline_download_error_positive, null, null, null
                )
        }
        if (resource.isSuccess) {
            val data = resource.data
            // The label input may still hold focus and the keyboard after typing.
            KeyboardUtils.hideKeyboard(binding.searchInput)
            showContent()
            MessageDialog.Factory
                .showDialog(
                    requireContext(), null, null, null, null, R.string.download_zone,
                    R.string.offline_download_lauched,
                    R.string.ok, null, null,
                    object : ConfirmationDialog.DialogCallbacks {
                        override fun onDismissed(dialog: BaseDialog<*>) {
                            // Deferring to started means a dialog dismissed while the fragment is
                            // stopped navigates only once it is started again.
                            lifecycleScope.launchWhenStarted {
                                val controller = findNavController()
                                val stack = controller.currentBackStack.value
                                val currentId = findNavController().currentBackStackEntry?.destination?.id
                                // Reached from step 1, pop to the entry three from the top of the back stack
                                val key = if (currentId != null && controller.previousBackStackEntry?.destination?.id == R.id.downloadMapStep1Fragment) {
                                    // For a stack of home, list, step 1, step 2 (size 4), index 1
                                    // gives the list screen; popping to it non-inclusively removes
                                    // both step screens.
                                    stack.getOrNull(stack.size - 3)?.destination?.id ?: 0
                                } else {
                                    0
                                }
                                // A key of 0 means no target was found or the previous screen is
                                // not step 1, so only the top entry is popped.
                                if (key > 0) {
                                    controller.popBackStack(key, false)
                                } else {
                                    controller.popBackStack()
                                }
                            }
                        }

                        override fun onPositive(dialog: ConfirmationDialog<*>) {
                            // The positive button follows the same navigation as a plain
                            // dismissal.
                            onDismissed(dialog)
                        }

                    }
                )
        }
    }

    private fun handleOfflineResult(resource: Resource<OfflineDownloadViewModel.OfflineMapData>?) {
        when {
            // An event is recorded for a null result and for every status before any state change.
            resource == null -> AnalyticsHelper.INSTANCE.recordCrashlyticsEvent("offlineData_result_KO")
            else -> AnalyticsHelper.INSTANCE.recordCrashlyticsEvent("offlineData_result_OK_${resource.status}")
        }
        if (resource == null) return
        if (resource.isLoading) {
            // Each state change waits until the fragment is started, so results delivered while
            // stopped are applied on return.
            lifecycleScope.launchWhenStarted {
                showLoading()
            }
        }
        if (resource.isError) {
            lifecycleScope.launchWhenStarted {
                val error = resource.error
                    ?: Throwable(resource.message ?: "Unknown error")
                showError(error)
            }
        }
        if (resource.isSuccess) {
            lifecycleScope.launchWhenStarted {
                val offlineData = resource.data
                // A success with no data is shown as an error.
                if (offlineData == null) {
                    showError(Exception())
                } else {
                    showContent()
                    val hike = offlineData.hike
                    if (hike != null) {
                        mainActivityOrNull?.updateTitle(
                            getString(R.string.download_offline_cta),
                            hike.title
                        )
                    }
                    selectedLayers.clear()
                    // A layer starts ticked when the hike already has an offline map whose layer
                    // label matches. For example, stored maps for this hike with labels A and C
                    // against layers A and B tick A only.
                    for (mapLayer in offlineData.mapLayers) {
                        var checked = false
                        val offline = offlineData.hikeOfflineMaps
                        if (hike != null && offline != null) {
                            for (offlineMap in offline) {
                                // The double bang throws if a stored offline map lacks its hike or
                                // layer.
                                if (offlineMap.hike!!.id == hike.id) {
                                    if (offlineMap.mapLayer!!.label == mapLayer.label) {
                                        checked = true
                                        break
                                    }
                                }
                            }
                        }
                        selectedLayers.add(MapLayerItem(mapLayer, checked))
                    }
                    // Clearing before setItems replaces the whole list, so items from an earlier
                    // result are not kept.
                    layerAdapter.clear()
                    layerAdapter.setItems(selectedLayers)
                    // With a hike, the label fields are hidden; without one, the label is
                    // prefilled from the centre of the drawn bounds.
                    if (hike != null) {
                        binding.mapLabelTitleTextView.makeGone()
                        binding.mapLabelCardView.makeGone()
                    } else {
                        val hikeBounds = DownloadMapStep2FragmentArgs.fromBundle(getArgumentsOrEmpty()).latLngBounds
                        if (hikeBounds != null) {
                            val center = hikeBounds.center
                            val unit = AppPreferences.getDefaultGeoUnit(context)
                            val coordinateDisplay: CoordinateDisplay.Companion = CoordinateDisplay.Companion
                            val parts = coordinateDisplay.formatAs(unit, center.latitude, center.longitude)
                            // The first two formatted parts, in the user's preferred unit, are
                            // joined with a space and inserted into the default search format.
                            val searchString = parts[0] + " " + parts[1]
                            binding.searchInput.setText(
                                requireContext().getString(
                                    R.string.download_search_default_format,
                                    searchString
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onLayerChecked(mapLayerItem: MapLayerItem, checked: Boolean) {
        // Club members skip the check entirely; for others only ticking a paid layer is blocked,
        // and unticking is always allowed.
        if (!AppPreferences.isClub(requireContext())) {
            if (mapLayerItem.mapLayer.isPaid && checked) {
                val events = DownloadMapStep2FragmentArgs
                    .fromBundle(getArgumentsOrEmpty())
                    .subscriptionEvent
                // Each event name is the argument with a suffix; if the argument is null, all
                // three fall back to the first MAPS event.
                val eventBase = events?.plus("_Topo")
                val eventMonth = events?.plus("_1m")
                val eventYear = events?.plus("_1y")
                mainActivityOrNull?.showClubPromotionFullFeature(
                    ClubPromotionFullFeatureView.ClubPromotionFullFeature.MAPS,
                    arrayOf(
                        eventBase
                            ?: ClubPromotionFullFeatureView.ClubPromotionFullFeature.MAPS.events[0],
                        eventYear
                            ?: ClubPromotionFullFeatureView.ClubPromotionFullFeature.MAPS.events[0],
                        eventMonth
                            ?: ClubPromotionFullFeatureView.ClubPromotionFullFeature.MAPS.events[0]
                    )
                )
                // Returning here leaves the item's isChecked unchanged, so the layer is not
                // included in a download.
                return
            }
        }
        mapLayerItem.isChecked = checked
        // refreshItem redraws just this row to show the new checked state.
        layerAdapter.refreshItem(mapLayerItem)
    }
}
