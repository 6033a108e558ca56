/*
 * Hosts the planner's command buttons and a PlannerInfoView, and turns clicks into callbacks
 * supplied by setListeners. The Mode passed to updateMode decides which callback the primary
 * button fires and how it is labelled. The point list passed there decides whether delete and plan
 * are visible. The auto flag is held separately and only sets the auto button's tint. Click
 * handlers read the listener fields at click time, so a setListeners call takes effect on the next
 * click whether it runs before or after layout.
 */
package org.velvetec.android.ui.planner;

import org.velvetec.android.databinding.ViewPlannerCommandsBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.HikePoint;

/**
 * The add button adds or updates a point depending on mode, auto calls cancel, del deletes, save
 * plans. Any callback may be null, and a click then does nothing.
 */
public final class PlannerActionBar extends ConstraintLayout {
  private boolean autoMode;
  /**
   * Each listener field stays null until setListeners runs.
   */
  private Function0<Unit> addPointListener;
  private final ViewPlannerCommandsBinding binding;
  private Function0<Unit> autoModeListener;
  private Function0<Unit> deleteListener;
  /**
   * Starts as ADD_POINT and changes only when updateMode receives a non-null mode.
   */
  private Mode mode;
  private Function0<Unit> planListener;
  private Function0<Unit> updatePointListener;

