package org.velvetec.android.services.location;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.location.LocationCallback;

import org.velvetec.android.services.location.LocationClient.LocationClientListener;

/**
 * Callback du client de localisation Google Play Services.
 *
 * Reçoit les mises à jour de position et les changements de disponibilité de la localisation.
 * @param listener récepteur des événements de localisation ; null = événements ignorés.
 */
public final class FusedLocationCallback extends LocationCallback {

  /** Récepteur des mises à jour de position — if null = pas de callback (silencieux). */
  final LocationClientListener listener;

  /**
   * Appelée quand la disponibilité de la localisation change.
   *
   * Si `isLocationAvailable()` est vrai → notifie [LocationClientListener.onLocationAcquiring],
   * sinon → [LocationClientListener.onLocationUnavailable].
   *
   * @param la Nouvelles informations de disponibilité envoyées par Play Services.
   */
  @Override
  public void onLocationAvailability(LocationAvailability la) {
    Intrinsics.checkNotNullParameter(la, "locationAvailability");
    super.onLocationAvailability(la);
    // An available fix is reported as onLocationAcquiring, not as a position. Positions only come
    // through onLocationResult.
    if (la.isLocationAvailable()) {
      if (listener != null) {
        listener.onLocationAcquiring();
      }
    } else if (listener != null) {
      listener.onLocationUnavailable();
    }
  }

  /**
   * Appelée à chaque fois qu'une nouvelle position est disponible.
   *
   * Extrait une position de la liste et la transmet au listener externe.
   *
   * @param result résultat contenant la liste des positions mises à jour.
   */
  @Override
  public void onLocationResult(LocationResult result) {
    Intrinsics.checkNotNullParameter(result, "locationResult");
    super.onLocationResult(result);
    List<Location> list = result.getLocations();
    Intrinsics.checkNotNullExpressionValue(list, "getLocations(...)");
    // When no location comes out of the list, nothing is forwarded.
    Location location = CollectionsKt.firstOrNull(list);
    if (location != null) {
      if (listener != null) {
        listener.onLocationChanged(location);
      }
    }
  }

  FusedLocationCallback(LocationClientListener listener) {
    // A null listener is allowed; every event is then dropped.
    this.listener = listener;
  }
}
