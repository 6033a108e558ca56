/*
 * Shows a planner summary of two elevation values and one distance, each formatted with
 * UnitFormatter for this view's context. setValues changes only the fields it receives as
 * non-null, so one value can be refreshed without touching the others. The layout is inflated and
 * attached once in the three-argument constructor. The other constructors delegate to it.
 */
package org.velvetec.android.ui.planner;

import org.velvetec.android.databinding.ViewPlannerInfoBinding;
import app.export.UnitFormatter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PlannerInfoView extends ConstraintLayout {
  private final ViewPlannerInfoBinding binding;

  // Default-argument bridge: bit 1 of mask drops the attribute set, bit 2 the style attribute.
  public /* synthetic */ PlannerInfoView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  /**
   * A null argument leaves its text view unchanged. The two elevations are clamped at zero before
   * formatting, so altMin = -12 is shown as 0 in the elevation unit. Distance is passed through
   * without clamping.
   */
  public final void setValues(Integer altMin, Integer altMax, Integer distance) {
    int intValue;
    if (altMin != null) {
      TextView textView = this.binding.deniveleNegativeTextView;
      UnitFormatter.Formatter formatter = UnitFormatter.instance;
      Context context = getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      intValue = altMin.intValue();
      if (intValue < 0) {
        intValue = 0;
      }
      textView.setText(formatter.formatElevationIntWithUnit(context, intValue));
    }
    if (altMax != null) {
      TextView textView = this.binding.denivelePositiveTextView;
      UnitFormatter.Formatter formatter = UnitFormatter.instance;
      Context context = getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      intValue = altMax.intValue();
      if (intValue < 0) {
        intValue = 0;
      }
      textView.setText(formatter.formatElevationIntWithUnit(context, intValue));
    }
    if (distance != null) {
      TextView textView = this.binding.distanceTextView;
      UnitFormatter.Formatter formatter = UnitFormatter.instance;
      Context context = getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      textView.setText(formatter.formatDistanceWithUnit(context, distance.intValue()));
    }
  }

  /**
   * Used when the view comes from layout attributes, and delegates with a zero default style
   * attribute.
   */
  public PlannerInfoView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public PlannerInfoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    // Inflating with this as the attached parent makes the binding's text views children of this
    // view from construction on.
    ViewPlannerInfoBinding inflate = ViewPlannerInfoBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    this.binding = inflate;
  }
}
