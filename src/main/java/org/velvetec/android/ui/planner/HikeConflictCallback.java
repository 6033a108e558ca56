/*
 * Answers the planner's confirm dialog by refetching the route through the fragment's view model.
 * Confirm passes no hike id, since mask 1 leaves the first argument at its default, with both
 * flags false. Cancel passes the stored hike id with the first flag true.
 */
package org.velvetec.android.ui.planner;

import org.velvetec.android.components.dialogs.BaseDialog;

public final class HikeConflictCallback implements PlannerConfirmDialog.Listener {
   final PlannerFragment fragment;
   final Integer hikeId;

   @Override
   public void onDismissed(BaseDialog<?> dialog) {
      PlannerConfirmDialog.Listener.DefaultImpls.onDismissed(this, dialog);
   }

   HikeConflictCallback(PlannerFragment fragment, Integer hikeId) {
      this.fragment = fragment;
      this.hikeId = hikeId;
   }

   @Override
   public void onConfirm(PlannerConfirmDialog hikeConflictPlannerDialog) {
      PlannerViewModel.fetchRoute$default(this.fragment.getModel(), null, false, false, 1, null);
   }

   @Override
   public void onCancel(PlannerConfirmDialog hikeConflictPlannerDialog) {
      this.fragment.getModel().fetchRoute(this.hikeId, true, false);
   }
}
