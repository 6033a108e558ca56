/*
 * Shows a hike's reviews, which arrive as an HTML string, in a WebView inside a loading and error
 * container. The hike comes from two view models owned by the parent fragment. The hike live data
 * sets the state directly, while the track-and-hike pair contributes its second element. Both
 * observers store the result in hikeState and call updateReviews. updateReviews shows a loading
 * message while the state is missing or loading, and an empty message when there are no reviews.
 * Otherwise it hides the message and loads the HTML. The WebView is created when first needed and
 * dropped together with the binding in onDestroyView.
 */
package org.velvetec.android.ui.details;

import app.extensions.FirstFactoryProducer;
import app.extensions.SecondCreationExtrasProducer;
import app.extensions.FirstViewModelStoreProducer;
import app.extensions.FirstOwnerInitializer;
import app.databinding.LoadingErrorBinding;
import app.hike2.HikeSyncViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import org.velvetec.android.R;
import org.velvetec.android.data.entities.Hike;
import org.velvetec.android.ui.record3.tabs.RecordTabsViewModel;
import org.velvetec.android.ui.views.LoadingErrorView;

import app.resource.Resource;

public final class HikeReviewsFragment
    extends InjectableDetailsTabFragment
{
    /**
     * Non-null only between onCreateView and onDestroyView, so every use checks it for null.
     */
    private LoadingErrorBinding binding;
    private final Lazy hikeViewModel;
    private final Lazy recordViewModel;
    /**
     * The last state received from either source. Whichever observer or setter wrote last decides
     * what updateReviews draws.
     */
    private Resource<Hike> hikeState;
    /**
     * Created by setupWebView the first time there are reviews to show. It is cleared together
     * with the binding.
     */
    private WebView webView;

    public HikeReviewsFragment()
    {
        super();
        // LazyThreadSafetyMode.NONE does no locking, so the owners must be first read on a single
        // thread. Neither view model exists before its first getValue.
        // The tabs read the view models of the screen holding them, which loads the hike
        Lazy hikeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new FirstOwnerInitializer((Function0<Fragment>) this::requireParentFragment));
        // The same owner lazy is handed to all three producers, so the store, the creation extras
        // and the factory for this view model come from one owner.
        this.hikeViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(HikeSyncViewModel.class), new FirstViewModelStoreProducer(hikeOwner),
                new SecondCreationExtrasProducer(null, hikeOwner), new FirstFactoryProducer( this, hikeOwner));
        // requireParentFragment throws when there is no parent. The first read of either view
        // model therefore needs this tab to be hosted inside another fragment.
        Lazy recordOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new FirstOwnerInitializer((Function0<Fragment>) this::requireParentFragment));
        this.recordViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(RecordTabsViewModel.class), new FirstViewModelStoreProducer(recordOwner),
                new SecondCreationExtrasProducer(null, recordOwner), new FirstFactoryProducer( this, recordOwner));
    }

    /**
     * Used by onRecordStateChanged. Unlike updateHikeState it does not redraw, so its caller calls
     * updateReviews afterwards.
     */
    @SuppressWarnings("unchecked")
    public static final void setHikeState(HikeReviewsFragment hikeReviewsFragment, Resource resource)
    {
        hikeReviewsFragment.hikeState = resource;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void setupWebView() {
        Context context = requireContext();
        WebView webView = new WebView(context);
        // Color 0 is fully transparent, so the container behind the page shows through.
        webView.setBackgroundColor(0);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with the wide viewport, overview mode makes a page wider than the screen open
        // zoomed out to fit its width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDefaultTextEncodingName("utf-8");

        this.webView = webView;
        LoadingErrorBinding loadingErrorBinding = this.binding;
        if (loadingErrorBinding != null) {
            ViewGroup root = loadingErrorBinding.getRoot();
            if (root != null) {
                // The root is a FrameLayout and the WebView is added last, so it is drawn above
                // the loading view.
                root.addView(this.webView);
            }
        }
    }

    private HikeSyncViewModel getHikeViewModel()
    {
        return (HikeSyncViewModel) this.hikeViewModel.getValue();
    }

    private RecordTabsViewModel getRecordViewModel()
    {
        return (RecordTabsViewModel) this.recordViewModel.getValue();
    }

    @SuppressWarnings("unchecked")
    private static final Unit updateHikeState(HikeReviewsFragment hikeReviewsFragment, Resource resource)
    {
        Intrinsics.checkNotNullParameter(hikeReviewsFragment, "this$0");
        // Any resource from the hike live data replaces the state as it is, including error
        // states.
        hikeReviewsFragment.hikeState = resource;
        hikeReviewsFragment.updateReviews();
        return Unit.INSTANCE;
    }

    /**
     * A loading record state replaces the state with a loading marker. A success keeps only the
     * Hike half of the pair, or null when the data is missing. Any other state leaves hikeState
     * unchanged but still redraws.
     */
    private static final Unit onRecordStateChanged(HikeReviewsFragment hikeReviewsFragment, Resource resource)
    {
        Intrinsics.checkNotNullParameter(hikeReviewsFragment, "this$0");
        if (resource.isLoading()) {
            setHikeState(hikeReviewsFragment, Resource.Companion.loading());
        }
        if (resource.isSuccess()) {
            kotlin.Pair pair2 = (kotlin.Pair) resource.getData();
            setHikeState(hikeReviewsFragment, Resource.Companion.success(pair2 != null ? (Hike) pair2.getSecond() : null));
        }
        hikeReviewsFragment.updateReviews();
        return Unit.INSTANCE;
    }

    /**
     * Called from onResume and from both observers, so a state that arrives after the tab resumed
     * is drawn at once.
     */
    private void updateReviews()
    {
        Hike hike;
        LoadingErrorView loadingErrorView;
        LoadingErrorView loadingErrorView2;
        Resource<Hike> resource = this.hikeState;
        String reviews = null;
        // Still loading or nothing received yet: keep the loading state
        if (resource == null || (resource != null && resource.isLoading())) {
            LoadingErrorBinding loadingErrorBinding = this.binding;
            if (loadingErrorBinding != null && (loadingErrorView2 = loadingErrorBinding.loadingErrorView) != null) {
                LoadingErrorView.updateContent$default(loadingErrorView2, null, R.string.loading_title, null, null, false, 29, null);
                return;
            }
            return;
        }
        Resource<Hike> resource2 = this.hikeState;
        // A success that carries no Hike leaves reviews null, which leads to the empty branch
        // below.
        if (resource2 != null && (hike = (Hike) resource2.getData()) != null) {
            reviews = hike.getReviews();
        }
        // A null string and an empty string both count as having no reviews.
        if (reviews == null || reviews.length() == 0) {
            LoadingErrorBinding loadingErrorBinding2 = this.binding;
            if (loadingErrorBinding2 != null && (loadingErrorView = loadingErrorBinding2.loadingErrorView) != null) {
                // Having no reviews is shown through the error state with its own message, which
                // also replaces the loading text.
                LoadingErrorView.showErrorState$default(loadingErrorView, null, R.string.hike_reviews_empty, 0, 5, null);
            }
        } else {
            LoadingErrorBinding loadingErrorBinding3 = this.binding;
            if (!(loadingErrorBinding3 == null || (loadingErrorView = loadingErrorBinding3.loadingErrorView) == null)) {
                loadingErrorView.setVisibility(View.GONE);
            }
            // The WebView is built only when there is HTML to show, so hikes without reviews never
            // create one.
            if (this.webView == null) {
                setupWebView();
            }
            WebView webView = this.webView;
            // The tag remembers the HTML that was last loaded. Repeated updates with the same
            // reviews, for example onResume after an observer has already drawn them, do not
            // reload the page.
            if (webView != null && (webView.getTag() == null || !Intrinsics.areEqual(webView.getTag(), reviews))) {
                webView.setTag(reviews);
                // Loads the string itself as an HTML page in UTF-8, with no base URL.
                webView.loadDataWithBaseURL(null, reviews, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onViewCreated(View view, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed and are registered again each time the view is recreated.
        LiveData hikeLive = getHikeViewModel().getHikeLive();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1<Resource, Unit> resultListener =
                (resource) -> {return updateHikeState(HikeReviewsFragment.this, resource);};
        hikeLive.observe(viewLifecycleOwner, new FunctionObserver(resultListener));

        LiveData trackAndHike = getRecordViewModel().getTrackAndHike();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Function1<Resource, Unit> resultListener2 =
                (resource) -> {return onRecordStateChanged(HikeReviewsFragment.this, resource);};
        trackAndHike.observe(viewLifecycleOwner2, new FunctionObserver(resultListener2));
    }

    /**
     * Stores a success state without redrawing. It appears at the next onResume or at the next
     * observer update.
     */
    public final void setHike(Hike hike)
    {
        Intrinsics.checkNotNullParameter(hike, "hike");
        this.hikeState = Resource.Companion.success(hike);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setTitleOnResume(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = LoadingErrorBinding.inflate(layoutInflater, viewGroup, false);
        LoadingErrorView loadingErrorView;
        LoadingErrorBinding loadingErrorBinding = this.binding;
        if (!(loadingErrorBinding == null || (loadingErrorView = loadingErrorBinding.loadingErrorView) == null)) {
            // Starts in the loading state, so the tab is not blank before the first update
            // arrives.
            LoadingErrorView.updateContent$default(loadingErrorView, null, R.string.loading_title, null, null, false, 29, null);
        }
        FrameLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Both references are dropped so the fragment keeps no views between views. The WebView is
        // rebuilt on the next update that has reviews.
        this.binding = null;
        this.webView = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Redraws from the stored state. This covers a hike given through setHike while the tab
        // was not showing.
        updateReviews();
    }
}
