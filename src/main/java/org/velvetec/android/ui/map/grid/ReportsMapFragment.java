/*
 * Adds a layer of reports to the grid map. Incoming lists go into a ReportsModel that is
 * dispatched to the map. A map click on a report shows an alert card, and the card's INFO action
 * opens a details sheet. The report button opens a create sheet, but only for logged-in users.
 * Photos for a new report come either from the camera, after the CAMERA permission, or from the
 * media picker. Both paths hand the Uri to the create sheet if it still exists.
 * showOrHideAlertReportView also shows the card for the first report whose alert has not been seen
 * for more than ten minutes.
 */
package org.velvetec.android.ui.map.grid;

import map.ReportsModel;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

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

import app.logging.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.report.Report;
import org.velvetec.android.ui.map.PermissionsRequester;
import org.velvetec.android.ui.report.create.CreateReportView;
import org.velvetec.android.ui.report.create.ReportBottomSheetView;
import org.velvetec.android.ui.report.details.DetailsReportView;

/**
 * Adds reports to the grid map: a report model, an alert card, a details sheet and a create-report
 * sheet. The views are created on first use and dropped in onDestroyView.
 */
public class ReportsMapFragment extends GridMapFragment2 implements CreateReportView.Listener {

	/**
	 * Starts empty. updateMapReports replaces its list and selection, onCameraIdle enables or
	 * disables it by zoom, and onMapClick looks up reports in it.
	 */
	private final ReportsModel reportsModel = new ReportsModel(new ArrayList<Report>());

	private AlertReportView alertReportView;
	private CreateReportView createReportView;
	private DetailsReportView detailsReportView;
	private final TakePhotoHelper photoPicker = new TakePhotoHelper(ReportsMapFragment.this, "REPORT", null, 4, null);
	/**
	 * The two-argument lambda opens the camera and routes the photo to attachPhotoToCreateReport.
	 * CameraPermissionCallback passes the requester, the permissions and a granted flag to
	 * PermissionHelper.handleForReportCamera.
	 */
	private final PermissionsRequester<Void> cameraPermissionRequester = new PermissionsRequester<>(ReportsMapFragment.this,
			new String[]{Manifest.permission.CAMERA},
			(permissionsList, unused) -> {
				Intrinsics.checkNotNullParameter(permissionsList, "<unused var>");
				photoPicker.takePhoto(this::attachPhotoToCreateReport);
				return Unit.INSTANCE;
			},
			new CameraPermissionCallback(PermissionHelper.instance));

	protected final ReportsModel getReportsModel() {
		return reportsModel;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// The button is made visible only when the preference is on, but its click listener is set
		// either way.
		if(AppPreferences.isMapShowReports(requireContext())) {
			MaterialButton imageButtonReport = binding.imageButtonReport;
			Intrinsics.checkNotNullExpressionValue(imageButtonReport, "imageButtonReport");
			ViewKt.makeVisible(imageButtonReport);
		}
		binding.imageButtonReport.setOnClickListener(v -> ReportsMapFragment.this.onReportButtonClicked());
	}

	@Override
	public boolean onMapClick(LatLng point) {
		Intrinsics.checkNotNullParameter(point, "point");
		// A report under the point consumes the click and shows the alert card, and super is then
		// skipped. With no report, the base class toggles the sheet.
		final Report report = reportsModel.findReportAt(point);
		if (report != null)
			showAlertReportView(report);
		return (report != null) || super.onMapClick(point);
	}

	@Override
	public void onCameraIdle() {
		super.onCameraIdle();
		// Reports are enabled at zoom 11 and above. For example, zoom 10.9 disables them and 11.0
		// enables them.
		reportsModel.setEnabled(mapboxMap.getCameraPosition().zoom >= 11);
	}

	// Forwards clicks on the alert view to onAlertReportViewClick.
	private final class AlertReportClickListener implements AlertReportView.ReportActionListener, FunctionAdapter {
		@Override
		public final kotlin.Function<?> getFunctionDelegate() {
			return new kotlin.jvm.internal.FunctionReferenceImpl(3, ReportsMapFragment.this, ReportsMapFragment.class,
					"onAlertReportViewClick",
					"onAlertReportViewClick(Lorg/velvetec/android/ui/report/alert/AlertReportView;Lorg/velvetec/android/data/entities/report/Report;Lorg/velvetec/android/ui/report/alert/AlertReportView$ClickListener$Type;)Z",
					0);
		}

