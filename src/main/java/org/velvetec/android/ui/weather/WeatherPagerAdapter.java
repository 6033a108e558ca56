/*
 * Pager adapter that creates a fresh WeatherFragment2 for each position and tells it which day
 * offset to show. Club users get four pages whose offsets come from a fixed position-to-offset
 * map, while free users get one page at offset 0.
 */
package org.velvetec.android.ui.weather;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class WeatherPagerAdapter extends FragmentStateAdapter {
  public static final Companion Companion = new Companion();
  private final WeatherViewModel.UserTier userTier;
  // Maps each pager position to the day offset shown on that page.
  private static final Map<Integer, Integer> clubPageIndices;

  static {
    clubPageIndices = MapsKt.mapOf(new kotlin.Pair<>(0, 0), new kotlin.Pair<>(1, 1),
        new kotlin.Pair<>(2, 2), new kotlin.Pair<>(3, 3));
  }

  public WeatherPagerAdapter(Fragment fragment, WeatherViewModel.UserTier userTier) {
    super(fragment);
    this.userTier = userTier;
  }

  @Override
  public Fragment createFragment(int position) {
    WeatherFragment2 fragment = new WeatherFragment2();
    // For a club user, position 2 maps to offset 2. For a free user getItemCount is 1, so only
    // position 0 is requested and the offset is 0.
    int offset = (this.userTier == WeatherViewModel.UserTier.CLUB) ? clubPageIndices.get(position) : position;
    fragment.setDayOffset(offset);
    return fragment;
  }

  @Override
  public int getItemCount() {
    return (this.userTier == WeatherViewModel.UserTier.CLUB) ? 4 : 1;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
