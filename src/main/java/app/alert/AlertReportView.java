/*
 * Shows one report as a row with a category icon, a subcategory label and four buttons, and sends
 * each tap either to a listener or to a view model. Companion.create builds the view for a map
 * fragment and stores that fragment. showReport then gets the view model scoped to that fragment
 * and binds the report, so create or setMapFragment must run before showReport. Each button
 * handler first offers its ReportAction to the listener. The view model acts only when a listener
 * is set and returns false.
 */
package app.alert;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.extensions.FirstViewModelStoreProducer;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.ActionRowBinding;

import app.di.components.GlideApp;
import app.di.components.GlideRequests;

import kotlin.LazyThreadSafetyMode;

import org.velvetec.android.components.dialogs.MessageDialog;
import org.velvetec.android.data.entities.report.Category;
import org.velvetec.android.data.entities.report.Report;
import org.velvetec.android.ui.map.BaseMapFragment2;

import app.util.DimensionUtils;
import org.velvetec.android.R;

public final class AlertReportView extends FrameLayout {
    private final ActionRowBinding binding;

    /**
     * Null until setOnClickListener(ReportActionListener) runs. While it is null, every button tap
     * returns early and never reaches the view model.
     */
    private ReportActionListener clickListener = null;


    /**
     * Return true to consume the action and skip the view's own steps. Return false to let the
     * view mark the alert seen and, for UP and DOWN, vote.
     */
    public interface ReportActionListener {
        boolean onReportAction(@NonNull AlertReportView alertReportView, @NonNull Report report, @NonNull ReportAction action);

        enum ReportAction {
            UP,
            DOWN,
            INFO,
            CLOSE;

            /**
             * Built once from values(), so entries keep the order UP, DOWN, INFO, CLOSE.
             */
            private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

            public static kotlin.enums.EnumEntries<ReportAction> getEntries() {
                return $ENTRIES;
            }
        }
    }


    /**
     * Set only through setMapFragment. showReport throws UninitializedPropertyAccessException if
     * it is still unset.
     */
    private BaseMapFragment2 mapFragment;


    public static final Companion companion = new Companion(null);

    /**
     * Null until showReport binds a report. Every click handler checks it and returns early while
     * it is null.
     */
    private Report report = null;
    /**
     * Assigned in showReport. A handler that reaches it earlier throws, and that throw leaves the
     * lambda, so the null assignment after it never runs.
     */
    private AlertReportViewModel viewModel;

    public AlertReportView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as parent attaches the inflated row as this frame's child.
        ActionRowBinding b = ActionRowBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(...)");
        this.binding = b;

        setBackgroundColor(Color.TRANSPARENT);

        // A tap on the row outside the buttons stamps the report's last-seen time with the current
        // millis. It then runs the third button's handler, so the tap follows the same INFO path.
        setOnClickListener(v -> {
            Report it = this.report;
            if (it != null) it.setLastAlertSeen(Long.valueOf(System.currentTimeMillis()));
            this.binding.thirdButton.callOnClick();
        });

        this.binding.firstButton.setOnClickListener(v -> {
            Report it = this.report;
            if (it == null) return;
            ReportActionListener listener = this.clickListener;
            // For CLOSE, a listener that returns false leads only to marking the alert seen.
            if (listener == null || listener.onReportAction(this, it, ReportActionListener.ReportAction.CLOSE)) return;
            AlertReportViewModel alertReportViewModel = this.viewModel;
            if (alertReportViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertReportViewViewModel");
                alertReportViewModel = null;
            }

            alertReportViewModel.markAlertSeen(it);
        });

        this.binding.fourthButton.setOnClickListener(v -> {
            Report it = this.report;
            if (it == null) return;
            ReportActionListener listener = this.clickListener;
            // For UP, a false return marks the alert seen and then votes +1.
            if (listener == null || listener.onReportAction(this, it, ReportActionListener.ReportAction.UP)) return;

            AlertReportViewModel alertReportViewModel = this.viewModel;
            if (alertReportViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertReportViewViewModel");
                alertReportViewModel = null;
            }

            alertReportViewModel.markAlertSeen(it);
            alertReportViewModel = this.viewModel;
            if (alertReportViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertReportViewViewModel");
                alertReportViewModel = null;
            }

            alertReportViewModel.voteOnReport(it, 1);
        });

        this.binding.secondButton.setOnClickListener(v -> {
            Report report = this.report;
            if (report == null) return;
            ReportActionListener listener = this.clickListener;
            if (listener == null || listener.onReportAction(this, report, ReportActionListener.ReportAction.DOWN)) return;

            AlertReportViewModel alertReportViewModel = this.viewModel;
            if (alertReportViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertReportViewViewModel");
                alertReportViewModel = null;
            }

            // The report is marked seen before the dialog opens, so it stays marked even if the
            // vote is declined.
            alertReportViewModel.markAlertSeen(report);

            MessageDialog.Factory.createWithListener(context, (dialog, button) -> {
                // Only the positive button casts the -1 vote and hides the row with GONE. Any
                // other button leaves the row visible.
                if (button == DialogInterface.BUTTON_POSITIVE) {
                    AlertReportViewModel alertReportViewModel2 = this.viewModel;
                    if (alertReportViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alertReportViewViewModel");
                        alertReportViewModel2 = null;
                    }
                    alertReportViewModel2.voteOnReport(report, -1);
                    setVisibility(GONE);
                }
            });
        });

