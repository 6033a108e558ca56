@file:JvmName("KitMainActivity")

package app.extensions

// The extensions that name MainActivity (receiver and plain-call forms).

import android.view.View
import org.velvetec.android.ui.activities.MainActivity

/** The view's own context when it is a MainActivity, else null (a wrapping context is not unwrapped). */
fun View.findMainActivity(): MainActivity? = context as? MainActivity

fun findMainActivity(view: View): MainActivity? = view.context as? MainActivity

/** The view's MainActivity; throws when the view's context is not one. */
fun View.requireMainActivity(): MainActivity = findMainActivity()!!
