/*
 * UrlClient is the WebViewClient used by WebViewDialog; it loads each requested link in the same
 * WebView it came from.
 */
package org.velvetec.android.components.dialogs;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlClient extends WebViewClient {
    UrlClient() {
    }

    // Keeps every navigation inside the same WebView.
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if ((webResourceRequest != null ? webResourceRequest.getUrl() : null) != null && webView != null) {
            webView.loadUrl(webResourceRequest.getUrl().toString());
        }

        // Returns true even when the request, its URL or the view is missing, so the WebView never
        // performs the navigation itself.
        return true;
    }
}
