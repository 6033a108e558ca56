@file:JvmName("KitMainActivity")

package app.extensions

// The extensions that name MainActivity (receiver forms; the plain-call form is in
// KitMainActivityCalls.kt).

import android.view.View
import org.velvetec.android.ui.activities.MainActivity

/** The view's own context when it is a MainActivity, else null (a wrapping context is not unwrapped). */
fun View.findMainActivity(): MainActivity? = context as? MainActivity

/** The view's MainActivity; throws when the view's context is not one. */
fun View.requireMainActivity(): MainActivity = findMainActivity()!!