		@Override
		public final boolean onReportAction(AlertReportView alertView, Report report, AlertReportView.ReportActionListener.ReportAction which) {
			Intrinsics.checkNotNullParameter(alertView, "p0");
			Intrinsics.checkNotNullParameter(report, "p1");
			Intrinsics.checkNotNullParameter(which, "p2");
			return ReportsMapFragment.this.onAlertReportViewClick(alertView, report, which);
		}

		@Override
		public final boolean equals(Object other) {
			// Two adapters are equal when their function references are equal, and hashCode uses
			// the same reference, so the two stay consistent.
			return other instanceof AlertReportView.ReportActionListener && other instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
		}

		@Override
		public final int hashCode() {
			return getFunctionDelegate().hashCode();
		}
	}

	protected final void showAlertReportView(final Report report) {
		Intrinsics.checkNotNullParameter(report, "report");
		// The card is created and added once, and later calls reuse it. checkNotNull throws if
		// create returned null.
		if (alertReportView == null) {
			alertReportView = AlertReportView.companion.create(this);
			if (alertReportView != null) {
				alertReportView.setOnClickListener(new AlertReportClickListener());
			}
			AlertReportView view = alertReportView;
			Intrinsics.checkNotNull(view);
			addBottomOtherView(view, null);
		}
		// Showing the report and making the card visible are posted, so they run after the card
		// has been added. The null checks cover onDestroyView clearing the field before the run.
		binding.overlayContainer.post(() -> {
			if (alertReportView != null) {
				alertReportView.showReport(report);
			}
			if (alertReportView != null) {
				alertReportView.setVisibility(View.VISIBLE);
			}
		});
	}

	protected boolean onAlertReportViewClick(AlertReportView alertReportView, Report report, AlertReportView.ReportActionListener.ReportAction which) {
		Intrinsics.checkNotNullParameter(alertReportView, "alertReportView");
		Intrinsics.checkNotNullParameter(report, "report");
		Intrinsics.checkNotNullParameter(which, "which");
		// Every action except DOWN hides the card, and INFO also opens the details sheet for the
		// same report. The method returns false in every case.
		if (which != AlertReportView.ReportActionListener.ReportAction.DOWN) {
			alertReportView.setVisibility(View.GONE);
		}
		if (which == AlertReportView.ReportActionListener.ReportAction.INFO) {
			showDetailsReportView(report);
		}
		return false;
	}

	protected final void onReportButtonClicked() {
		// A logged-out user gets a toast and the login dialog, and no sheet is built.
		if(!AppPreferences.isLoggedIn(requireContext())) {
			ToastKt.showToast(getContext(), R.string.log_in_error_content, null, 4, null);
			requireMainActivity().showLoginDialog();
		} else {
			// The sheet is built and added to bottomContainer only once, but initialize runs on
			// every button press.
			if (this.createReportView == null) {
				this.createReportView = CreateReportView.Companion.create(this);
				if (this.createReportView != null) {
					this.createReportView.setListener(this);
				}
				ReportBottomSheetView sheet = this.createReportView;
				if (sheet != null) {
					sheet.setOnStateChangedListener((v, newState) -> ReportsMapFragment.this.onCreateReportViewChanged((CreateReportView) v, newState));
				}
				binding.bottomContainer.addView(this.createReportView);
			}
			final CreateReportView createReportView = this.createReportView;
			Intrinsics.checkNotNull(createReportView);
			createReportView.initialize();
		}
	}

	protected void onCreateReportViewChanged(CreateReportView createReportView, int newState) {
		Intrinsics.checkNotNullParameter(createReportView, "createReportView");
	}

	protected void onDetailsReportViewChanged(DetailsReportView detailsReportView, int newState) {
		Intrinsics.checkNotNullParameter(detailsReportView, "detailsReportView");
	}

	protected final void showDetailsReportView(final Report report) {
		Intrinsics.checkNotNullParameter(report, "report");
		if (detailsReportView == null) {
			detailsReportView = DetailsReportView.Companion.create(this);
			if (detailsReportView != null) {
				detailsReportView.setOnStateChangedListener(
						(v, n) -> ReportsMapFragment.this.onDetailsReportViewChanged((DetailsReportView) v, n));
			}
			binding.bottomContainer.addView(detailsReportView);
		}
		// Posted like the alert card. checkNotNull throws inside the posted run if the report has
		// no app id.
		binding.overlayContainer.post(() -> {
			DetailsReportView detailsView = detailsReportView;
			Intrinsics.checkNotNull(detailsView);
			Long appId = report.getAppId();
			Intrinsics.checkNotNull(appId);
			detailsView.initialize(appId);
		});
	}

