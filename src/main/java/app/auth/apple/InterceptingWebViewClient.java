/*
 * A WebViewClient that runs a given JavaScript snippet in pages whose URL starts with
 * urlToIntercept, and resizes the WebView after each page finishes. Injection is started from two
 * places. onPageStarted injects directly, while shouldInterceptRequest posts the injection to the
 * main looper, because that callback can run off the UI thread and WebView.loadUrl belongs on it.
 * For one page the snippet may therefore run more than once.
 */
package app.auth.apple;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InterceptingWebViewClient extends WebViewClient {
    private final String javascriptToInject;
    private final String urlToIntercept;

    public InterceptingWebViewClient(String urlToIntercept, String javascriptToInject) {
        Intrinsics.checkNotNullParameter(urlToIntercept, "urlToIntercept");
        Intrinsics.checkNotNullParameter(javascriptToInject, "javascriptToInject");
        this.urlToIntercept = urlToIntercept;
        this.javascriptToInject = javascriptToInject;
    }

    private final void loadInjectedScript(WebView webView) {
        StringBuilder sb = new StringBuilder();
        // The snippet is wrapped in an immediately invoked function inside a javascript: URL, so
        // "f()" becomes "javascript: (function() { f() } ) ()".
        sb.append("javascript: (function() { ");
        sb.append(this.javascriptToInject);
        sb.append(" } ) ()");
        webView.loadUrl(sb.toString());
    }

    // Runs the injection posted to the main thread.
    private static final void injectScript(InterceptingWebViewClient interceptingWebViewClient, WebView webView) {
        Intrinsics.checkNotNullParameter(interceptingWebViewClient, "this$0");
        Intrinsics.checkNotNullParameter(webView, "$view");
        interceptingWebViewClient.loadInjectedScript(webView);
    }

    public void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        super.onPageFinished(webView, url);
        Rect rect = new Rect();
        Context context = webView.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            // The height is set to 90% of the visible display frame, so a 2000 px frame gives 1800
            // px. This happens only when the WebView's context is an Activity with a window.
            layoutParams.height = (int) (((float) rect.height()) * 0.9f);
            webView.setLayoutParams(layoutParams);
        }
    }

    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // A matching URL gets the script and skips the superclass call; any other URL gets only
        // the default handling.
        if (url.startsWith(this.urlToIntercept)) {
            loadInjectedScript(webView);
        } else {
            super.onPageStarted(webView, url, bitmap);
        }
    }

    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        String uri = webResourceRequest.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        if (uri.startsWith(this.urlToIntercept)) {
            // The handler posts onto the main thread so loadUrl runs there, whatever thread
            // delivered this request.
            new Handler(Looper.getMainLooper()).post(() -> injectScript(this, webView));
        }
        // The default response is always returned, so every request loads as usual and matching
        // only adds the injection.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }
}
