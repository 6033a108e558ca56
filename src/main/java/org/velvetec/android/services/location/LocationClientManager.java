package org.velvetec.android.services.location;

import kotlin.jvm.functions.Function1;

import app.geo.EarthGravityModel;

import app.export.AppPreferences;
import app.export.DeviceUtils;
import app.extensions.LocationAltitudeKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import app.thread.ThreadsKt;
import app.logging.Logger;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import com.google.android.gms.common.api.ResolvableApiException;

import org.velvetec.android.services.location.LocationClient.LocationClientListener;

/**
 * Singleton centralisant la gestion des [LocationClient] à travers toute l'application.
 *
 * Ce manager partage un seul client de localisation actif et fournit un point d'accès unique pour :
 * - Ajouter/retirer des listeners avec filtrage par déplacement minimal.
 * - Requérir une position unique à la demande ([requestSingleLocation]).
 * - Accéder à la dernière position connue ([getLastLocation]).
 * - Corriger l'altitude de chaque position reçue via le modèle de géoïde EGM180 (chargé au
 *   lancement dans un thread séparé).
 *
 * La sélection du client dépend d'une préférence :
 * - "google" → [FusedLocationClient].
 * - sinon → [GpsLocationProvider].
 *
 * Chaque événement reçu du client actif est retransmis à tous les listeners abonnés, les
 * positions après filtrage par distance.
 */
public final class LocationClientManager implements LocationClientListener {

  /** Dernière position connue, toutes sources confondues — accessible via [getLastLocation]. */
  public static Location lastLocation;

  /**
   * Effectue le filtrage par déplacement minimal puis transmet la position aux listeners.
   *
   * Les positions sans altitude sont ignorées. Si [InternalListener.getSmallestDisplacement]
   * est null, la position est transmise systématiquement. Sinon, la position n'est transmise
   * que si la distance depuis la dernière position transmise à ce listener atteint le seuil.
   *
   * @param location position reçue du client actif.
   */
  @Override
  public void onLocationChanged(Location location) {
    Intrinsics.checkNotNullParameter(location, "location");
    Logger.INSTANCE.log(new StringBuilder().append("Visolog - LocationClientManager.onLocationChanged: location=").append(location).toString());

    // Positions without altitude are dropped entirely: they are not corrected, not stored as
    // lastLocation and not forwarded.
    if (!location.hasAltitude()) {
      return;
    }

    // Correction de l'altitude via le modèle EGM180, s'il est chargé.
    if (geoidModel != null) {
      // Until the background load finishes, geoidModel is null and positions pass through
      // uncorrected.
      Intrinsics.checkNotNull(geoidModel);
      int n = BarometerAltitudeManager.Companion.getAltitude();
      LocationAltitudeKt.applyGravityCorrection(location, geoidModel, n);
    }

    // Mise à jour de l'altitude avec le contexte du client actif (ou null).
    LocationClient activeSnapshot = activeClient;
    // With no active client, the altitude update gets a null context.
    LocationAltitudeKt.updateUserAltitude(location, activeSnapshot != null ? activeSnapshot.getContext() : null);

    // Stored before distance filtering, so getLastLocation returns every accepted position, even
    // ones no listener received.
    lastLocation = location;

    // Transmission à chaque listener interne, avec filtrage par déplacement minimal.
    ArrayList<InternalListener> snapshot = listeners;
    // This iterates the shared list itself. A listener must not add or remove listeners from
    // inside a callback, or the iterator throws ConcurrentModificationException.
    Iterator iterator = snapshot.iterator();
    while (iterator.hasNext()) {
      InternalListener item = (InternalListener) iterator.next();
      if (item.getSmallestDisplacement() == null) {
        item.setLastLocation(location);
        item.getListener().onLocationChanged(location);
      } else if (item.getLastLocation() == null) {
        // The first position after registration always goes through, whatever the threshold.
        item.setLastLocation(location);
        item.getListener().onLocationChanged(location);
      } else {
        // Distance is truncated to whole meters before the comparison. With a 10 m threshold, 9.8
        // m counts as 9 and is held back.
        if (INSTANCE.distanceMeters(item.getLastLocation(), location) >= item.getSmallestDisplacement()) {
          // Only forwarded positions become the reference, so small steps add up. With a 10 m
          // threshold, three 4 m steps in a straight line reach 12 m and the third is forwarded.
          item.setLastLocation(location);
          item.getListener().onLocationChanged(location);
        }
      }
    }
  }

