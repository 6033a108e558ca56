/*
 * A RecyclerView that ignores touch input while it is disabled.
 */
package org.velvetec.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TouchableRecyclerView extends RecyclerView {
   public TouchableRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // When disabled, returning false reports the event as unhandled and skips the normal
      // scrolling; otherwise the standard handling runs.
      return !isEnabled() ? false : super.onTouchEvent(event);
   }
}
