/*
 * Shows a non-cancellable planner conflict dialog with two buttons. Each button dismisses the
 * dialog and then reports the choice to a Listener. The boolean given at creation picks one of two
 * sets of texts for the message and the secondary button. Companion.create only builds the dialog,
 * while Companion.show builds it and shows it. The layout is inflated in onCreate, so binding
 * stays null until the dialog is first created.
 */
package org.velvetec.android.ui.planner;

import app.databinding.ActionPanelBinding2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.BaseDialog;

public final class PlannerConfirmDialog extends BaseDialog<PlannerConfirmDialog.Listener> {
  public static final Companion Companion = new Companion(null);
  private ActionPanelBinding2 binding;
  /**
   * Fixed at construction and read only in onCreate, to choose between the two sets of texts.
   */
  private final boolean useAltText;

  public static final class Companion {
    public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * The forAddPoint argument becomes the useAltText flag.
     */
    public final void show(Context context, Listener listener, boolean forAddPoint) {
      Intrinsics.checkNotNullParameter(context, "context");
      create(context, listener, forAddPoint).show();
    }

    public final PlannerConfirmDialog create(Context context, Listener listener, boolean forAddPoint) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new PlannerConfirmDialog(context, listener, forAddPoint);
    }

    private Companion() {
    }
  }

  public interface Listener extends BaseDialog.DismissListener {
    void onCancel(final PlannerConfirmDialog d);

    void onConfirm(final PlannerConfirmDialog d);

    public static final class DefaultImpls {

      /**
       * The default onDismissed passes the same listener and dialog on to the base dismiss
       * listener's bridge.
       */
      public static void onDismissed(final Listener listener, BaseDialog<?> baseDialog) {
        Intrinsics.checkNotNullParameter(baseDialog, "dialog");
        BaseDialog.DismissListener.Bridge.onDismissed(listener, baseDialog);
      }
    }
  }

  public PlannerConfirmDialog(Context context, Listener listener, boolean useAltText) {
    super(context, listener);
    Intrinsics.checkNotNullParameter(context, "context");
    this.useAltText = useAltText;
  }

  /**
   * Dismisses before calling back, and calls onCancel, so the primary button is the cancel choice
   * and the secondary button is the confirm choice.
   */
  private static final void onPrimaryClicked(PlannerConfirmDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    dialog.dismiss();
    Listener listener = dialog.getTypedListener();
    if (listener != null) {
      listener.onCancel(dialog);
    }
  }

  private static final void onSecondaryClicked(PlannerConfirmDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    dialog.dismiss();
    Listener listener = dialog.getTypedListener();
    if (listener != null) {
      listener.onConfirm(dialog);
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    this.binding = ActionPanelBinding2.inflate(LayoutInflater.from(getContext()));
    setContentView(this.binding.getRoot());
    // Back presses and outside touches cannot cancel it, so the user leaves through one of the two
    // buttons.
    setCancelable(false);
    // With true, both the label and the secondary button take the _hike resources; with false,
    // they take the _new ones.
    this.binding.labelText.setText(this.useAltText ? R.string.planner_conflict_message_hike : R.string.planner_conflict_message_new);
    this.binding.secondaryButton.setText(this.useAltText ? R.string.planner_conflict_continue_hike : R.string.planner_conflict_continue_new);
    this.binding.primaryButton.setOnClickListener(view -> onPrimaryClicked(this, view));
    this.binding.secondaryButton.setOnClickListener(view -> onSecondaryClicked(this, view));
  }
}
