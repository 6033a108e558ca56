/*
 * Scans QR codes with the camera and opens the matching hike's details. Each start asks for camera
 * permission, and a grant starts the camera with this fragment as result handler. handleResult
 * accepts only links with one of three hike site prefixes and asks the view model to search by the
 * remaining code. A true answer arms a flag, so the next non-zero hike id from the view model
 * navigates. Failed searches, network loss and rejected links show a toast and re-request
 * permission, which is how scanning starts again.
 */
package org.velvetec.android.ui.search.qr;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.export.AnalyticsHelper;
import app.export.NetworkUtils;
import app.chart.DateFormatter;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.ActionDialog;
import org.velvetec.android.components.dialogs.ConfirmationDialog;
import org.velvetec.android.components.dialogs.SimpleDialog;
import org.velvetec.android.ui.activities.MainViewModel;
import org.velvetec.android.ui.details.HikeDetailsTabsFragmentArgs;
import org.velvetec.android.ui.map.PermissionsRequester;

public class QRCodeScannerFragment extends HiltQRCodeScannerFragmentBase implements ZXingScannerView.ResultHandler {
	private String manufacturerWithAspectIssue = "Huawei";

	private ZXingScannerView scannerView;

	/**
	 * Despite its name, this is set only when a code search reports success and cleared on the
	 * first navigation, so one scan navigates at most once.
	 */
	private boolean hasCameraPermission = false;
	@Nullable private SimpleDialog permissionRationaleDialog = null;
	@Nullable private ActionDialog permissionDeniedDialog = null;

	/**
	 * A grant starts scanning; otherwise onPermissionRequestResult shows the rationale dialog for
	 * true and the settings dialog for false.
	 */
	private final PermissionsRequester<Void> cameraPermissionRequester = new PermissionsRequester<>(this, new String[]{Manifest.permission.CAMERA}, this::onPermissionGranted, this::onPermissionRequestResult);

	public MainViewModel sharedViewModel;
	public SearchQRViewModel qrViewModel;

	/**
	 * A false answer shows a toast and re-requests permission, whose grant callback restarts the
	 * camera for another scan.
	 */
	private void onPermissionResult(Boolean aBoolean) {
		if (aBoolean) {
			hasCameraPermission = true;
		} else {
			Toast.makeText(getActivity(), R.string.qr_code_not_found, Toast.LENGTH_SHORT).show();
			requestCameraPermission();
		}
	}

	private Unit onPermissionGranted(List<? extends String> strings, Void aVoid) {
		startScanning();
		return null;
	}

	/**
	 * Positive asks again and negative leaves the screen; any other button does nothing.
	 */
	private void onRationaleClicked(ConfirmationDialog dialog, int value) {
		if (value == DialogInterface.BUTTON_POSITIVE) {
			requestCameraPermission();
		} else if (value == DialogInterface.BUTTON_NEGATIVE) {
			DateFormatter.navigateBack(QRCodeScannerFragment.this);
		}
	}

	/**
	 * Only the negative button is handled here; the other buttons get no action from this
	 * listener.
	 */
	private void onDeniedDialogClicked(ConfirmationDialog dialog, int value) {
		if (value == DialogInterface.BUTTON_NEGATIVE) {
			DateFormatter.navigateBack(QRCodeScannerFragment.this);
		}
	}

	private Unit onPermissionRequestResult(PermissionsRequester<Void> permissionsRequester, List<? extends String> strings, Boolean aBoolean) {
		// Both dialogs are stored so onStop can dismiss them; with no context, neither is shown.
		if (aBoolean && getContext() != null) {
			permissionRationaleDialog = SimpleDialog.FACTORY3.showThird(getContext(), this::onRationaleClicked);
		} else if (getContext() != null) {
			permissionDeniedDialog = ActionDialog.FACTORY2.create(getContext(), R.string.permission_settings_title, R.string.permission_settings_camera, R.string.open_settings,
					ConfirmationDialog.Companion.toCallbacks((ConfirmationDialog.DialogClickListener) this::onDeniedDialogClicked));
			permissionDeniedDialog.show();
		}
		return null;
	}

