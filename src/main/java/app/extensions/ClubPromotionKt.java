/*
 * Shows club promotion UI for the main activity in two forms: a dialog kept in the activity's
 * progressDialog field and a full-screen sheet kept in its clubPromotionView field. Each is
 * created lazily on the first show and reused while its field is non-null. The dialog's two button
 * callbacks record the current time in AppPreferences and start a monthly or a yearly subscription
 * through the activity's subscriptions model. Every dialog callback clears the field, so the next
 * show builds a new dialog. The $default methods fill omitted arguments from a bit mask.
 */
package app.extensions;

import android.view.View;
import android.widget.FrameLayout;

import app.export.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.BaseBottomSheet;
import org.velvetec.android.components.dialogs.ClubPromotionDialog;
import org.velvetec.android.ui.activities.MainActivity;
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullFeatureView;
import org.velvetec.android.ui.club.promotion.full.ClubPromotionFullSheet;
import org.velvetec.android.ui.subscription.SubscriptionsViewModel;

public final class ClubPromotionKt {
  /**
   * Both button handlers write the same timestamp preference; they differ only in the plan they
   * start: monthly here, yearly in onClubPromotionSkipped.
   */
  public static final void onClubPromotionClosed(MainActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      // The time is stored before the subscription call, so it is recorded even if subscribing
      // throws.
      AppPreferences.setLastBillingInitShowTime(activity, System.currentTimeMillis());
      activity.subscriptionViewModel.subscribeMonthly(activity);
  }

  public static final void onClubPromotionSkipped(MainActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      AppPreferences.setLastBillingInitShowTime(activity, System.currentTimeMillis());
      activity.subscriptionViewModel.subscribeYearly(activity);
  }

    /**
     * Bit 1 of i drops feature and bit 2 drops list, each becoming null before the real call.
     */
    public static void showClubPromotionDialog$default(MainActivity activity, ClubPromotionFullFeatureView.ClubPromotionFullFeature feature, String[] list, int i, Object obj) {
        if ((i & 1) != 0) {
            feature = null;
        }
        if ((i & 2) != 0) {
            list = null;
        }
        showClubPromotionDialog(activity, feature, list);
    }

    public static final void showClubPromotionDialog(MainActivity activity, ClubPromotionFullFeatureView.ClubPromotionFullFeature feature, String[] list) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // A dialog already held is shown again as it is, so this call's feature and list take
        // effect only when a new dialog is built.
        if (activity.progressDialog == null) {
            MainActivity finalActivity = activity;
            activity.progressDialog = new ClubPromotionDialog(finalActivity, feature, list, new ClubPromotionDialog.PromotionDialogListener() {
                @Override
                public void onSecondaryClicked(ClubPromotionDialog clubPromotionDialog) {
                    Intrinsics.checkNotNullParameter(clubPromotionDialog, "clubPromotionDialog");
                    // Secondary button: records the time, starts the monthly plan, dismisses, and
                    // clears the field so the next call creates a fresh dialog.
                    onClubPromotionClosed(finalActivity);
                    clubPromotionDialog.dismiss();
                    activity.progressDialog = null;
                }

                @Override
                public void onPrimaryClicked(ClubPromotionDialog clubPromotionDialog) {
                    Intrinsics.checkNotNullParameter(clubPromotionDialog, "clubPromotionDialog");
                    // Primary button goes through onClubPromotionSkipped, which starts the yearly
                    // plan.
                    onClubPromotionSkipped(finalActivity);
                    clubPromotionDialog.dismiss();
                    activity.progressDialog = null;
                }

                @Override
                public void onDialogClosed(BaseBottomSheet<?> dialog) {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    // Closing any other way runs the interface's default close handling, then
                    // clears the field without recording a time or subscribing.
                    BaseBottomSheet.SheetListener.Bridge.onDialogClosed(this, dialog);
                    activity.progressDialog = null;
                }
            });
            // Binds the new dialog to the fragment currently in the nav host container, the shared
            // subscriptions model and the activity. This happens only on creation.
            activity.progressDialog.setFragment(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
            activity.progressDialog.setSubscription(activity.subscriptionViewModel);
            activity.progressDialog.setOwnerActivity(activity);
        }
        activity.progressDialog.show();
    }

    /**
     * Only bit 2 is handled: an omitted list becomes the feature's own events, so feature must be
     * non-null here because its events are read first.
     */
    public static void showClubPromotionFullFeature$default(MainActivity activity, ClubPromotionFullFeatureView.ClubPromotionFullFeature feature, String[] list, int i, Object obj) {
        if ((i & 2) != 0) {
            list = feature.getEvents();
        }
        showClubPromotionFullFeature(activity, feature, list);
    }

    /**
     * The full-screen sheet is created once, bound to the subscriptions model, and added to fill
     * the content frame. Later calls reuse it and only make it visible.
     */
    public static final void showClubPromotionFullFeature(MainActivity activity, ClubPromotionFullFeatureView.ClubPromotionFullFeature feature, String[] list) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(feature, "feature");
        if (activity.clubPromotionView == null) {
            activity.clubPromotionView = new ClubPromotionFullSheet(activity, null);
            SubscriptionsViewModel subscriptionsViewModel = activity.subscriptionViewModel;
            Intrinsics.checkNotNullExpressionValue(subscriptionsViewModel, "subscriptionsViewModel");
            activity.clubPromotionView.bindSubscriptions(activity, subscriptionsViewModel);
            activity.mainBinding.contentFrame.addView(activity.clubPromotionView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // Visibility is set on every call, so a sheet hidden elsewhere reappears with the new
        // content.
        activity.clubPromotionView.setVisibility(View.VISIBLE);
        final ClubPromotionFullSheet view = activity.clubPromotionView;
        final String title;
        final String body;
        final String action;
        // The list is read by position: index 0 is the title, 1 the body and 2 the action.
        // getOrNull gives null past the end, so a two-item list leaves action null, and a null
        // list leaves all three null.
        if (list != null) {
            title = ArraysKt.getOrNull(list, 0);
        } else {
            title = null;
        }
        if (list != null) {
            body = ArraysKt.getOrNull(list, 1);
        } else {
            body = null;
        }
        if (list != null) {
            action = ArraysKt.getOrNull(list, 2);
        } else {
            action = null;
        }
        view.showFeature(feature, title, body, action);
    }
}
