/*
 * Shows live-tracking controls, either as a dialog or embedded in a screen, and binds to
 * TrackingService through TrackingServiceConnection. The service's state, tracking and points
 * LiveData all funnel into updateUi, which picks the visible widgets from the current state. The
 * start button checks the club subscription, location settings and location permission; a granted
 * permission calls startTracking, which binds first if needed and resumes through onConnected.
 * startPending and dialogShown make the share sheet open once when a started tracking gets its
 * URL. Observers and the binding are released in onStop when not running and in onDestroyView, and
 * onResume binds again.
 */
package org.velvetec.android.ui.tracking;

import app.databinding.SettingsScrollBinding;

import app.util.DimensionUtils;

import app.chart.DateFormatter;
import app.export.AppPreferences;
import app.export.AppUtils;
import app.export.DeviceUtils;
import app.export.IntentHelper;
import app.export.NetworkUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.util.List;

import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.ActionDialog;
import org.velvetec.android.components.dialogs.ConfirmationDialog;
import org.velvetec.android.components.dialogs.SimpleDialog;
import org.velvetec.android.data.entities.Tracking;
import org.velvetec.android.data.entities.TrackingPoint;
import org.velvetec.android.services.TrackingService;
import org.velvetec.android.services.TrackingServiceConnection;
import org.velvetec.android.ui.map.PermissionsRequester;

public class TrackingDialogFragment extends InjectableFragment implements TrackingServiceConnection.ConnectionCallback {

    /**
     * Assigned in onCreateView; updateUi reads it on every call.
     */
    private SettingsScrollBinding binding;

    /**
     * Requests fine location with no input value; onPermissionsGranted and onPermissionRationale
     * are passed in as its callbacks.
     */
    private final PermissionsRequester<Void> permissionRequester = new PermissionsRequester<>(this,
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
            this::onPermissionsGranted,
            this::onPermissionRationale);
    /**
     * This fragment is the connection callback; the code treats a null service from it as not yet
     * connected.
     */
    private final TrackingServiceConnection serviceConnector = new TrackingServiceConnection(this);
    /**
     * Set when the user starts tracking from the button, so updateUi shares the link once the URL
     * is known; cleared when tracking is stopped.
     */
    private boolean startPending = false;
    private boolean dialogShown = false;
    /**
     * Set when startTracking had to bind first; onConnected consumes it and calls startTracking
     * again.
     */
    private boolean connectPending = false;
    /**
     * Read from the "hikeServerId" argument; only values above 0 are passed to the service, so the
     * default -1 or 0 starts tracking with null.
     */
    private int hikeId = -1;

    public TrackingDialogFragment() {
    }

    /**
     * The switch and the disable button write the same preference.
     */
    private void onBackgroundToggled(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setTrackingAutoAskAtRecording(requireContext(), isChecked);
    }

    private void unregisterObservers() {
        // Unregister old observers if any
        if (getTrackingService() != null) {
            getTrackingService().stateLiveData.removeObservers(this);
            getTrackingService().trackingLiveData.removeObservers(this);
            getTrackingService().pointsLiveData.removeObservers(this);

        }
    }

