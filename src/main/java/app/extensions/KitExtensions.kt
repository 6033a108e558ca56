@file:JvmName("KitExtensions")

package app.extensions

// Kotlin receiver forms of the app's extension functions, for the Kotlin callers. Java code calls
// the Java file facades beside this file (ViewKt, ToastKt, SnackbarKt, TextSpansKt, DateUtilsKt,
// FragmentExtensionsKt, ButtonKt); the forms here do the same work.

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.mapbox.mapboxsdk.maps.MapboxMap
import androidx.core.content.ContextCompat
import java.text.Normalizer

// ----- views

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.gone() = makeGone()

fun View.visible() = makeVisible()

fun View.show() = makeVisible()

/** Hides the view: View.GONE unless another visibility is given. */
fun View.hide(visibility: Int = View.GONE) {
    this.visibility = visibility
}

fun View.setVisibilityDirect(visibility: Int = View.GONE) {
    this.visibility = visibility
}

fun RecyclerView.scrollToTop() = scrollToPosition(0)

/** Elevation is set to the default dimension whether enabled or not. */
fun MaterialButton.setEnabledWithElevation(enabled: Boolean) {
    isEnabled = enabled
    elevation = context.resources.getDimension(org.velvetec.android.R.dimen.elevation_default)
}

// ----- messages

fun Context?.showToast(resId: Int? = null, text: CharSequence? = null) = ToastKt.showShortToast(this, resId, text)

fun Context?.showShortToast(resId: Int? = null, text: CharSequence? = null) = ToastKt.showShortToast(this, resId, text)

fun Context?.showLongToast(resId: Int? = null, text: CharSequence? = null) = ToastKt.showLongToast(this, resId, text)

fun Activity?.showSnackbar(resId: Int? = null, text: CharSequence? = null, view: View? = null) =
    SnackbarKt.showShortSnackbar(this, resId, text, view)

fun Activity?.showShortSnackbar(resId: Int? = null, text: CharSequence? = null, view: View? = null) =
    SnackbarKt.showShortSnackbar(this, resId, text, view)

fun Activity?.showLongSnackbar(resId: Int? = null, text: CharSequence? = null, view: View? = null) =
    SnackbarKt.showLongSnackbar(this, resId, text, view)

// ----- text

fun CharSequence.insertIcon(context: Context, verticalAlignment: Int = 0, delimiter: String = "*CLUB_ICON*"): CharSequence =
    TextSpansKt.insertIcon(this, context, verticalAlignment, delimiter)

fun CharSequence.insertAltIcon(context: Context, verticalAlignment: Int = 0, delimiter: String = "*CLUB_ICON*"): CharSequence =
    TextSpansKt.insertAltIcon(this, context, verticalAlignment, delimiter)

fun CharSequence.boldBetweenDelimiters(startDelimiter: String = "*S_BOLD*", endDelimiter: String = "*E_BOLD*"): CharSequence =
    TextSpansKt.boldBetweenDelimiters(this, startDelimiter, endDelimiter)

fun CharSequence.colorBetweenDelimiters(color: Int, startDelimiter: String = "*S_COLOR*", endDelimiter: String = "*E_COLOR*"): CharSequence =
    TextSpansKt.colorBetweenDelimiters(this, color, startDelimiter, endDelimiter)

/** Unicode NFC form of the text. */
fun String.normalize(): String = Normalizer.normalize(this, Normalizer.Form.NFC)

/** The text with every character that a file name cannot hold replaced by "_". */
fun String.sanitizeFileName(): String = replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_").trim()

// ----- dates and durations

fun Number.formatDateWithPattern(pattern: String = "d MMM HH:mm:ss"): CharSequence =
    app.chart.DateFormatter.formatDate(pattern, this.toLong())

/** Seconds as an elapsed-time text ("MM:SS" or "H:MM:SS"). */
fun Number.formatDuration(): String = android.text.format.DateUtils.formatElapsedTime(this.toLong())

// ----- fragments

fun Fragment.getArgumentsOrEmpty(): Bundle = arguments ?: Bundle.EMPTY

fun Fragment.argumentsOrEmpty(): Bundle = arguments ?: Bundle.EMPTY

fun Fragment.getColor(colorRes: Int): Int = ContextCompat.getColor(requireContext(), colorRes)

fun Fragment.getStringArray(arrayRes: Int): Array<String> = resources.getStringArray(arrayRes)

fun Fragment.navigateTo(destinationId: Int, args: Bundle? = null) = app.chart.DateFormatter.navigate(this, destinationId, args)

fun Fragment.navigateFrom(fromDestinationId: Int, toId: Int, args: Bundle? = null) =
    app.chart.DateFormatter.navigateFrom(this, fromDestinationId, toId, args)

// ----- map

fun MapboxMap.hasLayer(layerId: String): Boolean = style?.getLayer(layerId) != null

// ----- keyboard and navigation

fun View.hideKeyboard() = app.chart.DateFormatter.hideKeyboard(this)

fun Fragment.navigate(destinationId: Int, args: Bundle? = null) = app.chart.DateFormatter.navigate(this, destinationId, args)

fun Fragment.navigateBack() = app.chart.DateFormatter.navigateBack(this)
