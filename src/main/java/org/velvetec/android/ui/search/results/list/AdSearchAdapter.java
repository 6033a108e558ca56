/*
 * Binds an AdSearch item into a recycled list row that holds a WebView. It sizes the row from the
 * ad's height, loads the ad's HTML into the WebView and routes taps on the overlay view to an
 * optional OnAdClickListener.
 */
package org.velvetec.android.ui.search.results.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.WebViewBinding;

import app.util.DimensionUtils;

import app.fastitem.FastItemAdapter;

import java.util.List;

import org.velvetec.android.data.entities.AdSearch;

// Shows a search ad as HTML in a WebView; clicks go to the overlay view.
public final class AdSearchAdapter extends FastItemAdapter.ItemBinding<AdSearch, WebViewBinding> {
    /**
     * May be null, as with the no-argument constructor. It is read on each click, so a listener
     * set after binding still receives taps.
     */
    private OnAdClickListener listener;

    public AdSearchAdapter() {
        this(null);
    }

    public AdSearchAdapter(OnAdClickListener listener) {
        this.listener = listener;
    }

    public final void setListener(OnAdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public WebViewBinding createItemBinding(LayoutInflater inflater, ViewGroup parent) {
        WebViewBinding inflate = WebViewBinding.inflate(inflater, parent, false);
        return inflate;
    }

    @Override
    public void bindItem(Context context, WebViewBinding binding, AdSearch ad, List<? extends Object> payloads) {
        View root = binding.getRoot();
        // The row height is the ad's height times 125, passed through DimensionUtils.toPixels. For
        // example, a height of 2 gives 250 before conversion.
        root.getLayoutParams().height = DimensionUtils.toPixels(context, (int) (ad.getHeight() * 125));
        // The changed params are set again so the view requests a new layout; editing the object
        // alone does not.
        root.setLayoutParams(root.getLayoutParams());
        WebView webView = binding.webView;
        webView.setBackgroundColor(0);
        webView.setLayerType(1, null);
        webView.setScrollBarSize(0);
        // With a plain WebViewClient set, links load inside this WebView rather than being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setMixedContentMode(0);
        // The HTML is loaded as UTF-8 with a null base URL and a null MIME type, which the WebView
        // treats as text/html.
        webView.loadDataWithBaseURL(null, ad.getHtml(), null, "UTF-8", null);
        // Taps are taken on the overlay view, not on the WebView.
        binding.overlay.setOnClickListener(view -> onItemClick(this, ad, view));
    }

    private static void onItemClick(AdSearchAdapter this$0, AdSearch ad, View view) {
        OnAdClickListener onAdClickListener = this$0.listener;
        if (onAdClickListener != null) {
            onAdClickListener.onAdClick(ad);
        }
    }

    /**
     * Nothing is released here; the next bindItem reloads the WebView's content.
     */
    @Override
    public void unbindItem(Context context, WebViewBinding binding, AdSearch item) {
    }

    @Override
    public boolean isContentEqual(AdSearch oldItem, AdSearch newItem) {
        // Ads have no id, so only the same instance matches, and its content is unchanged.
        return true;
    }

    public interface OnAdClickListener {
        void onAdClick(AdSearch ad);
    }
}
