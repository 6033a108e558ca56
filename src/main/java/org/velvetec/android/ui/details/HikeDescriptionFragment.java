/*
 * Shows one hike as a horizontal strip of pictures above its description, which is rendered as
 * HTML in a WebView, and swaps in an error view when no hike is set. The hike comes from two view
 * models owned by the parent fragment; both are observed in onViewCreated and both feed showHike,
 * which stores the hike and calls updateView. updateView refills the pictures, creates the WebView
 * the first time, and when the hike's version timestamp has changed builds the HTML on the
 * blocking pool and loads it on the main executor. A JavaScript bridge lets the page open a child
 * hike, either by navigating back to the parent screen or by opening a new details screen.
 * appExecutors must be injected before any view work, and onDestroyView clears every view-bound
 * field so that the next view rebuilds them.
 */
package org.velvetec.android.ui.details;

import app.extensions.FirstFactoryProducer;
import app.extensions.SecondCreationExtrasProducer;
import app.extensions.FirstViewModelStoreProducer;
import app.extensions.FirstOwnerInitializer;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

import com.mikepenz.fastadapter.FastAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListContentBinding;
import databinding.PictureBinding;

import app.util.DimensionUtils;

import app.executor.ThreadPools;


import app.fastitem.FastItemAdapter;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.logging.Logger;

import app.resource.Resource;

import org.velvetec.android.R;
import org.velvetec.android.components.dialogs.HikePicturesDialog;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.data.entities.HikePicture;
import org.velvetec.android.data.entities.hike.HikeSteps;
import org.velvetec.android.ui.record3.tabs.RecordTabsViewModel;
import org.velvetec.android.ui.views.NoScrollWebView;

import app.chart.DateFormatter;
import app.chart.HikeDescriptionBuilder;

import app.hike2.HikeSyncViewModel;

public final class HikeDescriptionFragment extends HiltHikeDetailsFragment implements PictureAdapter.OnPictureClickListener {
    /**
     * Version timestamp of the hike whose HTML was last queued; null forces the next updateView to
     * rebuild.
     */
    private Integer lastVersionTimestamp;
    private ListContentBinding binding;
    /**
     * Filled in by HikeDescriptionInjector; getAppExecutors throws if it is still null.
     */
    public ThreadPools appExecutors;
    private Hike hike;
    private final Lazy hikeViewModel;
    private final Lazy tabsViewModel;
    /**
     * Exists only between onViewCreated and onDestroyView.
     */
    private FastItemAdapter<HikePicture, PictureBinding> pictureAdapter;
    /**
     * Created lazily by updateView and cleared in onDestroyView, so each new view gets its own
     * WebView.
     */
    private WebView webView;