    /**
     * Chooses among four screens: waiting (no service), STARTED, the three running states, and
     * STOPPED. getDialog() being non-null marks dialog mode, which changes some widgets. Any other
     * state leaves visibility as it was and only refreshes the subtitle.
     */
    private void updateUi() {
        // Ask tracking state
        TrackingService.TrackingState state = null;
        Tracking tracking = null;
        if (getTrackingService() != null) {
            state = getTrackingService().stateLiveData.getValue();
            tracking = getTrackingService().trackingLiveData.getValue();
        }

        // Show waiting screen until the service is connected
        if (getTrackingService() == null) {
            DimensionUtils.setVisibility(View.VISIBLE, binding.progressBar);
            DimensionUtils.setVisibility(View.INVISIBLE, binding.tertiaryButton);
            DimensionUtils.setVisibility(View.GONE, binding.actionButton, binding.primaryButton, binding.cardView, binding.secondaryButton, binding.switchToggle);
            if (getDialog() != null) {
                // In dialog mode the primary and secondary buttons come back right after the GONE
                // call above, so they stay visible while waiting.
                DimensionUtils.setVisibility(View.VISIBLE, binding.primaryButton, binding.secondaryButton);
            }
        } else {
            // Show record screen if started
            if (state == TrackingService.TrackingState.STARTED) {
                DimensionUtils.setVisibility(View.VISIBLE, binding.tertiaryButton, binding.switchToggle);
                DimensionUtils.setVisibility(View.GONE, binding.progressBar, binding.actionButton);
                if (getDialog() != null) {
                    DimensionUtils.setVisibility(View.GONE, binding.cardView, binding.switchToggle);
                    DimensionUtils.setVisibility(View.VISIBLE, binding.primaryButton, binding.secondaryButton);
                }
                // Show running screen
            } else if (state == TrackingService.TrackingState.RUNNING ||
                    state == TrackingService.TrackingState.RUNNING_GPS_LOCATION_WAITING ||
                    state == TrackingService.TrackingState.RUNNING_GPS_ACTIVATION_WAITING) {
                // Show action button
                binding.actionButton.setVisibility(View.VISIBLE);

                // Show share button once the URL is known, progress while waiting for it
                if (tracking != null && tracking.getUrl() != null) {
                    binding.tertiaryButton.setText(R.string.share_url);
                    binding.tertiaryButton.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);

                    // Show dialog if required
                    if (startPending && !dialogShown) {
                        dialogShown = true;
                        // getShowsDialog is false when embedded, so dismiss is only called in
                        // dialog mode.
                        if (getShowsDialog()) dismiss();
                        IntentHelper.helpers.shareText(requireContext(),requireContext().getString(R.string.tracking_started),
                                requireContext().getString(R.string.tracking_shared_link, getTrackingService().trackingLiveData.getValue().getUrl()));
                    }
                } else {
                    binding.tertiaryButton.setVisibility(View.INVISIBLE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            } else if (state == TrackingService.TrackingState.STOPPED) {
                DimensionUtils.setVisibility(View.VISIBLE, binding.tertiaryButton, binding.switchToggle);
                DimensionUtils.setVisibility(View.GONE, binding.actionButton, binding.progressBar);
                if (getDialog() != null) {
                    binding.tertiaryButton.setText(R.string.share_url);
                } else {
                    binding.tertiaryButton.setText(R.string.go_to_map);
                }
            }
        }

        // Show label
        if (state != null) {
            binding.subtitleText.setText(getStatusText());
        }
    }

    private void resizeDialog() {
        View decorView = requireActivity().getWindow().getDecorView();
        Rect size = new Rect(0, 0, decorView.getWidth(), decorView.getHeight());
        // The dialog takes 95% of the activity's width, e.g. a decor width of 1080 px gives 1026
        // px; height wraps the content.
        int width = (int) (size.width() * 0.95f);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void observeTrackingState() {
        if (getTrackingService() != null) {
            getTrackingService().stateLiveData.observe(this, this::onStateChanged);
            getTrackingService().trackingLiveData.observe(this, this::onTrackingChanged);
            getTrackingService().pointsLiveData.observe(this, this::onPointsChanged);
        }
    }


    /**
     * RUNNING with a recorded point shows the last point's time; any other non-null state shows
     * its own label. A null state falls back to the STOPPED label, though updateUi only calls this
     * when the state is non-null.
     */
    private String getStatusText() {
        TrackingService.TrackingState state = null;
        TrackingPoint lastPoint = null;
        if (getTrackingService() != null) {
            state = getTrackingService().stateLiveData.getValue();
            lastPoint = getTrackingService().getLastPoint();
        }
        String status = "";
        if (state != null) {
            // If running, show the time of the last point
            if (state == TrackingService.TrackingState.RUNNING && lastPoint != null) status = requireContext().getString(R.string.tracking_state_RUNNING_time, DateFormatter.format(requireContext().getString(R.string.date_format_time), lastPoint.getDate()));
            else status = requireContext().getString(state.labelRes);
        } else {
            status = requireContext().getString(TrackingService.TrackingState.STOPPED.labelRes);
        }
        return status;
    }

    private TrackingService getTrackingService() {
        return serviceConnector.getService();
    }

    /**
     * All three observers ignore their argument and redraw from the service's current values.
     */
    private void onPointsChanged(List<TrackingPoint> trackingPoints) {
        updateUi();
    }

    private void onStateChanged(TrackingService.TrackingState trackingState) {
        updateUi();
    }

    private void onTrackingChanged(Tracking trackingService) {
        updateUi();
    }

    private Unit onPermissionsGranted(List<String> result, Void input) {
        startTracking();
        return null;
    }

    /**
     * Only the positive button re-requests, this time with the second argument true rather than
     * the false used by requestPermissions.
     */
    private static void onPermissionDialogResult(PermissionsRequester requester, ConfirmationDialog dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            requester.request(null, true);
        }
    }

    /**
     * When request is true an explanation dialog offers to ask again; otherwise an ActionDialog is
     * shown with no listener. Both are skipped once the fragment has no context.
     */
    private Unit onPermissionRationale(PermissionsRequester requester, List<String> results, Boolean request) {
        if (request && getContext() != null) {
            SimpleDialog.FACTORY3.showFirst(getContext(), (dialog, which) -> onPermissionDialogResult(requester, dialog, which));
        } else if (getContext() != null) {
            ActionDialog.FACTORY2.showWithListener(getContext(), null);
        }
        return null;
    }

    /**
     * Non-club users are sent to a subscription screen instead, a different destination in dialog
     * mode. updateUi hides this button while no service is connected.
     */
    private void onStartClicked(View v) {
        if (!AppPreferences.isClub(requireContext())) {
            // Suggest the club subscription
            if (getDialog() != null) {
                DateFormatter.showNotice(this, R.id.subscriptionWelcomeFragment, R.id.action_trackingDialogFragment_to_subscriptionWelcomeFragment, null);
            } else {
                DateFormatter.showNotice(this, R.id.subscriptionFragment, R.id.action_trackingDialogFragment_to_subscriptionFragment, null);
            }
            return;
        }
        // Any missing piece (no state, not running, no tracking or no URL) takes the start path;
        // only a running tracking with a URL shares the existing link.
        if (getTrackingService().stateLiveData.getValue() == null ||
                !getTrackingService().stateLiveData.getValue().isRunning() ||
                getTrackingService().trackingLiveData.getValue() == null ||
                getTrackingService().trackingLiveData.getValue().getUrl() == null) {
            if (!DeviceUtils.isLocationEnabled(requireContext())) {
                AppUtils.buildDialog(requireContext(), R.string.enable_location_services_title).show();
            } else {
                // Set before asking for permission so the share sheet opens once the new
                // tracking's URL arrives.
                startPending = true;
                requestPermissions();
            }
        } else {
            if (getShowsDialog()) dismiss();
            IntentHelper.helpers.shareText(requireContext(),requireContext().getString(R.string.tracking_started),
                    requireContext().getString(R.string.tracking_shared_link, getTrackingService().trackingLiveData.getValue().getUrl()));
        }

    }

    /**
     * Asks for permission again, then closes the dialog if shown as one.
     */
    private void onRetryClicked(View v) {
        requestPermissions();
        if (getShowsDialog()) dismiss();
    }

    private void onMapClicked(View v) {
        if (getShowsDialog()) dismiss();
    }

    private void onDisableClicked(View v) {
        if (getShowsDialog()) dismiss();
        AppPreferences.setTrackingAutoAskAtRecording(requireContext(), false);
    }

    /**
     * Toggles tracking: only RUNNING and RUNNING_GPS_LOCATION_WAITING count as running and lead to
     * a stop; every other state starts. If nothing is bound yet it binds and returns, and
     * onConnected calls this again through connectPending.
     */
    public void startTracking() {
        if (getTrackingService() == null && !serviceConnector.isBound()) {
            connectPending = true;
            serviceConnector.bind(requireContext());
        }
        if (getTrackingService() != null) {
            if (getTrackingService().stateLiveData.getValue() != TrackingService.TrackingState.RUNNING && getTrackingService().stateLiveData.getValue() != TrackingService.TrackingState.RUNNING_GPS_LOCATION_WAITING) {
                if (hikeId > 0)
                    getTrackingService().startTracking((int) hikeId);
                else
                    getTrackingService().startTracking(null);

                // The network check only warns; tracking has already been started.
                if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                    Toast.makeText(requireContext(), R.string.tracking_no_connexion, Toast.LENGTH_LONG).show();
                }
            } else {
                // Clearing both flags lets the next start open the share sheet again.
                getTrackingService().stopTracking(true);
                startPending = false;
                dialogShown = false;
            }
        }
        updateUi();
    }

