package org.velvetec.android.ui.map.grid;

import map.ReportsModel;

import C6.A_2;
import C6.h_2;
import C6.n_2;

import app.alert.AlertReportView;

import app.export.AppPreferences;
import app.export.PermissionHelper;
import app.export.TakePhotoHelper;

import app.extensions.ToastKt;
import app.extensions.ViewKt;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.mapbox.mapboxsdk.geometry.LatLng;

import logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import n6.x_2;

import o6.q_2;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.report.Report;
import org.velvetec.android.ui.map.VisoPermissionsRequester;
import org.velvetec.android.ui.report.create.CreateReportView;
import org.velvetec.android.ui.report.create.ReportBottomSheetView;
import org.velvetec.android.ui.report.details.ReportDetailsView;

/**
 * Adds reports to the grid map: a report model, an alert card, a details sheet and a create-report
 * sheet. The views are created on first use and dropped in l2.
 */
public class ReportsMapFragment extends GridMapFragment2 implements CreateReportView.Listener {

	private final ReportsModel reportsModel = new ReportsModel(new ArrayList<Report>());

	private AlertReportView alertReportView;
	private CreateReportView createReportView;
	private ReportDetailsView detailsReportView;
	private final TakePhotoHelper photoPicker = new TakePhotoHelper(ReportsMapFragment.this, "REPORT", null, 4, null);
	/**
	 * The lambda takes a photo and routes it to attachPhotoToCreateReport.
	 * CameraPermissionCallback hands results to PermissionHelper.Companion.handleForReportCamera.
	 */
	private final VisoPermissionsRequester<Void> cameraPermissionRequester = new VisoPermissionsRequester<>(ReportsMapFragment.this,
			new String[]{Manifest.permission.CAMERA},
			(permissionsList, unused) -> {
				n_2.i(permissionsList, "<unused var>");
				photoPicker.takePhoto(this::attachPhotoToCreateReport);
				return x_2.a;
			},
			new CameraPermissionCallback(PermissionHelper.Companion));

