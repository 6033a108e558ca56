/*
 * Declares a map fragment with a firstRun flag that starts true and an empty Companion holder,
 * adding no other behaviour to BaseMapFragment2.
 */
package org.velvetec.android.ui.planner;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.velvetec.android.ui.map.BaseMapFragment2;

public final class PlannerFragment2 extends BaseMapFragment2 {
  public static final Companion Companion = new Companion(null);
  private boolean firstRun = true;

  public static final class Companion {
    public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    private Companion() {
    }
  }
}