    public void requestPermissions() {
        permissionRequester.request(null, false);
    }

    // Tracking service callback

    @Override
    public void onConnected(TrackingService trackingService) {
        // Observers are added again on every connection, because onStop and onDestroyView remove
        // them before they unbind.
        observeTrackingState();
        // Only a start deferred by startTracking runs here; a bind from onResume just attaches the
        // observers.
        if (connectPending) {
            connectPending = false;
            startTracking();
        }
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsScrollBinding.inflate(inflater, container, false);
        // Same key and -1 default as TrackingDialogFragmentArgs.
        if (getArguments() != null) hikeId = getArguments().getInt("hikeServerId", -1);
        // Runs before the service connects, so it normally shows the waiting screen.
        updateUi();

        binding.tertiaryButton.setOnClickListener(this::onStartClicked);
        binding.actionButton.setOnClickListener(this::onRetryClicked);
        binding.primaryButton.setOnClickListener(this::onMapClicked);
        binding.secondaryButton.setOnClickListener(this::onDisableClicked);
        // The switch is set before its listener is attached so the initial value is not written
        // back to the preferences.
        binding.switchToggle.setChecked(AppPreferences.isTrackingAutoAskAtRecording(requireContext()));
        binding.switchToggle.setOnCheckedChangeListener(this::onBackgroundToggled);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unbinds only when a service is held.
        if (getTrackingService() != null) {
            unregisterObservers();
            serviceConnector.unbind(requireContext());
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        // While tracking runs, the observers and binding survive onStop; otherwise they are
        // released and onResume binds again.
        if(getTrackingService() != null && getTrackingService().stateLiveData.getValue() != null) {
            if (!getTrackingService().stateLiveData.getValue().isRunning()) {
                unregisterObservers();
                serviceConnector.unbind(requireContext());
            }
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        resizeDialog();
        updateUi();
        // Rebinds after onStop released the connection; the isBound check avoids a second bind
        // while one is still pending.
        if (getTrackingService() == null && !serviceConnector.isBound()) {
            serviceConnector.bind(requireContext());
        }
    }
}
