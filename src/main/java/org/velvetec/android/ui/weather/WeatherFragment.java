/*
 * Shows weather for a hike or a coordinate pair in a tab pager, switching between the pager and a
 * loading/error view as data arrives. onCreate obtains the view model, onCreateView builds the
 * pager with an adapter chosen by the user's tier and links the tabs to it, and onViewCreated
 * registers two observers and starts one load. The forecast-result observer sets the title from
 * the hike and may jump club users to a fixed page, while the radar-result observer sets the title
 * from the coordinates. Both observers drive the same three views, so whichever fires last decides
 * what is shown.
 */
package org.velvetec.android.ui.weather;

import org.velvetec.android.R;
import weather.WeatherHike;
import weather.WeatherLatLng;

import app.extensions.FragmentExtensionsKt;
import app.extensions.UnitsKt;

import app.databinding.TabPagerBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.resource.Resource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;

import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.views.LoadingErrorView;

public final class WeatherFragment extends WeatherFragmentBase {
  /**
   * Set in onCreate; every later access checks it and throws an uninitialized-property exception
   * if it is still null.
   */
  private WeatherViewModel model;

  /**
   * Set in onCreateView and read by both observers, which are registered only after it exists.
   */
  private TabPagerBinding binding;

  /**
   * Tab strategy that leaves every tab as created: the mediator calls it once per page, and it
   * sets neither text nor icon.
   */
  private static final void ignoreTabSelection(TabLayout.Tab tab, int position) {
    Intrinsics.checkNotNullParameter(tab, "<unused var>");
  }

