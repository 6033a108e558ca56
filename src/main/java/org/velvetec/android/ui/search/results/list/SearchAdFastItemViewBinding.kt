/*
 * Shows a search-result ad as a list row whose height scales with the ad's height value and whose
 * content is raw HTML in a WebView. The adapter base inflates the row through createBinding, then
 * bind fills it, and taps on the row's touch overlay go to the optional listener.
 */
package org.velvetec.android.ui.search.results.list

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import app.util.DimensionUtils
import org.velvetec.android.data.entities.AdSearch
import org.velvetec.android.databinding.ItemListAdBinding
import org.velvetec.android.ui.helpers.fastadapter.BaseFastItemAdapter

class SearchAdFastItemViewBinding(val listener: Listener? = null) :
    BaseFastItemAdapter.FastItemViewBinding<AdSearch, ItemListAdBinding>() {

    interface Listener {
        fun onSearchAdItemClick(adSearch: AdSearch)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ItemListAdBinding.inflate(inflater, parent, false)

    override fun bind(
        context: Context,
        binding: ItemListAdBinding,
        item: AdSearch,
        payloads: List<Any>
    ) = with(binding) {
        // The height is item.height times 125 dp, in pixels; a height of 1.5 gives 187.5,
        // truncated to 187 dp. Assigning the params back runs the setter, so the new height is
        // applied.
        root.layoutParams = root.layoutParams.also {
            it.height = DimensionUtils.dpToPx(context, (item.height * 125).toInt())
        }

        with(webview) {
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            webViewClient = WebViewClient()
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            scrollBarSize = 0
            // With a null base URL and MIME type, the HTML loads as text/html decoded as UTF-8.
            loadDataWithBaseURL(null, item.html, null, "UTF-8", null)
        }

        touchableView.setOnClickListener {
            listener?.onSearchAdItemClick(item)
        }
    }

    /**
     * Every ad returns this same identifier, whatever its content.
     */
    override fun getIdentifier(item: AdSearch) = 999L

    override fun areItemContentsTheSame(oldItem: AdSearch, newItem: AdSearch) = true

    override fun unbind(context: Context, binding: ItemListAdBinding, item: AdSearch) = Unit

}
