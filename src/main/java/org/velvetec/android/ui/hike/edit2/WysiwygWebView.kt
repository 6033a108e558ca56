/*
 * Hosts a rich text editor loaded from a bundled HTML asset and passes content to and from its
 * JavaScript. Once the page has loaded, the editor is started with the device locale and the view
 * height, and after a delay the ready listener is told it may begin. Calls into the page go
 * through evaluateJavascript, with content sent as Base64. The page calls back through the bridge
 * registered as "Android" to report content, content length and waypoint requests. These reach the
 * three listener interfaces, or open a dialog whose input is inserted back into the page.
 */
package org.velvetec.android.ui.hike.edit2

import org.velvetec.android.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.extensions.normalize
import java.util.Locale
import app.logging.Logger
import org.json.JSONObject
import org.velvetec.android.components.dialogs.ConfirmDialog
import app.util.DimensionUtils

@SuppressLint("SetJavaScriptEnabled")
class WysiwygWebView(context: Context, attributs: AttributeSet) : WebView(context, attributs) {

    /**
     * Set once the asset page has loaded; updateContent only logs it.
     */
    private var pageFinished = false

    var onWysiwygWebViewReadyListener: ReadyListener? = null
    var onWysiwygWebViewContentListener: ContentListener? = null
    var onWysiwygWebViewContentLengthListener: ContentLengthListener? = null

    /**
     * Last length the page reported; it is written from the bridge's thread.
     */
    var contentLength = 0
        private set


    init {
        setBackgroundColor(Color.TRANSPARENT)
        // Enable javascript
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Make view zoom out
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // Zoom controls
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        setInitialScale(100)
        settings.setSupportZoom(false)
        settings.defaultTextEncodingName = "utf-8"

        // Javascript interface
        addJavascriptInterface(JavascriptBridge(), "Android")

        // Chrome client
        webChromeClient = WebChromeClient()
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageFinished = true

                // Init TinyMce
                val lang = "${Locale.getDefault().language}_${Locale.getDefault().country}"
                val height = (DimensionUtils.pxToDp(context, view?.height!!) * 0.98).toInt()
                val cmd = "initTinyMce(\"$lang\", $height);"
                evaluateJavascript(cmd, null)
                // Notify the ready listener after one second
                val wysiwyg = this@WysiwygWebView
                wysiwyg.postDelayed({
                    wysiwyg.onWysiwygWebViewReadyListener?.onReady(wysiwyg)
                }, 1000)
            }
        }

        loadUrl("file:///android_asset/wysiwyg/wysiwyg.html")
    }

    //
    //  Public methods
    //

    fun requestContent() {
        evaluateJavascript("askContent();", null)
    }

    fun updateContent(content: String) {
        Logger.vld("VisoLog.WysiwygWebView.updateContent: pageFinished=$pageFinished")

        // The page receives Base64 of the UTF-8 bytes. The Base64 alphabet contains no quotes or
        // backslashes, so the text cannot close the single-quoted JavaScript literal early,
        // whatever characters it holds.
        val contentUTF8 = content.normalize().toByteArray(Charsets.UTF_8)
        val contentBase64 = Base64.encodeToString(contentUTF8, Base64.DEFAULT).normalize()

        Logger.vld("VisoLog.WysiwygWebView.updateContent: content Origin [$content]")
        Logger.vld("VisoLog.WysiwygWebView.updateContent: content Base64 [$contentBase64]")

        val cmd = "updateContent('$contentBase64');"
        evaluateJavascript(cmd, null)
    }

    //
    //  Javascript bridge class
    //

    inner class JavascriptBridge {

        /**
         * The WebView calls bridge methods off the UI thread; this one calls the content listener
         * on that thread directly and turns null into an empty string.
         */
        @JavascriptInterface
        fun onContentChange(content: String?) {
            onWysiwygWebViewContentListener?.onContentChanged(this@WysiwygWebView, content ?: "")
        }

        @JavascriptInterface
        fun onContentLength(length: Int) {
            // Only changes are reported: starting from 0, reports of 5, 5 and 7 give two
            // notifications, for 5 and for 7.
            if (contentLength != length) {
                contentLength = length

                // Tell listener, on the UI thread (the view's context is the fragment's wrapper,
                // not the activity)
                post {
                    notifyContentLength(this@WysiwygWebView, length)
                }
            }
        }

        @JavascriptInterface
        fun onWaypointAsked() {
            // The dialog must be built on the UI thread, hence the post.
            post {
                showWaypointDialog(this@WysiwygWebView)
            }
        }

        private fun showWaypointDialog(view: WysiwygWebView) {
            val dialogContext = view.context

            // title, message, continue and cancel buttons, number input
            ConfirmDialog(
                dialogContext, null, null, null, null, null, null, null,
                R.string.wysiwyg_waypoint_title, R.string.wysiwyg_waypoint_message, null, null, R.string.wysiwyg_waypoint_insert, R.string.cancel, null, R.drawable.placeholder_image,
                2, null, WaypointDialogListener(view)
            ).show()
        }

        private inner class WaypointDialogListener(
            private val view: WysiwygWebView
        ) : ConfirmDialog.Listener {
            /**
             * Blank or empty input leaves the dialog open. Otherwise the text is JSON-quoted, so
             * Col "A" becomes insertWaypoint("Col \"A\""); and the dialog closes.
             */
            override fun onNotAskAnymoreClicked(dialog: ConfirmDialog, text: String) {
                if (text.isNotEmpty() && !text.isBlank()) {
                    val cmd = "insertWaypoint(${JSONObject.quote(text)});"
                    view.evaluateJavascript(cmd, null)
                    dialog.dismiss()
                }
            }
        }

        /**
         * The listener is read when the post runs, so one set between posting and running receives
         * the value.
         */
        private fun notifyContentLength(view: WysiwygWebView, length: Int) {
            view.onWysiwygWebViewContentLengthListener?.onContentLengthChanged(view, length)
        }
    }

    //
    //  Listener interfaces
    //

    interface ContentListener {
        fun onContentChanged(view: WysiwygWebView, content: String)
    }

    interface ContentLengthListener {
        fun onContentLengthChanged(view: WysiwygWebView, length: Int)
    }

    interface ReadyListener {
        fun onReady(view: WysiwygWebView)
    }
}