  /** Propage le début d'acquisition à tous les listeners. */
  @Override
  public void onLocationAcquiring() {
    ArrayList<InternalListener> snapshot = listeners;
    Iterator iterator = snapshot.iterator();
    while (iterator.hasNext()) {
      InternalListener item = (InternalListener) iterator.next();
      item.getListener().onLocationAcquiring();
    }
  }

  /** Propage la demande de résolution à tous les listeners. */
  @Override
  public void onResolutionRequired(ResolvableApiException resolvableApiException) {
    Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
    ArrayList<InternalListener> snapshot = listeners;
    Iterator iterator = snapshot.iterator();
    while (iterator.hasNext()) {
      InternalListener item = (InternalListener) iterator.next();
      item.getListener().onResolutionRequired(resolvableApiException);
    }
  }

  /** Propage le changement de cap à tous les listeners. */
  @Override
  public void onHeadingChanged(double heading) {
    ArrayList<InternalListener> snapshot = listeners;
    Iterator iterator = snapshot.iterator();
    while (iterator.hasNext()) {
      InternalListener item = (InternalListener) iterator.next();
      item.getListener().onHeadingChanged(heading);
    }
  }

  /** Propage l'indisponibilité de la localisation à tous les listeners. */
  @Override
  public void onLocationUnavailable() {
    ArrayList<InternalListener> snapshot = listeners;
    Iterator iterator = snapshot.iterator();
    while (iterator.hasNext()) {
      InternalListener item = (InternalListener) iterator.next();
      item.getListener().onLocationUnavailable();
    }
  }

  /** Propage le statut GPS actif à tous les listeners. */
  @Override
  public void onGpsOn() {
    ArrayList<InternalListener> snapshot = listeners;
    Iterator iterator = snapshot.iterator();
    while (iterator.hasNext()) {
      InternalListener item = (InternalListener) iterator.next();
      item.getListener().onGpsOn();
    }
  }

  /** Propage le statut GPS inactif à tous les listeners. */
  @Override
  public void onGpsOff() {
    ArrayList<InternalListener> snapshot = listeners;
    Iterator iterator = snapshot.iterator();
    while (iterator.hasNext()) {
      InternalListener item = (InternalListener) iterator.next();
      item.getListener().onGpsOff();
    }
  }

  /**
   * Enregistrement interne d'un listener externe, avec son seuil de déplacement et la dernière
   * position qui lui a été transmise.
   *
   * @param listener Listener externe notifié des événements de localisation
   * @param smallestDisplacement Distance minimale en mètres entre deux positions transmises, ou null
   * @param lastLocation Dernière position envoyée à ce listener (null au départ)
   */
  private static final class InternalListener {
    private final LocationClientListener listener;
    private final Float smallestDisplacement;
    private Location lastLocation;

    public InternalListener(LocationClientListener listener, Float smallestDisplacement, Location lastLocation) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      this.smallestDisplacement = smallestDisplacement;
      this.lastLocation = lastLocation;
    }

    public final Location getLastLocation() {
      return this.lastLocation;
    }

    public final LocationClientListener getListener() {
      return this.listener;
    }

    public final Float getSmallestDisplacement() {
      return this.smallestDisplacement;
    }

    public final void setLastLocation(Location location) {
      this.lastLocation = location;
    }

