/*
 * Extension functions that hide a view, either at once or after fading its alpha to zero.
 */
package org.velvetec.android.utils.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

fun View.hide(animate: Boolean = true, visibility: Int = View.GONE) {
    if (!animate) {
        this.visibility = visibility
        return
    }
    // Resetting to full opacity and VISIBLE lets the fade play even if the view was already
    // hidden. When the fade ends, the view is disabled and its alpha stays at 0.
    alpha = 1f
    this.visibility = View.VISIBLE
    this.animate().alpha(0f)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@hide.visibility = visibility
                this@hide.isEnabled = false
            }
        })
}

fun View.hideInstantly(visibility: Int = View.GONE) {
    return hide(false, visibility = visibility)
}