	protected final ReportsModel getReportsModel() {
		return reportsModel;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		n_2.i(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// The button is made visible only when the preference is on. The click listener is set
		// either way.
		if(AppPreferences.isMapShowReports(i3())) {
			MaterialButton imageButtonReport = binding.imageButtonReport;
			n_2.h(imageButtonReport, "imageButtonReport");
			ViewKt.makeVisible(imageButtonReport);
		}
		binding.imageButtonReport.setOnClickListener(v -> ReportsMapFragment.this.onReportButtonClicked());
	}

	@Override
	public boolean onMapClick(LatLng point) {
		n_2.i(point, "point");
		// A report under the tap wins. The || short-circuits, so super's sheet toggle runs only
		// when no report is hit.
		final Report report = reportsModel.findReportAt(point);
		if (report != null)
			showAlertReportView(report);
		return (report != null) || super.onMapClick(point);
	}

	@Override
	public void onCameraIdle() {
		super.onCameraIdle();
		// Reports are enabled only at zoom 11 or closer, re-checked each time the camera stops.
		reportsModel.setEnabled(mapController.getCameraPosition().zoom >= 11);
	}

	// Forwards clicks on the alert view to onAlertReportViewClick.
	private final class AlertReportClickListener implements AlertReportView.ClickListener, h_2 {
		@Override
		public final n6.c_2<?> a() {
			return new C6.k_2(3, ReportsMapFragment.this, ReportsMapFragment.class,
					"onAlertReportViewClick",
					"onAlertReportViewClick(Lorg/velvetec/android/ui/report/alert/AlertReportView;Lorg/velvetec/android/data/entities/report/Report;Lorg/velvetec/android/ui/report/alert/AlertReportView$ClickListener$Type;)Z",
					0);
		}

		@Override
		public final boolean onClick(AlertReportView alertView, Report report, AlertReportView.ClickListener.Type which) {
			n_2.i(alertView, "p0");
			n_2.i(report, "p1");
			n_2.i(which, "p2");
			return ReportsMapFragment.this.onAlertReportViewClick(alertView, report, which);
		}

		@Override
		public final boolean equals(Object other) {
			return other instanceof AlertReportView.ClickListener && other instanceof h_2 ? n_2.d(a(), ((h_2) other).a()) : false;
		}

		@Override
		public final int hashCode() {
			return a().hashCode();
		}
	}

	protected final void showAlertReportView(final Report report) {
		n_2.i(report, "report");
		// The alert view is built once and reused. Later calls only change the report it shows.
		if (alertReportView == null) {
			alertReportView = AlertReportView.Companion.create(this);
			if (alertReportView != null) {
				alertReportView.setOnClickListener(new AlertReportClickListener());
			}
			AlertReportView view = alertReportView;
			n_2.f(view);
			GridMapFragment2.addBottomOtherView(this, view, null, 2, null);
		}
		// Deferred to the overlay container's queue, after the view was added above.
		binding.overlayContainer.post(() -> {
			if (alertReportView != null) {
				alertReportView.showReport(report);
			}
			if (alertReportView != null) {
				alertReportView.setVisibility(View.VISIBLE);
			}
		});
	}

	protected boolean onAlertReportViewClick(AlertReportView alertReportView, Report report, AlertReportView.ClickListener.Type which) {
		n_2.i(alertReportView, "alertReportView");
		n_2.i(report, "report");
		n_2.i(which, "which");
		// Any click other than DOWN hides the card. INFO also opens the details sheet. The result
		// is always false.
		if (which != AlertReportView.ClickListener.Type.DOWN) {
			alertReportView.setVisibility(View.GONE);
		}
		if (which == AlertReportView.ClickListener.Type.INFO) {
			showDetailsReportView(report);
		}
		return false;
	}

	protected final void onReportButtonClicked() {
		// Without a login a toast shows and the login screen opens instead of the sheet.
		if(!AppPreferences.isLoggedIn(i3())) {
			ToastKt.showToast(Y0(), R.string.log_in_error_content, null, 4, null);
			requireMainActivity().openLogin();
		} else {
			if (this.createReportView == null) {
				this.createReportView = CreateReportView.Companion.create(this);
				if (this.createReportView != null) {
					this.createReportView.setListener(this);
				}
				ReportBottomSheetView sheet = this.createReportView;
				if (sheet != null) {
					sheet.setOnStateChangedListener((v, newState) -> ReportsMapFragment.this.onCreateReportViewChanged((CreateReportView) v, newState));
				}
				binding.overlayContainer.addView(this.createReportView);
			}
			final CreateReportView createReportView = this.createReportView;
			n_2.f(createReportView);
			// initialize runs on every click, also when the sheet already existed.
			createReportView.initialize();
		}
	}

	protected void onCreateReportViewChanged(CreateReportView createReportView, int newState) {
		n_2.i(createReportView, "createReportView");
	}

	protected void onDetailsReportViewChanged(ReportDetailsView detailsReportView, int newState) {
		n_2.i(detailsReportView, "detailsReportView");
	}

	protected final void showDetailsReportView(final Report report) {
		n_2.i(report, "report");
		if (detailsReportView == null) {
			detailsReportView = ReportDetailsView.Companion.create(this);
			if (detailsReportView != null) {
				detailsReportView.setOnStateChangedListener(
						(v, n) -> ReportsMapFragment.this.onDetailsReportViewChanged((ReportDetailsView) v, n));
			}
			binding.overlayContainer.addView(detailsReportView);
		}
		binding.overlayContainer.post(() -> {
			ReportDetailsView detailsView = detailsReportView;
			n_2.f(detailsView);
			Long appId = report.getAppId();
			n_2.f(appId);
			detailsView.initialize(appId);
		});
	}

	@Override
	public void l2() {
		// Stops the observers and clears all three view references, so they are rebuilt on next
		// use. super.l2() runs last.
		if (detailsReportView != null) {
			detailsReportView.stopObserving();
		}
		detailsReportView = null;
		if (createReportView != null) {
			createReportView.stopObserving();
		}
		createReportView = null;
		alertReportView = null;
		super.l2();
	}

	protected final void showOrHideAlertReportView(List<Report> reports) {
		final A_2<Report> alertReport = new A_2<>();
		if (reports != null) {
			for (Report it : reports) {
				Logger.Companion.log("Visolog - ReportsMapFragment.showOrHideAlertReportView: " + it.getAppId() + " " + it.getServerId() + " "  + it.getDistanceFromLatLng() + " " + (System.currentTimeMillis() - (it.getLastAlertSeen() != null ? it.getLastAlertSeen() : 0L)) + " ");
				// Picks the first report whose alert was last seen more than 600000 ms (10
				// minutes) ago. A null lastAlertSeen counts as 0, so it always qualifies. One seen
				// 5 minutes ago (300000 ms) is skipped.
				if (alertReport.n == null && (System.currentTimeMillis() - (it.getLastAlertSeen() != null ? it.getLastAlertSeen() : 0L)) > 600000) {
					alertReport.n = it;
				}
			}
		}
		if (alertReport.n != null) {
			if (alertReportView == null) {
				alertReportView = AlertReportView.Companion.create(this);
				if (alertReportView != null) {
					alertReportView.setOnClickListener(new AlertReportClickListener());
				}
				AlertReportView view = alertReportView;
				n_2.f(view);
				GridMapFragment2.addBottomOtherView(this, view, null, 2, null);
			}
			binding.overlayContainer.post(() -> {
				if (alertReportView != null) {
					Report r = (Report) alertReport.n;
					n_2.f(r);
					alertReportView.showReport(r);
				}
			});
		}

		// Visibility changes only when it disagrees with whether a report was picked. With no
		// pick, an existing card is hidden.
		if(alertReportView == null || (alertReportView.getVisibility() == View.VISIBLE) != (alertReport.n != null)) {
			if(alertReportView != null) {
				alertReportView.setVisibility(alertReport.n == null ? View.GONE : View.VISIBLE);
			}
		}
	}

	/**
	 * Default-argument entry point: mask bit 2 clears id and bit 4 clears type, so mask 6 clears
	 * both. A non-null handler throws.
	 */
	public static void updateMapReportsDefaults(ReportsMapFragment fragment, List reports, String id, String type, int mask, Object handler) {
		if (handler != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateMapReports");
		} else {
			if ((mask & 2) != 0) {
				id = null;
			}

			if ((mask & 4) != 0) {
				type = null;
			}

			fragment.updateMapReports((List<Report>)reports, id, type);
		}
	}

	protected final void updateMapReports(List<Report> reports, String id, String type) {
		n_2.i(reports, "reports");
		Logger.Companion.log("Visolog - ReportsMapFragment.updateMapReports: reports="  + reports.size());
		Iterator iterator = reports.iterator();
		int i = 0;
		while (iterator.hasNext()) {
			final Object item = iterator.next();
			int index = i++;
			if (index < 0) {
				q_2.s();
			}
			Logger.Companion.log("Visolog - ReportsMapFragment.updateMapReports: " + index + " : " + item);
		}
		// Selection is set before the reports, and then the whole model is dispatched at once.
		reportsModel.setSelectedId(id);
		reportsModel.setSelectedType(type);
		reportsModel.setReports(reports);
		moduleDispatcher.addModuleThrottled(reportsModel);
	}

	@Override
	public void onReportSaved(Report request) {
	}

	@Override
	public void onTakePhoto() {
		VisoPermissionsRequester.request(cameraPermissionRequester, null, false, 3, null);
	}

	private final void attachPhotoToCreateReport(Uri it) {
		final CreateReportView createReportView = this.createReportView;
		if(createReportView != null) {
			createReportView.onPhotoReceived(it);
		}
	}

	@Override
	public void onChoosePhoto() {
		photoPicker.pickMedia(this::attachPhotoToCreateReportFromMap);
	}

	/**
	 * Both photo paths feed the same sheet. The photo is dropped if the sheet was cleared in the
	 * meantime.
	 */
	private final void attachPhotoToCreateReportFromMap(Uri it) {
		final CreateReportView createReportView = this.createReportView;
		if(createReportView != null) {
			createReportView.onPhotoReceived(it);
		}
	}

}