	@Override
	public void onDestroyView() {
		// Stops the observers and clears all three view references, so they are rebuilt on next
		// use. super.onDestroyView() runs last.
		if (detailsReportView != null) {
			detailsReportView.stopObserving();
		}
		detailsReportView = null;
		if (createReportView != null) {
			createReportView.stopObserving();
		}
		createReportView = null;
		alertReportView = null;
		super.onDestroyView();
	}

	protected final void showOrHideAlertReportView(List<Report> reports) {
		// A holder, so the posted lambda can read the report chosen in the loop.
		final ObjectRef<Report> alertReport = new ObjectRef<>();
		if (reports != null) {
			for (Report it : reports) {
				Logger.Companion.log("Visolog - ReportsMapFragment.showOrHideAlertReportView: " + it.getAppId() + " " + it.getServerId() + " "  + it.getDistanceFromLatLng() + " " + (System.currentTimeMillis() - (it.getLastAlertSeen() != null ? it.getLastAlertSeen() : 0L)) + " ");
				// Picks the first report whose lastAlertSeen is more than 600000 ms old. A null
				// lastAlertSeen counts as 0, so such a report qualifies. For example, a report
				// seen 11 minutes ago qualifies and one seen 5 minutes ago does not.
				if (alertReport.element == null && (System.currentTimeMillis() - (it.getLastAlertSeen() != null ? it.getLastAlertSeen() : 0L)) > 600000) {
					alertReport.element = it;
				}
			}
		}
		// The card is created on demand, as in showAlertReportView, but only when a report was
		// chosen.
		if (alertReport.element != null) {
			if (alertReportView == null) {
				alertReportView = AlertReportView.companion.create(this);
				if (alertReportView != null) {
					alertReportView.setOnClickListener(new AlertReportClickListener());
				}
				AlertReportView view = alertReportView;
				Intrinsics.checkNotNull(view);
				addBottomOtherView(view, null);
			}
			binding.overlayContainer.post(() -> {
				if (alertReportView != null) {
					Report r = (Report) alertReport.element;
					Intrinsics.checkNotNull(r);
					alertReportView.showReport(r);
				}
			});
		}

		// Visibility is changed only when it disagrees with whether a report was chosen. A chosen
		// report shows the card, while a null list or no qualifying report hides an existing card.
		// With no card at all, nothing happens.
		if(alertReportView == null || (alertReportView.getVisibility() == View.VISIBLE) != (alertReport.element != null)) {
			if(alertReportView != null) {
				alertReportView.setVisibility(alertReport.element == null ? View.GONE : View.VISIBLE);
			}
		}
	}

	/**
	 * Applies defaults before delegating: bit 2 of the mask clears id and bit 4 clears type, so
	 * mask 6 passes null for both. A non-null handler throws UnsupportedOperationException.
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
		Intrinsics.checkNotNullParameter(reports, "reports");
		Logger.Companion.log("Visolog - ReportsMapFragment.updateMapReports: reports="  + reports.size());
		Iterator iterator = reports.iterator();
		int i = 0;
		while (iterator.hasNext()) {
			final Object item = iterator.next();
			int index = i++;
			// index becomes negative only after the int counter overflows.
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
			}
			Logger.Companion.log("Visolog - ReportsMapFragment.updateMapReports: " + index + " : " + item);
		}
		// Selection and list are both set on the model before it is queued on the dispatcher.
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
		// Requests CAMERA. The photo is taken from the requester's callback and not here.
		cameraPermissionRequester.request(null, false);
	}

	private final void attachPhotoToCreateReport(Uri it) {
		final CreateReportView createReportView = this.createReportView;
		// A photo that arrives after onDestroyView finds no sheet and is dropped.
		if(createReportView != null) {
			createReportView.onPhotoReceived(it);
		}
	}

	@Override
	public void onChoosePhoto() {
		photoPicker.pickMedia(this::attachPhotoToCreateReportFromMap);
	}

	private final void attachPhotoToCreateReportFromMap(Uri it) {
		final CreateReportView createReportView = this.createReportView;
		// Same handling as the camera path: the picked Uri is dropped when the sheet is gone.
		if(createReportView != null) {
			createReportView.onPhotoReceived(it);
		}
	}

}