	private void onSearchResultReceived(Integer result) {
		// Null and 0 are ignored. Example: a successful search arms the flag, and the repository
		// then yields app id 7. The flag is cleared, index 7 is selected and the details screen
		// opens with hikeAppId 7.
		if (hasCameraPermission && result != null && result != 0) {
			hasCameraPermission = false;
			AnalyticsHelper.INSTANCE.logEvent("Search_QRCodeSuccess");

			sharedViewModel.setSelectedIndex(result);
			Bundle args = new HikeDetailsTabsFragmentArgs.HikeDetailsTabsFragmentArgsBuilder()
					.setHikeAppId(result)
					.build()
					.toBundle();
			DateFormatter.navigate(this, R.id.fragment_hike_details_tabs, args);
		}
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The scanner view is built in code, so the inflater and container are not used.
		scannerView = new ZXingScannerView(getActivity());

		configureScanner();
		return scannerView;
	}

	private void configureScanner() {
		scannerView.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
		scannerView.setAutoFocus(true);
		scannerView.setLaserEnabled(false);
		scannerView.setMaskColor(R.color.qr_scanner_mask);

		// Looser aspect tolerance for Huawei devices
		if (Build.MANUFACTURER.equalsIgnoreCase(manufacturerWithAspectIssue)) {
			scannerView.setAspectTolerance(0.5f);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The main view model is activity-scoped and shared; the QR view model belongs to this
		// fragment.
		sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
		qrViewModel = new ViewModelProvider(this).get(SearchQRViewModel.class);

		// Tied to the view lifecycle, so results stop arriving once the view is destroyed.
		qrViewModel.getSearchResult().observe(getViewLifecycleOwner(), this::onSearchResultReceived);
	}

	@Override
	public void onStart() {
		super.onStart();
		// If permission is denied, the dialogs from onPermissionRequestResult appear again each
		// time the screen starts.
		requestCameraPermission();
	}

	@Override public void onStop() {
		// Dialogs are dismissed before super.onStop() runs.
		if (permissionRationaleDialog != null) {
			permissionRationaleDialog.dismiss();
		}
		if (permissionDeniedDialog != null) {
			permissionDeniedDialog.dismiss();
		}
		// The camera restarts only through startScanning, which onStart reaches again.
		scannerView.stopCamera();
		super.onStop();
	}

	public void startScanning() {
		// The handler is attached after the camera starts; handleResult then receives decoded QR
		// codes.
		scannerView.startCamera();
		scannerView.setResultHandler(this);
	}

	public void requestCameraPermission() {
		cameraPermissionRequester.request(null, false);
	}

	@Override
	public void handleResult(Result result) {
		Vibrator v = (Vibrator) getContext().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
		if (v != null) {
			// VibrationEffect exists from API 26; older devices use the plain 150 ms overload.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				v.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
			} else {
				v.vibrate(150);
			}
		}

		if (NetworkUtils.isNetworkAvailable(getContext())) {
			String sourceLink = result.getText();
			boolean isValidUrl = Patterns.WEB_URL.matcher(sourceLink).matches();
			// By operator precedence, only the first prefix also needs a WEB_URL match; the other
			// two are accepted on the prefix alone.
			if ((isValidUrl && sourceLink.startsWith("https://www.hikes.example/")) || sourceLink.startsWith("https://www.hikes-be.example/") || sourceLink.startsWith("https://www.hikes-uk.example/")) {
				String qrSearchCode = sourceLink.replace("https://www.hikes.example/", "");
				qrSearchCode = qrSearchCode.replace("https://www.hikes-be.example/", "");
				qrSearchCode = qrSearchCode.replace("https://www.hikes-uk.example/", "");
				// Each scan adds an observer to the returned LiveData, and its Boolean goes to
				// onPermissionResult.
				qrViewModel.searchByCode(null, qrSearchCode).observe(getViewLifecycleOwner(), this::onPermissionResult);
			} else {
				Toast.makeText(getActivity(), R.string.qr_code_not_a_hike, Toast.LENGTH_SHORT).show();
				requestCameraPermission();
			}
		} else {
			Toast.makeText(getActivity(), R.string.error_network, Toast.LENGTH_SHORT).show();
			requestCameraPermission();
		}
	}
}