    /** Constructeur avec valeurs par défaut : les bits 2 et 4 de [mask] remplacent les paramètres par null. */
    public InternalListener(LocationClientListener listener, Float smallestDisplacement, Location lastLocation, int mask, DefaultConstructorMarker marker) {
      this(listener, (mask & 2) != 0 ? null : smallestDisplacement, (mask & 4) != 0 ? null : lastLocation);
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (!(o instanceof InternalListener)) {
        return false;
      } else {
        InternalListener other = (InternalListener) o;
        if (!Intrinsics.areEqual(this.listener, other.listener)) {
          return false;
        } else if (!Intrinsics.areEqual(this.smallestDisplacement, other.smallestDisplacement)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.lastLocation, other.lastLocation);
        }
      }
    }

    @Override
    public int hashCode() {
      int result = this.listener.hashCode();
      result = (result * 31 + (this.smallestDisplacement == null ? 0 : this.smallestDisplacement.hashCode())) * 31;
      Location last = this.lastLocation;
      return result + (last == null ? 0 : last.hashCode());
    }

    @Override
    public String toString() {
      return "InternalListener(listener=" + this.listener + ", smallestDisplacement=" + this.smallestDisplacement + ", lastLocation=" + this.lastLocation + ")";
    }
  }

  /** Liste des listeners internes (utilisés en coulisse pour le filtrage par distance). */
  private static final ArrayList<InternalListener> listeners = new ArrayList<InternalListener>();

  /** Client de géolocalisation actuellement actif (démarré), ou null si aucun. */
  @SuppressLint("StaticFieldLeak")
  private static LocationClient activeClient;

  /**
   * Requiert une position ponctuelle, une seule fois.
   *
   * Si les permissions sont déjà acquises :
   * - Vérifie Google Play Services via [DeviceUtils].
   * - Crée un client approprié (fusion ou GPS) sans listener et lui demande une position
   *   avec le listener fourni.
   * - Si aucune permission, appelle le listener avec `null`.
   *
   * @param context  contexte Activity/Application.
   * @param listener callback invoqué avec la position ou `null`.
   */
  public static void requestSingleLocation(Context context, Function1<? super Location, Unit> listener) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(listener, "listener");

    // Pas de permission = on appelle le listener avec null dès le départ.
    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
        ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
      // Reached only when neither fine nor coarse location is granted; coarse alone is enough to
      // continue.
      listener.invoke(null);
      return;
    }

    // The client choice here depends on Play Services availability, not on the preference read by
    // createClient.
    if (DeviceUtils.isGooglePlayServicesAvailable(context)) {
      // Mask 2 drops the listener argument, so this one-shot client sends no events and is never
      // started. It only answers requestLocation.
      new FusedLocationClient(context, null, 2, null).requestLocation(listener);
    } else {
      new GpsLocationProvider(context, null).requestLastKnownLocation(listener);
    }
  }

  /**
   * Retourne la dernière position reçue par le manager.
   *
   * @return la dernière position ou `null` si aucune n'a encore été reçue.
   */
  public static Location getLastLocation() {
    return lastLocation;
  }

  /** Délègue à [GpsStatusMonitor.isLocationEnabled]. */
  public static boolean isGpsEnabled(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    return GpsStatusMonitor.INSTANCE.isLocationEnabled(context);
  }

  /** Délègue à [GpsStatusMonitor.isGpsEnabled]. */
  public static boolean isNetworkEnabled(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    return GpsStatusMonitor.INSTANCE.isGpsEnabled(context);
  }

  /**
   * Ajoute un listener aux événements de localisation.
   *
   * S'il y a des listeners et qu'aucun client n'est actif, crée le client approprié (fusion ou
   * GPS natif) ; si la permission FINE_LOCATION est accordée, le démarre ainsi que le
   * [BarometerAltitudeManager].
   *
   * @param context              contexte Activity/Application.
   * @param listener             objet recevant les événements de localisation.
   * @param smallestDisplacement distance minimale entre deux positions transmises (en mètres).
   *                             `null` = toutes les positions sont transmises.
   */
  public final void addListener(Context context, LocationClientListener listener, Float smallestDisplacement) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(listener, "listener");

    addInternalListener((LocationClient.LocationClientListener) listener, smallestDisplacement);

    // Ne crée le client que si aucun n'est actif.
    if (!this.listeners.isEmpty() && activeClient == null) {
      LocationClient client = createClient(context);

      // Without fine permission the client is still stored as active but not started, and no
      // barometer is created. Later addListener calls skip creation while it stays active.
      if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
        client.start();

        BarometerAltitudeManager bmgr = new BarometerAltitudeManager(context);
        bmgr.start();
        calibrationSensor = bmgr;
      }

      activeClient = client;
    }
  }

  /**
   * Retire un listener. Si c'était le dernier, arrête le client actif et libère les capteurs.
   */
  public final void removeListener(LocationClientListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");

    removeInternalListener((LocationClient.LocationClientListener) listener);

    // Removing an unregistered listener leaves the list unchanged, but still stops everything if
    // the list is empty.
    if (this.listeners.isEmpty()) {
      LocationClient thisActiveClient = activeClient;

      if (thisActiveClient != null) {
        thisActiveClient.stop();
      }

      // Cleared even when it was never started, so the next addListener builds a fresh client.
      activeClient = null;

      // Libère le capteur barométrique aussi.
      BarometerAltitudeManager thisCalibrationSensor = calibrationSensor;

      if (thisCalibrationSensor != null) {
        thisCalibrationSensor.stop();
      }

      calibrationSensor = null;
    }
  }

  /**
   * Applique des données de calibration au capteur barométrique, s'il est actif.
   *
   * @param calibrationData données de calibration.
   */
  public final void applyCalibration(BarometerAltitudeManager.CalibrationData calibrationData) {
    Intrinsics.checkNotNullParameter(calibrationData, "calibrationData");
    BarometerAltitudeManager thisCalibrationSensor = calibrationSensor;

    if (thisCalibrationSensor != null) {
      // No-op when no barometer runs, that is, when no listener is registered or fine permission
      // was missing when the client was created.
      thisCalibrationSensor.setCalibrationData(calibrationData);
    }
  }

  /** Distance orthodromique en mètres (rayon terrestre 6371 km), tronquée à l'entier. */
  private int distanceMeters(Location a, Location b) {
    double rLat1 = Math.toRadians(a.getLatitude());
    double rLng1 = Math.toRadians(a.getLongitude());
    double rLat2 = Math.toRadians(b.getLatitude());
    double rLng2 = Math.toRadians(b.getLongitude());

    if (rLat1 == rLat2 && rLng1 == rLng2) {
      return 0;
    }

    double d = Math.sin(rLat1) * Math.sin(rLat2) + Math.cos(rLat1) * Math.cos(rLat2) * Math.cos(rLng2 - rLng1);

    // Rounding can push the cosine slightly above 1 for nearly identical points. Clamping keeps
    // acos from returning NaN.
    if (d > 1.0) {
      d = 1.0;
    }

    // Example: two points on the equator 0.0001° of longitude apart give 1.745e-6 rad × 6,371,000
    // m ≈ 11.1, returned as 11.
    return (int) (Math.acos(d) * 6371 * 1000);
  }

  /**
   * Factory : crée le client approprié selon la préférence utilisateur.
   *
   * @param context contexte pour lire les préférences et les services GMS.
   * @return [FusedLocationClient] si la préférence vaut "google", sinon [GpsLocationProvider].
   */
  private LocationClient createClient(Context context) {
    // The manager itself is the client's listener, so every client event passes through its
    // fan-out methods.
    return Intrinsics.areEqual(AppPreferences.getAdvancedLocationClient(context), "google")
        ? new FusedLocationClient(context, this)
        : new GpsLocationProvider(context, this);
  }

  /** Trouve le InternalListener correspondant à [listener], ou `null` s'il n'est pas enregistré. */
  private InternalListener findListener(LocationClientListener listener) {
    ArrayList<InternalListener> list = this.listeners;
    Iterator<InternalListener> iterator = list.iterator();
    InternalListener internalListener;

    while (true) {
      if (iterator.hasNext()) {
        InternalListener element = iterator.next();

        // Matching uses the listener's equals, and the first match wins.
        if (Intrinsics.areEqual(element.getListener(), listener)) {
          internalListener = element;
          break;
        }

        continue;
      }

      internalListener = null;
      break;
    }

    return internalListener;
  }

  private void addInternalListener(LocationClientListener listener, Float smallestDisplacement) {
    InternalListener exists = findListener(listener);

    // A listener already present keeps its original threshold. A second addListener call with
    // another value is ignored.
    if (exists == null) {
      // Mask 4 forces lastLocation to null, so the first position after registration is always
      // forwarded.
      listeners.add(new InternalListener(listener, smallestDisplacement, null, 4, null));
    }
  }

  private void removeInternalListener(LocationClientListener listener) {
    // An unknown listener gives null here, and removing null leaves the list unchanged.
    TypeIntrinsics.asMutableCollection(this.listeners).remove(findListener(listener));
  }

  /**
   * Private constructor: the only instance is INSTANCE, created in the static block together with
   * the geoid loading thread.
   */
  private LocationClientManager() {
  }


  // ──────────────────────────────────────────────────────────────────────────
  // Singleton
  // ──────────────────────────────────────────────────────────────────────────
  public static final LocationClientManager INSTANCE;

  // ──────────────────────────────────────────────────────────────────────────
  // Données de géolocalisation post-traitement
  // ──────────────────────────────────────────────────────────────────────────
  /** Modèle de géoïde EGM180 chargé au lancement pour corriger l'altitude. */
  private static EarthGravityModel geoidModel;

  /** Capteur barométrique actif, si démarré. */
  @SuppressLint("StaticFieldLeak")
  private static BarometerAltitudeManager calibrationSensor;



  static {
    LocationClientManager instance = new LocationClientManager();
    INSTANCE = instance;

    // Charge le modèle EGM180 dans un thread séparé (peut prendre du temps).
    ThreadsKt.newThread$default(false, false, null, null, 0, () -> loadGeoidModel(), 31, null);
  }

  private static final Unit loadGeoidModel() {
    EarthGravityModel model = new EarthGravityModel();
    model.load("/egm180.nor");
    // The field is set only after load returns. Until then onLocationChanged skips the correction.
    LocationClientManager.geoidModel = model;
    return Unit.INSTANCE;
  }
}
