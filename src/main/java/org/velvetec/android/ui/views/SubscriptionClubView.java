/*
 * A frame layout that inflates one bound layout into itself during construction and does nothing
 * else with it.
 */
package org.velvetec.android.ui.views;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ConstraintRootBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public final class SubscriptionClubView extends FrameLayout {
   private final ConstraintRootBinding binding;

   public SubscriptionClubView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, "context");
      // Passing true attaches the inflated root under this view during construction; the binding
      // is kept in a field but not read again in this class.
      ConstraintRootBinding binding = ConstraintRootBinding.inflate(LayoutInflater.from(context), this, true);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      this.binding = binding;
   }
}
