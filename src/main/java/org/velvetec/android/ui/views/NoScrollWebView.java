/*
 * Overrides three WebView scroll hooks with empty bodies or a false result, so none of these three
 * paths applies a new scroll position.
 */
package org.velvetec.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

// WebView that ignores every scroll request.
public class NoScrollWebView extends WebView {
	public NoScrollWebView(Context context) {
		super(context);
	}

	public NoScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
	}

	@Override
	public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Returns without calling super, so the requested delta is dropped and no clamping is
		// reported.
		return false;
	}

	@Override
	public void scrollTo(int horizontal, int vertical) {

	}

	@Override
	public void computeScroll() {
	}

}
