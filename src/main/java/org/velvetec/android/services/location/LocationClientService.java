package org.velvetec.android.services.location;

import app.chart.CoordinateFormatter;
import app.export.AppPreferences;
import app.export.NotificationHelper;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.text.format.DateFormat;

import androidx.lifecycle.LifecycleService;

import java.util.Arrays;

import com.google.android.gms.common.api.ResolvableApiException;
import org.velvetec.android.R;

/**
 * Service de géolocalisation au premier plan.
 *
 * Affiche la notification de localisation dans le canal `LocationChannel` et la met à jour à
 * chaque événement de localisation reçu.
 *
 * Cycle de vie : START_NOT_STICKY ; les clients liés reçoivent un [LocalBinder].
 *
 * Points d'attention :
 * - Les événements de `LocationClientListener` sont aussi transmis au `listener` externe
 *   (si le listener est null, seule la notification est mise à jour).
 */
public final class LocationClientService
    extends LifecycleService
    implements LocationClient.LocationClientListener {

  /** Canal de notification utilisé par ce service pour la localisation. */
  private static final String LOCATION_CHANNEL = "LocationChannel";

  /** Identifiant de la notification affichée lors de l'acquisition de position. */
  private static final int NOTIFICATION_ID = 4001;

  /** Listener externe optionnel notifié des événements de localisation. */
  private LocationClient.LocationClientListener listener;

  /** Binder local renvoyé aux clients liés. */
  private final Binder binder = new LocalBinder();

  /** Binder renvoyé par [onBind]. */
  public final class LocalBinder extends Binder {
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Démarre le service en foreground (donc visible dans les notifications) pour survivre à
    // l'arrière-plan de l'app.
    Intent serviceIntent = new Intent(getApplicationContext(), LocationClientService.class);
    // The service starts itself so it keeps running after clients unbind. startForeground below
    // then shows the acquisition notification under NOTIFICATION_ID.
    startService(serviceIntent);
    NotificationHelper.Companion notif = NotificationHelper.Companion;
    Context appContext = getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
    notif.createChannel(appContext, LOCATION_CHANNEL, R.string.notification_channel_location);

    // Notification d'acquisition en cours (remplacée par la vraie position dès que disponible).
    Context appContext2 = getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(appContext2, "getApplicationContext(...)");
    Notification notification = notif.buildNotification(
        appContext2,
        LOCATION_CHANNEL,
        NOTIFICATION_ID,
        R.drawable.ic_stat_location,
        null,
        null,
        "Localisation en cours d'acquisition",
        "Recherche des satelites en cours, la localisation sera plus précise si vous êtes à l'extérieur",
        true);
    // showNotification posts with this same NOTIFICATION_ID, so each later event updates this
    // notification instead of adding a second one.
    startForeground(NOTIFICATION_ID, notification);
  }

  @Override
  public int onStartCommand(Intent startProcess, int flags, int startId) {
    super.onStartCommand(startProcess, flags, startId);
    // If the system kills the process, the service is not recreated. A client has to start or bind
    // it again.
    return Service.START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    super.onBind(intent);
    // Bound clients only get the LocalBinder. It declares no members, so binding gives no access
    // to the service's state.
    return binder;
  }

  // ── LocationClientListener (délégué au listener externe) ────────────────────────────────────
  // Chaque méthode vérifie la présence du listener pour éviter un NPE.
  @Override
  public void onLocationAcquiring() {
    // Affiche la notification d'acquisition et notifie le listener externe.
    if (listener != null) listener.onLocationAcquiring();
    // The external listener is called first, then the notification is refreshed with the
    // acquisition text.
    showNotification("Localisation en cours d'acquisition",
                     "Recherche des satelites en cours, la localisation sera plus précise si vous êtes à l'extérieur");
  }

  @Override
  public void onLocationUnavailable() {
    if (listener != null) listener.onLocationUnavailable();
    showNotification(
            "Localisation indisponible",
            "Veuillez vérifier que la localisation est bien activée et que les autorisations sont accordées");
  }

  @Override
  public void onLocationChanged(Location location) {
    Intrinsics.checkNotNullParameter(location, "location");

    // Propage la nouvelle position au listener externe.
    if (listener != null) listener.onLocationChanged(location);

    // Formatage de la position selon la préférence d'affichage de l'utilisateur.
    int unit = AppPreferences.getDefaultGeoUnit(this);
    String title = "Localisation définie à " + DateFormat.format("HH:mm:ss", location.getTime());
    String coordinates = CoordinateFormatter.formatLocation(unit, location);
    // Altitude is truncated, not rounded, so 245.9 m shows as 245m.
    int altitude = (int) location.getAltitude();
    StringCompanionObject formats = StringCompanionObject.INSTANCE;
    // Accuracy keeps one decimal and uses the default locale, so 4.26 shows as "4.3", or "4,3"
    // under a French locale.
    String videoFilename = String.format("%.1f", Arrays.copyOf(new Object[]{ (float) location.getAccuracy() }, 1));
    Intrinsics.checkNotNullExpressionValue(videoFilename, "format(...)");
    // Example body: the formatted coordinates, a line break, then "245m 4.3±m".
    String body = coordinates + "\n" + altitude + "m " + videoFilename + "±m";
    showNotification(title, body);
  }

  @Override
  public void onResolutionRequired(ResolvableApiException resolvableApiException) {
    Intrinsics.checkNotNullParameter(resolvableApiException, "resolvableApiException");
    if (listener != null) listener.onResolutionRequired(resolvableApiException);
  }

  @Override
  public void onHeadingChanged(double heading) {
    // Heading and GPS on/off events are not passed to the external listener and leave the
    // notification unchanged. The shown defaults for onGpsOn and onGpsOff do nothing.
    LocationClient.LocationClientListener.LocationClientListenerDefaults.onHeadingChanged(this, heading);
  }
  @Override
  public void onGpsOn() {
    LocationClient.LocationClientListener.LocationClientListenerDefaults.onGpsOn(this);
  }
  @Override
  public void onGpsOff() {
    LocationClient.LocationClientListener.LocationClientListenerDefaults.onGpsOff(this);
  }

  /**
   * Affiche (ou met à jour) la notification de localisation.
   *
   * @param title  titre de la notification.
   * @param status texte descriptif affiché sous le titre.
   */
  private final void showNotification(String title, String status) {
    Context appContext = getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
    NotificationHelper.Companion notif = NotificationHelper.Companion;
    // The channel is created again before every update, with a different resource id than the one
    // used in onCreate.
    notif.createChannel(appContext, LOCATION_CHANNEL, R.string.notification_channel_background);
    Context appContext2 = getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(appContext2, "getApplicationContext(...)");
    notif.showNotification(appContext2, LOCATION_CHANNEL, NOTIFICATION_ID,
            R.drawable.ic_stat_location, null, null, title, status, true);
  }
}