        this.binding.thirdButton.setOnClickListener(v -> {
            // Here report is the field, the same value as this.report.
            Report it = report;
            if (it == null) return;
            ReportActionListener listener = this.clickListener;
            if (listener == null || listener.onReportAction(this, it, ReportActionListener.ReportAction.INFO)) return;

            AlertReportViewModel alertReportViewModel = this.viewModel;
            if (alertReportViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertReportViewViewModel");
                alertReportViewModel = null;
            }

            alertReportViewModel.markAlertSeen(it);
        });
    }

    public AlertReportView(@NonNull Context context, AttributeSet attrs, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, attrs counts as omitted and null is passed. Companion.create
        // passes mask 2.
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    private void updateViews() {
        Report report = this.report;
        if (report == null) {
            return;
        }

        // The icon tag holds the icon value loaded last time, so Glide loads again only when the
        // category icon changes. A null category counts as a null icon.
        if (!Intrinsics.areEqual(this.binding.icon.getTag(R.id.icon_tag), report.getCategory() != null ? report.getCategory().getIcon() : null)) {
            View iconView = this.binding.icon;
            Category category = report.getCategory();
            iconView.setTag(R.id.icon_tag, category != null ? category.getIcon() : null);

            GlideRequests req = GlideApp.with(getContext());
            Category category2 = report.getCategory();
            // The default marker drawable shows while the image loads and also if the load fails.
            req.load(category2 != null ? category2.getIcon() : null).placeholder(R.drawable.ic_place_default_marker).error(R.drawable.ic_place_default_marker).into(this.binding.icon);
        }

        TextView valueText = this.binding.valueText;
        Category.SubCategory subCategory = report.getSubCategory();
        String name;
        // A missing subcategory or a null name falls back to a fixed label string.
        if (subCategory == null || (name = subCategory.getName()) == null) {
            name = "e (1)";
        }
        valueText.setText(name);

        // The upvote button's text is the report's up vote count.
        this.binding.fourthButton.setText(String.valueOf(report.getUpVotes()));
    }

    /**
     * Every change of report goes through here, so the icon, label and count are refreshed at
     * once.
     */
    private void setReport(Report report) {
        this.report = report;
        updateViews();
    }

    /**
     * Returns the report action listener, not a View.OnClickListener.
     */
    public final ReportActionListener getOnClickListener() {
        return this.clickListener;
    }

    public final Report getReport() {
        return this.report;
    }

    public final void showReport(@NonNull Report report) {
        Intrinsics.checkNotNullParameter(report, "report");
        BaseMapFragment2 baseMapFragment = this.mapFragment;
        if (baseMapFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("attachedFragment");
            baseMapFragment = null;
        }
        BaseMapFragment2 fragment = baseMapFragment;
        kotlin.jvm.functions.Function0<BaseMapFragment2> ownerProducer = () -> fragment;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        kotlin.Lazy owner$delegate = kotlin.LazyKt.lazy(mode, new app.extensions.FirstOwnerInitializer(ownerProducer));
        // The view model comes from the fragment's ViewModel store through owner, extras and
        // factory producers. getValue resolves it at once, so later calls for the same fragment
        // get the instance already held in that store.
        AlertReportViewModel alertReportViewModel = (AlertReportViewModel) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(AlertReportViewModel.class), new FirstViewModelStoreProducer(owner$delegate), new app.extensions.SecondCreationExtrasProducer(null, owner$delegate), new app.extensions.FirstFactoryProducer(fragment, owner$delegate)).getValue();
        this.viewModel = alertReportViewModel;
        setReport(report);
    }

    /**
     * This overload stores the report listener. The constructor's row tap uses View's own
     * setOnClickListener instead.
     */
    public final void setOnClickListener(ReportActionListener reportActionListener) {
        this.clickListener = reportActionListener;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds the view without attributes and stores the fragment for later showReport calls.
         * It sets width to match the parent and height to wrap, with margins of 2 dp left and
         * right, 8 dp top and 0 bottom.
         */
        public final AlertReportView create(@NonNull BaseMapFragment2 fragment) {
            Intrinsics.checkNotNullParameter(fragment, "attachedFragment");

            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

            AlertReportView it = new AlertReportView(context, null, 2, null);

            AlertReportView.setMapFragment(it, fragment);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            int f = DimensionUtils.dpToPx(fragment.requireContext(), 8);

            int d = DimensionUtils.dpToPx(fragment.requireContext(), 2);
            params.setMargins(d, f, d, 0);
            it.setLayoutParams(params);
            return it;
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Static so that the companion can write the private field.
     */
    public static final void setMapFragment(AlertReportView view, BaseMapFragment2 baseMapFragment) {
        view.mapFragment = baseMapFragment;
    }
}
