@file:JvmName("KitMainActivityCalls")

package app.extensions

// Plain-call form of findMainActivity (the receiver form is in KitMainActivity.kt).

import android.view.View
import org.velvetec.android.ui.activities.MainActivity

fun findMainActivity(view: View): MainActivity? = view.context as? MainActivity
