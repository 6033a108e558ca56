/*
 * Shows the weather for one selected day offset as a single RecyclerView list of mixed item types,
 * each drawn by a delegate registered for its payload class. The view model comes from the parent
 * fragment in onCreate, views and delegates are set up in onCreateView, and two results are
 * observed in onViewCreated. Each emission rebuilds the whole list from the current dayOffset.
 * Tapping the club item navigates to the subscription screen, and tapping bulletins opens a dialog
 * whose entries open a PDF link.
 */
package org.velvetec.android.ui.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.chart.DateFormatter
import com.mikepenz.fastadapter.FastAdapter
import app.databinding.FrameContainerBinding
import app.databinding.RecyclerListBinding
import app.export.IntentHelper
import app.extensions.scrollToTop
import app.fastitem.FastItemAdapter
import fastitem.MultipleFastItemViewBinding
import org.velvetec.android.R
import org.velvetec.android.components.dialogs.AvalancheRiskDialog
import org.velvetec.android.ui.views.LoadingErrorView
import app.resource.Resource
import weather.AvalancheRiskBulletin
import weather.WeatherDay
import weather.WeatherDayHourly
import weather.WeatherHike
import weather.WeatherLatLng
import weather2.BestRatedDelegate
import weather2.DailyWeatherDelegate
import weather2.HourlyWeatherDelegate
import weather2.SubscriptionClubDelegate
import weather2.WeatherInfoDelegate

