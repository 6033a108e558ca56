/*
 * WebViewDialog shows a web page from a URL in a dialog sized to 90% of the screen, with a button
 * that dismisses it. onCreate inflates WebPageBinding, enables JavaScript, installs a
 * WebChromeClient and UrlClient so that links stay in the view, and loads the URL. show sets the
 * window size after BaseDialog's show has run. Dismissal reaches the optional DismissListener
 * through BaseDialog.
 */
package org.velvetec.android.components.dialogs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.databinding.WebPageBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebViewDialog extends BaseDialog<BaseDialog.DismissListener> {
    public static final Factory Companion = new Factory(null);

    /**
     * Set in onCreate, so it is null until the dialog is first shown.
     */
    private WebPageBinding binding;
    /**
     * Required non-null; loaded once, in onCreate.
     */
    private final String url;

    public WebViewDialog(Context context, String url, DismissListener dismissListener) {
        super(context, dismissListener);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    /**
     * The close button's handler; it only dismisses the dialog, which triggers BaseDialog's
     * dismissal notification.
     */
    private static final void showDefaults(WebViewDialog webViewDialog, View view) {
        Intrinsics.checkNotNullParameter(webViewDialog, "this$0");
        webViewDialog.dismiss();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle loadData) {
        super.onCreate(loadData);
        // Inflated without a parent, because setContentView attaches the root.
        WebPageBinding inflate = WebPageBinding.inflate(LayoutInflater.from(getContext()));
        binding = inflate;
        WebPageBinding webPageBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        WebPageBinding webPageBinding2 = binding;
        if (webPageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webPageBinding2 = null;
        }
        WebView webView = webPageBinding2.webView;
        // Pages that rely on JavaScript need this setting to work; the suppression annotation on
        // onCreate covers it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Links tapped in the page load in this view through UrlClient instead of leaving the app.
        webView.setWebViewClient(new UrlClient());
        // Loading starts only after both clients are installed, so the first page's events reach
        // them.
        webView.loadUrl(url);
        WebPageBinding webPageBinding3 = binding;
        if (webPageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            webPageBinding = webPageBinding3;
        }
        WebViewDialog thisDialog = this;
        webPageBinding.button.setOnClickListener(view -> showDefaults(thisDialog, view));
    }

    @Override
    public void show() {
        super.show();
        // Size the dialog to 90% of the screen in each direction.
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Example: widthPixels 1080 gives 972, and heightPixels 2340 gives 2106 after roundToInt.
        int width = MathKt.roundToInt(metrics.widthPixels * 0.9);
        int height = MathKt.roundToInt(metrics.heightPixels * 0.9);
        Window window = getWindow();
        if (window != null) {
            // Set after super.show(), which has already made the background transparent, so this
            // size replaces the default dialog layout.
            window.setLayout(width, height);
        }
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker np) {
            this();
        }

        public final WebViewDialog create(Context context, String url, DismissListener dismissListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            return new WebViewDialog(context, url, dismissListener);
        }

        public final void show(Context context, String url, DismissListener dismissListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            create(context, url, dismissListener).show();
        }

        // Default-argument bridge: bit 0x4 means the listener was left out.
        public static void show$default(Factory factory, Context context, String url, DismissListener dismissListener, int amount, Object np) {
            // Example: amount 4 gives 4 & 4 = 4, so the listener becomes null; other bits are not
            // read.
            if ((amount & 4) != 0) {
                dismissListener = null;
            }
            factory.show(context, url, dismissListener);
        }

        private Factory() {
        }
    }
}
