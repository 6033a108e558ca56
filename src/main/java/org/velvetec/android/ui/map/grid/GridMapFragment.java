/*
 * Map fragment that lays a bottom info sheet, a floating button and top and bottom view stacks
 * over the base map. It keeps the bottom stack and the scale bar clear of the sheet. onCreateView
 * builds the views and registers a global layout listener. Layout passes and sheet slides both
 * post updateBottomLayout, which measures the sheet and sends changed offsets to the module
 * dispatcher. Map clicks toggle the sheet and chart selections move a marker module. Most menu,
 * hike and recording callbacks are empty hooks for subclasses.
 */
package org.velvetec.android.ui.map.grid;

import app.map.ChartValueModule;
import app.map.ScaleBarModule;

import kotlin.jvm.internal.Intrinsics;

import app.extensions.ViewKt;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mapbox.mapboxsdk.geometry.LatLng;

import widgets.FloatingButton;

import kotlin.math.MathKt;

import app.util.DimensionUtils;

import org.velvetec.android.components.dialogs.BaseDialog;
import org.velvetec.android.ui.map.BaseMapFragment2;
import org.velvetec.android.ui.position.TileItem;
import org.velvetec.android.ui.views.HikeActionsMenuView;

public class GridMapFragment extends BaseMapFragment2 implements BottomInfoContainerView.InfoListener,
		HikeActionsMenuView.HikeActionsMenuListener, BaseDialog.DismissListener {

	protected BottomInfoContainerView bottomInfoContainerView;

	protected FloatingButton floatingButton;
	private LinearLayout topViewsContainer;
	private LinearLayout bottomViewsContainer;

	/**
	 * Marker module for the point chosen on a chart. Its location is replaced on each selection,
	 * and it is dispatched again whenever the top layer changes.
	 */
	private final ChartValueModule selectedPoints = new ChartValueModule(null, 1, null);

	public GridMapFragment() {
		super();
		// Clears the inherited useDefaultOverlay flag before any view is built.
		useDefaultOverlay = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		Intrinsics.checkNotNull(view);

		// The listener is registered before the sheet exists. updateBottomLayout removes it on its
		// first run, so after that only onSheetSlide schedules updates.
		view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

		FloatingButton floatingButton = new FloatingButton(requireContext(), null, 2, null);
		ViewKt.applyFloatingStyle(floatingButton, 0, 1, null);

		final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.END | Gravity.BOTTOM;
		lp.setMarginEnd(DimensionUtils.dpToPx(floatingButton.getContext(), 2));

		floatingButton.setLayoutParams(lp);
		// A click only calls onFloatingButtonHidden, which is empty here.
		floatingButton.setOnClickListener(GridMapFragment.this::onFloatingButtonClicked);
		setFloatingButton(floatingButton);


		bottomViewsContainer = new LinearLayout(getContext());
		bottomViewsContainer.setOrientation(LinearLayout.VERTICAL);
		final FrameLayout.LayoutParams lpbottom = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lpbottom.gravity = Gravity.BOTTOM;
		bottomViewsContainer.setLayoutParams(lpbottom);

		// The sheet has to be set before getBottomInfoContainerView is called on the next line,
		// because the getter throws while the field is unset.
		setBottomInfoContainerView(new BottomInfoContainerView(requireContext(), null, 2, null));

		getBottomInfoContainerView().setListener(this);
		binding.overlayContainer.addView(getBottomInfoContainerView());
		binding.overlayContainer.addView(bottomViewsContainer);

		topViewsContainer = new LinearLayout(getContext());
		topViewsContainer.setOrientation(LinearLayout.VERTICAL);
		final FrameLayout.LayoutParams lptop = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lptop.gravity = Gravity.TOP;

		topViewsContainer.setLayoutParams(lptop);
		binding.topContainer.addView(topViewsContainer);

		return view;
	}

	private void onFloatingButtonClicked(View view) {
		onFloatingButtonHidden();
	}

	private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
			this::onGlobalLayout;

	private void onGlobalLayout() {
		scheduleLayoutUpdate();
	}

	private void scheduleLayoutUpdate() {
		// The update is queued on the sheet container instead of running now, so the measurements
		// are taken after the current layout or slide callback has returned.
		getBottomInfoContainerView().getBinding().sheetContainer.post(this::updateBottomLayout);
	}

	// Keeps the bottom views and the scale bar above the bottom sheet, then stops listening for layouts.
	private void updateBottomLayout() {
		// A posted run can execute after the fragment has changed state, so it stops when getContext() is
		// null.
		if(getContext() == null) { return; }

		// The gap between the sheet's top and its content's top. For example, sheetTop at y 40 and
		// contentTop at y 100 give an offset of 60.
		final float offset = getBottomInfoContainerView().getBinding().contentTop.getY() - getBottomInfoContainerView().getBinding().sheetTop.getY();
		// The bottom stack is raised by the scale bar height plus that gap. For example, a bar
		// height of 24.4 and an offset of 60 round to 84.
		final int offsetFromBottom = MathKt.roundToInt(scaleBarMapModule.getBarHeight(getContext()) + offset);
		// Padding is set only when it changes, because setPadding with new values requests another
		// layout.
		if(bottomViewsContainer.getPaddingBottom() != offsetFromBottom) {
			bottomViewsContainer.setPadding(0, 0, 0, offsetFromBottom);
		}

		// The scale bar offset is the sheet container height minus the gap. For example, a height
		// of 300 with an offset of 60 gives 240. The module is dispatched only when this value
		// differs from the current one.
		float newScaleBarOffset = (getBottomInfoContainerView().getBinding().sheetContainer.getHeight() - offset);
		if(!Intrinsics.areEqual(scaleBarMapModule.getOffsetBottom(), newScaleBarOffset)) {
			scaleBarMapModule.setOffsetBottom(newScaleBarOffset);
			final ScaleBarModule module = GridMapFragment.this.scaleBarMapModule;
			Intrinsics.checkNotNullExpressionValue(module, "scaleBarMapModule");
			moduleDispatcher.addModuleThrottled(module);
		}

		// After the first completed update, layout passes no longer trigger it.
		View v = getView();
		if(v != null) {
			ViewTreeObserver viewTreeObserver1 = v.getViewTreeObserver();
			if (viewTreeObserver1 != null) {
				viewTreeObserver1.removeOnGlobalLayoutListener(layoutListener);
			}
		}
	}

	/**
	 * Throws an uninitialized-property exception if called before onCreateView sets the sheet, so
	 * the return null after it is never reached.
	 */
	protected final BottomInfoContainerView getBottomInfoContainerView() {
		BottomInfoContainerView bottomInfoContainerView = this.bottomInfoContainerView;
		if (bottomInfoContainerView != null) {
			return bottomInfoContainerView;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("bottomInfoContainerView");
			return null;
		}
	}

	@Override
	public void onShowWeather() {}

	@Override
	public boolean onMapClick(LatLng point) {
		Intrinsics.checkNotNullParameter(point, "point");
		// Every map click is consumed by toggling the sheet. ReportsMapFragment checks for a
		// report first and only falls back to this when none is found.
		getBottomInfoContainerView().toggleSheet();
		return true;
	}

	@Override
	public void onDismiss() {
	}

	public void onFloatingButtonHidden() {}

	protected final void setBottomInfoContainerView(BottomInfoContainerView bottomInfoContainerView) {
		Intrinsics.checkNotNullParameter(bottomInfoContainerView, "<set-?>");
		this.bottomInfoContainerView = bottomInfoContainerView;
	}

	protected final void setFloatingButton(FloatingButton floatingButton) {
		Intrinsics.checkNotNullParameter(floatingButton, "<set-?>");
		this.floatingButton = floatingButton;
	}

	@Override
	public void onSheetStateChanged(View bottomSheet, int newState, boolean isExpanded) {
		Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
	}

	@Override
	public void onRecordingStart() {

	}

	@Override
	public void onStartNewRecording() {

	}

	@Override
	public void onStartRecording() {

	}

	@Override
	public void onChartValueSelected(LatLng point) {
		selectedPoints.setLocation(point);
		// The same module instance is updated and queued through the throttled dispatch path.
		moduleDispatcher.addModuleThrottled(selectedPoints);
	}

	@Override
	public void onOpenLinkedHike() {

	}

	@Override
	public void onOpenWebsite() {

	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The bottom padding is 100 dp converted to pixels. requireContext throws if the fragment
		// is not attached.
		locationTracker.setBottomPadding(DimensionUtils.dpToPx(requireContext(), 100));
	}

	@Override
	public void onSheetSlide(View bottomSheet, float slideOffset) {
		Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
		scheduleLayoutUpdate();
	}

	@Override
	public void onExportGpx() {

	}

	@Override
	public void onUploadHike() {

	}

	@Override
	public void onAddToFavorites() {

	}

	@Override
	public void onItemClick(TileItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
	}

	@Override
	public void onCloseHike() {

	}

	@Override
	public void onDeleteHike() {

	}

	@Override
	public boolean onItemLongClick(TileItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		return false;
	}

	@Override
	public void onTopLayerChanged() {
		super.onTopLayerChanged();
		// Dispatches the selected-point module again with its last location after the layer
		// change.
		moduleDispatcher.addModuleThrottled(selectedPoints);
	}

	@Override
	public void onOpenPlanner() {

	}

	@Override
	public void onStopRecording() {

	}

}
