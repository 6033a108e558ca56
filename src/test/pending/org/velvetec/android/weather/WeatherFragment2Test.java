package org.velvetec.android.weather;

// PENDING: not yet run. WeatherFragment2 needs a parent fragment (its view model is scoped to it)
// and the Hilt component that implements WeatherPageCallback. Once the app component injects it:
//  1. club user: host WeatherFragment2 in a parent, post a stub WeatherHike to
//     WeatherViewModel.getForecastResult(); with day offset 0 the list holds the day, the info row
//     and one row per hour the stub computed.
//  2. free user (AppPreferences not club): the list holds days 0..2 and the club offer row
//     (SubscriptionClubDelegate.SubscriptionClubItem) last.
public class WeatherFragment2Test {
}