    public HikeDescriptionFragment() {
        // The tabs read the view models of the screen holding them, which loads the hike
        Function0<Fragment> fragmentLambda = this::requireParentFragment;
        // NONE skips locking, which is enough as long as the lazies are first read on the main
        // thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy ownerLazy = LazyKt.lazy(mode, new FirstOwnerInitializer(fragmentLambda));
        // Nothing is resolved here: the parent fragment and its view model are looked up on the
        // first getValue, so that read must wait until the fragment is attached.
        this.hikeViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HikeSyncViewModel.class), new FirstViewModelStoreProducer(ownerLazy), new SecondCreationExtrasProducer(null, ownerLazy), new FirstFactoryProducer(this, ownerLazy));
        Function0<Fragment> fragmentLambda2 = this::requireParentFragment;
        Lazy ownerLazy2 = LazyKt.lazy(mode, new FirstOwnerInitializer(fragmentLambda2));
        this.tabsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecordTabsViewModel.class), new FirstViewModelStoreProducer(ownerLazy2), new SecondCreationExtrasProducer(null, ownerLazy2), new FirstFactoryProducer(this, ownerLazy2));
    }

    /**
     * Gives ChildHikeBridge access to the private view model getter.
     */
    public static final HikeSyncViewModel hikeViewModelOf(HikeDescriptionFragment hikeDescriptionFragment) {
        return hikeDescriptionFragment.getHikeViewModel();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private final void createWebView() {
        WebView webView2 = new NoScrollWebView(getContext());
        // placed below the picture list, stretched between the parent's start and end
        ConstraintLayout.LayoutParams itemListLP = new ConstraintLayout.LayoutParams(0, -2);
        // 0 is ConstraintLayout's parent id, so bottom, end and start are tied to the parent.
        itemListLP.bottomToBottom = 0;
        itemListLP.endToEnd = 0;
        itemListLP.startToStart = 0;
        ListContentBinding listContentBinding = binding;
        // Without a binding the top is tied to the parent's bottom instead of to the picture list.
        itemListLP.topToBottom = listContentBinding != null && listContentBinding.itemList != null ? listContentBinding.itemList.getId() : 0;
        webView2.setLayoutParams(itemListLP);
        WebSettings webSettings = webView2.getSettings();
        // JavaScript has to be on for the page to call the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The page is laid out at its own width and then zoomed out to fit the view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available without the on-screen zoom buttons.
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Page script reaches the bridge as MobileInterface, for example
        // MobileInterface.openChildHike(id).
        webView2.addJavascriptInterface(new ChildHikeBridge(), "MobileInterface");
        ListContentBinding listContentBinding2 = binding;
        if (listContentBinding2 != null && listContentBinding2.contentLayout != null) {
            listContentBinding2.contentLayout.addView(webView2);
        }
        // The reference is kept even if it could not be added, so updateView does not create
        // another.
        webView = webView2;
    }

    private final HikeSyncViewModel getHikeViewModel() {
        return (HikeSyncViewModel) this.hikeViewModel.getValue();
    }

    private final RecordTabsViewModel getTabsViewModel() {
        return (RecordTabsViewModel) this.tabsViewModel.getValue();
    }

    /**
     * Only a successful result that carries data is shown; loading and error results leave the
     * current hike on screen.
     */
    private static final Unit onHikeResult(HikeDescriptionFragment hikeDescriptionFragment, Resource resource) {
        Intrinsics.checkNotNullParameter(hikeDescriptionFragment, "this$0");
        if (resource.isSuccess() && resource.hasData()) {
            hikeDescriptionFragment.showHike((Hike) resource.getValue());
        }
        return Unit.INSTANCE;
    }

    /**
     * The hike is the second element of the pair; the first is not used here.
     */
    private static final Unit onTabsHikeResult(HikeDescriptionFragment hikeDescriptionFragment, Resource resource) {
        Hike hike;
        Intrinsics.checkNotNullParameter(hikeDescriptionFragment, "this$0");
        Pair pair2 = (Pair) resource.getData();
        if (!(pair2 == null || (hike = (Hike) pair2.getSecond()) == null)) {
            hikeDescriptionFragment.showHike(hike);
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing while the fragment is not visible; the stored hike is shown later when onResume
     * calls this again.
     */
    private final void updateView() {
        if (isVisible()) {
            // A null hike hides the scroll view and shows the error view.
            if (this.hike == null) {
                ListContentBinding listContentBinding = this.binding;
                if (listContentBinding != null && listContentBinding.scrollView != null) {
                    listContentBinding.scrollView.setVisibility(View.GONE);
                }
                ListContentBinding listContentBinding2 = this.binding;
                if (listContentBinding2 != null && listContentBinding2.errorView != null) {
                    listContentBinding2.errorView.setVisibility(View.VISIBLE);
                }
                return;
            }
            ListContentBinding listContentBinding3 = this.binding;
            if (listContentBinding3 != null && listContentBinding3.scrollView != null) {
                listContentBinding3.scrollView.setVisibility(View.VISIBLE);
            }
            ListContentBinding listContentBinding4 = this.binding;
            if (listContentBinding4 != null && listContentBinding4.errorView != null) {
                listContentBinding4.errorView.setVisibility(View.GONE);
            }
            FastItemAdapter<HikePicture, PictureBinding> fastItemAdapter = this.pictureAdapter;
            if (fastItemAdapter != null) {
                Intrinsics.checkNotNull(this.hike);
                List<HikePicture> pictures = this.hike.getPictures();
                Intrinsics.checkNotNullExpressionValue(pictures, "getPictures(...)");
                fastItemAdapter.setItems(pictures);
            }
            // Creating it here, after the picture list exists, lets its top constraint point at
            // that list.
            if (this.webView == null) {
                createWebView();
            }
            // the description html is only rebuilt when the hike version changed
            Integer num = this.lastVersionTimestamp;
            // Example: if HTML for timestamp 5 was queued, another call with timestamp 5 stops
            // here after refreshing the pictures, while timestamp 6 goes on to rebuild.
            if (num != null && num.intValue() == this.hike.getVersionTimestamp()) {
                return;
            }
            this.lastVersionTimestamp = this.hike != null ? Integer.valueOf(this.hike.getVersionTimestamp()) : null;
            HikeDescriptionFragment hikeDescriptionFragment = this;
            // Building the HTML runs on the blocking pool so the main thread is not held up.
            getAppExecutors().getBlockingPool().execute(() -> loadDescription(hikeDescriptionFragment));
        }
    }

    /**
     * Reads this.hike when it runs, not when it was queued, so a hike set in between is the one
     * that gets built. The build is dropped if the fragment has been detached by then.
     */
    private static final void loadDescription(HikeDescriptionFragment hikeDescriptionFragment) {
        Intrinsics.checkNotNullParameter(hikeDescriptionFragment, "this$0");
        HikeDescriptionBuilder.Companion companion = HikeDescriptionBuilder.Companion;
        Context context = hikeDescriptionFragment.getContext();
        if (context == null) {
            return;
        }
        Hike hike = hikeDescriptionFragment.hike;
        Intrinsics.checkNotNull(hike);
        // The build runs on the background thread that called this method.
        String html = companion.buildDescriptionHtml(context, hike);
        Logger.instance.log("VisoLog.HikeDescriptionFragment.updateView: UPDATE VIEW version differs");
        // The WebView may only be used on the main thread, so loading is handed to the main
        // executor.
        hikeDescriptionFragment.getAppExecutors().getMainExecutor().execute(() -> showDescriptionHtml(hikeDescriptionFragment, html));
    }

    private static final void showDescriptionHtml(HikeDescriptionFragment hikeDescriptionFragment, String html) {
        Intrinsics.checkNotNullParameter(hikeDescriptionFragment, "this$0");
        Intrinsics.checkNotNullParameter(html, "$html");
        // onDestroyView may clear webView before this runs, so each use is null-checked.
        WebView webView2 = hikeDescriptionFragment.webView;
        if (webView2 != null) {
            // A null mime type makes the WebView treat the data as text/html.
            webView2.loadDataWithBaseURL(null, html, null, "UTF-8", null);
        }
        WebView webView3 = hikeDescriptionFragment.webView;
        if (webView3 != null) {
            // Color 0 is fully transparent, so the fragment's background shows through the page.
            webView3.setBackgroundColor(0);
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each picture row is sized from the screen width in pixels.
        this.pictureAdapter = new FastItemAdapter<>(new PictureAdapter(DimensionUtils.getDisplayMetrics(requireActivity()).widthPixels, this));
        ListContentBinding listContentBinding = this.binding;
        if (listContentBinding != null) {
            RecyclerView itemList = listContentBinding.itemList;
            if (itemList != null) {
                // Orientation 0 is horizontal, not reversed.
                itemList.setLayoutManager(new LinearLayoutManager(itemList.getContext(), 0, false));
                FastItemAdapter<HikePicture, PictureBinding> fastItemAdapter = this.pictureAdapter;
                Intrinsics.checkNotNull(fastItemAdapter);
                itemList.setAdapter(FastAdapter.Companion.with(fastItemAdapter));
            }
        }
        HikeDescriptionFragment hikeDescriptionFragment = this;
        // Both observers are bound to the view lifecycle, so they stop at onDestroyView; whichever
        // source emits last decides the hike on screen.
        getHikeViewModel().getHikeLive().observe(getViewLifecycleOwner(), new FunctionObserver(
                (Function1<Resource, Unit>) resource -> onHikeResult(hikeDescriptionFragment, resource)));
        getTabsViewModel().getTrackAndHike().observe(getViewLifecycleOwner(), new FunctionObserver(
                (Function1<Resource, Unit>) resource -> onTabsHikeResult(hikeDescriptionFragment, resource)));
    }

    /**
     * Same rule as a Kotlin lateinit property: reading it before injection throws, so the return
     * null is never reached.
     */
    public final ThreadPools getAppExecutors() {
        ThreadPools threadPools = this.appExecutors;
        if (threadPools != null) {
            return threadPools;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appExecutors");
        return null;
    }

    public final void showHike(Hike hike) {
        Intrinsics.checkNotNullParameter(hike, "hike");
        this.hike = hike;
        updateView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleOnResume(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container; the fragment manager adds the returned root itself.
        this.binding = ListContentBinding.inflate(inflater, container, false);
        ListContentBinding listContentBinding = this.binding;
        Intrinsics.checkNotNull(listContentBinding);
        FrameLayout root = listContentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Resetting lastVersionTimestamp makes the next view load HTML into its new WebView even for
     * an unchanged hike version.
     */
    @Override
    public void onDestroyView() {
        this.pictureAdapter = null;
        super.onDestroyView();
        this.binding = null;
        this.webView = null;
        this.lastVersionTimestamp = null;
    }

    /**
     * The tapped picture is not used; the dialog gets the whole hike, taken from the hike view
     * model first and from the tabs pair when that has no data.
     */
    @Override
    public void onPictureClick(HikePicture hikePicture) {
        Resource<Pair<Hike, Hike>> resource;
        Intrinsics.checkNotNullParameter(hikePicture, "hikePicture");
        Context context = getContext();
        if (context != null) {
            Resource resourceF = (Resource) getHikeViewModel().getHikeLive().getValue();
            Hike hike = resourceF != null ? (Hike) resourceF.getData() : null;
            if (hike == null && (resource = (Resource) getTabsViewModel().getTrackAndHike().getValue()) != null) {
                Pair pair2 = (Pair) resource.getData();
                hike = pair2 != null ? (Hike) pair2.getSecond() : null;
            }
            if (hike != null) {
                HikePicturesDialog.Companion.showHike(context, hike);
            }
        }
    }

    /**
     * Catches up on a hike that arrived while the fragment was not visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    private final class ChildHikeBridge {
        public ChildHikeBridge() {
        }

        /**
         * Only the hike view model is consulted here. When the current hike is a child and the
         * current destination is hikeDetailTabsFragment, the requested hikeServerId is ignored.
         */
        private static final void openChildHikeOnMainThread(HikeDescriptionFragment hikeDescriptionFragment, int hikeServerId) {
            Intrinsics.checkNotNullParameter(hikeDescriptionFragment, "this$0");
            Resource<Hike> resource = HikeDescriptionFragment.hikeViewModelOf(hikeDescriptionFragment).getHikeLive().getValue();
            if (resource != null) {
                Hike hike = resource.getData();
                if (hike != null) {
                    HikeSteps steps = hike.getSteps();
                    // a child hike opened from its parent goes back to the parent instead of stacking a new screen
                    if (steps != null && steps.isChild()) {
                        // The previous back stack entry tells whether this screen was opened from
                        // another details tabs screen.
                        NavBackStackEntry previousEntry = androidx.navigation.fragment.FragmentKt.findNavController(hikeDescriptionFragment).getPreviousBackStackEntry();
                        if (previousEntry != null) {
                            NavDestination destination = previousEntry.getDestination();
                            if (destination != null && R.id.hikeDetailsTabsFragment == destination.getId()) {
                                androidx.navigation.fragment.FragmentKt.findNavController(hikeDescriptionFragment).navigateUp();
                                return;
                            }
                        }
                    }
                }
            }
            // In every other case, including missing data, a new details screen opens for
            // hikeServerId.
            DateFormatter.navigate(hikeDescriptionFragment, R.id.action_detailTabsFragment_to_detailTabsFragment_self, new HikeDetailsTabsFragmentArgs.Builder().setHikeServerId(hikeServerId).build().toBundle());
        }

        /**
         * hikeServerId is passed on as the child hike's server id. Bridge calls arrive off the main thread,
         * so navigation is posted to the main executor.
         */
        @JavascriptInterface
        public final void openChildHike(int hikeServerId) {
            Executor mainExecutor = HikeDescriptionFragment.this.getAppExecutors().getMainExecutor();
            HikeDescriptionFragment hikeDescriptionFragment = HikeDescriptionFragment.this;
            mainExecutor.execute(() -> openChildHikeOnMainThread(hikeDescriptionFragment, hikeServerId));
        }
    }
}
