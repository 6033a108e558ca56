/*
 * Binds a LinearLayout holding a seek bar, a frame container and a WebView into one holder object.
 * inflate builds the layout from LayoutResIds.resId and hands it to bind, which finds the three
 * children by ID and fails with the missing ID's resource name.
 */
package app.ui.webseekbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

import app.resources2.LayoutResIds;
import app.resources2.ViewResIds;

public final class WebViewSeekBarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout container;
    public final AppCompatSeekBar seekBar;
    public final WebView webView;

    private WebViewSeekBarBinding(LinearLayout rootView, AppCompatSeekBar seekBar, FrameLayout container, WebView webView) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.container = container;
        this.webView = webView;
    }

    /**
     * Looks up the children in the order seek bar, container, WebView and stops at the first
     * absent one; the root must be a LinearLayout or the final cast fails.
     */
    public static WebViewSeekBarBinding bind(View rootView) {
        int i = ViewResIds.firstResId;
        AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, i);
        if (seekBar != null) {
            int i2 = ViewResIds.secondResId;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, i2);
            if (container != null) {
                int i3 = ViewResIds.thirdResId;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, i3);
                if (webView != null) {
                    return new WebViewSeekBarBinding((LinearLayout) rootView, seekBar, container, webView);
                }
                // i is moved to the ID that was not found so the error names it; a missing
                // WebView, for example, reports thirdResId.
                i = i3;
            } else {
                i = i2;
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WebViewSeekBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned root is the new view itself; attachToParent
        // then adds it by hand, which needs a non-null parent.
        View root = inflater.inflate(LayoutResIds.resId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