  /**
   * Handles forecastResult updates. Loading and error hide the pager and tabs and give the error
   * view its content. Any other status is treated as success: the pager and tabs are shown, the
   * error view is hidden, and the title may be set.
   */
  private static final Unit onHikeStateChanged(WeatherFragment fragment, Resource resource) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    switch (resource.getStatus()) {
      case LOADING:
        TabPagerBinding tabPagerBinding = fragment.binding;
        if (tabPagerBinding == null) {
          // This call throws, so the null assignment after it never takes effect and a missing
          // binding never reaches the field access below. The same pattern guards every read of
          // binding and model.
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding = null;
        }
        View viewPager = tabPagerBinding.viewPager;
        viewPager.setVisibility(View.GONE);
        TabPagerBinding tabPagerBinding1 = fragment.binding;
        if (tabPagerBinding1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding1 = null;
        }
        View tabLayout = tabPagerBinding1.tabLayout;
        tabLayout.setVisibility(View.GONE);
        TabPagerBinding tabPagerBinding2 = fragment.binding;
        if (tabPagerBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding2 = null;
        }
        LoadingErrorView.updateContent$default(tabPagerBinding2.errorView, null, 0, null, null, false, 31, null);
        break;
      case ERROR:
        TabPagerBinding errorBinding = fragment.binding;
        if (errorBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          errorBinding = null;
        }
        View errorViewPager = errorBinding.viewPager;
        errorViewPager.setVisibility(View.GONE);
        TabPagerBinding tabPagerBinding3 = fragment.binding;
        if (tabPagerBinding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding3 = null;
        }
        View errorTabLayout = tabPagerBinding3.tabLayout;
        errorTabLayout.setVisibility(View.GONE);
        TabPagerBinding tabPagerBinding4 = fragment.binding;
        if (tabPagerBinding4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding4 = null;
        }
        // The shown text always comes from R.string.weather_error; the resource's own message goes
        // only to Crashlytics.
        LoadingErrorView.showErrorState$default(tabPagerBinding4.errorView, fragment.getString(R.string.weather_error), 0, 0, 6, null);
        String str = resource.getMessage();
        // WeatherException rejects a null message, so a missing message is replaced before the
        // exception is built.
        if (str == null)
          str = "???";
        // Recorded as a non-fatal report; the radar observer shows the same error without
        // recording anything.
        FirebaseCrashlytics.getInstance().recordException(new WeatherException(str));
        break;
      default:
        WeatherHike weatherHike = (WeatherHike)resource.getData();
        // The title changes only when both the data and its hike are present; otherwise the
        // previous title stays.
        if (((weatherHike != null) ? weatherHike.getHike() : null) != null)
          fragment.requireMainActivity().updateTitle(fragment
              .getString(R.string.weather_title), ((WeatherHike)resource.getData()).getHike().getTitle());
        TabPagerBinding successBinding = fragment.binding;
        if (successBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          successBinding = null;
        }
        View successViewPager = successBinding.viewPager;
        successViewPager.setVisibility(View.VISIBLE);
        TabPagerBinding tabPagerBinding5 = fragment.binding;
        if (tabPagerBinding5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding5 = null;
        }
        View successTabLayout = tabPagerBinding5.tabLayout;
        successTabLayout.setVisibility(View.VISIBLE);
        TabPagerBinding tabPagerBinding6 = fragment.binding;
        if (tabPagerBinding6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding6 = null;
        }
        View loadingErrorView = tabPagerBinding6.errorView;
        // Hiding the error view here undoes the loading or error content shown earlier.
        loadingErrorView.setVisibility(View.GONE);
        WeatherViewModel weatherViewModel1 = fragment.model;
        if (weatherViewModel1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("model");
          weatherViewModel1 = null;
        }
        // The club page jump happens only for the CLUB tier and only when the pager has more than
        // four pages.
        if (weatherViewModel1.getUserTier() == WeatherViewModel.UserTier.CLUB) {
          TabPagerBinding tabPagerBinding7 = fragment.binding;
          if (tabPagerBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tabPagerBinding7 = null;
          }
          // The adapter was set in onCreateView, so it exists here. A count above four means at
          // least five pages, which makes index 3 a valid target.
          if (tabPagerBinding7.viewPager.getAdapter().getItemCount() > 4) {
            TabPagerBinding tabPagerBinding8 = fragment.binding;
            if (tabPagerBinding8 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              tabPagerBinding8 = null;
            }
            // Posting queues the jump on the pager's message queue, so it runs after this observer
            // returns rather than in the middle of the update.
            tabPagerBinding8.viewPager.post(() -> WeatherFragment.showClubPage(fragment));
          }
        }
        break;
    }
    return Unit.INSTANCE;
  }

  private static final void showClubPage(WeatherFragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    TabPagerBinding tabPagerBinding = fragment.binding;
    if (tabPagerBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      tabPagerBinding = null;
    }
    // Index 3 is the fourth page, selected without animation. Every success update for a club user
    // posts this jump again, so the pager returns to that page each time.
    tabPagerBinding.viewPager.setCurrentItem(3, false);
  }

  /**
   * Handles radarResult updates with the same view switching as the forecast observer, but titles
   * the screen with the coordinates and reports nothing to Crashlytics.
   */
  private static final Unit onForecastStateChanged(WeatherFragment fragment, Resource resource) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    switch (resource.getStatus()) {
      case LOADING:
        TabPagerBinding tabPagerBinding = fragment.binding;
        if (tabPagerBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding = null;
        }
        View viewPager = tabPagerBinding.viewPager;
        viewPager.setVisibility(View.GONE);
        TabPagerBinding tabPagerBinding1 = fragment.binding;
        if (tabPagerBinding1 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding1 = null;
        }
        View tabLayout = tabPagerBinding1.tabLayout;
        tabLayout.setVisibility(View.GONE);
        TabPagerBinding tabPagerBinding2 = fragment.binding;
        if (tabPagerBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding2 = null;
        }
        LoadingErrorView.updateContent$default(tabPagerBinding2.errorView, null, 0, null, null, false, 31, null);
        break;
      case ERROR:
        TabPagerBinding errorBinding = fragment.binding;
        if (errorBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          errorBinding = null;
        }
        View errorViewPager = errorBinding.viewPager;
        errorViewPager.setVisibility(View.GONE);
        TabPagerBinding tabPagerBinding3 = fragment.binding;
        if (tabPagerBinding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding3 = null;
        }
        View errorTabLayout = tabPagerBinding3.tabLayout;
        errorTabLayout.setVisibility(View.GONE);
        TabPagerBinding tabPagerBinding4 = fragment.binding;
        if (tabPagerBinding4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding4 = null;
        }
        LoadingErrorView.showErrorState$default(tabPagerBinding4.errorView, fragment.getString(R.string.weather_error), 0, 0, 6, null);
        break;
      default:
        MainActivity mainActivity = fragment.requireMainActivity();
        String str = fragment.getString(R.string.weather_title);
        // The data is cast and read without a null check, so a success status is expected to carry
        // data. Latitude and longitude are each formatted with 4 as the second argument and joined
        // by " / ".
        mainActivity.updateTitle(str, UnitsKt.formatDouble$default(((WeatherLatLng)resource.getData()).getLatLng().getLat(), 4, null, 2, null) + " / "
            + UnitsKt.formatDouble$default(((WeatherLatLng)resource.getData()).getLatLng().getLon(), 4, null, 2, null));
        TabPagerBinding tabPagerBinding5 = fragment.binding;
        if (tabPagerBinding5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding5 = null;
        }
        View successViewPager = tabPagerBinding5.viewPager;
        successViewPager.setVisibility(View.VISIBLE);
        TabPagerBinding tabPagerBinding6 = fragment.binding;
        if (tabPagerBinding6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding6 = null;
        }
        View successTabLayout = tabPagerBinding6.tabLayout;
        successTabLayout.setVisibility(View.VISIBLE);
        TabPagerBinding tabPagerBinding7 = fragment.binding;
        if (tabPagerBinding7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          tabPagerBinding7 = null;
        }
        View loadingErrorView = tabPagerBinding7.errorView;
        loadingErrorView.setVisibility(View.GONE);
        break;
    }
    return Unit.INSTANCE;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    WeatherViewModel weatherViewModel1 = this.model;
    if (weatherViewModel1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("model");
      weatherViewModel1 = null;
    } 
    LiveData forecastResult = weatherViewModel1.getForecastResult();
    LifecycleOwner owner = getViewLifecycleOwner();
    Function1<Resource, Unit> hikeStateListener = resource -> onHikeStateChanged(this, resource);
    // The forecast result is observed through onHikeStateChanged, and the radar result below
    // through onForecastStateChanged.
    forecastResult.observe(owner, new FunctionObserver(hikeStateListener));
    WeatherViewModel weatherViewModel2 = this.model;
    if (weatherViewModel2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("model");
      weatherViewModel2 = null;
    } 
    LiveData radarResult = weatherViewModel2.getRadarResult();
    LifecycleOwner owner2 = getViewLifecycleOwner();
    Function1<Resource, Unit> forecastStateListener = resource -> onForecastStateChanged(this, resource);
    radarResult.observe(owner2, new FunctionObserver(forecastStateListener));
    // Each argument is read by parsing the arguments bundle again; the four values are then tried
    // in a fixed order.
    float latitude = WeatherFragmentArgs.fromBundle(FragmentExtensionsKt.getArgumentsOrEmpty(this)).getLatitude();
    float longitude = WeatherFragmentArgs.fromBundle(FragmentExtensionsKt.getArgumentsOrEmpty(this)).getLongitude();
    int hikeServerId = WeatherFragmentArgs.fromBundle(FragmentExtensionsKt.getArgumentsOrEmpty(this)).getHikeServerId();
    int hikeAppId = WeatherFragmentArgs.fromBundle(FragmentExtensionsKt.getArgumentsOrEmpty(this)).getHikeAppId();
    // The first positive id wins. With a server id of 12 and an app id of 7, only the server id is
    // used, and coordinates are consulted only when both ids are zero or negative.
    if (hikeServerId > 0) {
      WeatherViewModel weatherViewModel = this.model;
      if (weatherViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("model");
        weatherViewModel = null;
      } 
      // The server id is the second argument here, while in the branch below the app id is the
      // first; each call passes null for the other id.
      WeatherViewModel.loadForecast$default(weatherViewModel, null, hikeServerId, 1, null);
    } else if (hikeAppId > 0) {
      WeatherViewModel weatherViewModel = this.model;
      if (weatherViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("model");
        weatherViewModel = null;
      } 
      WeatherViewModel.loadForecast$default(weatherViewModel, hikeAppId, null, 2, null);
    } else if (latitude > -300.0F && longitude > -300.0F) {
      WeatherViewModel weatherViewModel = this.model;
      if (weatherViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("model");
        weatherViewModel = null;
      } 
      // Reached only when both coordinates are strictly above -300; a longitude of exactly -300
      // falls through to the error branch.
      weatherViewModel.loadWeatherAt(latitude, longitude);
    } else {
      // With no usable id or position, no load starts and the error view shows the no-position
      // message.
      TabPagerBinding tabPagerBinding = this.binding;
      if (tabPagerBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        tabPagerBinding = null;
      } 
      LoadingErrorView.showErrorState$default(tabPagerBinding.errorView, null, R.string.weather_error_no_position, 0, 5, null);
    } 
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On success, titles are set by the two observers through updateTitle.
    setTitleOnResume(false);
    // Scoped to this fragment, and created before onCreateView, which reads the user tier from it.
    this.model = (WeatherViewModel)(new ViewModelProvider(this)).get(WeatherViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching to container; the fragment returns the root and the framework
    // attaches it.
    this.binding = TabPagerBinding.inflate(inflater, container, false);
    TabPagerBinding tabPagerBinding = this.binding;
    TabPagerBinding rootBinding = null;
    if (tabPagerBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      tabPagerBinding = null;
    } 
    ViewPager2 viewPager2 = tabPagerBinding.viewPager;
    Object companion = WeatherPagerAdapter.Companion;
    WeatherViewModel weatherViewModel2 = this.model;
    if (weatherViewModel2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("model");
      weatherViewModel2 = null;
    } 
    // The tier is read once per view creation, so a tier change reaches the adapter only when the
    // view is rebuilt.
    WeatherViewModel.UserTier userTier = weatherViewModel2.getUserTier();
    viewPager2.setAdapter(new WeatherPagerAdapter(this, userTier));
    TabPagerBinding tabPagerBinding1 = this.binding;
    if (tabPagerBinding1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      tabPagerBinding1 = null;
    } 
    TabLayout tabLayout = tabPagerBinding1.tabLayout;
    TabPagerBinding tabPagerBinding2 = this.binding;
    if (tabPagerBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      tabPagerBinding2 = null;
    } 
    ViewPager2 pagerView = tabPagerBinding2.viewPager;
    // Attaching the mediator creates one tab per adapter page and keeps tab selection and page
    // selection in step.
    TabLayoutMediator.TabConfigurationStrategy strategy = WeatherFragment::ignoreTabSelection;
    (new TabLayoutMediator(tabLayout, pagerView, strategy)).attach();
    TabPagerBinding tabPagerBinding3 = this.binding;
    if (tabPagerBinding3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    } else {
      rootBinding = tabPagerBinding3;
    } 
    ConstraintLayout constraintLayout = rootBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
    return (View)constraintLayout;
  }

  /**
   * Carries the forecast error message so that Crashlytics records it as an exception.
   */
  private static final class WeatherException extends Exception {
    public WeatherException(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
    }
  }
}
