package org.velvetec.android.services.location;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

/**
 * Classe de base abstraite pour toutes les implémentations de géolocalisation.
 *
 * Définit l'API commune : cycle start/stop, notification des changements GPS (via
 * [GpsStatusMonitor]) et transmission du listener à [OrientationManager].
 *
 * Les deux implémentations concrètes sont :
 * - [GpsLocationProvider].
 * - [FusedLocationClient] : basée sur Google Play Services `FusedLocationProviderClient`.
 *
 * Le listener reçoit les événements : position, statut GPS, résolution de paramètres,
 * changement de cap.
 */
public abstract class LocationClient implements GpsStatusMonitor.GpsStateListener {

  // ──────────────────────────────────────────────────────────────────────────
  // Champs d'instance
  // ──────────────────────────────────────────────────────────────────────────
  /** Contexte fourni à la création. */
  private final Context context;
  /** Listener externe notifié des événements de localisation. */
  private LocationClientListener listener;
  /** Valeur de [LocationClientManager.isNetworkEnabled] relevée au démarrage. */
  private boolean gpsEnabled;
  /**
   * In start it receives the same listener, so heading events go straight to that listener rather
   * than through this class.
   */
  private final OrientationManager calibrationHelper;

  /**
   * Callback appelé par [GpsStatusMonitor] quand l'utilisateur active le GPS.
   * Lance immédiatement la notification [notifyGpsOn].
   */
  @Override
  public void onGpsEnabled() {
    Logger.INSTANCE.log(new StringBuilder().append("Visolog - LocationClient.onGpsProviderOn: ").toString());
    notifyGpsOn();
  }

  /**
   * Callback appelé par [GpsStatusMonitor] quand l'utilisateur désactive le GPS.
   * Lance immédiatement la notification [notifyGpsOff].
   */
  @Override
  public void onGpsDisabled() {
    Logger.INSTANCE.log(new StringBuilder().append("Visolog - LocationClient.onGpsProviderOff: ").toString());
    notifyGpsOff();
  }

  /**
   * Notifie le listener que le GPS est désactivé.
   * Appelée par l'implémentation concrète ou via [onGpsDisabled].
   */
  protected void notifyGpsOff() {
    if (listener != null) {
      listener.onGpsOff();
    }
  }

  /**
   * Notifie le listener que le GPS est activé.
   * Appelée par l'implémentation concrète ou via [onGpsEnabled].
   */
  protected void notifyGpsOn() {
    if (listener != null) {
      listener.onGpsOn();
    }
  }

  /**
   * Démarre la géolocalisation.
   *
   * À appeler quand les permissions sont déjà accordées
   * (pas de vérification ici — `@SuppressLint("MissingPermission")`).
   *
   * - Notifie [onLocationAcquiring] auprès du listener.
   * - Enregistre le [GpsStatusMonitor] et démarre le [OrientationManager].
   */

  @SuppressLint("MissingPermission")
  public void start() {
    // The listener hears onLocationAcquiring before the monitor and orientation manager are
    // started, so it is told even if no fix ever arrives.
    if (listener != null) listener.onLocationAcquiring();
    gpsEnabled = LocationClientManager.INSTANCE.isNetworkEnabled(context);
    GpsStatusMonitor monitor = GpsStatusMonitor.INSTANCE;
    // The monitor is a shared instance. stop unregisters it with the same final context.
    monitor.register(context, this);

    // Set on every start, so the orientation manager always uses the listener given to the
    // constructor.
    calibrationHelper.setListener(listener);
    calibrationHelper.start(context);
  }

  /**
   * Arrête la géolocalisation.
   *
   * - Arrête le [OrientationManager].
   * - Notifie [onLocationUnavailable] auprès du listener.
   * - Désenregistre le [GpsStatusMonitor].
   */
  public void stop() {
    Logger.INSTANCE.log("Visolog - LocationClient.stop: ");
    // Order on stop: orientation stops first, then the listener is told the location is
    // unavailable, then the GPS monitor is dropped. GPS on/off changes can still reach the
    // listener until that last step.
    calibrationHelper.stop(this.context);
    if (listener != null) listener.onLocationUnavailable();
    GpsStatusMonitor.INSTANCE.unregister(context);
  }

  /** Contexte du client. */
  public final Context getContext() { return this.context; }

  /** Listener courant, ou null. */
  public final LocationClientListener getListener() { return this.listener; }

  public LocationClient(Context context, LocationClientListener listener) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    // May be null; every notify path checks it before use.
    this.listener = listener;
    this.calibrationHelper = new OrientationManager();
  }

  /**
   * Interface unifiée pour recevoir les événements de géolocalisation.
   *
   * Étend aussi [OrientationManager.RotationListener] pour recevoir les changements
   * de cap (heading).
   *
   * @see LocationClientListenerDefaults Implémentations par défaut des callbacks.
   */
  public interface LocationClientListener extends OrientationManager.RotationListener {
    /** Appelé quand la localisation commence à être acquise. */
    void onLocationAcquiring();
    /** Appelé avec la nouvelle position reçue. */
    void onLocationChanged(Location location);
    /** Appelé quand la localisation est indisponible. */
    void onLocationUnavailable();
    /** Appelé quand le GPS du système est activé. */
    void onGpsOn();
    /** Appelé quand le GPS du système est désactivé. */
    void onGpsOff();
    /** Appelé quand les paramètres de localisation nécessitent une résolution utilisateur. */
    void onResolutionRequired(ResolvableApiException resolvableApiException);

    /** Implémentations par défaut des callbacks — évite les implémentations vides forcées. */
    final class LocationClientListenerDefaults {

      /**
       * Implémentation par défaut de [OrientationManager.RotationListener.onHeadingChanged].
       *
       * Déléguée à l'implémentation par défaut de l'interface parente.
       *
       * @param heading cap reçu.
       */
      public static void onHeadingChanged(LocationClientListener instance, double heading)  {
        OrientationManager.RotationListener.DefaultImpls.onHeadingChanged(instance, heading);
      }

      public static void onResolutionRequired(final LocationClientListener instance, final ResolvableApiException resolvableApiException) {
        // These defaults do nothing beyond the null check on their non-null arguments.
        Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
      }
      public static void onLocationAcquiring(final LocationClientListener instance) { }
      public static void onLocationUnavailable(final LocationClientListener instance) { }
      public static void onLocationChanged(final LocationClientListener instance, final Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
      }
      public static void onGpsOff(final LocationClientListener instance) { }
      public static void onGpsOn(final LocationClientListener instance) { }
    }
  }
}
