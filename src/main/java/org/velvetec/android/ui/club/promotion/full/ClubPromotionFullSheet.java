/*
 * Shows a ClubPromotionFullView inside a bottom sheet built on ReportBottomSheetView. The drag
 * handle is hidden and the peek height is zero, so the sheet is either shown in full or not at
 * all. The constructor builds the single content view and wires its close request and two buttons
 * to collapse the sheet. showFeature binds a feature and its texts into that same view and then
 * expands the sheet. isOpen and close map onto the base sheet's expanded state and its collapse.
 * bindSubscriptions passes a lifecycle owner and a subscriptions view model through to the content
 * view's initialize.
 */
package org.velvetec.android.ui.club.promotion.full;

import app.extensions.ViewKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import org.velvetec.android.ui.report.create.ReportBottomSheetView;
import org.velvetec.android.ui.subscription.SubscriptionsViewModel;

public final class ClubPromotionFullSheet
    extends ReportBottomSheetView
{
    private final ClubPromotionFullView featureView;

    public ClubPromotionFullSheet(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        ClubPromotionFullView clubPromotionFullView = new ClubPromotionFullView(context, null);
        ViewKt.makeGone(getRootBinding().dragHandle);
        // With a peek height of 0, the collapsed state leaves nothing of the sheet on screen, so
        // collapsing here acts as hiding.
        getBehavior().setPeekHeight(0);
        // The promotion view fills the container in both directions.
        getExternalContentContainerFrameLayout().addView(clubPromotionFullView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Each exit path (the close request, buttonTwo and buttonThree) only collapses the sheet.
        // None of these handlers reads or changes the feature being shown.
        clubPromotionFullView.setOnCloseAskedListener(view -> onCloseAsked(this, view));
        clubPromotionFullView.getBinding().buttonTwo.setOnClickListener(view -> onPrimaryClicked(this, view));
        clubPromotionFullView.getBinding().buttonThree.setOnClickListener(view -> onSecondaryClicked(this, view));
        featureView = clubPromotionFullView;
    }

    /**
     * The sheet instance is passed in explicitly because this is a static method, and the listener
     * lambdas supply it.
     */
    private static final void onCloseAsked(ClubPromotionFullSheet this_ClubPromotionFullSheet, ClubPromotionFullView view)
    {
        Intrinsics.checkNotNullParameter(this_ClubPromotionFullSheet, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        this_ClubPromotionFullSheet.postCollapse();
    }

    private static final void onPrimaryClicked(ClubPromotionFullSheet this_ClubPromotionFullSheet, View view)
    {
        Intrinsics.checkNotNullParameter(this_ClubPromotionFullSheet, "this$0");
        this_ClubPromotionFullSheet.postCollapse();
    }

    private static final void onSecondaryClicked(ClubPromotionFullSheet this_ClubPromotionFullSheet, View view)
    {
        Intrinsics.checkNotNullParameter(this_ClubPromotionFullSheet, "this$0");
        this_ClubPromotionFullSheet.postCollapse();
    }

    /**
     * Reuses the one view built in the constructor, so each call overwrites the previous feature's
     * content. The returned view is the sheet's own content view, so any changes the caller makes
     * to it show in the sheet.
     */
    public final ClubPromotionFullView showFeature(ClubPromotionFullFeatureView.ClubPromotionFullFeature feature, String title, String body, String action)
    {
        Intrinsics.checkNotNullParameter(feature, "feature");
        ClubPromotionFullView clubPromotionFullView = featureView;
        clubPromotionFullView.bindFeature(feature, title, body, action);
        postExpand();
        return clubPromotionFullView;
    }

    public final boolean isOpen()
    {
        // Only the expanded state counts as open. Any other state of the base sheet reads as
        // closed.
        return isExpanded();
    }

    public final void close()
    {
        postCollapse();
    }

    public final void bindSubscriptions(LifecycleOwner lifecycleOwner, SubscriptionsViewModel subscriptionsViewModel)
    {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(subscriptionsViewModel, "subscriptionsViewModel");
        // Forwards both objects unchanged to the content view. The sheet itself keeps no reference
        // to the view model.
        featureView.initialize(lifecycleOwner, subscriptionsViewModel);
    }
}