  // Default-argument bridge: bit 1 of mask drops the attribute set, bit 2 the style attribute.
  public /* synthetic */ PlannerActionBar(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  private static final void onAutoClicked(PlannerActionBar plannerActionBar, View view) {
    Intrinsics.checkNotNullParameter(plannerActionBar, "this$0");
    Function0<Unit> listener = plannerActionBar.autoModeListener;
    if (listener != null) {
      listener.invoke();
    }
  }

  private static final void onDeleteClicked(PlannerActionBar plannerActionBar, View view) {
    Intrinsics.checkNotNullParameter(plannerActionBar, "this$0");
    Function0<Unit> listener = plannerActionBar.deleteListener;
    if (listener != null) {
      listener.invoke();
    }
  }

  private static final void onPlanClicked(PlannerActionBar plannerActionBar, View view) {
    Intrinsics.checkNotNullParameter(plannerActionBar, "this$0");
    Function0<Unit> listener = plannerActionBar.planListener;
    if (listener != null) {
      listener.invoke();
    }
  }

  /**
   * The callback is chosen from the mode at click time: ADD_POINT fires addPointListener and any
   * other mode fires updatePointListener.
   */
  private static final void onPrimaryClicked(PlannerActionBar plannerActionBar, View view) {
    Function0<Unit> supplier;
    Intrinsics.checkNotNullParameter(plannerActionBar, "this$0");
    if (plannerActionBar.mode == Mode.ADD_POINT) {
      supplier = plannerActionBar.addPointListener;
      if (supplier == null) {
        return;
      }
    } else {
      supplier = plannerActionBar.updatePointListener;
      if (supplier == null) {
        return;
      }
    }
    supplier.invoke();
  }

  // Default-argument bridge: bit 1 of mask means the mode was omitted.
  public static /* synthetic */ void updateMode$default(PlannerActionBar plannerActionBar, Mode mode, List list, int mask, Object obj) {
    if ((mask & 1) != 0) {
      mode = null;
    }
    // When the mode is dropped, the stored mode is kept, so passing only the points refreshes
    // visibility for the current mode.
    plannerActionBar.updateMode(mode, list);
  }

  /**
   * Replaces all five callbacks together, so passing null for one clears it.
   */
  public final void setListeners(Function0<Unit> addPointListener, Function0<Unit> autoModeListener, Function0<Unit> updatePointListener, Function0<Unit> deleteListener, Function0<Unit> planListener) {
    this.addPointListener = addPointListener;
    this.autoModeListener = autoModeListener;
    this.updatePointListener = updatePointListener;
    this.deleteListener = deleteListener;
    this.planListener = planListener;
  }

  /**
   * The mode argument may be null to keep the current mode. The points list only matters through
   * isEmpty.
   */
  public final void updateMode(Mode mode, List<? extends HikePoint> list) {
    Intrinsics.checkNotNullParameter(list, "points");
    if (mode != null) {
      this.mode = mode;
    }
    // Without points, delete and plan become invisible but keep their layout space.
    if (list.isEmpty()) {
      this.binding.delButton.setVisibility(View.INVISIBLE);
      this.binding.saveButton.setVisibility(View.INVISIBLE);
    } else {
      this.binding.delButton.setVisibility(View.VISIBLE);
      this.binding.saveButton.setVisibility(View.VISIBLE);
    }
    // For example, ADD_POINT with three points leaves delete and plan VISIBLE and gives the
    // primary button the add text and marker icon; the same mode with zero points leaves delete
    // and plan INVISIBLE.
    Mode currentMode = this.mode;
    if (currentMode == Mode.ADD_POINT) {
      this.binding.addButton.setVisibility(View.VISIBLE);
      this.binding.addButton.setText(R.string.edit_hike_plan_add_point);
      this.binding.addButton.setIconResource(R.drawable.ic_plan_marker);
      if (list.isEmpty()) {
        return;
      }
      this.binding.delButton.setVisibility(View.VISIBLE);
      this.binding.saveButton.setVisibility(View.VISIBLE);
      return;
    }
    // In update mode, delete is shown even with no points, and plan is gone, so it takes no
    // space.
    if (currentMode == Mode.UPDATE_POINT) {
      this.binding.addButton.setVisibility(View.VISIBLE);
      this.binding.addButton.setText(R.string.edit_hike_plan_edit_point);
      this.binding.addButton.setIconResource(R.drawable.ic_plan_edit);
      this.binding.delButton.setVisibility(View.VISIBLE);
      this.binding.saveButton.setVisibility(View.GONE);
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  public final boolean getAutoMode() {
    return this.autoMode;
  }

  /**
   * Returns the current Mode, as last set by the constructor or updateMode.
   */
  public final Mode getConfig() {
    return this.mode;
  }

  /**
   * Gives callers the embedded info view so they can push elevation and distance values into it
   * through setValues.
   */
  public final PlannerInfoView getPlannerInfoView() {
    return this.binding.plannerInfoView;
  }

  /**
   * The flag is only stored and shown as the auto button's tint. Clicking that button calls
   * autoModeListener and does not change it.
   */
  public final void setAutoMode(boolean enabled) {
    this.autoMode = enabled;
    this.binding.autoButton.setIconTint(ColorStateList.valueOf(enabled ? Color.GREEN : Color.RED));
  }

  public enum Mode {
    ADD_POINT,
    UPDATE_POINT;

    /**
     * The entries list is built once from values() and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Mode> getEntries() {
      return $ENTRIES;
    }
  }

  /**
   * Inflates the command layout into this view, sets the starting mode and wires each button to a
   * static handler that reads its listener field when clicked.
   */
  public PlannerActionBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    ViewPlannerCommandsBinding inflate = ViewPlannerCommandsBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    this.binding = inflate;
    // Because the mode starts as ADD_POINT, the primary button fires addPointListener even before
    // updateMode is first called.
    this.mode = Mode.ADD_POINT;
    inflate.addButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        PlannerActionBar.onPrimaryClicked(PlannerActionBar.this, view);
      }
    });
    this.binding.delButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        PlannerActionBar.onDeleteClicked(PlannerActionBar.this, view);
      }
    });
    this.binding.saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        PlannerActionBar.onPlanClicked(PlannerActionBar.this, view);
      }
    });
    this.binding.autoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        PlannerActionBar.onAutoClicked(PlannerActionBar.this, view);
      }
    });
    // Applies the initial tint; without this call the auto button keeps whatever tint the layout
    // gives it.
    setAutoMode(false);
  }
}