class WeatherFragment2 : HiltInjectedFragment(), SubscriptionClubDelegate.ClubClickListener,
    AvalancheRiskDialog.ItemListener {

    /**
     * Set in onCreateView, so the bind methods are only safe once the view exists, which the
     * observers in onViewCreated ensure.
     */
    private lateinit var binding: RecyclerListBinding
    /**
     * Read only while binding. Club data accepts -3..2 for one detailed day and 3 for the days 3
     * to 10 overview, forecast data accepts 0..3, and any other value yields no items.
     */
    private var dayOffset = 0
    /**
     * Passed to BestRatedDelegate, which hands over the tapped bulletin list.
     */
    private val bulletinsListener: BestRatedDelegate.ItemsListener =
        BestRatedDelegate.ItemsListener {
            showBulletinsDialog(it)
        }
    /**
     * One adapter is kept for the fragment's lifetime. Its multi-binding picks the delegate by the
     * class of each item's payload.
     */
    private val itemAdapter =
        FastItemAdapter<MultipleFastItemViewBinding.Item, FrameContainerBinding>(MultipleFastItemViewBinding())
    /**
     * Shared with sibling fragments, because it is scoped to the parent fragment.
     */
    private lateinit var weatherViewModel: WeatherViewModel

    /**
     * ERROR and LOADING are ignored, so the previous list stays on screen. Every other status
     * rebuilds the list.
     */
    private fun bindWeatherItems(resource: Resource<WeatherHike>) {
        when (resource.status) {
            Resource.Status.ERROR -> {}
            Resource.Status.LOADING -> Unit
            else -> {
                val weatherMutableList = mutableListOf<MultipleFastItemViewBinding.Item>()
                // Club users get one detailed day. Everyone else gets days 0 to 2 followed by a
                // club promotion item.
                if (weatherViewModel.userTier == WeatherViewModel.UserTier.CLUB) {
                    // For example, dayOffset -1 gives the day row, the bulletins if present, an
                    // info row, then up to 51 hourly rows.
                    if (dayOffset in -3..2) {
                        resource.data?.getWeatherDay(dayOffset)?.let { day ->
                            weatherMutableList.add(MultipleFastItemViewBinding.Item(day))
                            day.avalancheRiskBulletins?.let {
                                weatherMutableList.add(MultipleFastItemViewBinding.Item(it))
                            }
                            weatherMutableList.add(
                                MultipleFastItemViewBinding.Item(WeatherInfoDelegate.WeatherInfo(1L))
                            )
                            // Asks for indexes 0..50. Missing hours are skipped, so fewer rows may
                            // appear.
                            repeat(51) { idx ->
                                day.getHourly(idx)?.let {
                                    weatherMutableList.add(MultipleFastItemViewBinding.Item(it))
                                }
                            }
                        }
                    } else if (dayOffset == 3) {
                        // Offset 3 lists the days 3 to 10
                        repeat(8) { offset ->
                            resource.data?.getWeatherDay(offset + 3)?.let {
                                // Offsets 0..7 map to days 3..10, and missing days are left out.
                                weatherMutableList.add(MultipleFastItemViewBinding.Item(it))
                            }
                        }
                    }
                } else {
                    resource.data?.getWeatherDay(0)?.let {
                        weatherMutableList.add(MultipleFastItemViewBinding.Item(it))
                    }
                    resource.data?.getWeatherDay(1)?.let {
                        weatherMutableList.add(MultipleFastItemViewBinding.Item(it))
                    }
                    resource.data?.getWeatherDay(2)?.let {
                        weatherMutableList.add(MultipleFastItemViewBinding.Item(it))
                    }
                    // Always added, so a non-club list is never empty and the empty state can only
                    // show for club users.
                    weatherMutableList.add(
                        MultipleFastItemViewBinding.Item(SubscriptionClubDelegate.SubscriptionClubItem())
                    )
                }
                // The list is empty for a club user when there is no data, the day is missing, or
                // the offset is outside -3..3. In that case the adapter keeps its old items behind
                // the empty state.
                if (weatherMutableList.isNotEmpty()) {
                    itemAdapter.setItems(weatherMutableList)
                    // Puts the new day's first row in view.
                    binding.recyclerView.scrollToTop()
                } else {
                    LoadingErrorView.`showEmptyState$default`(binding.errorView, null, 0, 0, 7, null)
                }
            }
        }
    }

    /**
     * Unlike bindWeatherItems, this has no tier check and no bulletins, and it only handles
     * offsets 0..2 and 3.
     */
    private fun bindForecastItems(resource: Resource<WeatherLatLng>) {
        if (resource.isSuccess) {
            val weatherMutableList = mutableListOf<MultipleFastItemViewBinding.Item>()
            // For example, dayOffset 2 gives the day row, an info row, and then up to 51 hourly
            // rows.
            if (dayOffset in 0..2) {
                resource.requireData().getWeatherDay(dayOffset)?.let { day ->
                    weatherMutableList.add(MultipleFastItemViewBinding.Item(day))
                    weatherMutableList.add(
                        MultipleFastItemViewBinding.Item(WeatherInfoDelegate.WeatherInfo(1L))
                    )
                    repeat(51) { idx ->
                        day.getHourly(idx)?.let {
                            weatherMutableList.add(MultipleFastItemViewBinding.Item(it))
                        }
                    }
                }
            } else if (dayOffset == 3) {
                repeat(8) { offset ->
                    resource.requireData().getWeatherDay(offset + 3)
                        ?.let { weatherMutableList.add(MultipleFastItemViewBinding.Item(it)) }
                }
            }
            // Set even when empty, which clears the list, and there is no scroll to the top.
            itemAdapter.setItems(weatherMutableList)
        }
    }

    /**
     * Does nothing when the fragment is not attached to a context.
     */
    private fun showBulletinsDialog(bulletins: List<AvalancheRiskBulletin>) {
        context?.let { context ->
            AvalancheRiskDialog.Companion.show(context, bulletins, this)
        }
    }

    override fun onBulletinClicked(
        avalancheRiskBulletinsDialog: AvalancheRiskDialog,
        weatherAvalancheRiskBulletin: AvalancheRiskBulletin
    ) {
        // The dialog is dismissed before the link is opened.
        avalancheRiskBulletinsDialog.dismiss()
        IntentHelper.helpers.openUrl(requireContext(), weatherAvalancheRiskBulletin.pdfLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers write to the same adapter, so whichever result arrives last decides what
        // is shown.
        weatherViewModel.forecastResult.observe(viewLifecycleOwner) { bindWeatherItems(it) }
        weatherViewModel.radarResult.observe(viewLifecycleOwner) { bindForecastItems(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleOnResume(false)
        // Throws if this fragment is not nested in a parent fragment.
        weatherViewModel = ViewModelProvider(requireParentFragment())[WeatherViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here, because the fragment manager adds the returned root itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The delegates registered below must cover every payload class that the bind methods
            // add.
            adapter = FastAdapter.with(listOf(itemAdapter))
        }
        (itemAdapter.itemBinding as MultipleFastItemViewBinding)
            .registerBinding(WeatherDay::class.java, DailyWeatherDelegate())
            .registerBinding(WeatherDayHourly::class.java, HourlyWeatherDelegate())
            .registerBinding(WeatherInfoDelegate.WeatherInfo::class.java, WeatherInfoDelegate())
            .registerBinding(
                SubscriptionClubDelegate.SubscriptionClubItem::class.java,
                SubscriptionClubDelegate(this)
            )
            .registerBinding(
                AvalancheRiskBulletin.BulletinContainer::class.java,
                BestRatedDelegate(bulletinsListener)
            )
        return binding.root
    }

    /**
     * The delegate argument is not used. The navigation goes to the club destination with no
     * arguments.
     */
    override fun onClubClick(weatherSubscriptionClubFastItemViewBinding: SubscriptionClubDelegate) {
        DateFormatter.navigate(
            this,
            R.id.weatherSubscriptionClubFragment,
            null
        )
    }

    /**
     * Only stores the value. The list changes at the next emission from either result.
     */
    fun setDayOffset(offset: Int) {
        dayOffset = offset
    }
}
