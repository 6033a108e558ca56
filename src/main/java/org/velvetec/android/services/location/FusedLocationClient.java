package org.velvetec.android.services.location;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsRequest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import kotlin.Unit;

import com.google.android.gms.common.api.ResolvableApiException;

/**
 * Implémentation du [LocationClient] basée sur Google Play Services.
 *
 * Utilise [FusedLocationProviderClient] obtenu via
 * `LocationServices.getFusedLocationProviderClient()`.
 *
 * Fonctionnalités spécifiques :
 * - Vérification préalable des paramètres de localisation via `LocationSettingsRequest`,
 *   pour signaler au listener une résolution possible par l'utilisateur.
 * - Mises à jour reçues par un [FusedLocationCallback].
 */
public final class FusedLocationClient extends LocationClient {

  /** Client de géolocalisation Google Play Services. */
  private final FusedLocationProviderClient fusedClient;
  /** Callback reçu à chaque mise à jour de position et lors des changements de disponibilité. */
  private final FusedLocationCallback callback;

  /**
   * Vérifie les paramètres système de localisation avant de démarrer les mises à jour.
   *
   * Si une résolution utilisateur est possible, la [ResolvableApiException] est transmise via
   * [LocationClientListener.onResolutionRequired].
   *
   * @param locationRequest requête construite précédemment dans [start].
   */
  private final void checkSettingsAndRequest(LocationRequest locationRequest) {
    // Ajout de la requête aux paramètres de localisation pour vérification système.
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
    Intrinsics.checkNotNullExpressionValue(builder, "addLocationRequest(...)");

    // The check runs asynchronously. start requests updates right after calling this method,
    // without waiting for the result.
    Task task = LocationServices.getSettingsClient(getContext()).checkLocationSettings(builder.build());
    Intrinsics.checkNotNullExpressionValue(task, "checkLocationSettings(...)");

    // En cas d'échec, une éventuelle résolution est signalée au listener.
    FusedLocationClient self = this;
    // Only failures are handled here; a successful check produces no callback.
    task.addOnFailureListener(e -> {
      onSettingsCheckFailed(self, e);
    });
  }

  /** Callback échec de vérification des paramètres — notifie [LocationClientListener.onResolutionRequired] si une résolution est possible. */
  private static final void onSettingsCheckFailed(FusedLocationClient this$0, Exception it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    // Failures the user cannot resolve are dropped without notifying anyone.
    if (it instanceof ResolvableApiException) {
      try {
        // Le listener peut lever SendIntentException sans la déclarer.
        if (false) {
          throw (IntentSender.SendIntentException) null;
        }
        // The listener is read when the failure arrives. With no listener, the resolution request
        // is lost.
        LocationClientListener listener = this$0.getListener();
        if (listener != null) listener.onResolutionRequired((ResolvableApiException) it);
      } catch (IntentSender.SendIntentException ex) {
        // ignorée
      }
    }
  }

  /**
   * Récupère la dernière position connue (cache du FusedClient).
   *
   * Si elle n'est pas disponible (null / erreur), bascule sur une requête de position courante.
   *
   * @param listener lambda invoqué avec la position ou null.
   */
  @SuppressLint("MissingPermission")
  public void requestLocation(final Function1<? super Location, Unit> listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");

    FusedLocationClient self = this;
    // The result listener is invoked exactly once: with the cached position, with a fresh current
    // position, or with null.
    fusedClient.getLastLocation().addOnCompleteListener(lastLocationValue -> {
      onLastLocation(listener, self, lastLocationValue);
    });
  }

  /** Callback sur `getLastLocation()` — si la dernière position n'est pas dispo, lance une requête courante. */
  private static final void onLastLocation(
      Function1<? super Location, Unit> listener,
      FusedLocationClient this$0,
      Task<Location> lastLocTask) {
    Intrinsics.checkNotNullParameter(listener, "$listener");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(lastLocTask, "lastLocationTask");
    // Any outcome other than a non-null cached position falls back to a current-location request.
    if (lastLocTask.isSuccessful() && lastLocTask.getResult() != null) {
      listener.invoke(lastLocTask.getResult());
    } else {
      // last location unavailable or null, fallback to current
      this$0.fusedClient.getCurrentLocation(104, new CancellationTokenSource().getToken()).addOnCompleteListener(currentLocationValue -> {
        onCurrentLocation(listener, currentLocationValue);
      });
    }
  }

  /** Callback sur `getCurrentLocation()` — si la position courante n'est pas dispo, appelle le listener avec null. */
  private static final void onCurrentLocation(
      Function1<? super Location, Unit> listener,
      Task<Location> currText) {
    Intrinsics.checkNotNullParameter(listener, "$listener");
    Intrinsics.checkNotNullParameter(currText, "currentLocationTask");
    if (currText.isSuccessful() && currText.getResult() != null) {
      listener.invoke(currText.getResult());
    } else {
      // A failed request or a null current position ends the request with null, and nothing is
      // retried.
      listener.invoke(null);
    }
  }

  /** Vérifie les paramètres de localisation puis lance les mises à jour périodiques. */
  @Override
  @SuppressLint("MissingPermission")
  public void start() {
    // super.start notifies onLocationAcquiring and registers the GPS monitor and orientation
    // manager before any update can arrive.
    super.start();

    LocationRequest locationRequest = LocationRequest.create();
    locationRequest.setFastestInterval(2000L);
    locationRequest.setInterval(3000L);
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    Intrinsics.checkNotNullExpressionValue(locationRequest, "apply(...)");

    checkSettingsAndRequest(locationRequest);

    // Updates are delivered on the main looper, so the callback's listener calls run on the UI
    // thread.
    fusedClient.requestLocationUpdates(locationRequest, this.callback, Looper.getMainLooper());
  }

  /** Retire le callback du FusedClient — aucune mise à jour tant que `start()` n'est pas rappelé. */
  @Override
  public void stop() {
    super.stop();
    // Removes the same callback instance that start registered; removal is matched on that object.
    fusedClient.removeLocationUpdates(this.callback);
  }

  public FusedLocationClient(Context context, LocationClientListener listener) {
    super(context, listener);
    Intrinsics.checkNotNullParameter(context, "context");
    FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(context);
    Intrinsics.checkNotNullExpressionValue(fusedClient, "getFusedLocationProviderClient(...)");
    this.fusedClient = fusedClient;
    // The callback keeps the constructor's listener and delivers position and availability events
    // to it directly, not through this class.
    this.callback = new FusedLocationCallback(listener);
  }

  /** Constructeur avec valeurs par défaut : le bit 2 de [mask] remplace [listener] par null. */
  public FusedLocationClient(Context context, LocationClientListener listener, int mask, DefaultConstructorMarker marker) {
    // Example: mask 2, as used by requestSingleLocation, builds a client with no listener whatever
    // listener is passed.
    this(context, (mask & 2) != 0 ? null : listener);
  }
}
